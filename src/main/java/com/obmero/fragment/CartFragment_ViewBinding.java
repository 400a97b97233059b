/*
 * Connects CartFragment's annotated view fields to views found by id in its inflated layout, and
 * disconnects them again. The constructor looks up each id in the source view and assigns it to
 * the matching field, and unbind sets those same fields to null and drops the target. unbind works
 * once per instance; a second call throws IllegalStateException.
 */
package com.obmero.fragment;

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
import com.obmero.view.bar.TopBar;
import com.obmero.view.listview.ExpandableListViewFroScrollView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.cartExlist = Utils.findRequiredViewAsType(source, R.id.cart_exlist, "field 'cartExlist'", ExpandableListViewFroScrollView.class);
    target.cartTotalAmount = Utils.findRequiredViewAsType(source, R.id.cart_total_amount, "field 'cartTotalAmount'", TextView.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cartTotal'", LinearLayout.class);
    target.cartBtnOrder = Utils.findRequiredViewAsType(source, R.id.cart_btn_order, "field 'cartBtnOrder'", TextView.class);
    target.cartBtnDelete = Utils.findRequiredViewAsType(source, R.id.cart_btn_delete, "field 'cartBtnDelete'", TextView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", ImageView.class);
    target.cartBack = Utils.findRequiredViewAsType(source, R.id.cart_back, "field 'cartBack'", ConstraintLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", ConstraintLayout.class);
    target.cartBottomCons = Utils.findRequiredViewAsType(source, R.id.cart_bottom_cons, "field 'cartBottomCons'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // has been set to null.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartExlist = null;
    target.cartTotalAmount = null;
    target.cartTotal = null;
    target.cartBtnOrder = null;
    target.cartBtnDelete = null;
    target.llSelectAll = null;
    target.allSelect = null;
    target.cartBack = null;
    target.topbar = null;
    target.cartView = null;
    target.cartBottomCons = null;
    target.tips = null;
  }
}
