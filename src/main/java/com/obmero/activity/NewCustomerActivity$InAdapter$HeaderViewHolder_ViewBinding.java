/*
 * Fills the header row holder's top image, claim button and middle image from its inflated view,
 * and nulls them again in unbind, which throws if called a second time.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewCustomerActivity$InAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewCustomerActivity.InAdapter.HeaderViewHolder target;

  @UiThread
  public NewCustomerActivity$InAdapter$HeaderViewHolder_ViewBinding(
      NewCustomerActivity.InAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // header layout or has the wrong view type.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomerActivity.InAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.btn = null;
    target.middle = null;
  }
}
