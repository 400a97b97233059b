/*
 * Connects the two text views of an order's group row to their fields in a GroupViewHolder by id,
 * and nulls them again on unbind. unbind throws if it is called a second time.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyOrderListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MyOrderListAdapter.GroupViewHolder target;

  @UiThread
  public MyOrderListAdapter$GroupViewHolder_ViewBinding(MyOrderListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // The R.id names differ from the field names; the "field '…'" text only feeds the error thrown
    // when a view is missing.
    target.itemOrderList1Store = Utils.findRequiredViewAsType(source, R.id.item_myorder_list_group_store, "field 'itemOrderList1Store'", TextView.class);
    target.itemOrderList1Status = Utils.findRequiredViewAsType(source, R.id.item_myorder_list_group_status, "field 'itemOrderList1Status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListAdapter.GroupViewHolder target = this.target;
    // target turns null after the first unbind, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderList1Store = null;
    target.itemOrderList1Status = null;
  }
}
