/*
 * Connects each view of one product row in the order list to its field in a ChildViewHolder, and
 * later clears those fields. The constructor looks up every view by id inside the inflated row and
 * stores it in the holder, cast to the field's type. unbind nulls every field and drops the holder
 * reference, so it can run only once per binding.
 */
package com.obmero.adapter;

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
import com.obmero.view.RoundImageView;

public class MyOrderListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private MyOrderListAdapter.ChildViewHolder target;

  @UiThread
  public MyOrderListAdapter$ChildViewHolder_ViewBinding(MyOrderListAdapter.ChildViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later. The holder is typically built through
    // ButterKnife.bind in ChildViewHolder's constructor.
    this.target = target;

    // Each lookup searches only inside source, so ids must exist in the row layout. ButterKnife's
    // Utils throws an IllegalStateException quoting the "field '…'" text if the view is missing or
    // is of the wrong type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpes = Utils.findRequiredViewAsType(source, R.id.tv_spes, "field 'tvSpes'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tvBooking'", TextView.class);
    // The class passed here must match the field's declared type in ChildViewHolder, which is
    // TextView.
    target.ivBooking = Utils.findRequiredViewAsType(source, R.id.iv_booking, "field 'ivBooking'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'llBooking'", LinearLayout.class);
    target.conView = Utils.findRequiredViewAsType(source, R.id.con_view, "field 'conView'", ConstraintLayout.class);
    target.orderRefund = Utils.findRequiredViewAsType(source, R.id.order_refund, "field 'orderRefund'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", TextView.class);
    target.btnReceipt = Utils.findRequiredViewAsType(source, R.id.btn_receipt, "field 'btnReceipt'", TextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", TextView.class);
    target.btnLogistics = Utils.findRequiredViewAsType(source, R.id.btn_logistics, "field 'btnLogistics'", TextView.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    // findRequiredView needs no cast because the holder field is a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewLast = Utils.findRequiredViewAsType(source, R.id.view_last, "field 'viewLast'", ConstraintLayout.class);
    target.itemOrderListGiftIv = Utils.findRequiredViewAsType(source, R.id.item_order_list_gift_iv, "field 'itemOrderListGiftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListAdapter.ChildViewHolder target = this.target;
    // A second unbind on the same binding fails at this point instead of silently nulling an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the holder reachable.
    this.target = null;

    // Nulling every field lets the views be freed. Any use of the holder after this point would
    // meet null fields.
    target.itemView = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSpes = null;
    target.tvPriceValue = null;
    target.tvBuyNumber = null;
    target.tvBooking = null;
    target.ivBooking = null;
    target.llBooking = null;
    target.conView = null;
    target.orderRefund = null;
    target.orderAmount = null;
    target.orderPay = null;
    target.btnReceipt = null;
    target.btnEvaluate = null;
    target.btnLogistics = null;
    target.btnRefund = null;
    target.btnDelete = null;
    target.btnPay = null;
    target.btnShare = null;
    target.viewDivider = null;
    target.viewLast = null;
    target.itemOrderListGiftIv = null;
  }
}
