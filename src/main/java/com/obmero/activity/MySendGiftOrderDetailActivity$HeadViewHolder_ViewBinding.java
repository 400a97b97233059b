/*
 * Binds the header holder of the sent-gift order screen to its inflated layout. The constructor
 * looks up ten views by id, seven TextViews and three ConstraintLayouts, and writes each into a
 * HeadViewHolder field. unbind clears the same fields and marks the binding as spent.
 * HeadViewHolder's constructor triggers it through ButterKnife.bind.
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

public class MySendGiftOrderDetailActivity$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; a null here makes any later unbind
   * throw IllegalStateException.
   */
  private MySendGiftOrderDetailActivity.HeadViewHolder target;

  @UiThread
  public MySendGiftOrderDetailActivity$HeadViewHolder_ViewBinding(
      MySendGiftOrderDetailActivity.HeadViewHolder target, View source) {
    this.target = target;

    // Lookups run in the holder's field order. The first id that is absent or of the wrong type
    // throws, naming that field, and the fields after it stay unassigned.
    target.headviewSendGiftOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_status, "field 'headviewSendGiftOrderDetailStatus'", TextView.class);
    target.headviewSendGiftOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_time, "field 'headviewSendGiftOrderDetailTime'", TextView.class);
    target.headviewSendGiftOrderDetailBlessingPerson = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_blessing_person, "field 'headviewSendGiftOrderDetailBlessingPerson'", TextView.class);
    // The container lookups require the found view to be a ConstraintLayout. The address container
    // bound last is the one the activity's setHeadView hides on every load.
    target.headviewSendGiftOrderDetailCons1 = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_cons1, "field 'headviewSendGiftOrderDetailCons1'", ConstraintLayout.class);
    target.headviewSendGiftOrderDetailBlessingContent = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_blessing_content, "field 'headviewSendGiftOrderDetailBlessingContent'", TextView.class);
    target.headviewSendGiftOrderDetailCons2 = Utils.findRequiredViewAsType(source, R.id.headview_send_gift_order_detail_cons2, "field 'headviewSendGiftOrderDetailCons2'", ConstraintLayout.class);
    target.headviewMyorderDetailAddressName = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address_name, "field 'headviewMyorderDetailAddressName'", TextView.class);
    target.headviewMyorderDetailAddressPhone = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address_phone, "field 'headviewMyorderDetailAddressPhone'", TextView.class);
    target.headviewMyorderDetailAddress = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_address, "field 'headviewMyorderDetailAddress'", TextView.class);
    target.headviewMyorderDetailAddresscons = Utils.findRequiredViewAsType(source, R.id.headview_myorder_detail_addresscons, "field 'headviewMyorderDetailAddresscons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySendGiftOrderDetailActivity.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding cannot be unbound twice whatever the
    // holder's state is.
    this.target = null;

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
