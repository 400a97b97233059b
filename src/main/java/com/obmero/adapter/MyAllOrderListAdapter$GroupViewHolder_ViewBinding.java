/*
 * Fills the four view fields of MyAllOrderListAdapter.GroupViewHolder from a group row and clears
 * them again on unbind. Each lookup must find a view of the stated class or it throws. unbind may
 * run only once, because target is nulled before the fields are cleared and a repeat throws
 * IllegalStateException.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class MyAllOrderListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MyAllOrderListAdapter.GroupViewHolder target;

  @UiThread
  public MyAllOrderListAdapter$GroupViewHolder_ViewBinding(MyAllOrderListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    target.btnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btnAgain'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllOrderListAdapter.GroupViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo = null;
    target.orderPayTime = null;
    target.btnAgain = null;
    target.itemView = null;
  }
}
