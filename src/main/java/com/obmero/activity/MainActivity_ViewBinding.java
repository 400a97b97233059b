/*
 * Binds MainActivity's bottomNavigationBar and topbar fields from a view tree and nulls them on
 * unbind; a second unbind throws because target is already cleared.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.BottomNavigationBar;
import com.obmero.view.bar.TopBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not of the stated class.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;
    target.topbar = null;
  }
}
