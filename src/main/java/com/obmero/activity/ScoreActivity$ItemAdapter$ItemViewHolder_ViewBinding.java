/*
 * Connects an ItemViewHolder to the four views of one claimable record cell and releases them
 * again. The constructor resolves each id inside source with a type check. unbind must follow
 * exactly once, since a repeated call meets a null target and throws IllegalStateException.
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

public class ScoreActivity$ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ScoreActivity.ItemAdapter.ItemViewHolder target;

  @UiThread
  public ScoreActivity$ItemAdapter$ItemViewHolder_ViewBinding(
      ScoreActivity.ItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the field in the
    // message.
    target.itemApple = Utils.findRequiredViewAsType(source, R.id.item_apple, "field 'itemApple'", ImageView.class);
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.item_source, "field 'itemSource'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity.ItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemApple = null;
    target.itemSource = null;
    target.itemContent = null;
    target.itemScore = null;
  }
}
