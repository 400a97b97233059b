/*
 * Binds each view field of MyAllOrderListAdapter.ChildViewHolder to its view inside a child row,
 * and later releases those references. The constructor looks up every id under the given source
 * view, checks the view's class, and writes the result straight into the holder's package-visible
 * fields. unbind reverses this by nulling the same fields. The target reference is the only state,
 * and it is cleared on the first unbind, so the constructor must run first and unbind may run only
 * once.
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

public class MyAllOrderListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MyAllOrderListAdapter.ChildViewHolder target;

  /**
   * Each ButterKnife Utils lookup throws if the id is absent under source or the view is not of
   * the requested class. The quoted field name is used only in that error message. So a layout
   * missing any of these ids fails here at construction, before the holder is ever used.
   */
  @UiThread
  public MyAllOrderListAdapter$ChildViewHolder_ViewBinding(MyAllOrderListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.consStore = Utils.findRequiredViewAsType(source, R.id.cons_store, "field 'consStore'", ConstraintLayout.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpes = Utils.findRequiredViewAsType(source, R.id.tv_spes, "field 'tvSpes'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tvBooking'", TextView.class);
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
    // viewDivider is declared as a plain View, so it is looked up without a class argument.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewLast = Utils.findRequiredViewAsType(source, R.id.view_last, "field 'viewLast'", ConstraintLayout.class);
    target.itemOrderListGiftIv = Utils.findRequiredViewAsType(source, R.id.item_order_list_gift_iv, "field 'itemOrderListGiftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllOrderListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views. Any later use of these
    // fields without a new binding would hit null.
    target.consStore = null;
    target.storeTv = null;
    target.statusTv = null;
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
