/*
 * Connects MyRefundOrderActivity's four view fields to the views with matching ids under a source
 * view, the decor view by default; no click handlers are wired. unbind nulls the fields and throws
 * if called a second time.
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

public class MyRefundOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private MyRefundOrderActivity target;

  @UiThread
  public MyRefundOrderActivity_ViewBinding(MyRefundOrderActivity target) {
    // Binds against the whole window when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRefundOrderActivity_ViewBinding(MyRefundOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.search = null;
  }
}
