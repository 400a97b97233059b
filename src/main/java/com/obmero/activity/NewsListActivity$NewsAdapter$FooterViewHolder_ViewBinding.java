/*
 * Binds the news footer holder's single text view to the inflated footer row on construction and
 * clears it in unbind; a missing or wrongly typed view makes Utils.findRequiredViewAsType throw.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewsListActivity$NewsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewsListActivity.NewsAdapter.FooterViewHolder target;

  @UiThread
  public NewsListActivity$NewsAdapter$FooterViewHolder_ViewBinding(
      NewsListActivity.NewsAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.itemTopicFooterTv = Utils.findRequiredViewAsType(source, R.id.item_topic_footer_tv, "field 'itemTopicFooterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity.NewsAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind hits the check above and throws, so
    // each binding is cleared once.
    this.target = null;

    target.itemTopicFooterTv = null;
  }
}
