/*
 * Fills a bonus-product row holder's image, three text fields and two tag icons from its item
 * view, looking each one up by id with its expected view class. unbind sets all six fields back to
 * null and stops the binding from being reused.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class ShopMyBonesFragment$InAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMyBonesFragment.InAdapter.ViewHolder target;

  @UiThread
  public ShopMyBonesFragment$InAdapter$ViewHolder_ViewBinding(ShopMyBonesFragment.InAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids, or with a view of another
    // class there, fails when the holder is created.
    target.myBonusIv = Utils.findRequiredViewAsType(source, R.id.my_bonus_iv, "field 'myBonusIv'", RoundImageView.class);
    target.myBonusTitle = Utils.findRequiredViewAsType(source, R.id.my_bonus_title, "field 'myBonusTitle'", TextView.class);
    target.myBonusName = Utils.findRequiredViewAsType(source, R.id.my_bonus_name, "field 'myBonusName'", TextView.class);
    target.myBonusPrice = Utils.findRequiredViewAsType(source, R.id.my_bonus_price, "field 'myBonusPrice'", TextView.class);
    // The two tag icons are what ViewHolder.setData toggles according to the product's tag value.
    target.itemHomeProductTagNewProduct = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_new_product, "field 'itemHomeProductTagNewProduct'", ImageView.class);
    target.itemHomeProductTagFruit = Utils.findRequiredViewAsType(source, R.id.item_home_product_tag_fruit, "field 'itemHomeProductTagFruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMyBonesFragment.InAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBonusIv = null;
    target.myBonusTitle = null;
    target.myBonusName = null;
    target.myBonusPrice = null;
    target.itemHomeProductTagNewProduct = null;
    target.itemHomeProductTagFruit = null;
  }
}
