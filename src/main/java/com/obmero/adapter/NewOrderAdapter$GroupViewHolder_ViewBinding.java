/*
 * Binds the group header holder of the order adapter to its one text view, which is looked up by
 * resource id in the inflated header and must be a TextView; unbind clears that field and the
 * stored holder, and fails if called a second time.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private NewOrderAdapter.GroupViewHolder target;

  @UiThread
  public NewOrderAdapter$GroupViewHolder_ViewBinding(NewOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.itemOrderInitiator = Utils.findRequiredViewAsType(source, R.id.item_order_initiator, "field 'itemOrderInitiator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderInitiator = null;
  }
}
