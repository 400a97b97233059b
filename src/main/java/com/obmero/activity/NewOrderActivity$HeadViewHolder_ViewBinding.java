/*
 * Binds the six views of the order screen's address header to the holder's fields and clears them
 * on unbind. It uses the same scheme as the footer binding: a required lookup per id that throws
 * on a missing or mistyped view.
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

public class NewOrderActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private NewOrderActivity.HeadViewHolder target;

  @UiThread
  public NewOrderActivity$HeadViewHolder_ViewBinding(NewOrderActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // Both the address block and its empty-state block are bound. The activity shows one of them
    // and hides the other, depending on whether the order has an address.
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
    NewOrderActivity.HeadViewHolder target = this.target;
    // Unbinding twice throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.address = null;
    target.noaddress = null;
  }
}
