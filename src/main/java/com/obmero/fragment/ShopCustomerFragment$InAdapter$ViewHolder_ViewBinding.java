/*
 * Fills one customer row holder's icon, name and amount fields from its item view, looking each up
 * by id with its expected view class. unbind clears all three fields and stops the binding from
 * being used again.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class ShopCustomerFragment$InAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCustomerFragment.InAdapter.ViewHolder target;

  @UiThread
  public ShopCustomerFragment$InAdapter$ViewHolder_ViewBinding(ShopCustomerFragment.InAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required: it fails if the id is missing or the view has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCustomerFragment.InAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.amount = null;
  }
}
