/*
 * Binds the single btn TextView of GiftCardListActivity's button row to its item view, and clears
 * it on unbind, which may run once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class GiftCardListActivity$InAdapter$BtnViewHolder_ViewBinding implements Unbinder {
  private GiftCardListActivity.InAdapter.BtnViewHolder target;

  /**
   * Takes the row's item view as the search root; there is no window-based constructor, since a
   * view holder has no window of its own.
   */
  @UiThread
  public GiftCardListActivity$InAdapter$BtnViewHolder_ViewBinding(
      GiftCardListActivity.InAdapter.BtnViewHolder target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardListActivity.InAdapter.BtnViewHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
  }
}
