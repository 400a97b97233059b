/*
 * Binds the views of a charge card screen into the fields of a ChargeCardActivity and sends clicks
 * on two of them to its handler methods. The two-argument constructor finds each view by id under
 * a source view and casts it to the field's type. It fails if a view is missing. The one-argument
 * form uses the activity's window decor view as that source. unbind() may run only once: it clears
 * every bound field, detaches both click listeners and then refuses any further call.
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

public class ChargeCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which treats a null value as a sign that
   * unbinding already happened.
   */
  private ChargeCardActivity target;

  private View btnView;

  private View verifyCodeView;

  @UiThread
  public ChargeCardActivity_ViewBinding(ChargeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCardActivity_ViewBinding(final ChargeCardActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast, storage and listener setup, and is reused
    // for the next one.
    View view;
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onVerifyCodeClicked'");
    target.verifyCode = Utils.castView(view, R.id.verify_code, "field 'verifyCode'", ImageView.class);
    // Kept so unbind() can still detach the listener after it has nulled target.verifyCode.
    verifyCodeView = view;
    // Debounced so that rapid repeated taps do not run onVerifyCodeClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so it reaches the activity until
        // unbind() removes the listener.
        target.onVerifyCodeClicked();
      }
    });
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onBtnClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    // The btn view is kept for the same reason as verifyCodeView.
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeCardActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.codeEt = null;
    target.verifyCodeEt = null;
    target.verifyCode = null;
    target.resultMessage = null;
    target.btn = null;
    target.topbar = null;

    // Detaching the listeners stops the views from holding handlers that point back at the
    // activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
