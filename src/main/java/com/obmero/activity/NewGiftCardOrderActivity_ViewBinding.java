/*
 * Looks up the screen's top bar, product list, tips text and order button, assigns them to the
 * activity, and routes button clicks to onViewClicked. The button view is also kept in a field of
 * its own, so unbind can detach its listener after the activity's fields are nulled. A second
 * unbind throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class NewGiftCardOrderActivity_ViewBinding implements Unbinder {
  private NewGiftCardOrderActivity target;

  private View newReceiveOrderBtnView;

  @UiThread
  public NewGiftCardOrderActivity_ViewBinding(NewGiftCardOrderActivity target) {
    // Searches the window's decor view, so views anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGiftCardOrderActivity_ViewBinding(final NewGiftCardOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.newReceiveOrderLv = Utils.findRequiredViewAsType(source, R.id.new_receive_order_lv, "field 'newReceiveOrderLv'", ExpandableListView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The button is fetched as a plain View and then cast. The View is needed for the listener,
    // while the field needs a TextView.
    view = Utils.findRequiredView(source, R.id.new_receive_order_btn, "field 'newReceiveOrderBtn' and method 'onViewClicked'");
    target.newReceiveOrderBtn = Utils.castView(view, R.id.new_receive_order_btn, "field 'newReceiveOrderBtn'", TextView.class);
    newReceiveOrderBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap does not start createOrder twice.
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
    NewGiftCardOrderActivity target = this.target;
    // A second unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.newReceiveOrderLv = null;
    target.tips = null;
    target.newReceiveOrderBtn = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbind.
    newReceiveOrderBtnView.setOnClickListener(null);
    newReceiveOrderBtnView = null;
  }
}
