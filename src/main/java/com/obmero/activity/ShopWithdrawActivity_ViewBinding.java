/*
 * Binds ShopWithdrawActivity's top bar, tab strip and pager to the views with matching ids, and
 * unbind clears those three fields. When only the activity is given, the lookup searches the
 * window's decor view. Each lookup throws if its id is missing or the view has the wrong type.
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

public class ShopWithdrawActivity_ViewBinding implements Unbinder {
  private ShopWithdrawActivity target;

  @UiThread
  public ShopWithdrawActivity_ViewBinding(ShopWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWithdrawActivity_ViewBinding(ShopWithdrawActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWithdrawActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
