/*
 * Fills the thirteen view fields of a MyReceiveOrderDetailActivity.FootViewHolder from the footer
 * view it is given, and unbind sets them back to null. The holder's constructor reaches this class
 * through ButterKnife.bind, passing the inflated footview_myorder_detail layout as source, so
 * every id looked up here must exist in that layout. A binding can be unbound once; after that
 * target is null and any further call throws IllegalStateException.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyReceiveOrderDetailActivity$FootViewHolder_ViewBinding implements Unbinder {
  private MyReceiveOrderDetailActivity.FootViewHolder target;

  /**
   * Takes an explicit source view because a holder is not an Activity and has no window to search;
   * all lookups are scoped to that footer view, not the whole screen.
   */
  @UiThread
  public MyReceiveOrderDetailActivity$FootViewHolder_ViewBinding(MyReceiveOrderDetailActivity.FootViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted field name only feeds that error message.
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
    target.footviewMyorderDetailFareAmountTitle = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_fare_amount_title, "field 'footviewMyorderDetailFareAmountTitle'", TextView.class);
    target.footviewMyorderDetailFareAmount = Utils.findRequiredViewAsType(source, R.id.footview_myorder_detail_fare_amount, "field 'footviewMyorderDetailFareAmount'", TextView.class);
    // Here the id does not follow the field name: amountCons is found under
    // myorder_detail_amount_cons, the container the activity hides to drop the amount rows.
    target.amountCons = Utils.findRequiredViewAsType(source, R.id.myorder_detail_amount_cons, "field 'amountCons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiveOrderDetailActivity.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above rather than null the
    // fields a second time.
    this.target = null;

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
    target.footviewMyorderDetailFareAmountTitle = null;
    target.footviewMyorderDetailFareAmount = null;
    target.amountCons = null;
  }
}
