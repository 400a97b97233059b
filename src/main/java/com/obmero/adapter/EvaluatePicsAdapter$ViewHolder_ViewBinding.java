/*
 * Connects EvaluatePicsAdapter's ViewHolder to its row layout. The constructor looks up the
 * picture, delete icon, add icon and add label by id and stores them in the holder's fields.
 * unbind sets all four fields back to null. findRequiredViewAsType fails when a view is missing or
 * has another type, so the layout ids and the field types must change together.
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
import com.obmero.view.RoundImageView;

public class EvaluatePicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluatePicsAdapter.ViewHolder target;

  @UiThread
  public EvaluatePicsAdapter$ViewHolder_ViewBinding(EvaluatePicsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEvaluatePic = Utils.findRequiredViewAsType(source, R.id.item_evaluate_pic, "field 'itemEvaluatePic'", RoundImageView.class);
    target.itemEvaluateDelete = Utils.findRequiredViewAsType(source, R.id.item_evaluate_delete, "field 'itemEvaluateDelete'", ImageView.class);
    target.itemEvaluateAddIv = Utils.findRequiredViewAsType(source, R.id.item_evaluate_add_iv, "field 'itemEvaluateAddIv'", ImageView.class);
    target.itemEvaluateAddTv = Utils.findRequiredViewAsType(source, R.id.item_evaluate_add_tv, "field 'itemEvaluateAddTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatePicsAdapter.ViewHolder target = this.target;
    // Stops a second unbind. The target is detached before its fields are cleared, so the binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEvaluatePic = null;
    target.itemEvaluateDelete = null;
    target.itemEvaluateAddIv = null;
    target.itemEvaluateAddTv = null;
  }
}
