/*
 * Binds the nine views of a coupon row into a CouponSelectAdapter.ViewHolder, and clears them
 * again. The constructor resolves each id against the row view and assigns it to the matching
 * holder field. unbind nulls the same nine fields and works only once.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class CouponSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponSelectAdapter.ViewHolder target;

  @UiThread
  public CouponSelectAdapter$ViewHolder_ViewBinding(CouponSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is absent from the source view or the view has a different
    // class.
    target.itemCouponLeftiv = Utils.findRequiredViewAsType(source, R.id.item_coupon_leftiv, "field 'itemCouponLeftiv'", ImageView.class);
    target.itemCouponAmount = Utils.findRequiredViewAsType(source, R.id.item_coupon_amount, "field 'itemCouponAmount'", TextView.class);
    target.itemCouponCondition = Utils.findRequiredViewAsType(source, R.id.item_coupon_condition, "field 'itemCouponCondition'", TextView.class);
    target.itemCouponType = Utils.findRequiredViewAsType(source, R.id.item_coupon_type, "field 'itemCouponType'", TextView.class);
    target.itemCouponContent = Utils.findRequiredViewAsType(source, R.id.item_coupon_content, "field 'itemCouponContent'", TextView.class);
    target.itemCouponTerm = Utils.findRequiredViewAsType(source, R.id.item_coupon_term, "field 'itemCouponTerm'", TextView.class);
    target.itemCouponBtn = Utils.findRequiredViewAsType(source, R.id.item_coupon_btn, "field 'itemCouponBtn'", TextView.class);
    target.itemCouponIv = Utils.findRequiredViewAsType(source, R.id.item_coupon_iv, "field 'itemCouponIv'", ImageView.class);
    // itemCouponView is typed ConstraintLayout, so the view with id item_coupon_view must be a
    // ConstraintLayout or a subclass of it.
    target.itemCouponView = Utils.findRequiredViewAsType(source, R.id.item_coupon_view, "field 'itemCouponView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.itemCouponLeftiv = null;
    target.itemCouponAmount = null;
    target.itemCouponCondition = null;
    target.itemCouponType = null;
    target.itemCouponContent = null;
    target.itemCouponTerm = null;
    target.itemCouponBtn = null;
    target.itemCouponIv = null;
    target.itemCouponView = null;
  }
}
