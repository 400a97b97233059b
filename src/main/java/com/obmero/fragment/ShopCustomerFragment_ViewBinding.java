/*
 * Connects the fragment's customer RecyclerView and its empty-state layout to the views with ids
 * shop_customer_rv and no_message. unbind sets both fields back to null.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ShopCustomerFragment_ViewBinding implements Unbinder {
  private ShopCustomerFragment target;

  @UiThread
  public ShopCustomerFragment_ViewBinding(ShopCustomerFragment target, View source) {
    this.target = target;

    // The lookup is required: it fails if the id is missing or the view is not of the expected
    // class.
    target.shopCustomerRv = Utils.findRequiredViewAsType(source, R.id.shop_customer_rv, "field 'shopCustomerRv'", RecyclerView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCustomerFragment target = this.target;
    // target becomes null after the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCustomerRv = null;
    target.noMessage = null;
  }
}
