/*
 * Binds the time and status TextViews of a ShopBonusOrderAdapter.GroupViewHolder by id and nulls
 * them on unbind.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ShopBonusOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopBonusOrderAdapter.GroupViewHolder target;

  @UiThread
  public ShopBonusOrderAdapter$GroupViewHolder_ViewBinding(ShopBonusOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws with the field name if the group layout lacks the id or holds a view
    // that is not a TextView.
    target.groupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'groupTime'", TextView.class);
    target.groupStatus = Utils.findRequiredViewAsType(source, R.id.group_status, "field 'groupStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBonusOrderAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.groupTime = null;
    target.groupStatus = null;
  }
}
