/*
 * Connects the fragment's exlv field to the expandable list with id exlv in the given view, and
 * sets it back to null on unbind.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.expandableListView.YExpandableListView;

public class ShopBonusOrderFragment_ViewBinding implements Unbinder {
  private ShopBonusOrderFragment target;

  @UiThread
  public ShopBonusOrderFragment_ViewBinding(ShopBonusOrderFragment target, View source) {
    this.target = target;

    target.exlv = Utils.findRequiredViewAsType(source, R.id.exlv, "field 'exlv'", YExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBonusOrderFragment target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlv = null;
  }
}
