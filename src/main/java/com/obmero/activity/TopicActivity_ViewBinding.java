/*
 * Binds the activity's list, top bar and share button, and routes share clicks to onViewClicked.
 * The one-argument constructor searches the window's decor view. unbind clears the three fields
 * and detaches the click listener, and it can run only once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  private View shareButtonView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    target.actTopicRv = Utils.findRequiredViewAsType(source, R.id.act_topic_rv, "field 'actTopicRv'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    // Kept so unbind can remove the click listener, which would otherwise keep a reference to the
    // activity.
    shareButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself through
    // a posted callback, so a fast double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actTopicRv = null;
    target.topbar = null;
    target.share = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
