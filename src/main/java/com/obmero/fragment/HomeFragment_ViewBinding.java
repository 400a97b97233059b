/*
 * Binds HomeFragment's list and refresh views from a root view, and clears them again in unbind.
 * unbind may run only once: it nulls target, so a second call throws IllegalStateException.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.recycleview.IndexListView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // text names the field when the lookup fails.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IndexListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
