/*
 * Finds the footer row's text view by id in the given view tree and stores it in the footer
 * holder, then clears that reference on unbind. Unbind works once: a second call finds the target
 * already nulled and throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class RankActivity$RankAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private RankActivity.RankAdapter.FooterViewHolder target;

  @UiThread
  public RankActivity$RankAdapter$FooterViewHolder_ViewBinding(
      RankActivity.RankAdapter.FooterViewHolder target, View source) {
    // Kept only so unbind can reach the holder; null afterward marks the bindings as cleared.
    this.target = target;

    target.itemTopicFooterTv = Utils.findRequiredViewAsType(source, R.id.item_topic_footer_tv, "field 'itemTopicFooterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity.RankAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTopicFooterTv = null;
  }
}
