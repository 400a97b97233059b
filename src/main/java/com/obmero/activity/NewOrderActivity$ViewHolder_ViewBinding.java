/*
 * Binds the three text views of one discount row to the holder's fields and clears them on unbind.
 * The activity creates one such binding for each discount row it inflates into the footer.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewOrderActivity$ViewHolder_ViewBinding implements Unbinder {
  private NewOrderActivity.ViewHolder target;

  @UiThread
  public NewOrderActivity$ViewHolder_ViewBinding(NewOrderActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view at that id that is not a
    // TextView.
    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
    target.itemDiscountAmount = Utils.findRequiredViewAsType(source, R.id.item_discount_amount, "field 'itemDiscountAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscountType = null;
    target.itemDiscountContent = null;
    target.itemDiscountAmount = null;
  }
}
