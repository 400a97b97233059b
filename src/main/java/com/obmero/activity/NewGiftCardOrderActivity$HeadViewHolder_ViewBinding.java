/*
 * Finds the six header views (the gift panel, the three address text fields, the address panel and
 * the no-address panel) inside the given root view and stores them on the holder; unbind sets them
 * back to null. One instance can be unbound only once: the target reference is cleared first, so a
 * second call finds it null and throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewGiftCardOrderActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private NewGiftCardOrderActivity.HeadViewHolder target;

  @UiThread
  public NewGiftCardOrderActivity$HeadViewHolder_ViewBinding(NewGiftCardOrderActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ConstraintLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ConstraintLayout.class);
    target.noaddress = Utils.findRequiredViewAsType(source, R.id.noaddress, "field 'noaddress'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftCardOrderActivity.HeadViewHolder target = this.target;
    // A second unbind throws here and does not fail quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the guard above trips on
    // any later call.
    this.target = null;

    target.gift = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.address = null;
    target.noaddress = null;
  }
}
