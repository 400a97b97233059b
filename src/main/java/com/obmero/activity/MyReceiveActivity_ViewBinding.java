/*
 * Binds MyReceiveActivity's topbar, viewpager and tabLayout from its window and nulls them on
 * unbind. A missing or wrongly typed view throws during construction, naming the field.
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

public class MyReceiveActivity_ViewBinding implements Unbinder {
  private MyReceiveActivity target;

  @UiThread
  public MyReceiveActivity_ViewBinding(MyReceiveActivity target) {
    // Uses the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReceiveActivity_ViewBinding(MyReceiveActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiveActivity target = this.target;
    // A second unbind throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared, because this binding attaches no listeners to
    // remove.
    target.topbar = null;
    target.viewpager = null;
    target.tabLayout = null;
  }
}
