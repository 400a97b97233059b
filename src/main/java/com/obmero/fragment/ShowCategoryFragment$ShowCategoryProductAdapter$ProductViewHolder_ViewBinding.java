/*
 * Connects a product row holder to its nine child views. The constructor looks each one up by id
 * under source, casts it to the field's type and stores it straight into the holder. unbind
 * reverses this by dropping the holder reference and then nulling every field. The assignments and
 * the clears name the same nine fields, so a field added to one list needs adding to the other.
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

public class ShowCategoryFragment$ShowCategoryProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ShowCategoryFragment.ShowCategoryProductAdapter.ProductViewHolder target;

  @UiThread
  public ShowCategoryFragment$ShowCategoryProductAdapter$ProductViewHolder_ViewBinding(ShowCategoryFragment.ShowCategoryProductAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent
    // from source or the view has another type. The row layout must therefore contain all nine ids
    // with matching view types.
    target.itemShowCategoryProductIv = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_iv, "field 'itemShowCategoryProductIv'", RoundImageView.class);
    target.itemShowCategoryProductTitle = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_title, "field 'itemShowCategoryProductTitle'", TextView.class);
    target.itemShowCategoryProductName = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_name, "field 'itemShowCategoryProductName'", TextView.class);
    target.itemShowCategoryProductLabels = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_labels, "field 'itemShowCategoryProductLabels'", LinearLayout.class);
    target.itemShowCategoryProductPrice = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_price, "field 'itemShowCategoryProductPrice'", TextView.class);
    target.itemShowCategoryProductStandard = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_standard, "field 'itemShowCategoryProductStandard'", TextView.class);
    target.itemShowCategoryProductCart = Utils.findRequiredViewAsType(source, R.id.item_show_category_product_cart, "field 'itemShowCategoryProductCart'", ImageView.class);
    // These two ids carry a different prefix from the rest but are looked up in the same source
    // view, so the product row layout must define them as image views too.
    target.itemHomeProductTagNewProduct = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_new_product, "field 'itemHomeProductTagNewProduct'", ImageView.class);
    target.itemHomeProductTagFruit = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_fruit, "field 'itemHomeProductTagFruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCategoryFragment.ShowCategoryProductAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the null check above and throws
    // rather than clearing again.
    this.target = null;

    target.itemShowCategoryProductIv = null;
    target.itemShowCategoryProductTitle = null;
    target.itemShowCategoryProductName = null;
    target.itemShowCategoryProductLabels = null;
    target.itemShowCategoryProductPrice = null;
    target.itemShowCategoryProductStandard = null;
    target.itemShowCategoryProductCart = null;
    target.itemHomeProductTagNewProduct = null;
    target.itemHomeProductTagFruit = null;
  }
}
