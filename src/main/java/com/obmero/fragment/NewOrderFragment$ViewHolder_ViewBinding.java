/*
 * Binds the three text views of one discount row, its type, content and amount, into a row holder,
 * and later clears them. Each row inflated for the discount list gets its own holder and its own
 * binding instance. A missing or mistyped view throws at bind time, and a second unbind throws
 * because target is nulled first.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewOrderFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewOrderFragment.ViewHolder target;

  /**
   * Called once for each inflated discount row, before setData writes text into these fields.
   */
  @UiThread
  public NewOrderFragment$ViewHolder_ViewBinding(NewOrderFragment.ViewHolder target, View source) {
    this.target = target;

    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
    target.itemDiscountAmount = Utils.findRequiredViewAsType(source, R.id.item_discount_amount, "field 'itemDiscountAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscountType = null;
    target.itemDiscountContent = null;
    target.itemDiscountAmount = null;
  }
}
