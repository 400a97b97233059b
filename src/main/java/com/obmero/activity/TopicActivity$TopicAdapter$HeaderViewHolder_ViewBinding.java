/*
 * Fills the header row holder's view fields from its inflated layout and empties them again on
 * unbind. Each lookup is required, so a layout missing any of the five ids fails during
 * construction rather than leaving a null field; the quoted string names the field in that failure
 * message. Unbinding works only once: target is cleared first, so a repeat call throws.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class TopicActivity$TopicAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TopicActivity.TopicAdapter.HeaderViewHolder target;

  @UiThread
  public TopicActivity$TopicAdapter$HeaderViewHolder_ViewBinding(
      TopicActivity.TopicAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the class, so the view with this id must be an ImageView, and each
    // following line checks its own type the same way.
    target.itemTopicHeaderIv = Utils.findRequiredViewAsType(source, R.id.item_topic_header_iv, "field 'itemTopicHeaderIv'", ImageView.class);
    target.itemTopicHeaderIntroduce = Utils.findRequiredViewAsType(source, R.id.item_topic_header_introduce, "field 'itemTopicHeaderIntroduce'", TextView.class);
    target.itemTopicHeaderName = Utils.findRequiredViewAsType(source, R.id.item_topic_header_name, "field 'itemTopicHeaderName'", TextView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.fast = Utils.findRequiredViewAsType(source, R.id.fast, "field 'fast'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity.TopicAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTopicHeaderIv = null;
    target.itemTopicHeaderIntroduce = null;
    target.itemTopicHeaderName = null;
    target.tvBanner = null;
    target.fast = null;
  }
}
