/*
 * Looks up the five views of one express row inside its item view and stores them in the
 * ExpressViewHolder fields, then nulls those fields again on unbind. Each findRequired call throws
 * if the id is absent from source or, for the typed lookups, if the view is of another class.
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

public class LogisticsListActivity$InAdapter$ExpressViewHolder_ViewBinding implements Unbinder {
  private LogisticsListActivity.InAdapter.ExpressViewHolder target;

  @UiThread
  public LogisticsListActivity$InAdapter$ExpressViewHolder_ViewBinding(LogisticsListActivity.InAdapter.ExpressViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // lineUp and lineDown stay plain View, so their lookups check only that the id exists.
    target.lineUp = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp'");
    target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsListActivity.InAdapter.ExpressViewHolder target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.time = null;
    target.content = null;
    target.lineUp = null;
    target.lineDown = null;
  }
}
