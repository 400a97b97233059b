/*
 * Binds the six views of the order header holder, the address block, the no-address block and the
 * gift row, and later releases them. The constructor fills each field from the inflated header by
 * id and throws if a view is missing or has another type. unbind() nulls those fields and throws
 * on a second call, because the stored target is cleared first.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewOrderFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private NewOrderFragment.HeadViewHolder target;

  /**
   * Runs when the header holder is constructed; the fragment then shows or hides the address and
   * noaddress blocks through these fields.
   */
  @UiThread
  public NewOrderFragment$HeadViewHolder_ViewBinding(NewOrderFragment.HeadViewHolder target,
      View source) {
    this.target = target;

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
    NewOrderFragment.HeadViewHolder target = this.target;
    // Guards against a repeated unbind; the first call sets target to null, so any later call
    // throws.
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
