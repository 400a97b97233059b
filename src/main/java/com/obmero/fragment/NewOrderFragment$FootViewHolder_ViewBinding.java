/*
 * Binds every view of the order footer holder and later releases them. ButterKnife.bind(holder,
 * view) finds this class by name and calls its constructor, which looks up each view id in the
 * inflated footer and writes the result into the holder's package-private field. unbind() later
 * nulls the same fields so the holder stops referencing the views. The constructor must run before
 * the fragment reads any footer field. unbind() may be called only once for each binding.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

/**
 * Keeps the holder between binding and unbinding; a null target marks the binding as already
 * released.
 */
public class NewOrderFragment$FootViewHolder_ViewBinding implements Unbinder {
  private NewOrderFragment.FootViewHolder target;

  /**
   * Must run on the UI thread because it touches views. Each findRequiredViewAsType call throws if
   * the id is absent from the footer layout or the view is of another class, so a layout change
   * fails here at bind time rather than later as a null field.
   */
  @UiThread
  public NewOrderFragment$FootViewHolder_ViewBinding(NewOrderFragment.FootViewHolder target,
      View source) {
    this.target = target;

    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", TextView.class);
    target.orderConscoupon = Utils.findRequiredViewAsType(source, R.id.order_conscoupon, "field 'orderConscoupon'", ConstraintLayout.class);
    target.scoreDesc = Utils.findRequiredViewAsType(source, R.id.score_desc, "field 'scoreDesc'", ImageView.class);
    target.scoreIv = Utils.findRequiredViewAsType(source, R.id.score_iv, "field 'scoreIv'", ImageView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.scoreCons = Utils.findRequiredViewAsType(source, R.id.score_cons, "field 'scoreCons'", ConstraintLayout.class);
    target.discountCons = Utils.findRequiredViewAsType(source, R.id.discount_cons, "field 'discountCons'", ConstraintLayout.class);
    target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'goodsAmount'", TextView.class);
    target.goodsAmountTv = Utils.findRequiredViewAsType(source, R.id.goods_amount_tv, "field 'goodsAmountTv'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", LinearLayout.class);
    target.couponAmount = Utils.findRequiredViewAsType(source, R.id.coupon_amount, "field 'couponAmount'", TextView.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.coupon_amount_tv, "field 'couponAmountTv'", TextView.class);
    target.scoreAmount = Utils.findRequiredViewAsType(source, R.id.score_amount, "field 'scoreAmount'", TextView.class);
    target.scoreAmountTv = Utils.findRequiredViewAsType(source, R.id.score_amount_tv, "field 'scoreAmountTv'", TextView.class);
    target.fareAmount = Utils.findRequiredViewAsType(source, R.id.fare_amount, "field 'fareAmount'", TextView.class);
    target.fareTips = Utils.findRequiredViewAsType(source, R.id.fare_tips, "field 'fareTips'", TextView.class);
    target.fareAmountTv = Utils.findRequiredViewAsType(source, R.id.fare_amount_tv, "field 'fareAmountTv'", TextView.class);
    target.amountCons = Utils.findRequiredViewAsType(source, R.id.amount_cons, "field 'amountCons'", ConstraintLayout.class);
    target.ownAmountIv = Utils.findRequiredViewAsType(source, R.id.own_amount_iv, "field 'ownAmountIv'", ImageView.class);
    target.ownAmountTv = Utils.findRequiredViewAsType(source, R.id.own_amount_tv, "field 'ownAmountTv'", TextView.class);
    target.ownAmountCons = Utils.findRequiredViewAsType(source, R.id.own_amount_cons, "field 'ownAmountCons'", ConstraintLayout.class);
    // Only the divider is bound as a plain View with no cast, so any widget type with this id
    // satisfies the lookup.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.buyCoupon1 = Utils.findRequiredViewAsType(source, R.id.buy_coupon1, "field 'buyCoupon1'", ImageView.class);
    target.buyCoupon2 = Utils.findRequiredViewAsType(source, R.id.buy_coupon2, "field 'buyCoupon2'", ImageView.class);
    target.buyCoupon1Select = Utils.findRequiredViewAsType(source, R.id.buy_coupon1_select, "field 'buyCoupon1Select'", ImageView.class);
    target.buyCoupon2Select = Utils.findRequiredViewAsType(source, R.id.buy_coupon2_select, "field 'buyCoupon2Select'", ImageView.class);
    target.buyCoupon1Limit = Utils.findRequiredViewAsType(source, R.id.buy_coupon1_limit, "field 'buyCoupon1Limit'", TextView.class);
    target.buyCoupon2Limit = Utils.findRequiredViewAsType(source, R.id.buy_coupon2_limit, "field 'buyCoupon2Limit'", TextView.class);
    target.buyCoupon1Amount = Utils.findRequiredViewAsType(source, R.id.buy_coupon1_amount, "field 'buyCoupon1Amount'", TextView.class);
    target.buyCoupon2Amount = Utils.findRequiredViewAsType(source, R.id.buy_coupon2_amount, "field 'buyCoupon2Amount'", TextView.class);
    target.consBuyCoupon = Utils.findRequiredViewAsType(source, R.id.cons_buy_coupon, "field 'consBuyCoupon'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment.FootViewHolder target = this.target;
    // A second call finds target already null and throws, rather than clearing the fields twice
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so an exception while nulling them still leaves
    // the binding marked as released.
    this.target = null;

    target.orderCoupon = null;
    target.orderConscoupon = null;
    target.scoreDesc = null;
    target.scoreIv = null;
    target.scoreTv = null;
    target.scoreCons = null;
    target.discountCons = null;
    target.goodsAmount = null;
    target.goodsAmountTv = null;
    target.discount = null;
    target.couponAmount = null;
    target.couponAmountTv = null;
    target.scoreAmount = null;
    target.scoreAmountTv = null;
    target.fareAmount = null;
    target.fareTips = null;
    target.fareAmountTv = null;
    target.amountCons = null;
    target.ownAmountIv = null;
    target.ownAmountTv = null;
    target.ownAmountCons = null;
    target.line = null;
    target.buyCoupon1 = null;
    target.buyCoupon2 = null;
    target.buyCoupon1Select = null;
    target.buyCoupon2Select = null;
    target.buyCoupon1Limit = null;
    target.buyCoupon2Limit = null;
    target.buyCoupon1Amount = null;
    target.buyCoupon2Amount = null;
    target.consBuyCoupon = null;
  }
}
