/*
 * Binds the eight header fields of a MyOrderDetailActivity.HeadViewHolder to views in the
 * order-detail header layout, and releases them again. Construction finds and assigns every field
 * from the source view; unbind nulls the same fields and the stored holder, and it can succeed
 * only once per instance.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyOrderDetailActivity$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private MyOrderDetailActivity.HeadViewHolder target;

  /**
   * Must run on the UI thread. The lookups are five TextViews, one ImageView and two
   * ConstraintLayouts. Each throws IllegalStateException, naming the quoted field, if the id is
   * missing from source or the view has a different type.
   */
  @UiThread
  public MyOrderDetailActivity$HeadViewHolder_ViewBinding(MyOrderDetailActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    target.headviewMyorderDetailTime = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_time, "field 'headviewMyorderDetailTime'", TextView.class);
    target.headviewMyorderDetailStatus = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_status, "field 'headviewMyorderDetailStatus'", TextView.class);
    target.headviewMyorderDetailIv = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_iv, "field 'headviewMyorderDetailIv'", ImageView.class);
    target.headviewMyorderDetailStatuscons = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_statuscons, "field 'headviewMyorderDetailStatuscons'", ConstraintLayout.class);
    target.headviewMyorderDetailAddressName = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address_name, "field 'headviewMyorderDetailAddressName'", TextView.class);
    target.headviewMyorderDetailAddressPhone = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address_phone, "field 'headviewMyorderDetailAddressPhone'", TextView.class);
    target.headviewMyorderDetailAddress = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address, "field 'headviewMyorderDetailAddress'", TextView.class);
    target.headviewMyorderDetailAddresscons = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_addresscons, "field 'headviewMyorderDetailAddresscons'", ConstraintLayout.class);
  }

  /**
   * Reads target into a local before nulling it so the fields below can still be cleared. Calling
   * this again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headviewMyorderDetailTime = null;
    target.headviewMyorderDetailStatus = null;
    target.headviewMyorderDetailIv = null;
    target.headviewMyorderDetailStatuscons = null;
    target.headviewMyorderDetailAddressName = null;
    target.headviewMyorderDetailAddressPhone = null;
    target.headviewMyorderDetailAddress = null;
    target.headviewMyorderDetailAddresscons = null;
  }
}
