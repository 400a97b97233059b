/*
 * Connects a footer row holder to its layout. The constructor looks up the footer text view in the
 * inflated row and stores it on the holder, and unbind clears it again so the holder no longer
 * references the view.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class TopicActivity$TopicAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TopicActivity.TopicAdapter.FooterViewHolder target;

  @UiThread
  public TopicActivity$TopicAdapter$FooterViewHolder_ViewBinding(
      TopicActivity.TopicAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.itemTopicFooterTv = Utils.findRequiredViewAsType(source, R.id.item_topic_footer_tv, "field 'itemTopicFooterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity.TopicAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTopicFooterTv = null;
  }
}
