/*
 * Attaches the payment-result header holder's seven views, looked up by id in the inflated header
 * row, and detaches them in unbind. The left and right button ids feed payfinishOrder and
 * payfinishHome. The score id is taken as a ConstraintLayout, while score_count is a TextView. A
 * missing id or a wrong view class makes the constructor throw from Utils.findRequiredViewAsType.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class PayFinishActivity$InAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PayFinishActivity.InAdapter.HeaderViewHolder target;

  @UiThread
  public PayFinishActivity$InAdapter$HeaderViewHolder_ViewBinding(
      PayFinishActivity.InAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.payfinishImage = Utils.findRequiredViewAsType(source, R.id.payfinish_image, "field 'payfinishImage'", ImageView.class);
    target.payfinishMessage = Utils.findRequiredViewAsType(source, R.id.payfinish_message, "field 'payfinishMessage'", TextView.class);
    target.payfinishOrder = Utils.findRequiredViewAsType(source, R.id.payfinish_btn_left, "field 'payfinishOrder'", TextView.class);
    target.payfinishHome = Utils.findRequiredViewAsType(source, R.id.payfinish_btn_right, "field 'payfinishHome'", TextView.class);
    target.payfinishGift = Utils.findRequiredViewAsType(source, R.id.payfinish_gift, "field 'payfinishGift'", TextView.class);
    // score is the container whose visibility the adapter toggles, and scoreCount is the text
    // inside it.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", ConstraintLayout.class);
    target.scoreCount = Utils.findRequiredViewAsType(source, R.id.score_count, "field 'scoreCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFinishActivity.InAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws above rather than nulling the
    // fields again.
    this.target = null;

    target.payfinishImage = null;
    target.payfinishMessage = null;
    target.payfinishOrder = null;
    target.payfinishHome = null;
    target.payfinishGift = null;
    target.score = null;
    target.scoreCount = null;
  }
}
