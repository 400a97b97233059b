/*
 * Connects a new-customer product card holder to its layout. The constructor looks up six child
 * views of the given root by resource id, checks each against the expected widget type and stores
 * it in the matching holder field. unbind later drops the holder reference and nulls those same
 * fields. Construction must come first, and unbind may run once: a second call finds the target
 * already cleared and throws.
 */
package com.obmero.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class HorizontalNewCustomerAdapter$HotItemAdapter$HotItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private HorizontalNewCustomerAdapter.HotItemAdapter.HotItemViewHolder target;

  @UiThread
  public HorizontalNewCustomerAdapter$HotItemAdapter$HotItemViewHolder_ViewBinding(HorizontalNewCustomerAdapter.HotItemAdapter.HotItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has another type. A layout mismatch therefore shows up when the holder is built,
    // not as a later null dereference.
    target.itemHomeNewCustomerIv = Utils.findRequiredViewAsType(source, R.id.item_home_new_customer_iv, "field 'itemHomeNewCustomerIv'", RoundImageView.class);
    target.itemHomeNewCustomerTitle = Utils.findRequiredViewAsType(source, R.id.item_home_new_customer_title, "field 'itemHomeNewCustomerTitle'", TextView.class);
    target.itemHomeNewCustomerNewprice = Utils.findRequiredViewAsType(source, R.id.item_home_new_customer_newprice, "field 'itemHomeNewCustomerNewprice'", TextView.class);
    target.itemHomeNewCustomerStandard = Utils.findRequiredViewAsType(source, R.id.item_home_new_customer_standard, "field 'itemHomeNewCustomerStandard'", TextView.class);
    target.itemHomeNewCustomerPrice = Utils.findRequiredViewAsType(source, R.id.item_home_new_customer_price, "field 'itemHomeNewCustomerPrice'", TextView.class);
    target.itemHomeNewCustomerCart = Utils.findRequiredViewAsType(source, R.id.item_home_new_customer_cart, "field 'itemHomeNewCustomerCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalNewCustomerAdapter.HotItemAdapter.HotItemViewHolder target = this.target;
    // A second unbind finds the reference already nulled by the first call and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the holder reachable.
    this.target = null;

    // Nulls exactly the six fields set in the constructor, so the holder stops referring to views.
    target.itemHomeNewCustomerIv = null;
    target.itemHomeNewCustomerTitle = null;
    target.itemHomeNewCustomerNewprice = null;
    target.itemHomeNewCustomerStandard = null;
    target.itemHomeNewCustomerPrice = null;
    target.itemHomeNewCustomerCart = null;
  }
}
