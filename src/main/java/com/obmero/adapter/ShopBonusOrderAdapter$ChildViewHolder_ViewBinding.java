/*
 * Binds the seventeen views of a ShopBonusOrderAdapter.ChildViewHolder to their ids in the child
 * row layout, and nulls them all on unbind. The constructor runs from ButterKnife.bind inside the
 * holder's constructor, so every field is set before the holder configures ivPhoto and
 * customerUrl.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class ShopBonusOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopBonusOrderAdapter.ChildViewHolder target;

  @UiThread
  public ShopBonusOrderAdapter$ChildViewHolder_ViewBinding(ShopBonusOrderAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view has a different type, so a layout mismatch shows up as soon as the row is
    // first inflated.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tvBooking'", TextView.class);
    // The view under iv_booking must be a TextView or a subclass in the layout, since that is the
    // type requested here.
    target.ivBooking = Utils.findRequiredViewAsType(source, R.id.iv_booking, "field 'ivBooking'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'llBooking'", LinearLayout.class);
    target.conView = Utils.findRequiredViewAsType(source, R.id.con_view, "field 'conView'", ConstraintLayout.class);
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", TextView.class);
    target.customerTitle = Utils.findRequiredViewAsType(source, R.id.customer_title, "field 'customerTitle'", TextView.class);
    target.customerUrl = Utils.findRequiredViewAsType(source, R.id.customer_url, "field 'customerUrl'", RoundImageView.class);
    target.viewLast = Utils.findRequiredViewAsType(source, R.id.view_last, "field 'viewLast'", ConstraintLayout.class);
    // viewDivider is taken as a plain View with no cast, so any view type under this id works.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBonusOrderAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.itemView = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvOption = null;
    target.llOption = null;
    target.tvPriceValue = null;
    target.tvBuyNumber = null;
    target.tvBooking = null;
    target.ivBooking = null;
    target.llBooking = null;
    target.conView = null;
    target.bonus = null;
    target.customer = null;
    target.customerTitle = null;
    target.customerUrl = null;
    target.viewLast = null;
    target.viewDivider = null;
  }
}
