/*
 * Binds the fragment's yrv field to its list view by id, and clears it on unbind, which may run
 * only once.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.recycleview.productRefresh.YRecycleview;

public class ShopProductBonesFragment_ViewBinding implements Unbinder {
  private ShopProductBonesFragment target;

  @UiThread
  public ShopProductBonesFragment_ViewBinding(ShopProductBonesFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a YRecycleview.
    target.yrv = Utils.findRequiredViewAsType(source, R.id.yrv, "field 'yrv'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductBonesFragment target = this.target;
    // A second call to unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yrv = null;
  }
}
