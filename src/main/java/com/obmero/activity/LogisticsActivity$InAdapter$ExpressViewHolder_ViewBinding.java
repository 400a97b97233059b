/*
 * Looks up the tracking row's five child views by id inside the given source view and stores them
 * in the holder's fields; unbind later releases them and may be called only once per binding.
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

public class LogisticsActivity$InAdapter$ExpressViewHolder_ViewBinding implements Unbinder {
  private LogisticsActivity.InAdapter.ExpressViewHolder target;

  @UiThread
  public LogisticsActivity$InAdapter$ExpressViewHolder_ViewBinding(
      LogisticsActivity.InAdapter.ExpressViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or has the wrong widget type; the quoted
    // field name goes into that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.lineUp = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp'");
    target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity.InAdapter.ExpressViewHolder target = this.target;
    // A second call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.time = null;
    target.content = null;
    target.lineUp = null;
    target.lineDown = null;
  }
}
