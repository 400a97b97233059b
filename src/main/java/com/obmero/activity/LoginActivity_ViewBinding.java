/*
 * Wires a LoginActivity to its layout. It finds six views and stores them in the activity's
 * fields. It routes text changes in the phone field to onTextChanged, and clicks on the get-code
 * button and back arrow to their handlers. The bound views and the watcher are kept in this object
 * so unbind can detach exactly what was attached. unbind clears the fields, removes the listeners
 * and can run once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View phoneNumberEtViewBound;
  private TextWatcher phoneNumberTextWatcher;
  private View getCodeBtnViewBound;
  private View loginBackViewBound;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginWaringTv = Utils.findRequiredViewAsType(source, R.id.login_waring_tv, "field 'loginWaringTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_phonenumber_et, "field 'loginPhonenumberEt' and method 'onTextChanged'");
    target.loginPhonenumberEt = Utils.castView(view, R.id.login_phonenumber_et, "field 'loginPhonenumberEt'", EditText.class);
    phoneNumberEtViewBound = view;
    // Only onTextChanged is forwarded, and only its text; the start, before and count values are
    // dropped, and the other two callbacks do nothing.
    phoneNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    // Taps reach onLoginGetcodeBtnClicked through a debouncing listener, so a second tap before
    // the listener resets is ignored and does not send a second request.
    view = Utils.findRequiredView(source, R.id.login_getcode_btn, "field 'loginGetcodeBtn' and method 'onLoginGetcodeBtnClicked'");
    target.loginGetcodeBtn = Utils.castView(view, R.id.login_getcode_btn, "field 'loginGetcodeBtn'", TextView.class);
    getCodeBtnViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginGetcodeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onLoginBackClicked'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
    loginBackViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBackClicked();
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvtv = Utils.findRequiredViewAsType(source, R.id.tvtv, "field 'tvtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWaringTv = null;
    target.loginPhonenumberEt = null;
    target.loginGetcodeBtn = null;
    target.loginBack = null;
    target.tv = null;
    target.tvtv = null;

    ((TextView) phoneNumberEtViewBound).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberEtViewBound = null;
    // Listeners are removed from the stored views rather than from the activity fields, which were
    // nulled above.
    getCodeBtnViewBound.setOnClickListener(null);
    getCodeBtnViewBound = null;
    loginBackViewBound.setOnClickListener(null);
    loginBackViewBound = null;
  }
}
