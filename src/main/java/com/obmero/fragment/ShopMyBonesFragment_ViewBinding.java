/*
 * Connects the fragment's yrv field to the list view with id yrv in the given view, and sets it
 * back to null on unbind.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.recycleview.productRefresh.YRecycleview;

public class ShopMyBonesFragment_ViewBinding implements Unbinder {
  private ShopMyBonesFragment target;

  @UiThread
  public ShopMyBonesFragment_ViewBinding(ShopMyBonesFragment target, View source) {
    this.target = target;

    target.yrv = Utils.findRequiredViewAsType(source, R.id.yrv, "field 'yrv'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMyBonesFragment target = this.target;
    // target becomes null after the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrv = null;
  }
}
