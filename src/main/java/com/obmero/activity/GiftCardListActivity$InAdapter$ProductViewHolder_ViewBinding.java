/*
 * Binds the product row's picture, name, option title, count text and top spacer to views inside
 * the row's item view. unbind nulls all five fields and may run only once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class GiftCardListActivity$InAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private GiftCardListActivity.InAdapter.ProductViewHolder target;

  @UiThread
  public GiftCardListActivity$InAdapter$ProductViewHolder_ViewBinding(
      GiftCardListActivity.InAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // productPic must be a RoundImageView, since the holder calls setType and setRadius on it
    // right after binding.
    target.productPic = Utils.findRequiredViewAsType(source, R.id.product_pic, "field 'productPic'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    // top is looked up as a plain View with no cast, so any view type with this id is accepted;
    // the adapter only changes its visibility.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardListActivity.InAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws instead of nulling the fields again.
    this.target = null;

    target.productPic = null;
    target.productName = null;
    target.optionTitle = null;
    target.productNum = null;
    target.top = null;
  }
}
