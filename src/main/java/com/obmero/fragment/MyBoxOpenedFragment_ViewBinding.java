/*
 * Binds MyBoxOpenedFragment's single ExpandableListView field from the inflated layout and clears
 * it again on unbind. findRequiredViewAsType throws if send_order_lv is absent or has another
 * type, and a second unbind throws IllegalStateException.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyBoxOpenedFragment_ViewBinding implements Unbinder {
  private MyBoxOpenedFragment target;

  @UiThread
  public MyBoxOpenedFragment_ViewBinding(MyBoxOpenedFragment target, View source) {
    this.target = target;

    target.sendOrderLv = Utils.findRequiredViewAsType(source, R.id.send_order_lv, "field 'sendOrderLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBoxOpenedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendOrderLv = null;
  }
}
