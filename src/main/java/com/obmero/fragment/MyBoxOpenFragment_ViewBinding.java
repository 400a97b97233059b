/*
 * Connects MyBoxOpenFragment to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's fields and attaches debounced click listeners that forward
 * to the fragment's handlers. unbind undoes this. The binder keeps its own references to the three
 * clickable views so that unbind can still detach their listeners after it has cleared the
 * fragment's fields. The fragment fields are valid only between construction and unbind, and
 * unbind may run once per binder.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyBoxOpenFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binder as spent.
   */
  private MyBoxOpenFragment target;

  private View verifyCodeView;

  private View btnView;

  private View newReceiveOrderBtnView;

  @UiThread
  public MyBoxOpenFragment_ViewBinding(final MyBoxOpenFragment target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // The verify-code image is both a field and a click target, so it is found once as a plain
    // View, cast for the field and kept in verifyCodeView for unbind. findRequiredView and
    // castView throw if the id is absent or the type differs, and the message names the
    // description string.
    view = Utils.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onVerifyCodeClicked'");
    target.verifyCode = Utils.castView(view, R.id.verify_code, "field 'verifyCode'", ImageView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyCodeClicked();
      }
    });
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
    target.boxOpenForm = Utils.findRequiredViewAsType(source, R.id.box_open_form, "field 'boxOpenForm'", LinearLayout.class);
    target.boxOpenOrder = Utils.findRequiredViewAsType(source, R.id.box_open_order, "field 'boxOpenOrder'", LinearLayout.class);
    target.newReceiveOrderLv = Utils.findRequiredViewAsType(source, R.id.new_receive_order_lv, "field 'newReceiveOrderLv'", ExpandableListView.class);
    // R.id.btn and R.id.new_receive_order_btn only carry click handlers, so no fragment field is
    // written for them.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onBtnClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_receive_order_btn, "method 'onViewClicked'");
    newReceiveOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBoxOpenFragment target = this.target;
    // A second unbind fails here instead of clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.verifyCodeEt = null;
    target.verifyCode = null;
    target.resultMessage = null;
    target.boxOpenForm = null;
    target.boxOpenOrder = null;
    target.newReceiveOrderLv = null;

    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    newReceiveOrderBtnView.setOnClickListener(null);
    newReceiveOrderBtnView = null;
  }
}
