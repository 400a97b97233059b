/*
 * Binds CategoryProductActivity's product RecyclerView, top bar and share icon into the activity's
 * fields, and forwards share-icon clicks through a debouncing listener to onViewClicked. unbind
 * clears those fields and detaches the listener, and it must be called at most once.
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

public class CategoryProductActivity_ViewBinding implements Unbinder {
  private CategoryProductActivity target;

  private View shareView;

  @UiThread
  public CategoryProductActivity_ViewBinding(CategoryProductActivity target) {
    // Resolving from the decor view makes every id in the activity's window available.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryProductActivity_ViewBinding(final CategoryProductActivity target, View source) {
    this.target = target;

    View view;
    target.actProductRv = Utils.findRequiredViewAsType(source, R.id.act_product_rv, "field 'actProductRv'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The view is fetched untyped first, so the same reference can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    // Stored because unbind must still reach the view after target.share is nulled.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProductActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actProductRv = null;
    target.topbar = null;
    target.share = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
