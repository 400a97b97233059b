/*
 * Links the three text views of one footer discount row to its holder and clears them on unbind.
 * Each lookup throws if its id is missing from the row layout or has the wrong type. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewGiftOrderActivity$ViewHolder_ViewBinding implements Unbinder {
  private NewGiftOrderActivity.ViewHolder target;

  @UiThread
  public NewGiftOrderActivity$ViewHolder_ViewBinding(NewGiftOrderActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
    target.itemDiscountAmount = Utils.findRequiredViewAsType(source, R.id.item_discount_amount, "field 'itemDiscountAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftOrderActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscountType = null;
    target.itemDiscountContent = null;
    target.itemDiscountAmount = null;
  }
}
