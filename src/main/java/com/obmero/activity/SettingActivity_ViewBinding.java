/*
 * Connects SettingActivity's ten bound fields to layout views, wires five of them to click
 * handlers, and reverses all of it in unbind. The top bar, version text, message row, message text
 * and cache-size text are bound without listeners. The person, agreement, cache, update and logout
 * rows each get a debounced listener that calls the matching activity method. Each clickable view
 * is also kept in its own field so that unbind can remove its listener after the activity fields
 * are cleared.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these five fields holds a clickable view only so that unbind can detach its listener.
   */
  private View settingPersonView;
  private View settingAgreementView;
  private View settingCacheView;
  private View settingUpdateView;
  private View settingLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so this form works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped first and then cast, because the same
    // reference serves both the field and setOnClickListener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
    // The description names both the field and the method, so a missing or mistyped view reports
    // both in its exception.
    view = Utils.findRequiredView(source, R.id.setting_person, "field 'settingPerson' and method 'onSettingPersonClicked'");
    target.settingPerson = Utils.castView(view, R.id.setting_person, "field 'settingPerson'", ConstraintLayout.class);
    settingPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingPersonClicked();
      }
    });
    target.settingMessage = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'settingMessage'", ConstraintLayout.class);
    target.settingMessageDesc = Utils.findRequiredViewAsType(source, R.id.setting_message_desc, "field 'settingMessageDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_agreement, "field 'settingAgreement' and method 'onSettingAgreementClicked'");
    target.settingAgreement = Utils.castView(view, R.id.setting_agreement, "field 'settingAgreement'", ConstraintLayout.class);
    settingAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingAgreementClicked();
      }
    });
    target.settingCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'settingCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'settingCache' and method 'onSettingCacheClicked'");
    target.settingCache = Utils.castView(view, R.id.setting_cache, "field 'settingCache'", ConstraintLayout.class);
    settingCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "field 'settingUpdate' and method 'onSettingUpdateClicked'");
    target.settingUpdate = Utils.castView(view, R.id.setting_update, "field 'settingUpdate'", ConstraintLayout.class);
    settingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'settingLogout' and method 'onSettingLogoutClicked'");
    target.settingLogout = Utils.castView(view, R.id.setting_logout, "field 'settingLogout'", TextView.class);
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingLogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.settingVersion = null;
    target.settingPerson = null;
    target.settingMessage = null;
    target.settingMessageDesc = null;
    target.settingAgreement = null;
    target.settingCacheSize = null;
    target.settingCache = null;
    target.settingUpdate = null;
    target.settingLogout = null;

    // Listeners are removed after the activity fields are nulled; the view references held here
    // make that possible even though the activity no longer points at them.
    settingPersonView.setOnClickListener(null);
    settingPersonView = null;
    settingAgreementView.setOnClickListener(null);
    settingAgreementView = null;
    settingCacheView.setOnClickListener(null);
    settingCacheView = null;
    settingUpdateView.setOnClickListener(null);
    settingUpdateView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
  }
}
