/*
 * Connects the option row holder to the six views of one inflated option row by resource id, each
 * required to exist and match its declared class, and unbind later clears those fields together
 * with the stored holder.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OptionAdapter.ViewHolder target;

  @UiThread
  public OptionAdapter$ViewHolder_ViewBinding(OptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemOptionIv = Utils.findRequiredViewAsType(source, R.id.item_option_iv, "field 'itemOptionIv'", ImageView.class);
    target.itemOption = Utils.findRequiredViewAsType(source, R.id.item_option, "field 'itemOption'", TextView.class);
    target.itemOptionPrice = Utils.findRequiredViewAsType(source, R.id.item_option_price, "field 'itemOptionPrice'", TextView.class);
    target.itemOptionFresherPrice = Utils.findRequiredViewAsType(source, R.id.item_option_fresher_price, "field 'itemOptionFresherPrice'", TextView.class);
    target.itemOptionCommissionPrice = Utils.findRequiredViewAsType(source, R.id.item_option_commission_price, "field 'itemOptionCommissionPrice'", TextView.class);
    // The whole row container, on which OptionAdapter sets its click handler.
    target.itemOptionView = Utils.findRequiredViewAsType(source, R.id.item_option_view, "field 'itemOptionView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here.
    target.itemOptionIv = null;
    target.itemOption = null;
    target.itemOptionPrice = null;
    target.itemOptionFresherPrice = null;
    target.itemOptionCommissionPrice = null;
    target.itemOptionView = null;
  }
}
