/*
 * Connects a new-product card holder to its layout. The constructor looks up five child views of
 * the given root by resource id, checks each against its expected widget type and stores it in the
 * holder. unbind releases the holder and nulls those fields, and a second unbind throws because
 * the target is already cleared.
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

public class HorizontalNewProductAdapter$HotItemAdapter$HotItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; set to null by unbind so that a repeated call can be detected.
   */
  private HorizontalNewProductAdapter.HotItemAdapter.HotItemViewHolder target;

  @UiThread
  public HorizontalNewProductAdapter$HotItemAdapter$HotItemViewHolder_ViewBinding(HorizontalNewProductAdapter.HotItemAdapter.HotItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so a layout mismatch surfaces at holder creation.
    target.itemHomeNewProductIv = Utils.findRequiredViewAsType(source, R.id.item_home_new_product_iv, "field 'itemHomeNewProductIv'", RoundImageView.class);
    target.itemHomeNewProductTitle = Utils.findRequiredViewAsType(source, R.id.item_home_new_product_title, "field 'itemHomeNewProductTitle'", TextView.class);
    target.itemHomeNewProductPrice = Utils.findRequiredViewAsType(source, R.id.item_home_new_product_price, "field 'itemHomeNewProductPrice'", TextView.class);
    target.itemHomeProductTagNewProduct = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_new_product, "field 'itemHomeProductTagNewProduct'", ImageView.class);
    target.itemHomeProductTagFruit = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_fruit, "field 'itemHomeProductTagFruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalNewProductAdapter.HotItemAdapter.HotItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops keeping the holder reachable.
    this.target = null;

    // Nulls the same five fields that the constructor assigned.
    target.itemHomeNewProductIv = null;
    target.itemHomeNewProductTitle = null;
    target.itemHomeNewProductPrice = null;
    target.itemHomeProductTagNewProduct = null;
    target.itemHomeProductTagFruit = null;
  }
}
