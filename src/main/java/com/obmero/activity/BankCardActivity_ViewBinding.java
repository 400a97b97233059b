/*
 * Wires BankCardActivity's top bar, four text inputs and submit button from the view tree into the
 * activity's fields, and sends submit clicks to onViewClicked. unbind undoes this once: it nulls
 * every bound field and removes the button's listener. Calling unbind a second time throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View btnView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the decor view as the root, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.bankCardNo = Utils.findRequiredViewAsType(source, R.id.bank_card_no, "field 'bankCardNo'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    // The button is first looked up as a plain View, so one reference serves both the typed field
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    // Kept separately because unbind nulls target.btn but still needs the view to clear its
    // listener.
    btnView = view;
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
    BankCardActivity target = this.target;
    // Guards against unbinding twice; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.realName = null;
    target.idCard = null;
    target.bankCardNo = null;
    target.bankName = null;
    target.btn = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
