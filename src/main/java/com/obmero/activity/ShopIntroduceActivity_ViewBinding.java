/*
 * Binds ShopIntroduceActivity's four views and sends clicks on the agreement text and the action
 * button to their handlers. Both clickable views are kept in their own fields so unbind can remove
 * their listeners. unbind then nulls all bound fields and the stored views. A second unbind throws
 * because target has already been cleared.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class ShopIntroduceActivity_ViewBinding implements Unbinder {
  private ShopIntroduceActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was set on.
   */
  private View shopAgreementView;

  private View shopBtnView;

  @UiThread
  public ShopIntroduceActivity_ViewBinding(ShopIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIntroduceActivity_ViewBinding(final ShopIntroduceActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", ImageView.class);
    // One local view is reused for both clickable lookups. Each view is cast into its typed field,
    // saved, and given a listener before the next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.shop_agreement, "field 'shopAgreement' and method 'onShopAgreementClicked'");
    target.shopAgreement = Utils.castView(view, R.id.shop_agreement, "field 'shopAgreement'", TextView.class);
    shopAgreementView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens the agreement page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onShopBtnClicked'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", TextView.class);
    shopBtnView = view;
    // This listener stays attached even after the activity turns clicking off, but taps stop
    // reaching it while the view is not clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.introduce = null;
    target.shopAgreement = null;
    target.shopBtn = null;

    // Listeners are removed before the references are dropped, so neither view still holds a
    // callback into the activity.
    shopAgreementView.setOnClickListener(null);
    shopAgreementView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
  }
}
