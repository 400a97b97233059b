/*
 * Wires the fourteen views of a ranking row to the matching fields of a rank view holder, and
 * later clears them. The constructor finds each view by id inside the given row view and casts it
 * to the field's type. Unbind copies the holder to a local, nulls the stored reference so a second
 * unbind throws, then clears every field so the holder no longer points at the row's views.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class RankActivity$RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and nulled by the first unbind.
   */
  private RankActivity.RankAdapter.RankViewHolder target;

  @UiThread
  public RankActivity$RankAdapter$RankViewHolder_ViewBinding(
      RankActivity.RankAdapter.RankViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a view missing from the row layout, or one of
    // the wrong type, fails here with a pointer to the field rather than causing a later null
    // access.
    target.itemRankProductTop = Utils.findRequiredViewAsType(source, R.id.item_rank_product_top, "field 'itemRankProductTop'", ImageView.class);
    target.itemRankProductTopTitle = Utils.findRequiredViewAsType(source, R.id.item_rank_product_top_title, "field 'itemRankProductTopTitle'", TextView.class);
    target.itemRankProductRank = Utils.findRequiredViewAsType(source, R.id.item_rank_product_rank, "field 'itemRankProductRank'", TextView.class);
    target.itemRankProductCount = Utils.findRequiredViewAsType(source, R.id.item_rank_product_count, "field 'itemRankProductCount'", TextView.class);
    target.itemRankProductCons = Utils.findRequiredViewAsType(source, R.id.item_rank_product_cons, "field 'itemRankProductCons'", ConstraintLayout.class);
    target.itemRankProductIv = Utils.findRequiredViewAsType(source, R.id.item_rank_product_iv, "field 'itemRankProductIv'", RoundImageView.class);
    target.itemRankProductTitle = Utils.findRequiredViewAsType(source, R.id.item_rank_product_title, "field 'itemRankProductTitle'", TextView.class);
    target.itemRankProductName = Utils.findRequiredViewAsType(source, R.id.item_rank_product_name, "field 'itemRankProductName'", TextView.class);
    target.itemRankProductLabels = Utils.findRequiredViewAsType(source, R.id.item_rank_product_labels, "field 'itemRankProductLabels'", LinearLayout.class);
    target.itemRankProductPrice = Utils.findRequiredViewAsType(source, R.id.item_rank_product_price, "field 'itemRankProductPrice'", TextView.class);
    target.itemRankProductStandard = Utils.findRequiredViewAsType(source, R.id.item_rank_product_standard, "field 'itemRankProductStandard'", TextView.class);
    target.itemRankProductCart = Utils.findRequiredViewAsType(source, R.id.item_rank_product_cart, "field 'itemRankProductCart'", ImageView.class);
    // These two tag images use home-product ids, so the rank row layout must also contain views
    // with those ids.
    target.itemHomeProductTagNewProduct = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_new_product, "field 'itemHomeProductTagNewProduct'", ImageView.class);
    target.itemHomeProductTagFruit = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_fruit, "field 'itemHomeProductTagFruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the method null this.target before it clears the
    // holder's fields.
    RankActivity.RankAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor bound, one each, so after unbind the holder keeps no
    // view references.
    target.itemRankProductTop = null;
    target.itemRankProductTopTitle = null;
    target.itemRankProductRank = null;
    target.itemRankProductCount = null;
    target.itemRankProductCons = null;
    target.itemRankProductIv = null;
    target.itemRankProductTitle = null;
    target.itemRankProductName = null;
    target.itemRankProductLabels = null;
    target.itemRankProductPrice = null;
    target.itemRankProductStandard = null;
    target.itemRankProductCart = null;
    target.itemHomeProductTagNewProduct = null;
    target.itemHomeProductTagFruit = null;
  }
}
