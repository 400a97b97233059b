/*
 * Binds the ten views of one bonus-product row to the fields of
 * ShopProductBonesFragment.InAdapter.ViewHolder, then clears them again. The constructor looks up
 * every view by id under the given row view and assigns it to the holder. unbind nulls those same
 * fields and may run only once per binding.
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

/**
 * Holds the holder it filled so that unbind can reach it; the holder's fields stay set until
 * unbind runs.
 */
public class ShopProductBonesFragment$InAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopProductBonesFragment.InAdapter.ViewHolder target;

  @UiThread
  public ShopProductBonesFragment$InAdapter$ViewHolder_ViewBinding(
      ShopProductBonesFragment.InAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.productBonusIv = Utils.findRequiredViewAsType(source, R.id.product_bonus_iv, "field 'productBonusIv'", RoundImageView.class);
    target.productBonusTitle = Utils.findRequiredViewAsType(source, R.id.product_bonus_title, "field 'productBonusTitle'", TextView.class);
    target.productBonusName = Utils.findRequiredViewAsType(source, R.id.product_bonus_name, "field 'productBonusName'", TextView.class);
    target.productBonusLabels = Utils.findRequiredViewAsType(source, R.id.product_bonus_labels, "field 'productBonusLabels'", LinearLayout.class);
    target.productBonusPrice = Utils.findRequiredViewAsType(source, R.id.product_bonus_price, "field 'productBonusPrice'", TextView.class);
    target.productBonusStandard = Utils.findRequiredViewAsType(source, R.id.product_bonus_standard, "field 'productBonusStandard'", TextView.class);
    target.productBonusIcon = Utils.findRequiredViewAsType(source, R.id.product_bonus_icon, "field 'productBonusIcon'", ImageView.class);
    target.productBonusBonus = Utils.findRequiredViewAsType(source, R.id.product_bonus_bonus, "field 'productBonusBonus'", TextView.class);
    target.itemHomeProductTagNewProduct = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_new_product, "field 'itemHomeProductTagNewProduct'", ImageView.class);
    target.itemHomeProductTagFruit = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_fruit, "field 'itemHomeProductTagFruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductBonesFragment.InAdapter.ViewHolder target = this.target;
    // target is set to null right after this check, so a second call to unbind lands here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments match the fields set in the constructor one for one, so every view
    // reference the holder got is released.
    target.productBonusIv = null;
    target.productBonusTitle = null;
    target.productBonusName = null;
    target.productBonusLabels = null;
    target.productBonusPrice = null;
    target.productBonusStandard = null;
    target.productBonusIcon = null;
    target.productBonusBonus = null;
    target.itemHomeProductTagNewProduct = null;
    target.itemHomeProductTagFruit = null;
  }
}
