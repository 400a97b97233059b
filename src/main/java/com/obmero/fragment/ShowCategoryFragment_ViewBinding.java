/*
 * Connects ShowCategoryFragment to its layout: the two level RecyclerViews, the YRecycleview for
 * products, the search container and the history text are looked up by id and stored in the
 * fragment, and a click on the search container calls onViewClicked. unbind clears these fields
 * and the listener, and may run only once.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.recycleview.refresh.YRecycleview;

public class ShowCategoryFragment_ViewBinding implements Unbinder {
  private ShowCategoryFragment target;

  private View fraShowCategorySearchView;

  @UiThread
  public ShowCategoryFragment_ViewBinding(final ShowCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.fraShowCategoryLevel1 = Utils.findRequiredViewAsType(source, R.id.fra_show_category_level1, "field 'fraShowCategoryLevel1'", RecyclerView.class);
    target.fraShowCategoryLevel2 = Utils.findRequiredViewAsType(source, R.id.fra_show_category_level2, "field 'fraShowCategoryLevel2'", RecyclerView.class);
    target.fraShowCategoryProducts = Utils.findRequiredViewAsType(source, R.id.fra_show_category_products, "field 'fraShowCategoryProducts'", YRecycleview.class);
    // The search container is needed both as a ConstraintLayout field and as the click source, so
    // the looked-up view is cast for the field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.fra_show_category_search, "field 'fraShowCategorySearch' and method 'onViewClicked'");
    target.fraShowCategorySearch = Utils.castView(view, R.id.fra_show_category_search, "field 'fraShowCategorySearch'", ConstraintLayout.class);
    fraShowCategorySearchView = view;
    // The listener holds the final target parameter and forwards debounced clicks to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemHomeSearchHistory = Utils.findRequiredViewAsType(source, R.id.item_home_search_history, "field 'itemHomeSearchHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCategoryFragment target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fraShowCategoryLevel1 = null;
    target.fraShowCategoryLevel2 = null;
    target.fraShowCategoryProducts = null;
    target.fraShowCategorySearch = null;
    target.itemHomeSearchHistory = null;

    // Detaching the listener releases that hold on the fragment.
    fraShowCategorySearchView.setOnClickListener(null);
    fraShowCategorySearchView = null;
  }
}
