/*
 * Binds and clears the single banner field of TopicAdapter.FastViewHolder, as ButterKnife.bind in
 * that holder's constructor requires. The view with id tv_banner must be a TextBannerView.
 */
package com.obmero.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class TopicAdapter$FastViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.FastViewHolder target;

  @UiThread
  public TopicAdapter$FastViewHolder_ViewBinding(TopicAdapter.FastViewHolder target, View source) {
    this.target = target;

    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.FastViewHolder target = this.target;
    // A repeated unbind() throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanner = null;
  }
}
