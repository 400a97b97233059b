/*
 * Fills the view fields of a ProductViewHolderForIndex from an inflated product item and clears
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each required
 * child by resource id and casts it to the widget type the holder declares. unbind() nulls those
 * same fields and works once per binding object.
 */
package com.obmero.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class ProductViewHolderForIndex_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null on the first unbind(), which is how a second unbind()
   * is detected.
   */
  private ProductViewHolderForIndex target;

  @UiThread
  public ProductViewHolderForIndex_ViewBinding(ProductViewHolderForIndex target, View source) {
    this.target = target;

    // The quoted string names the field in the error ButterKnife raises when the layout lacks this
    // id or holds a different view type there, so every id listed here must exist in the inflated
    // layout.
    target.itemHomeProductIv = Utils.findRequiredViewAsType(source, R.id.item_home_product_iv, "field 'itemHomeProductIv'", RoundImageView.class);
    target.itemHomeProductTitle = Utils.findRequiredViewAsType(source, R.id.item_home_product_title, "field 'itemHomeProductTitle'", TextView.class);
    target.itemHomeProductName = Utils.findRequiredViewAsType(source, R.id.item_home_product_name, "field 'itemHomeProductName'", TextView.class);
    target.itemHomeProductLabels = Utils.findRequiredViewAsType(source, R.id.item_home_product_labels, "field 'itemHomeProductLabels'", LinearLayout.class);
    target.itemHomeProductPrice = Utils.findRequiredViewAsType(source, R.id.item_home_product_price, "field 'itemHomeProductPrice'", TextView.class);
    target.itemHomeProductStandard = Utils.findRequiredViewAsType(source, R.id.item_home_product_standard, "field 'itemHomeProductStandard'", TextView.class);
    target.itemHomeProductCart = Utils.findRequiredViewAsType(source, R.id.item_home_product_cart, "field 'itemHomeProductCart'", ImageView.class);
    target.itemHomeProductTagNewProduct = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_new_product, "field 'itemHomeProductTagNewProduct'", ImageView.class);
    target.itemHomeProductTagFruit = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_fruit, "field 'itemHomeProductTagFruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's fields can
    // still be reset below.
    ProductViewHolderForIndex target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeProductIv = null;
    target.itemHomeProductTitle = null;
    target.itemHomeProductName = null;
    target.itemHomeProductLabels = null;
    target.itemHomeProductPrice = null;
    target.itemHomeProductStandard = null;
    target.itemHomeProductCart = null;
    target.itemHomeProductTagNewProduct = null;
    // Only the fields this binding assigned are cleared; the holder object itself stays usable as
    // a plain object.
    target.itemHomeProductTagFruit = null;
  }
}
