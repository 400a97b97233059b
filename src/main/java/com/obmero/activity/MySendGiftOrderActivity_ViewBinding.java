/*
 * Looks up the activity's two view fields by id under a root view, which is the window's decor
 * view unless one is given, and fails if either view is missing or of the wrong type. unbind
 * clears both fields and the stored target.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;
import com.obmero.view.expandableListView.YExpandableListView;

public class MySendGiftOrderActivity_ViewBinding implements Unbinder {
  private MySendGiftOrderActivity target;

  @UiThread
  public MySendGiftOrderActivity_ViewBinding(MySendGiftOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendGiftOrderActivity_ViewBinding(MySendGiftOrderActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.sendOrderLv = Utils.findRequiredViewAsType(source, R.id.send_order_lv, "field 'sendOrderLv'", YExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySendGiftOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.sendOrderLv = null;
  }
}
