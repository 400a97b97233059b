/*
 * Connects an InviteActivity to its layout. It finds the top bar and the invite image, stores them
 * in the activity, and forwards clicks on the image to onViewClicked. unbind clears the fields and
 * removes the listener, and may run once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View inviteViewBound;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(view, R.id.invite, "field 'invite'", ImageView.class);
    inviteViewBound = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // before it resets, so a quick double tap opens one share popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.invite = null;

    // inviteViewBound keeps the view so its listener can still be removed after the activity's
    // field has been nulled.
    inviteViewBound.setOnClickListener(null);
    inviteViewBound = null;
  }
}
