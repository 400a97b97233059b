/*
 * Binds the ranking screen's recycler view and top bar fields from a view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must be set before it runs.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Delegates to the two-argument form with the whole window as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    target.actTopicRv = Utils.findRequiredViewAsType(source, R.id.act_topic_rv, "field 'actTopicRv'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any repeated unbind throw.
    this.target = null;

    target.actTopicRv = null;
    target.topbar = null;
  }
}
