/*
 * Binds MyOrderEvaluateActivity's top bar, pager, tab strip and search container, either from the
 * window or from a given view, and nulls them on unbind. search must exist in the layout even
 * though the activity only hides it, or construction throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

public class MyOrderEvaluateActivity_ViewBinding implements Unbinder {
  private MyOrderEvaluateActivity target;

  @UiThread
  public MyOrderEvaluateActivity_ViewBinding(MyOrderEvaluateActivity target) {
    // Delegates to the two-argument constructor with the decor view, so all four ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderEvaluateActivity_ViewBinding(MyOrderEvaluateActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderEvaluateActivity target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.search = null;
  }
}
