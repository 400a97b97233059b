/*
 * Looks up the RecyclerView and TopBar of a GiftCardListActivity by id and writes them into the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches the
 * activity's window from its decor view. Unbind may run once per instance.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class GiftCardListActivity_ViewBinding implements Unbinder {
  private GiftCardListActivity target;

  @UiThread
  public GiftCardListActivity_ViewBinding(GiftCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardListActivity_ViewBinding(GiftCardListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.topbar = null;
  }
}
