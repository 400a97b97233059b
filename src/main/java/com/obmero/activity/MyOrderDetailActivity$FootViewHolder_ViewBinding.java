/*
 * Binds the fourteen TextView fields of a MyOrderDetailActivity.FootViewHolder to views in a
 * footer layout, and later clears them. The constructor looks up each field by its resource id
 * inside the given view and stores the holder as target. unbind sets the same fields and its own
 * target reference to null. The pairing works only once: after unbind, the instance cannot be
 * unbound again.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyOrderDetailActivity$FootViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, which uses null to mean
   * the bindings are already cleared.
   */
  private MyOrderDetailActivity.FootViewHolder target;

  /**
   * Must run on the UI thread. Each lookup goes through ButterKnife's findRequiredViewAsType,
   * which throws IllegalStateException if the id is absent from source or the view has another
   * type. The quoted field name is used in that message. A footer layout missing any of these ids
   * therefore fails here rather than later on a null field.
   */
  @UiThread
  public MyOrderDetailActivity$FootViewHolder_ViewBinding(MyOrderDetailActivity.FootViewHolder target,
      View source) {
    this.target = target;

    // Title and value views are bound in pairs because setFootView in the activity shows or hides
    // both halves of an optional amount row together.
    target.footviewMyorderDetailOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_order_num_title, "field 'footviewMyorderDetailOrderNumTitle'", TextView.class);
    target.footviewMyorderDetailOrderNum = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_order_num, "field 'footviewMyorderDetailOrderNum'", TextView.class);
    target.footviewMyorderDetailOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_order_time_title, "field 'footviewMyorderDetailOrderTimeTitle'", TextView.class);
    target.footviewMyorderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_order_time, "field 'footviewMyorderDetailOrderTime'", TextView.class);
    target.footviewMyorderDetailGoodsAmountTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_goods_amount_title, "field 'footviewMyorderDetailGoodsAmountTitle'", TextView.class);
    target.footviewMyorderDetailGoodsAmount = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_goods_amount, "field 'footviewMyorderDetailGoodsAmount'", TextView.class);
    target.footviewMyorderDetailCouponAmountTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_coupon_amount_title, "field 'footviewMyorderDetailCouponAmountTitle'", TextView.class);
    target.footviewMyorderDetailCouponAmount = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_coupon_amount, "field 'footviewMyorderDetailCouponAmount'", TextView.class);
    target.footviewMyorderDetailOwnAmountTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_own_amount_title, "field 'footviewMyorderDetailOwnAmountTitle'", TextView.class);
    target.footviewMyorderDetailOwnAmount = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_own_amount, "field 'footviewMyorderDetailOwnAmount'", TextView.class);
    target.footviewMyorderDetailScoreTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_score_title, "field 'footviewMyorderDetailScoreTitle'", TextView.class);
    target.footviewMyorderDetailScore = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_score, "field 'footviewMyorderDetailScore'", TextView.class);
    target.footviewMyorderDetailFareAmountTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_fare_amount_title, "field 'footviewMyorderDetailFareAmountTitle'", TextView.class);
    target.footviewMyorderDetailFareAmount = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_fare_amount, "field 'footviewMyorderDetailFareAmount'", TextView.class);
  }

  /**
   * Copies target into a local first so the fields can still be cleared after this.target is
   * nulled. A second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are dropped; the views and the layout they belong to are left
    // as they are.
    target.footviewMyorderDetailOrderNumTitle = null;
    target.footviewMyorderDetailOrderNum = null;
    target.footviewMyorderDetailOrderTimeTitle = null;
    target.footviewMyorderDetailOrderTime = null;
    target.footviewMyorderDetailGoodsAmountTitle = null;
    target.footviewMyorderDetailGoodsAmount = null;
    target.footviewMyorderDetailCouponAmountTitle = null;
    target.footviewMyorderDetailCouponAmount = null;
    target.footviewMyorderDetailOwnAmountTitle = null;
    target.footviewMyorderDetailOwnAmount = null;
    target.footviewMyorderDetailScoreTitle = null;
    target.footviewMyorderDetailScore = null;
    target.footviewMyorderDetailFareAmountTitle = null;
    target.footviewMyorderDetailFareAmount = null;
  }
}
