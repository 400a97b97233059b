/*
 * Connects NewScoreOrderActivity to its layout. The constructor looks up five views by id and
 * writes them into the activity's fields, then attaches debounced click listeners to three further
 * views that forward to the activity's handlers. unbind reverses both steps and refuses a second
 * call. The fields must be set before the activity's onCreate logic uses them, which is why
 * binding comes first.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

/**
 * Binds NewScoreOrderActivity's views; the quantity buttons and 立即兑换 call their handlers.
 */
public class NewScoreOrderActivity_ViewBinding implements Unbinder {
  private NewScoreOrderActivity target;

  /**
   * The clickable views are held here, not on the activity, so that unbind can detach their
   * listeners.
   */
  private View subtractView;

  private View addView;

  private View btnView;

  @UiThread
  public NewScoreOrderActivity_ViewBinding(NewScoreOrderActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewScoreOrderActivity_ViewBinding(final NewScoreOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.scoreOrderLv = Utils.findRequiredViewAsType(source, R.id.score_order_lv, "field 'scoreOrderLv'", ExpandableListView.class);
    target.scoreOrderNum = Utils.findRequiredViewAsType(source, R.id.score_order_num, "field 'scoreOrderNum'", TextView.class);
    target.scoreOrderAmount = Utils.findRequiredViewAsType(source, R.id.score_order_amount, "field 'scoreOrderAmount'", TextView.class);
    subtractView = Utils.findRequiredView(source, R.id.score_order_subtract, "method 'onSubtractClicked'");
    // The debouncing listener drops clicks arriving before its re-enable task runs on the main
    // thread, which absorbs a near-simultaneous double tap but not a slower second one.
    subtractView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubtractClicked();
      }
    });
    addView = Utils.findRequiredView(source, R.id.score_order_add, "method 'onAddClicked'");
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    btnView = Utils.findRequiredView(source, R.id.score_order_btn, "method 'onViewClicked'");
    btnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewScoreOrderActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity object lives on.
    target.topbar = null;
    target.tips = null;
    target.scoreOrderLv = null;
    target.scoreOrderNum = null;
    target.scoreOrderAmount = null;

    // Removing each listener ends the views' references to the activity.
    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
