/*
 * Binds the level-2 category holder's single TextView. The constructor finds it by id in source
 * and throws an exception naming the field if it is missing. unbind clears the field and drops the
 * holder reference, so a second call throws instead of clearing again.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ShowCategoryFragment$ShowCategoryLevel2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowCategoryFragment.ShowCategoryLevel2Adapter.ViewHolder target;

  @UiThread
  public ShowCategoryFragment$ShowCategoryLevel2Adapter$ViewHolder_ViewBinding(ShowCategoryFragment.ShowCategoryLevel2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemShowCategoryLevel2Tv = Utils.findRequiredViewAsType(source, R.id.item_show_category_level2_tv, "field 'itemShowCategoryLevel2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCategoryFragment.ShowCategoryLevel2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShowCategoryLevel2Tv = null;
  }
}
