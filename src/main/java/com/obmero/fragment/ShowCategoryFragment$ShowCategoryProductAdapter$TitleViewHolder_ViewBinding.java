/*
 * Binds the header row holder shown above each product section. The constructor finds the holder's
 * title TextView by id in source and assigns it, and unbind nulls that field and releases the
 * holder. Lookup throws an exception naming the field if the id is missing, and a second unbind
 * throws as well.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ShowCategoryFragment$ShowCategoryProductAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ShowCategoryFragment.ShowCategoryProductAdapter.TitleViewHolder target;

  @UiThread
  public ShowCategoryFragment$ShowCategoryProductAdapter$TitleViewHolder_ViewBinding(ShowCategoryFragment.ShowCategoryProductAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.itemShowCategoryTitle = Utils.findRequiredViewAsType(source, R.id.item_show_category_title, "field 'itemShowCategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCategoryFragment.ShowCategoryProductAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShowCategoryTitle = null;
  }
}
