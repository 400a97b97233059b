/*
 * Wires the two text views of a discount row holder to their views in the inflated row and clears
 * them again on unbind. The constructor fills the holder's fields. unbind may run only once: it
 * nulls the stored target and throws if called a second time.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ProductActivity$DiscountAdapter$DiscountHolder_ViewBinding implements Unbinder {
  private ProductActivity.DiscountAdapter.DiscountHolder target;

  @UiThread
  public ProductActivity$DiscountAdapter$DiscountHolder_ViewBinding(ProductActivity.DiscountAdapter.DiscountHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
    // field name goes into that error message.
    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity.DiscountAdapter.DiscountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDiscountType = null;
    target.itemDiscountContent = null;
  }
}
