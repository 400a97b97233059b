/*
 * Fills the ten view fields of a MyReceiveOrderDetailActivity.HeadViewHolder, seven text views and
 * three constraint containers, from the header view it receives; unbind sets them back to null.
 * ButterKnife.bind reaches this class from the holder's constructor, with the inflated
 * headview_send_gift_order_detail layout as source, so every id below must exist in that layout.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyReceiveOrderDetailActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private MyReceiveOrderDetailActivity.HeadViewHolder target;

  /**
   * Lookups are scoped to the given header view; a missing id or a mismatched type throws, naming
   * the field in the message.
   */
  @UiThread
  public MyReceiveOrderDetailActivity$HeadViewHolder_ViewBinding(MyReceiveOrderDetailActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    target.headviewSendGiftOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_status, "field 'headviewSendGiftOrderDetailStatus'", TextView.class);
    target.headviewSendGiftOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_time, "field 'headviewSendGiftOrderDetailTime'", TextView.class);
    target.headviewSendGiftOrderDetailBlessingPerson = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_blessing_person, "field 'headviewSendGiftOrderDetailBlessingPerson'", TextView.class);
    target.headviewSendGiftOrderDetailCons1 = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_cons1, "field 'headviewSendGiftOrderDetailCons1'", ConstraintLayout.class);
    target.headviewSendGiftOrderDetailBlessingContent = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_blessing_content, "field 'headviewSendGiftOrderDetailBlessingContent'", TextView.class);
    target.headviewSendGiftOrderDetailCons2 = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_cons2, "field 'headviewSendGiftOrderDetailCons2'", ConstraintLayout.class);
    // The address fields use headview_myorder_detail ids while the rest use
    // headview_send_gift_order_detail ids; both sets must be present in the same header layout.
    target.headviewMyorderDetailAddressName = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address_name, "field 'headviewMyorderDetailAddressName'", TextView.class);
    target.headviewMyorderDetailAddressPhone = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address_phone, "field 'headviewMyorderDetailAddressPhone'", TextView.class);
    target.headviewMyorderDetailAddress = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address, "field 'headviewMyorderDetailAddress'", TextView.class);
    target.headviewMyorderDetailAddresscons = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_addresscons, "field 'headviewMyorderDetailAddresscons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiveOrderDetailActivity.HeadViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the header views be collected even while the holder object itself is
    // still referenced.
    target.headviewSendGiftOrderDetailStatus = null;
    target.headviewSendGiftOrderDetailTime = null;
    target.headviewSendGiftOrderDetailBlessingPerson = null;
    target.headviewSendGiftOrderDetailCons1 = null;
    target.headviewSendGiftOrderDetailBlessingContent = null;
    target.headviewSendGiftOrderDetailCons2 = null;
    target.headviewMyorderDetailAddressName = null;
    target.headviewMyorderDetailAddressPhone = null;
    target.headviewMyorderDetailAddress = null;
    target.headviewMyorderDetailAddresscons = null;
  }
}
