/*
 * Copies view references from a header row layout into the six fields of
 * ProductEvaluateActivity.InAdapter.HeaderViewHolder, and releases them again in unbind. The
 * constructor runs on the UI thread when the holder is built, and unbind may run only once after
 * it.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class ProductEvaluateActivity$InAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ProductEvaluateActivity.InAdapter.HeaderViewHolder target;

  @UiThread
  public ProductEvaluateActivity$InAdapter$HeaderViewHolder_ViewBinding(
      ProductEvaluateActivity.InAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; a missing view
    // or a wrong type fails with an exception whose message uses the quoted field description, so
    // the layout must contain all six ids.
    target.itemProductEvaluateHeaderSupriseCount = Utils.findRequiredViewAsType(source, R.id.item_product_evaluate_header_suprise_count, "field 'itemProductEvaluateHeaderSupriseCount'", TextView.class);
    target.itemProductEvaluateHeaderSupriseLl = Utils.findRequiredViewAsType(source, R.id.item_product_evaluate_header_suprise_ll, "field 'itemProductEvaluateHeaderSupriseLl'", LinearLayout.class);
    target.itemProductEvaluateHeaderSatisfiedCount = Utils.findRequiredViewAsType(source, R.id.item_product_evaluate_header_satisfied_count, "field 'itemProductEvaluateHeaderSatisfiedCount'", TextView.class);
    target.itemProductEvaluateHeaderSatisfiedLl = Utils.findRequiredViewAsType(source, R.id.item_product_evaluate_header_satisfied_ll, "field 'itemProductEvaluateHeaderSatisfiedLl'", LinearLayout.class);
    target.itemProductEvaluateHeaderUnsatisfiedCount = Utils.findRequiredViewAsType(source, R.id.item_product_evaluate_header_unsatisfied_count, "field 'itemProductEvaluateHeaderUnsatisfiedCount'", TextView.class);
    target.itemProductEvaluateHeaderUnsatisfiedLl = Utils.findRequiredViewAsType(source, R.id.item_product_evaluate_header_unsatisfied_ll, "field 'itemProductEvaluateHeaderUnsatisfiedLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEvaluateActivity.InAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.itemProductEvaluateHeaderSupriseCount = null;
    target.itemProductEvaluateHeaderSupriseLl = null;
    target.itemProductEvaluateHeaderSatisfiedCount = null;
    target.itemProductEvaluateHeaderSatisfiedLl = null;
    target.itemProductEvaluateHeaderUnsatisfiedCount = null;
    target.itemProductEvaluateHeaderUnsatisfiedLl = null;
  }
}
