/*
 * Binds an AddressActivity's top bar, address list and add button from the inflated view tree into
 * the activity's fields, and forwards add-button clicks to the activity's onViewClicked. unbind
 * reverses this exactly once: it clears the fields and detaches the click listener.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View addBtnView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The window's decor view is the lookup root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    // Kept here because unbind needs this reference to remove the listener after target.addBtn has
    // been nulled.
    addBtnView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked.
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
    AddressActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.addressRv = null;
    target.addBtn = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
