/*
 * Connects MyRefundDetailActivity's view fields to the views with matching ids under a source
 * view, which defaults to the window's decor view, and routes clicks on the reason container to
 * onRefundReasonConsClicked. Each lookup fails if the id is absent or the view has another type.
 * unbind nulls every field, detaches the click listener and throws if called twice.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;

public class MyRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MyRefundDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it sets.
   */
  private View refundReasonConsView;

  @UiThread
  public MyRefundDetailActivity_ViewBinding(MyRefundDetailActivity target) {
    // The one-argument form binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRefundDetailActivity_ViewBinding(final MyRefundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.initiatorName = Utils.findRequiredViewAsType(source, R.id.initiator_name, "field 'initiatorName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.productCons = Utils.findRequiredViewAsType(source, R.id.product_cons, "field 'productCons'", ConstraintLayout.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.productLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'productLl'", LinearLayout.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.refund_reason_cons, "field 'refundReasonCons' and method 'onRefundReasonConsClicked'");
    target.refundReasonCons = Utils.castView(view, R.id.refund_reason_cons, "field 'refundReasonCons'", ConstraintLayout.class);
    refundReasonConsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so the popup is not opened twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundReasonConsClicked();
      }
    });
    target.refundJustification = Utils.findRequiredViewAsType(source, R.id.refund_justification, "field 'refundJustification'", EditText.class);
    target.pics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'pics'", RecyclerView.class);
    target.refundReasonNext = Utils.findRequiredViewAsType(source, R.id.refund_reason_next, "field 'refundReasonNext'", ImageView.class);
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'rejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundDetailActivity target = this.target;
    // A second unbind fails loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.initiatorName = null;
    target.orderStatus = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvOption = null;
    target.tvPriceValue = null;
    target.tvBuyNumber = null;
    target.productCons = null;
    target.orderAmount = null;
    target.productLl = null;
    target.refundReason = null;
    target.refundReasonCons = null;
    target.refundJustification = null;
    target.pics = null;
    target.refundReasonNext = null;
    target.rejectReason = null;

    // Detaching the listener stops the view from holding on to the activity.
    refundReasonConsView.setOnClickListener(null);
    refundReasonConsView = null;
  }
}
