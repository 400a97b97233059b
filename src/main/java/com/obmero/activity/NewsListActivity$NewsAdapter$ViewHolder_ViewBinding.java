/*
 * Looks up the news row's four text views (title, content, time and source) in the inflated row,
 * stores them on the holder, and nulls them again in unbind. Each lookup throws from
 * Utils.findRequiredViewAsType when the id is absent or the view has another type.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewsListActivity$NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsListActivity.NewsAdapter.ViewHolder target;

  @UiThread
  public NewsListActivity$NewsAdapter$ViewHolder_ViewBinding(NewsListActivity.NewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity.NewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the check above instead of running
    // twice.
    this.target = null;

    target.title = null;
    target.content = null;
    target.time = null;
    target.source = null;
  }
}
