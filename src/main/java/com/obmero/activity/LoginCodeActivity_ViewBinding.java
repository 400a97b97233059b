/*
 * Connects a LoginCodeActivity to its layout. It finds six views and stores them in the activity,
 * forwards text changes in the code field to onTextChanged, and forwards clicks on the login
 * button, resend link and back arrow to their handlers. Each view that gets a listener is also
 * kept here, with the watcher, so unbind can detach the same listeners after nulling the
 * activity's fields. unbind throws if called a second time.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View codeEtViewBound;
  private TextWatcher codeTextWatcher;
  private View loginBtnViewBound;
  private View againViewBound;
  private View backViewBound;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.logincodeTv = Utils.findRequiredViewAsType(source, R.id.logincode_tv, "field 'logincodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logincode_code_et, "field 'logincodeCodeEt' and method 'onTextChanged'");
    target.logincodeCodeEt = Utils.castView(view, R.id.logincode_code_et, "field 'logincodeCodeEt'", EditText.class);
    codeEtViewBound = view;
    // Forwards only the new text; the activity enables its login button when that text is 6
    // characters long.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.logincode_login_btn, "field 'logincodeLoginBtn' and method 'onLogincodeLoginBtnClicked'");
    target.logincodeLoginBtn = Utils.castView(view, R.id.logincode_login_btn, "field 'logincodeLoginBtn'", TextView.class);
    loginBtnViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogincodeLoginBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logincode_again, "field 'logincodeAgain' and method 'onLogincodeAgainClicked'");
    target.logincodeAgain = Utils.castView(view, R.id.logincode_again, "field 'logincodeAgain'", TextView.class);
    againViewBound = view;
    // Clicks reach onLogincodeAgainClicked through the debouncing listener, which drops a second
    // tap that arrives before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogincodeAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logincode_back, "field 'logincodeBack' and method 'onLogincodeBackClicked'");
    target.logincodeBack = Utils.castView(view, R.id.logincode_back, "field 'logincodeBack'", ImageView.class);
    backViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogincodeBackClicked();
      }
    });
    target.loginWaringTv = Utils.findRequiredViewAsType(source, R.id.login_waring_tv, "field 'loginWaringTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logincodeTv = null;
    target.logincodeCodeEt = null;
    target.logincodeLoginBtn = null;
    target.logincodeAgain = null;
    target.logincodeBack = null;
    target.loginWaringTv = null;

    ((TextView) codeEtViewBound).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeEtViewBound = null;
    // Each click listener is cleared before its stored view reference is dropped.
    loginBtnViewBound.setOnClickListener(null);
    loginBtnViewBound = null;
    againViewBound.setOnClickListener(null);
    againViewBound = null;
    backViewBound.setOnClickListener(null);
    backViewBound = null;
  }
}
