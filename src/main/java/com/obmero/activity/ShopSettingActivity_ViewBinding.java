/*
 * Connects ShopSettingActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's fields and attaches click listeners to the two row containers;
 * unbind reverses all of it. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. The clickable views are also kept in this class's own
 * fields, because unbind nulls the activity's fields but still needs those views to detach their
 * listeners.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  private View shopIconConsView;

  private View shopNameConsView;

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message. A layout missing any of these ids therefore fails here rather than later with a
    // null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_icon_cons, "field 'shopIconCons' and method 'onShopIconConsClicked'");
    target.shopIconCons = Utils.castView(view, R.id.shop_icon_cons, "field 'shopIconCons'", ConstraintLayout.class);
    shopIconConsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopIconConsClicked();
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_name_cons, "field 'shopNameCons' and method 'onShopNameConsClicked'");
    target.shopNameCons = Utils.castView(view, R.id.shop_name_cons, "field 'shopNameCons'", ConstraintLayout.class);
    shopNameConsView = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap on the name row starts ShopChangeNameActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopNameConsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.shopIcon = null;
    target.shopIconCons = null;
    target.shopName = null;
    target.phone = null;
    target.shopNameCons = null;

    shopIconConsView.setOnClickListener(null);
    shopIconConsView = null;
    shopNameConsView.setOnClickListener(null);
    shopNameConsView = null;
  }
}
