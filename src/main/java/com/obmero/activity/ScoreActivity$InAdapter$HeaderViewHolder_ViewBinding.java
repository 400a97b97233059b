/*
 * Wires the nine views of the points header row into a HeaderViewHolder's fields and clears them
 * again. The constructor looks up each view in source by id and casts it to the field's type.
 * unbind then nulls every field and drops the holder reference. The two steps must run in that
 * order, and unbind must run only once.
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

public class ScoreActivity$InAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ScoreActivity.InAdapter.HeaderViewHolder target;

  @UiThread
  public ScoreActivity$InAdapter$HeaderViewHolder_ViewBinding(
      ScoreActivity.InAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the given field text when the id is
    // missing from source or the view is not of the requested class. The header layout must
    // therefore contain all nine ids with matching view types.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.scoreAmount = Utils.findRequiredViewAsType(source, R.id.score_amount, "field 'scoreAmount'", TextView.class);
    target.validScore = Utils.findRequiredViewAsType(source, R.id.valid_score, "field 'validScore'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.allReceive = Utils.findRequiredViewAsType(source, R.id.all_receive, "field 'allReceive'", TextView.class);
    target.receiveRv = Utils.findRequiredViewAsType(source, R.id.receive_rv, "field 'receiveRv'", RecyclerView.class);
    target.consReceive = Utils.findRequiredViewAsType(source, R.id.cons_receive, "field 'consReceive'", ConstraintLayout.class);
    target.scoreStore = Utils.findRequiredViewAsType(source, R.id.score_store, "field 'scoreStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity.InAdapter.HeaderViewHolder target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so the binding no longer
    // holds the holder once unbind has started.
    this.target = null;

    target.score = null;
    target.scoreAmount = null;
    target.validScore = null;
    target.rule = null;
    target.detail = null;
    target.allReceive = null;
    target.receiveRv = null;
    target.consReceive = null;
    target.scoreStore = null;
  }
}
