/*
 * Looks up NewGiftOrderActivity's top bar, expandable list, amount text, order button, bottom
 * container and pay text, and makes button clicks call onViewClicked. Every lookup is required, so
 * a missing id or a wrong view type throws while the constructor runs. unbind nulls all six fields
 * and detaches the button's listener through a separately kept reference. It throws if it is
 * called again.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class NewGiftOrderActivity_ViewBinding implements Unbinder {
  private NewGiftOrderActivity target;

  private View newGiftOrderBtnView;

  @UiThread
  public NewGiftOrderActivity_ViewBinding(NewGiftOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGiftOrderActivity_ViewBinding(final NewGiftOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.newGiftOrderLv = Utils.findRequiredViewAsType(source, R.id.new_gift_order_lv, "field 'newGiftOrderLv'", ExpandableListView.class);
    target.newGiftOrderAmount = Utils.findRequiredViewAsType(source, R.id.new_gift_order_amount, "field 'newGiftOrderAmount'", TextView.class);
    // Fetched as a View for the click listener, then cast to TextView for the field. A type
    // mismatch is reported under the button's field name.
    view = Utils.findRequiredView(source, R.id.new_gift_order_btn, "field 'newGiftOrderBtn' and method 'onViewClicked'");
    target.newGiftOrderBtn = Utils.castView(view, R.id.new_gift_order_btn, "field 'newGiftOrderBtn'", TextView.class);
    newGiftOrderBtnView = view;
    // Debounced, so a repeat click that arrives before the previous one is handled does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two lookups come after the listener setup. The listener does not depend on them, since
    // it only calls onViewClicked on click.
    target.newGiftOrderView = Utils.findRequiredViewAsType(source, R.id.new_gift_order_view, "field 'newGiftOrderView'", ConstraintLayout.class);
    target.newGiftOrderPay = Utils.findRequiredViewAsType(source, R.id.new_gift_order_pay, "field 'newGiftOrderPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftOrderActivity target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.newGiftOrderLv = null;
    target.newGiftOrderAmount = null;
    target.newGiftOrderBtn = null;
    target.newGiftOrderView = null;
    target.newGiftOrderPay = null;

    // The kept button reference is what lets the listener be removed after target's fields are
    // cleared.
    newGiftOrderBtnView.setOnClickListener(null);
    newGiftOrderBtnView = null;
  }
}
