/*
 * Binds the four views of a source row (picture, title, description and action button) to a
 * SourceViewHolder and later releases them. Construction looks up each id in source and casts it.
 * unbind nulls the fields and the target, and throws if called a second time.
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

public class ScoreActivity$InAdapter$SourceViewHolder_ViewBinding implements Unbinder {
  private ScoreActivity.InAdapter.SourceViewHolder target;

  @UiThread
  public ScoreActivity$InAdapter$SourceViewHolder_ViewBinding(
      ScoreActivity.InAdapter.SourceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception mentioning the quoted field when the id is absent or the
    // view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.sourceDesc = Utils.findRequiredViewAsType(source, R.id.source_desc, "field 'sourceDesc'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity.InAdapter.SourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.source = null;
    target.sourceDesc = null;
    target.button = null;
  }
}
