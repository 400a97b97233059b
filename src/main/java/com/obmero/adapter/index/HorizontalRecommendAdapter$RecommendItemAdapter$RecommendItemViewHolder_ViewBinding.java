/*
 * Binds the eight views of a recommended-product page into the fields of RecommendItemViewHolder
 * when that holder calls ButterKnife.bind, and clears them again on unbind. The constructor looks
 * up each view by id in the inflated page and assigns it to the matching field. unbind drops the
 * reference to the holder and nulls every field, so it can succeed only once for each binding.
 */
package com.obmero.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class HorizontalRecommendAdapter$RecommendItemAdapter$RecommendItemViewHolder_ViewBinding implements Unbinder{
  /**
   * Held only from construction until unbind; null means the bindings have already been cleared.
   */
  private HorizontalRecommendAdapter.RecommendItemAdapter.RecommendItemViewHolder target;

  @UiThread
  public HorizontalRecommendAdapter$RecommendItemAdapter$RecommendItemViewHolder_ViewBinding(HorizontalRecommendAdapter.RecommendItemAdapter.RecommendItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view is not of the given class, so a mismatched layout fails here instead of
    // leaving a null field for later.
    target.itemHomeRecommendIv = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_iv, "field 'itemHomeRecommendIv'", RoundImageView.class);
    target.itemHomeRecommendTitle = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_title, "field 'itemHomeRecommendTitle'", TextView.class);
    target.itemHomeRecommendName = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_name, "field 'itemHomeRecommendName'", TextView.class);
    target.itemHomeRecommendLabels = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_labels, "field 'itemHomeRecommendLabels'", LinearLayout.class);
    target.itemHomeRecommendPrice = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_price, "field 'itemHomeRecommendPrice'", TextView.class);
    target.itemHomeRecommendStandard = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_standard, "field 'itemHomeRecommendStandard'", TextView.class);
    target.itemHomeRecommendCart = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_cart, "field 'itemHomeRecommendCart'", ImageView.class);
    target.itemHomeRecommendTv = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_tv, "field 'itemHomeRecommendTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HorizontalRecommendAdapter.RecommendItemAdapter.RecommendItemViewHolder target = this.target;
    // A second unbind on the same binding ends here, because the first call cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeRecommendIv = null;
    target.itemHomeRecommendTitle = null;
    target.itemHomeRecommendName = null;
    target.itemHomeRecommendLabels = null;
    target.itemHomeRecommendPrice = null;
    target.itemHomeRecommendStandard = null;
    target.itemHomeRecommendCart = null;
    target.itemHomeRecommendTv = null;
  }
}
