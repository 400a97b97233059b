/*
 * Binds the five views of one cashier row into a CashierAdapter.ViewHolder, and clears them again.
 * The constructor looks up each id in the row view and stores the view on the holder. unbind nulls
 * the same fields and works only once per binding.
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

public class CashierAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashierAdapter.ViewHolder target;

  @UiThread
  public CashierAdapter$ViewHolder_ViewBinding(CashierAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // source view or the view has a different class, so the row must contain all five ids.
    target.itemCashierPayImage = Utils.findRequiredViewAsType(source, R.id.item_cashier_pay_image, "field 'itemCashierPayImage'", ImageView.class);
    target.itemCashierPayName = Utils.findRequiredViewAsType(source, R.id.item_cashier_pay_name, "field 'itemCashierPayName'", TextView.class);
    target.itemCashierPayCoupon1 = Utils.findRequiredViewAsType(source, R.id.item_cashier_pay_coupon1, "field 'itemCashierPayCoupon1'", TextView.class);
    target.itemCashierPayCoupon2 = Utils.findRequiredViewAsType(source, R.id.item_cashier_pay_coupon2, "field 'itemCashierPayCoupon2'", TextView.class);
    target.itemCashierIv = Utils.findRequiredViewAsType(source, R.id.item_cashier_iv, "field 'itemCashierIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.itemCashierPayImage = null;
    target.itemCashierPayName = null;
    target.itemCashierPayCoupon1 = null;
    target.itemCashierPayCoupon2 = null;
    target.itemCashierIv = null;
  }
}
