/*
 * Generated ButterKnife binding that fills the ten view fields of the evaluation row holder from
 * the inflated row and clears them again. The constructor looks up each view by id and type and
 * stores it straight into the holder. unbind() drops the holder reference before nulling its
 * fields, so each binding can be released once.
 */
package com.obmero.fragment;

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

/**
 * Holds the holder between construction and unbind(); a null target means the bindings were
 * already released.
 */
public class MyEvaluateFragment$InAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private MyEvaluateFragment.InAdapter.NormalViewHolder target;

  @UiThread
  public MyEvaluateFragment$InAdapter$NormalViewHolder_ViewBinding(MyEvaluateFragment.InAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the row layout or the view
    // has a different type, so the layout and the field types must stay in step.
    target.evaluateHead = Utils.findRequiredViewAsType(source, R.id.evaluate_head, "field 'evaluateHead'", RoundImageView.class);
    target.evaluateName = Utils.findRequiredViewAsType(source, R.id.evaluate_name, "field 'evaluateName'", TextView.class);
    target.evaluateOption = Utils.findRequiredViewAsType(source, R.id.evaluate_option, "field 'evaluateOption'", TextView.class);
    target.evaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluateTime'", TextView.class);
    target.evaluateLevelPic = Utils.findRequiredViewAsType(source, R.id.evaluate_level_pic, "field 'evaluateLevelPic'", ImageView.class);
    target.evaluateLevel = Utils.findRequiredViewAsType(source, R.id.evaluate_level, "field 'evaluateLevel'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.evaluatePics = Utils.findRequiredViewAsType(source, R.id.evaluate_pics, "field 'evaluatePics'", RecyclerView.class);
    target.serviceNote = Utils.findRequiredViewAsType(source, R.id.service_note, "field 'serviceNote'", TextView.class);
    target.evaluateCons = Utils.findRequiredViewAsType(source, R.id.evaluate_cons, "field 'evaluateCons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateFragment.InAdapter.NormalViewHolder target = this.target;
    // A second unbind() lands here and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is released even though the local copy
    // is still used below.
    this.target = null;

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
