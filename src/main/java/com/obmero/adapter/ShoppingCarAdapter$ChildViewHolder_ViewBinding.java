/*
 * Binds the view fields of a shopping-cart child row holder by looking each one up by resource id
 * in a row view, and clears them again on unbind. The constructor fills every field in one pass.
 * unbind then nulls them, and it may run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.obmero.adapter;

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

public class ShoppingCarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so that a repeated unbind can be
   * detected.
   */
  private ShoppingCarAdapter.ChildViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to the given class. Under ButterKnife, a
   * missing id or a view of the wrong type throws IllegalStateException, and the quoted field name
   * goes into its message. A layout lacking any of these ids therefore fails here, when the holder
   * is built, not later when the row is filled.
   */
  @UiThread
  public ShoppingCarAdapter$ChildViewHolder_ViewBinding(ShoppingCarAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.itemDiscountType = Utils.findRequiredViewAsType(source, R.id.item_discount_type, "field 'itemDiscountType'", TextView.class);
    target.itemDiscountContent = Utils.findRequiredViewAsType(source, R.id.item_discount_content, "field 'itemDiscountContent'", TextView.class);
    target.itemSelectIv = Utils.findRequiredViewAsType(source, R.id.item_select_iv, "field 'itemSelectIv'", ImageView.class);
    target.itemProductPic = Utils.findRequiredViewAsType(source, R.id.item_product_pic, "field 'itemProductPic'", RoundImageView.class);
    target.itemProductSellout = Utils.findRequiredViewAsType(source, R.id.item_product_sellout, "field 'itemProductSellout'", ImageView.class);
    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'itemProductName'", TextView.class);
    target.itemOptionTv = Utils.findRequiredViewAsType(source, R.id.item_option_tv, "field 'itemOptionTv'", TextView.class);
    target.itemOptionIv = Utils.findRequiredViewAsType(source, R.id.item_option_iv, "field 'itemOptionIv'", ImageView.class);
    target.itemOptionLl = Utils.findRequiredViewAsType(source, R.id.item_option_ll, "field 'itemOptionLl'", LinearLayout.class);
    target.itemProductSellPrice = Utils.findRequiredViewAsType(source, R.id.item_product_sell_price, "field 'itemProductSellPrice'", TextView.class);
    target.itemProductFresherPrice = Utils.findRequiredViewAsType(source, R.id.item_product_fresher_price, "field 'itemProductFresherPrice'", TextView.class);
    target.itemSubtract = Utils.findRequiredViewAsType(source, R.id.item_subtract, "field 'itemSubtract'", ImageView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
    target.itemAdd = Utils.findRequiredViewAsType(source, R.id.item_add, "field 'itemAdd'", ImageView.class);
    target.itemSentTv = Utils.findRequiredViewAsType(source, R.id.item_sent_tv, "field 'itemSentTv'", TextView.class);
    target.itemFreeTv = Utils.findRequiredViewAsType(source, R.id.item_free_tv, "field 'itemFreeTv'", TextView.class);
    target.itemGiftTv = Utils.findRequiredViewAsType(source, R.id.item_gift_tv, "field 'itemGiftTv'", TextView.class);
    target.itemSentFreeGiftLl = Utils.findRequiredViewAsType(source, R.id.item_sent_free_gift_ll, "field 'itemSentFreeGiftLl'", LinearLayout.class);
    target.itemCons = Utils.findRequiredViewAsType(source, R.id.item_cons, "field 'itemCons'", ConstraintLayout.class);
    // Kept as a plain View, so no type check applies to this one.
    target.itemViewLast = Utils.findRequiredView(source, R.id.item_view_last, "field 'itemViewLast'");
  }

  /**
   * Clears the holder's view references so it stops pointing at views of a row that is no longer
   * in use.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter.ChildViewHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even a reentrant call sees the bindings as gone.
    this.target = null;

    target.itemDiscountType = null;
    target.itemDiscountContent = null;
    target.itemSelectIv = null;
    target.itemProductPic = null;
    target.itemProductSellout = null;
    target.itemProductName = null;
    target.itemOptionTv = null;
    target.itemOptionIv = null;
    target.itemOptionLl = null;
    target.itemProductSellPrice = null;
    target.itemProductFresherPrice = null;
    target.itemSubtract = null;
    target.itemNumber = null;
    target.itemAdd = null;
    target.itemSentTv = null;
    target.itemFreeTv = null;
    target.itemGiftTv = null;
    target.itemSentFreeGiftLl = null;
    target.itemCons = null;
    target.itemViewLast = null;
  }
}
