/*
 * Copies view references from an evaluation row layout into the ten fields of
 * ProductEvaluateActivity.InAdapter.NormalViewHolder, and releases them in unbind. The constructor
 * runs on the UI thread when the holder is built, and unbind undoes it exactly once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class ProductEvaluateActivity$InAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private ProductEvaluateActivity.InAdapter.NormalViewHolder target;

  @UiThread
  public ProductEvaluateActivity$InAdapter$NormalViewHolder_ViewBinding(
      ProductEvaluateActivity.InAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // evaluateHead is cast to the app's RoundImageView, so the view with this id must be of that
    // class or the lookup throws an exception that names the field.
    target.evaluateHead = Utils.findRequiredViewAsType(source, R.id.evaluate_head, "field 'evaluateHead'", RoundImageView.class);
    target.evaluateName = Utils.findRequiredViewAsType(source, R.id.evaluate_name, "field 'evaluateName'", TextView.class);
    target.evaluateOption = Utils.findRequiredViewAsType(source, R.id.evaluate_option, "field 'evaluateOption'", TextView.class);
    target.evaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluateTime'", TextView.class);
    target.evaluateLevelPic = Utils.findRequiredViewAsType(source, R.id.evaluate_level_pic, "field 'evaluateLevelPic'", ImageView.class);
    target.evaluateLevel = Utils.findRequiredViewAsType(source, R.id.evaluate_level, "field 'evaluateLevel'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.evaluatePics = Utils.findRequiredViewAsType(source, R.id.evaluate_pics, "field 'evaluatePics'", RecyclerView.class);
    target.serviceNote = Utils.findRequiredViewAsType(source, R.id.service_note, "field 'serviceNote'", TextView.class);
    // evaluateCons must be a ConstraintLayout; like every lookup here, a missing id fails when the
    // holder is created rather than on first use.
    target.evaluateCons = Utils.findRequiredViewAsType(source, R.id.evaluate_cons, "field 'evaluateCons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEvaluateActivity.InAdapter.NormalViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the holder keeps no references to the row's
    // views.
    target.evaluateHead = null;
    target.evaluateName = null;
    target.evaluateOption = null;
    target.evaluateTime = null;
    target.evaluateLevelPic = null;
    target.evaluateLevel = null;
    target.evaluateContent = null;
    target.evaluatePics = null;
    target.serviceNote = null;
    target.evaluateCons = null;
  }
}
