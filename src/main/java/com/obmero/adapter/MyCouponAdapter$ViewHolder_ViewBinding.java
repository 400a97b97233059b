/*
 * Links MyCouponAdapter's ViewHolder to the item_mycoupon row. The constructor finds eight views
 * by id: the side icon, amount, condition, type badge, content, term, action button and an extra
 * image. It casts each view into the matching holder field. unbind drops the holder reference and
 * nulls every field, so the row's views are no longer held through it. Each lookup fails if its id
 * is missing or the view has another type, so the layout ids, these lookups and the holder's field
 * types must change together.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCouponLeftiv = Utils.findRequiredViewAsType(source, R.id.item_coupon_leftiv, "field 'itemCouponLeftiv'", ImageView.class);
    target.itemCouponAmount = Utils.findRequiredViewAsType(source, R.id.item_coupon_amount, "field 'itemCouponAmount'", TextView.class);
    target.itemCouponCondition = Utils.findRequiredViewAsType(source, R.id.item_coupon_condition, "field 'itemCouponCondition'", TextView.class);
    target.itemCouponType = Utils.findRequiredViewAsType(source, R.id.item_coupon_type, "field 'itemCouponType'", TextView.class);
    target.itemCouponContent = Utils.findRequiredViewAsType(source, R.id.item_coupon_content, "field 'itemCouponContent'", TextView.class);
    target.itemCouponTerm = Utils.findRequiredViewAsType(source, R.id.item_coupon_term, "field 'itemCouponTerm'", TextView.class);
    target.itemCouponBtn = Utils.findRequiredViewAsType(source, R.id.item_coupon_btn, "field 'itemCouponBtn'", TextView.class);
    target.itemCouponIv = Utils.findRequiredViewAsType(source, R.id.item_coupon_iv, "field 'itemCouponIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCouponLeftiv = null;
    target.itemCouponAmount = null;
    target.itemCouponCondition = null;
    target.itemCouponType = null;
    target.itemCouponContent = null;
    target.itemCouponTerm = null;
    target.itemCouponBtn = null;
    target.itemCouponIv = null;
  }
}
