/*
 * Looks up CashierActivity's top bar, list view and cashier button by id and assigns them to the
 * activity's fields. It routes button clicks through a debouncing listener to onViewClicked.
 * unbind nulls those fields and removes the listener, and it may run only once per binding.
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

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  private View cashierBtnView;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // The decor view covers the whole window, so all layout ids resolve from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.cashierLv = Utils.findRequiredViewAsType(source, R.id.cashier_lv, "field 'cashierLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cashier_btn, "field 'cashierBtn' and method 'onViewClicked'");
    target.cashierBtn = Utils.castView(view, R.id.cashier_btn, "field 'cashierBtn'", TextView.class);
    // Retained so unbind can clear the listener after the activity's field is gone.
    cashierBtnView = view;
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
    CashierActivity target = this.target;
    // Repeated unbind calls throw, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.cashierLv = null;
    target.cashierBtn = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    cashierBtnView.setOnClickListener(null);
    cashierBtnView = null;
  }
}
