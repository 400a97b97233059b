/*
 * Connects a level-1 category row holder to its views. The constructor looks up the label TextView
 * and the indicator view by id inside source and stores them in the holder's fields. unbind later
 * nulls those fields and drops the holder reference. Each instance can be released once.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ShowCategoryFragment$ShowCategoryLevel1Adapter$ShowCategoryLevel1ViewHolder_ViewBinding implements Unbinder {
  private ShowCategoryFragment.ShowCategoryLevel1Adapter.ShowCategoryLevel1ViewHolder target;

  @UiThread
  public ShowCategoryFragment$ShowCategoryLevel1Adapter$ShowCategoryLevel1ViewHolder_ViewBinding(ShowCategoryFragment.ShowCategoryLevel1Adapter.ShowCategoryLevel1ViewHolder target,
      View source) {
    this.target = target;

    target.itemShowCategoryLevel1Tv = Utils.findRequiredViewAsType(source, R.id.item_show_category_level1_tv, "field 'itemShowCategoryLevel1Tv'", TextView.class);
    target.itemShowCategoryLevel1View = Utils.findRequiredView(source, R.id.item_show_category_level1_view, "field 'itemShowCategoryLevel1View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCategoryFragment.ShowCategoryLevel1Adapter.ShowCategoryLevel1ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShowCategoryLevel1Tv = null;
    target.itemShowCategoryLevel1View = null;
  }
}
