/*
 * Binds ShopOrdersActivity's top bar, tab strip and pager to views looked up by id, and clears
 * them on unbind. The one-argument constructor searches the window decor view, while the other
 * searches a given root. A binding can be unbound once.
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

public class ShopOrdersActivity_ViewBinding implements Unbinder {
  private ShopOrdersActivity target;

  @UiThread
  public ShopOrdersActivity_ViewBinding(ShopOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrdersActivity_ViewBinding(ShopOrdersActivity target, View source) {
    this.target = target;

    // These are the same three ids that ShopBonusActivity's binding uses, because both activities
    // inflate the same layout. Each lookup fails with a message naming the field if its view is
    // missing.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrdersActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
