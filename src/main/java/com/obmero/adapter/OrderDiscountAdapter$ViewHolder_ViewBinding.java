/*
 * Wires the three discount TextViews of an OrderDiscountAdapter.ViewHolder to their views in the
 * row layout by id, and clears them again on unbind. The constructor must run before unbind, and
 * unbind may run only once, because a second call throws.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class OrderDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDiscountAdapter.ViewHolder target;

  @UiThread
  public OrderDiscountAdapter$ViewHolder_ViewBinding(OrderDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, with
    // the quoted field name in the message.
    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
    target.itemDiscountAmount = Utils.findRequiredViewAsType(source, R.id.item_discount_amount, "field 'itemDiscountAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscountType = null;
    target.itemDiscountContent = null;
    target.itemDiscountAmount = null;
  }
}
