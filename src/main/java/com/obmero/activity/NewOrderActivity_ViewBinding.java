/*
 * Looks up NewOrderActivity's top bar, order list, amount text, order button, bottom container and
 * tips text. Button clicks go to onViewClicked through a debouncing listener. Every lookup is
 * required and fails immediately on a missing or mistyped view. unbind reverses this: it nulls the
 * six fields, removes the listener through a separately stored button reference, and throws if it
 * is called a second time.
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

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  private View orderBtnView;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // The decor view covers the whole window, so layout ids are resolved across all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", ExpandableListView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    // Looked up once as a View, so the same instance is cast for the field, given the listener and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", TextView.class);
    orderBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.newOrderView = Utils.findRequiredViewAsType(source, R.id.new_order_view, "field 'newOrderView'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderLv = null;
    target.orderAmount = null;
    target.orderBtn = null;
    target.newOrderView = null;
    target.tips = null;

    // Detaching the listener means the button no longer references the activity after unbind.
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
  }
}
