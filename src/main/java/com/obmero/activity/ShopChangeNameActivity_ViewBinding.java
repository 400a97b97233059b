/*
 * Binds ShopChangeNameActivity's top bar, name field and button, and sends clicks on the button to
 * onViewClicked. The button is also stored in btnView so that unbind can detach its listener.
 * unbind then nulls every bound field, and a second call throws because target has already been
 * cleared.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class ShopChangeNameActivity_ViewBinding implements Unbinder {
  private ShopChangeNameActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View btnView;

  @UiThread
  public ShopChangeNameActivity_ViewBinding(ShopChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopChangeNameActivity_ViewBinding(final ShopChangeNameActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    View view;
    // The button is first fetched as a plain View, so one reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap from starting two name-change requests.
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
    ShopChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.nameEt = null;
    target.btn = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // callback into the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
