/*
 * Finds the top bar and expandable list in a MyReceiveOrderActivity's view tree and assigns them
 * to its fields; unbind clears them again.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class MyReceiveOrderActivity_ViewBinding implements Unbinder {
  private MyReceiveOrderActivity target;

  @UiThread
  public MyReceiveOrderActivity_ViewBinding(MyReceiveOrderActivity target) {
    // Searches the window's decor view, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReceiveOrderActivity_ViewBinding(MyReceiveOrderActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.sendOrderLv = Utils.findRequiredViewAsType(source, R.id.send_order_lv, "field 'sendOrderLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiveOrderActivity target = this.target;
    // target is nulled before the fields, so a second unbind call fails here instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.sendOrderLv = null;
  }
}
