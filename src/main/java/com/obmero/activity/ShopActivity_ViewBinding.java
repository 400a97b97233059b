/*
 * Connects the activity's view fields and click handlers to the inflated layout, and undoes that
 * on unbind. The constructor looks up each id in the source view, checks its type and stores it in
 * the matching field. For the twelve clickable views it also installs a debouncing listener that
 * forwards to the activity's @OnClick method, and keeps the view in a private field. unbind clears
 * the activity fields first, then detaches those listeners, and refuses a second call.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ShopActivity target;

  /**
   * Like each View field below, this is kept only so unbind can remove the listener, since the
   * matching activity field is cleared before the listeners are detached.
   */
  private View shopIconView;

  private View shopNameView;

  private View shopSettingView;

  private View remainedBonusView;

  private View withdrawBonusView;

  private View customerCountView;

  private View allOrderView;

  private View shopSettledView;

  private View shopSettleView;

  private View shopRefundView;

  private View shopAgreementView;

  private View shopBtnView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the activity's decor view as the search root, so every id must be in the window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the description string names the field in the message. A layout change
    // therefore fails at bind time, not at first use.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // Lookup and cast are separate because the uncast view is also needed for the private field
    // and the click registration.
    view = Utils.findRequiredView(source, R.id.shop_icon, "field 'shopIcon' and method 'onShopIconClicked'");
    target.shopIcon = Utils.castView(view, R.id.shop_icon, "field 'shopIcon'", RoundImageView.class);
    shopIconView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the next main-thread frame. This also holds for taps on two different bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'shopName' and method 'onShopNameClicked'");
    target.shopName = Utils.castView(view, R.id.shop_name, "field 'shopName'", TextView.class);
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_setting, "field 'shopSetting' and method 'onShopSettingClicked'");
    target.shopSetting = Utils.castView(view, R.id.shop_setting, "field 'shopSetting'", ImageView.class);
    shopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remained_bonus, "field 'remainedBonus' and method 'onRemainedBonusClicked'");
    target.remainedBonus = Utils.castView(view, R.id.remained_bonus, "field 'remainedBonus'", TextView.class);
    remainedBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemainedBonusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_bonus, "field 'withdrawBonus' and method 'onWithdrawBonusClicked'");
    target.withdrawBonus = Utils.castView(view, R.id.withdraw_bonus, "field 'withdrawBonus'", TextView.class);
    withdrawBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawBonusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_count, "field 'customerCount' and method 'onCustomerCountClicked'");
    target.customerCount = Utils.castView(view, R.id.customer_count, "field 'customerCount'", TextView.class);
    customerCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onAllOrderClicked'");
    target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", LinearLayout.class);
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_settled, "field 'shopSettled' and method 'onShopSettledClicked'");
    target.shopSettled = Utils.castView(view, R.id.shop_settled, "field 'shopSettled'", LinearLayout.class);
    shopSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSettledClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_settle, "field 'shopSettle' and method 'onShopSettleClicked'");
    target.shopSettle = Utils.castView(view, R.id.shop_settle, "field 'shopSettle'", LinearLayout.class);
    shopSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSettleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_refund, "field 'shopRefund' and method 'onShopRefundClicked'");
    target.shopRefund = Utils.castView(view, R.id.shop_refund, "field 'shopRefund'", LinearLayout.class);
    shopRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopRefundClicked();
      }
    });
    // The pager and both indicator frames have no click handlers, so they are only looked up and
    // cast.
    target.shopVp = Utils.findRequiredViewAsType(source, R.id.shop_vp, "field 'shopVp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FrameLayout.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicatorContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_agreement, "field 'shopAgreement' and method 'onShopAgreementClicked'");
    target.shopAgreement = Utils.castView(view, R.id.shop_agreement, "field 'shopAgreement'", TextView.class);
    shopAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onShopBtnClicked'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", TextView.class);
    shopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopBtnClicked();
      }
    });
    // downloadShop gets no listener here; ShopActivity sets its click listener in the status-0
    // branch of onResume.
    target.downloadShop = Utils.findRequiredViewAsType(source, R.id.download_shop, "field 'downloadShop'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here, instead of failing
    // later on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means the activity no longer holds the views after unbinding.
    target.topbar = null;
    target.shopIcon = null;
    target.shopName = null;
    target.shopSetting = null;
    target.remainedBonus = null;
    target.withdrawBonus = null;
    target.customerCount = null;
    target.allOrder = null;
    target.shopSettled = null;
    target.shopSettle = null;
    target.shopRefund = null;
    target.shopVp = null;
    target.indicator = null;
    target.indicatorContainer = null;
    target.shopAgreement = null;
    target.shopBtn = null;
    target.downloadShop = null;

    // Removing each listener releases the anonymous listener, which holds the activity through the
    // final target parameter.
    shopIconView.setOnClickListener(null);
    shopIconView = null;
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    shopSettingView.setOnClickListener(null);
    shopSettingView = null;
    remainedBonusView.setOnClickListener(null);
    remainedBonusView = null;
    withdrawBonusView.setOnClickListener(null);
    withdrawBonusView = null;
    customerCountView.setOnClickListener(null);
    customerCountView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    shopSettledView.setOnClickListener(null);
    shopSettledView = null;
    shopSettleView.setOnClickListener(null);
    shopSettleView = null;
    shopRefundView.setOnClickListener(null);
    shopRefundView = null;
    shopAgreementView.setOnClickListener(null);
    shopAgreementView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
  }
}
