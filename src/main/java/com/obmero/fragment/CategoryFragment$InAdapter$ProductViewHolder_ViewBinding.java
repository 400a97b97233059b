/*
 * Binds the nine view fields of a product row holder to views found by id inside the row's root
 * view, and clears them again on unbind. The constructor keeps the holder as its target and fills
 * each field through Utils.findRequiredViewAsType, which fails when a view is absent or has a
 * different type. unbind is meant to run once: a second call finds the target already cleared and
 * throws.
 */
package com.obmero.fragment;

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

public class CategoryFragment$InAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CategoryFragment.InAdapter.ProductViewHolder target;

  @UiThread
  public CategoryFragment$InAdapter$ProductViewHolder_ViewBinding(CategoryFragment.InAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing from the row layout
    // or the view is not of the given class.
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
    CategoryFragment.InAdapter.ProductViewHolder target = this.target;
    // Makes a second unbind fail loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder once unbind returns.
    this.target = null;

    target.itemHomeProductIv = null;
    target.itemHomeProductTitle = null;
    target.itemHomeProductName = null;
    target.itemHomeProductLabels = null;
    target.itemHomeProductPrice = null;
    target.itemHomeProductStandard = null;
    target.itemHomeProductCart = null;
    target.itemHomeProductTagNewProduct = null;
    target.itemHomeProductTagFruit = null;
  }
}
