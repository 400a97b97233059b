/*
 * Connects a MyOrderDetailAdapter.ViewHolder to the views of one inflated row and releases them
 * later. The constructor looks up fourteen views by id and writes each one into the holder's
 * matching field. unbind nulls the same fields and clears its own reference to the holder, so a
 * binding can be undone once only.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class MyOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. The constructor sets it, and unbind sets it back to null and
   * then uses that null to detect a repeated call.
   */
  private MyOrderDetailAdapter.ViewHolder target;

  @UiThread
  public MyOrderDetailAdapter$ViewHolder_ViewBinding(MyOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup asks ButterKnife for the view under the id and casts it to the given class. If
    // the view is absent, ButterKnife fails and the quoted text names the field. This field is
    // filled from item_order_initiator, not from an id that carries its own name.
    target.itemOrderSupplier = Utils.findRequiredViewAsType(source, R.id.item_order_initiator, "field 'itemOrderSupplier'", TextView.class);
    target.itemOrderIv = Utils.findRequiredViewAsType(source, R.id.item_order_iv, "field 'itemOrderIv'", RoundImageView.class);
    target.itemOrderProductName = Utils.findRequiredViewAsType(source, R.id.item_order_product_name, "field 'itemOrderProductName'", TextView.class);
    target.itemOrderProductSpes = Utils.findRequiredViewAsType(source, R.id.item_order_product_spes, "field 'itemOrderProductSpes'", TextView.class);
    target.llSpes = Utils.findRequiredViewAsType(source, R.id.ll_spes, "field 'llSpes'", LinearLayout.class);
    target.itemOrderProductPrice = Utils.findRequiredViewAsType(source, R.id.item_order_product_price, "field 'itemOrderProductPrice'", TextView.class);
    target.itemOrderProductNum = Utils.findRequiredViewAsType(source, R.id.item_order_product_num, "field 'itemOrderProductNum'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tvBooking'", TextView.class);
    target.ivBooking = Utils.findRequiredViewAsType(source, R.id.iv_booking, "field 'ivBooking'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'llBooking'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Bound as a plain View, so this lookup does no type check or cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.itemOrderMessageTitle = Utils.findRequiredViewAsType(source, R.id.item_order_message_title, "field 'itemOrderMessageTitle'", TextView.class);
    target.itemOrderMessage = Utils.findRequiredViewAsType(source, R.id.item_order_message, "field 'itemOrderMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.itemOrderSupplier = null;
    target.itemOrderIv = null;
    target.itemOrderProductName = null;
    target.itemOrderProductSpes = null;
    target.llSpes = null;
    target.itemOrderProductPrice = null;
    target.itemOrderProductNum = null;
    target.tvBooking = null;
    target.ivBooking = null;
    target.llBooking = null;
    target.constraintLayout = null;
    target.view = null;
    target.itemOrderMessageTitle = null;
    target.itemOrderMessage = null;
  }
}
