/*
 * Wires the three buttons of the login entry screen to their handlers through debounced click
 * listeners, keeping each button so unbind can detach it. No view fields are set on the activity,
 * so unbind only removes the listeners and drops the activity reference.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

/**
 * Binds the three click handlers of MainPortraitActivity.
 */
public class MainPortraitActivity_ViewBinding implements Unbinder {
  private MainPortraitActivity target;

  /**
   * The buttons are kept here only so unbind can remove their listeners.
   */
  private View backView;

  private View phoneView;

  private View wechatView;

  @UiThread
  public MainPortraitActivity_ViewBinding(MainPortraitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPortraitActivity_ViewBinding(final MainPortraitActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException quoting the method name when the layout lacks this id.
    backView = Utils.findRequiredView(source, R.id.portrait_back, "method 'onBackClicked'");
    // The debouncing listener ignores clicks that arrive before its re-enable task has run on the
    // main thread, which absorbs near-simultaneous taps on any of the three buttons.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    phoneView = Utils.findRequiredView(source, R.id.portrait_phone, "method 'onPhoneClicked'");
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    wechatView = Utils.findRequiredView(source, R.id.portrait_wechat, "method 'onWechatClicked'");
    wechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
