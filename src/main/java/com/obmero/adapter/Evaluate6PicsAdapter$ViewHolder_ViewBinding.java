/*
 * Fills the holder's picture field from the row view when the binding is built, and clears it in
 * unbind so the view is no longer held. Each binding serves one target and can be unbound once.
 */
package com.obmero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class Evaluate6PicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Evaluate6PicsAdapter.ViewHolder target;

  @UiThread
  public Evaluate6PicsAdapter$ViewHolder_ViewBinding(Evaluate6PicsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEvaluatePic = Utils.findRequiredViewAsType(source, R.id.item_evaluate_pic, "field 'itemEvaluatePic'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Evaluate6PicsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEvaluatePic = null;
  }
}
