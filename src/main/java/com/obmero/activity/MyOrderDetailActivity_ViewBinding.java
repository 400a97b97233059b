/*
 * Wires a MyOrderDetailActivity to its layout. Four views are looked up and assigned to its
 * fields. Five text buttons are both assigned and given click listeners that call the matching
 * handler on the activity. The button views are kept in private fields so that unbind can detach
 * those listeners. unbind may run at most once, and afterwards all the activity's bound fields are
 * null.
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

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this button's listener; the four button fields below follow the
   * same pattern.
   */
  private View receiptBtn;

  private View payBtn;

  private View deleteBtn;

  private View againBtn;

  private View receiptDetailBtn;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each button is first found as a plain View and then cast, so a
    // lookup error can name both the field and the click method.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.myorderDetailLv = Utils.findRequiredViewAsType(source, R.id.myorder_detail_lv, "field 'myorderDetailLv'", ListView.class);
    target.myorderDetailPay = Utils.findRequiredViewAsType(source, R.id.myorder_detail_pay, "field 'myorderDetailPay'", TextView.class);
    target.myorderDetailAmount = Utils.findRequiredViewAsType(source, R.id.myorder_detail_amount, "field 'myorderDetailAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myorder_detail_receiptbtn, "field 'myorderDetailReceiptbtn' and method 'onMyorderDetailReceiptbtnClicked'");
    target.myorderDetailReceiptbtn = Utils.castView(view, R.id.myorder_detail_receiptbtn, "field 'myorderDetailReceiptbtn'", TextView.class);
    receiptBtn = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyorderDetailReceiptbtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myorder_detail_paybtn, "field 'myorderDetailPaybtn' and method 'onMyorderDetailPaybtnClicked'");
    target.myorderDetailPaybtn = Utils.castView(view, R.id.myorder_detail_paybtn, "field 'myorderDetailPaybtn'", TextView.class);
    payBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyorderDetailPaybtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myorder_detail_deletebtn, "field 'myorderDetailDeletebtn' and method 'onMyorderDetailDeletebtnClicked'");
    target.myorderDetailDeletebtn = Utils.castView(view, R.id.myorder_detail_deletebtn, "field 'myorderDetailDeletebtn'", TextView.class);
    deleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyorderDetailDeletebtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myorder_detail_againbtn, "field 'myorderDetailAgainbtn' and method 'onMyorderDetailAgainbtnClicked'");
    target.myorderDetailAgainbtn = Utils.castView(view, R.id.myorder_detail_againbtn, "field 'myorderDetailAgainbtn'", TextView.class);
    againBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyorderDetailAgainbtnClicked();
      }
    });
    // Same find, cast, remember and listen sequence as the four buttons above; a missing id or a
    // view that is not a TextView fails here.
    view = Utils.findRequiredView(source, R.id.myorder_detail_receipt_detailbtn, "field 'myorderDetailReceiptDetailbtn' and method 'onMyorderDetailReceiptDetailbtnClicked'");
    target.myorderDetailReceiptDetailbtn = Utils.castView(view, R.id.myorder_detail_receipt_detailbtn, "field 'myorderDetailReceiptDetailbtn'", TextView.class);
    receiptDetailBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyorderDetailReceiptDetailbtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // Calling unbind twice throws here, and clearing this.target first is what makes the second
    // call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.myorderDetailLv = null;
    target.myorderDetailPay = null;
    target.myorderDetailAmount = null;
    target.myorderDetailReceiptbtn = null;
    target.myorderDetailPaybtn = null;
    target.myorderDetailDeletebtn = null;
    target.myorderDetailAgainbtn = null;
    target.myorderDetailReceiptDetailbtn = null;

    // Removing each listener drops the reference it holds to the activity, so these views no
    // longer call into it after unbind.
    receiptBtn.setOnClickListener(null);
    receiptBtn = null;
    payBtn.setOnClickListener(null);
    payBtn = null;
    deleteBtn.setOnClickListener(null);
    deleteBtn = null;
    againBtn.setOnClickListener(null);
    againBtn = null;
    receiptDetailBtn.setOnClickListener(null);
    receiptDetailBtn = null;
  }
}
