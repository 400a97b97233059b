/*
 * Connects GiftCardActivity's annotated fields to views in its window and forwards clicks on the
 * captcha image and the button to the activity's handlers. The constructor does every lookup;
 * unbind reverses it and may run once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class GiftCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private GiftCardActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View verifyCodeView;

  private View btnView;

  @UiThread
  public GiftCardActivity_ViewBinding(GiftCardActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardActivity_ViewBinding(final GiftCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.verifyCodeTv = Utils.findRequiredViewAsType(source, R.id.verify_code_tv, "field 'verifyCodeTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onVerifyCodeClicked'");
    target.verifyCode = Utils.castView(view, R.id.verify_code, "field 'verifyCode'", ImageView.class);
    verifyCodeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyCodeClicked();
      }
    });
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onBtnClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.code = null;
    target.verifyCodeTv = null;
    target.codeEt = null;
    target.verifyCodeEt = null;
    target.verifyCode = null;
    target.resultMessage = null;
    target.btn = null;

    // Removing the listeners drops the click classes' references to the activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
