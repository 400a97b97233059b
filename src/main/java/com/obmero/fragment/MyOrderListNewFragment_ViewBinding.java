/*
 * Generated ButterKnife binding for the new order list screen. It sets myorderLv from the view
 * with id myorder_lv, and unbind() nulls it once, throwing IllegalStateException on a second call.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.expandableListView.YExpandableListView;

public class MyOrderListNewFragment_ViewBinding implements Unbinder {
  private MyOrderListNewFragment target;

  @UiThread
  public MyOrderListNewFragment_ViewBinding(MyOrderListNewFragment target, View source) {
    this.target = target;

    // Throws when the view with this id is missing or is not a YExpandableListView.
    target.myorderLv = Utils.findRequiredViewAsType(source, R.id.myorder_lv, "field 'myorderLv'", YExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myorderLv = null;
  }
}
