/*
 * Binds MyOrderListActivity's top bar, pager, tab strip, search button, back image and search
 * field, and routes search-button clicks to onSearchBtnClicked. The button view is kept privately
 * so unbind can detach its listener. back and searchTv get no listener here.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * A View reference separate from target.searchBtn; unbind nulls target.searchBtn before using
   * this one to remove the listener.
   */
  private View searchBtn;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    // Found as a plain View first so that a missing id reports both the field and the method;
    // castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onSearchBtnClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtnClicked();
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.searchBtn = null;
    target.back = null;
    target.searchTv = null;

    searchBtn.setOnClickListener(null);
    searchBtn = null;
  }
}
