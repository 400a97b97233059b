/*
 * Assigns the fragment's rv and noMessage fields from the view tree by id, failing if either is
 * absent, and unbind nulls them again. With no click bindings, unbind has no listeners to remove.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ShopWithdrawRecordFragment_ViewBinding implements Unbinder {
  private ShopWithdrawRecordFragment target;

  @UiThread
  public ShopWithdrawRecordFragment_ViewBinding(ShopWithdrawRecordFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWithdrawRecordFragment target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.noMessage = null;
  }
}
