/*
 * Wires MySendGiftOrderDetailActivity's view fields to views found by id and sends six buttons'
 * clicks to the activity's handler methods, then undoes all of it in unbind. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument constructor,
 * which does the work. Each button view is also kept in a private field so unbind can detach its
 * listener. unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class MySendGiftOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private MySendGiftOrderDetailActivity target;

  /**
   * These six fields hold the same button views as the activity's typed fields, so unbind can
   * still reach them to clear their listeners after nulling the activity's fields.
   */
  private View actSendGiftOrderDetailPaybtnView;

  private View actSendGiftOrderDetailDeletebtnView;

  private View actSendGiftOrderDetailSharebtnView;

  private View actSendGiftOrderDetailAgainbtnView;

  private View actSendGiftOrderDetailReceiptbtnView;

  private View actSendGiftOrderDetailReceiptDetailbtnView;

  @UiThread
  public MySendGiftOrderDetailActivity_ViewBinding(MySendGiftOrderDetailActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendGiftOrderDetailActivity_ViewBinding(final MySendGiftOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each button in turn. Each button is found untyped first so the same reference can
    // be stored, given a listener and then cast for the typed field.
    View view;
    // Butter Knife's required lookups throw IllegalStateException naming the field if the id is
    // absent from the layout or the view has another type, so a layout change fails here rather
    // than later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.actSendGiftOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.act_send_gift_order_detail_lv, "field 'actSendGiftOrderDetailLv'", ListView.class);
    target.actSendGiftOrderDetailPay = Utils.findRequiredViewAsType(source, R.id.act_send_gift_order_detail_pay, "field 'actSendGiftOrderDetailPay'", TextView.class);
    target.actSendGiftOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.act_send_gift_order_detail_amount, "field 'actSendGiftOrderDetailAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_send_gift_order_detail_paybtn, "field 'actSendGiftOrderDetailPaybtn' and method 'onActSendGiftOrderDetailPaybtnClicked'");
    target.actSendGiftOrderDetailPaybtn = Utils.castView(view, R.id.act_send_gift_order_detail_paybtn, "field 'actSendGiftOrderDetailPaybtn'", TextView.class);
    actSendGiftOrderDetailPaybtnView = view;
    // The debouncing listener ignores clicks that arrive before its reset is posted back on the
    // main thread, so a double tap runs the handler once. The anonymous class captures target, so
    // the view keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActSendGiftOrderDetailPaybtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_send_gift_order_detail_deletebtn, "field 'actSendGiftOrderDetailDeletebtn' and method 'onActSendGiftOrderDetailDeletebtnClicked'");
    target.actSendGiftOrderDetailDeletebtn = Utils.castView(view, R.id.act_send_gift_order_detail_deletebtn, "field 'actSendGiftOrderDetailDeletebtn'", TextView.class);
    actSendGiftOrderDetailDeletebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActSendGiftOrderDetailDeletebtnClicked();
      }
    });
    // The share button calls onViewClicked, not a share-named method, so renaming that handler in
    // the activity must be matched here.
    view = Utils.findRequiredView(source, R.id.act_send_gift_order_detail_sharebtn, "field 'actSendGiftOrderDetailSharebtn' and method 'onViewClicked'");
    target.actSendGiftOrderDetailSharebtn = Utils.castView(view, R.id.act_send_gift_order_detail_sharebtn, "field 'actSendGiftOrderDetailSharebtn'", TextView.class);
    actSendGiftOrderDetailSharebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_send_gift_order_detail_againbtn, "field 'actSendGiftOrderDetailAgainbtn' and method 'onActSendGiftOrderDetailAgainbtnClicked'");
    target.actSendGiftOrderDetailAgainbtn = Utils.castView(view, R.id.act_send_gift_order_detail_againbtn, "field 'actSendGiftOrderDetailAgainbtn'", TextView.class);
    actSendGiftOrderDetailAgainbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActSendGiftOrderDetailAgainbtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_send_gift_order_detail_receiptbtn, "field 'actSendGiftOrderDetailReceiptbtn' and method 'onActSendGiftOrderDetailReceiptbtnClicked'");
    target.actSendGiftOrderDetailReceiptbtn = Utils.castView(view, R.id.act_send_gift_order_detail_receiptbtn, "field 'actSendGiftOrderDetailReceiptbtn'", TextView.class);
    actSendGiftOrderDetailReceiptbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActSendGiftOrderDetailReceiptbtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_send_gift_order_detail_receipt_detailbtn, "field 'actSendGiftOrderDetailReceiptDetailbtn' and method 'onActSendGiftOrderDetailReceiptDetailbtnClicked'");
    target.actSendGiftOrderDetailReceiptDetailbtn = Utils.castView(view, R.id.act_send_gift_order_detail_receipt_detailbtn, "field 'actSendGiftOrderDetailReceiptDetailbtn'", TextView.class);
    actSendGiftOrderDetailReceiptDetailbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActSendGiftOrderDetailReceiptDetailbtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the field be cleared first, so a second call always hits the null check and
    // throws.
    MySendGiftOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.actSendGiftOrderDetailLv = null;
    target.actSendGiftOrderDetailPay = null;
    target.actSendGiftOrderDetailAmount = null;
    target.actSendGiftOrderDetailPaybtn = null;
    target.actSendGiftOrderDetailDeletebtn = null;
    target.actSendGiftOrderDetailSharebtn = null;
    target.actSendGiftOrderDetailAgainbtn = null;
    target.actSendGiftOrderDetailReceiptbtn = null;
    target.actSendGiftOrderDetailReceiptDetailbtn = null;

    // Removing the listeners drops the views' only references to the captured activity. The fields
    // are nulled after this because they are still needed to reach the views.
    actSendGiftOrderDetailPaybtnView.setOnClickListener(null);
    actSendGiftOrderDetailPaybtnView = null;
    actSendGiftOrderDetailDeletebtnView.setOnClickListener(null);
    actSendGiftOrderDetailDeletebtnView = null;
    actSendGiftOrderDetailSharebtnView.setOnClickListener(null);
    actSendGiftOrderDetailSharebtnView = null;
    actSendGiftOrderDetailAgainbtnView.setOnClickListener(null);
    actSendGiftOrderDetailAgainbtnView = null;
    actSendGiftOrderDetailReceiptbtnView.setOnClickListener(null);
    actSendGiftOrderDetailReceiptbtnView = null;
    actSendGiftOrderDetailReceiptDetailbtnView.setOnClickListener(null);
    actSendGiftOrderDetailReceiptDetailbtnView = null;
  }
}
