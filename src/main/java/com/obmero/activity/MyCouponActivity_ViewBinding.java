/*
 * Fills a MyCouponActivity's topbar, viewpager and tabLayout fields from its view tree and clears
 * them again on unbind. Each lookup throws, naming the field, if the id is missing or holds
 * another view type.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.viewpager = null;
    target.tabLayout = null;
  }
}
