/*
 * Connects the child row holder of the order adapter to the views of one inflated row, and later
 * detaches it. The constructor stores the holder, then looks up each view by its resource id
 * inside the given row and assigns it to the matching holder field. The quoted field name is
 * passed only so a failure message can say which field was missing. unbind reverses this once: it
 * drops its own reference first, then sets every field it filled back to null.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class NewOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private NewOrderAdapter.ChildViewHolder target;

  /**
   * Must run on the main thread, as marked. Each required lookup throws if the id is not found in
   * source or the view is not of the requested class, so the row layout must contain all of these
   * ids.
   */
  @UiThread
  public NewOrderAdapter$ChildViewHolder_ViewBinding(NewOrderAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
    target.itemOrderIv = Utils.findRequiredViewAsType(source, R.id.item_order_iv, "field 'itemOrderIv'", RoundImageView.class);
    target.itemOrderProductName = Utils.findRequiredViewAsType(source, R.id.item_order_product_name, "field 'itemOrderProductName'", TextView.class);
    target.itemOrderOptionTv = Utils.findRequiredViewAsType(source, R.id.item_order_option_tv, "field 'itemOrderOptionTv'", TextView.class);
    target.itemOrderOptionLl = Utils.findRequiredViewAsType(source, R.id.item_order_option_ll, "field 'itemOrderOptionLl'", LinearLayout.class);
    target.itemOrderSellPrice = Utils.findRequiredViewAsType(source, R.id.item_order_sell_price, "field 'itemOrderSellPrice'", TextView.class);
    target.itemOrderProductNum = Utils.findRequiredViewAsType(source, R.id.item_order_product_num, "field 'itemOrderProductNum'", TextView.class);
    target.itemFresherPrice = Utils.findRequiredViewAsType(source, R.id.item_fresher_price, "field 'itemFresherPrice'", TextView.class);
    target.itemSentTv = Utils.findRequiredViewAsType(source, R.id.item_sent_tv, "field 'itemSentTv'", TextView.class);
    target.itemFreeTv = Utils.findRequiredViewAsType(source, R.id.item_free_tv, "field 'itemFreeTv'", TextView.class);
    target.itemGiftTv = Utils.findRequiredViewAsType(source, R.id.item_gift_tv, "field 'itemGiftTv'", TextView.class);
    target.itemSentFreeGiftLl = Utils.findRequiredViewAsType(source, R.id.item_sent_free_gift_ll, "field 'itemSentFreeGiftLl'", LinearLayout.class);
    target.itemOrderConsProduct = Utils.findRequiredViewAsType(source, R.id.item_order_cons_product, "field 'itemOrderConsProduct'", ConstraintLayout.class);
    target.itemOrderDistributionTitle = Utils.findRequiredViewAsType(source, R.id.item_order_distribution_title, "field 'itemOrderDistributionTitle'", TextView.class);
    target.itemOrderDistribution = Utils.findRequiredViewAsType(source, R.id.item_order_distribution, "field 'itemOrderDistribution'", TextView.class);
    target.itemOrderCoupon = Utils.findRequiredViewAsType(source, R.id.item_order_coupon, "field 'itemOrderCoupon'", TextView.class);
    target.itemOrderConscoupon = Utils.findRequiredViewAsType(source, R.id.item_order_conscoupon, "field 'itemOrderConscoupon'", ConstraintLayout.class);
    target.itemOrderMessage = Utils.findRequiredViewAsType(source, R.id.item_order_message, "field 'itemOrderMessage'", EditText.class);
    target.itemOrderBottomCons = Utils.findRequiredViewAsType(source, R.id.item_order_bottom_cons, "field 'itemOrderBottomCons'", ConstraintLayout.class);
    // Looked up without a type check because the field is a plain View, so any view with this id
    // fits.
    target.itemViewLast = Utils.findRequiredView(source, R.id.item_view_last, "field 'itemViewLast'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderAdapter.ChildViewHolder target = this.target;
    // A second call fails here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once this method has started, any later call takes the
    // already-cleared branch above.
    this.target = null;

    // Dropping each view reference means the holder no longer points at this row's views after
    // unbinding.
    target.itemDiscountType = null;
    target.itemDiscountContent = null;
    target.itemOrderIv = null;
    target.itemOrderProductName = null;
    target.itemOrderOptionTv = null;
    target.itemOrderOptionLl = null;
    target.itemOrderSellPrice = null;
    target.itemOrderProductNum = null;
    target.itemFresherPrice = null;
    target.itemSentTv = null;
    target.itemFreeTv = null;
    target.itemGiftTv = null;
    target.itemSentFreeGiftLl = null;
    target.itemOrderConsProduct = null;
    target.itemOrderDistributionTitle = null;
    target.itemOrderDistribution = null;
    target.itemOrderCoupon = null;
    target.itemOrderConscoupon = null;
    target.itemOrderMessage = null;
    target.itemOrderBottomCons = null;
    target.itemViewLast = null;
  }
}
