/*
 * Binds the footer holder of the sent-gift order screen to its inflated layout. The constructor
 * looks up fourteen TextViews by resource id inside the footer view and writes each into the
 * matching FootViewHolder field. unbind clears those same fields again. ButterKnife.bind(this,
 * view) in FootViewHolder's constructor reaches this class through its name, so one binding exists
 * per holder. The holder's fields are usable from construction until unbind, and a second unbind
 * throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MySendGiftOrderDetailActivity$FootViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind; that null is how a repeated unbind
   * is detected and rejected.
   */
  private MySendGiftOrderDetailActivity.FootViewHolder target;

  /**
   * Touches the view hierarchy, so it must run on the UI thread, as the holder constructor does
   * when onCreate builds the footer.
   */
  @UiThread
  public MySendGiftOrderDetailActivity$FootViewHolder_ViewBinding(
      MySendGiftOrderDetailActivity.FootViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source's subtree for the id and throws IllegalStateException quoting
    // the field description if the view is missing or is not a TextView, so a footer layout
    // without any one of these ids fails here, before any setText is reached.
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

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the views are released;
    // from then on this binding holds no reference to the holder.
    MySendGiftOrderDetailActivity.FootViewHolder target = this.target;
    // A second unbind reaches this with a null target and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the footer views, so the holder no
    // longer keeps them reachable once the screen's views are gone.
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
