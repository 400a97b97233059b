/*
 * Links the gift order header holder to its views and wires five preset blessing labels to the
 * holder's click handlers. The constructor binds the two text inputs and six labels. For presets
 * one to five it stores the view, routes its clicks through a debouncing listener to the matching
 * onHeadview…Clicked method, and keeps the view in its own field. unbind clears the target, its
 * fields and those five listeners, and may run only once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewGiftOrderActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private NewGiftOrderActivity.HeadViewHolder target;

  /**
   * Kept apart from the target's fields so unbind can still reach each clickable view after those
   * fields are nulled.
   */
  private View blessing1ClickView;

  private View blessing2ClickView;

  private View blessing3ClickView;

  private View blessing4ClickView;

  private View blessing5ClickView;

  @UiThread
  public NewGiftOrderActivity$HeadViewHolder_ViewBinding(final NewGiftOrderActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable preset: found once, cast into the field, remembered, then given
    // its listener.
    View view;
    target.headviewNewGiftOrderBlessingPerson = Utils.findRequiredViewAsType(source, R.id.headview_new_gift_order_blessing_person, "field 'headviewNewGiftOrderBlessingPerson'", EditText.class);
    target.headviewNewGiftOrderBlessingContent = Utils.findRequiredViewAsType(source, R.id.headview_new_gift_order_blessing_content, "field 'headviewNewGiftOrderBlessingContent'", EditText.class);
    // Label zero is bound as a field only and gets no click handler.
    target.headviewNewGiftOrderBlessing0 = Utils.findRequiredViewAsType(source, R.id.headview_new_gift_order_blessing0, "field 'headviewNewGiftOrderBlessing0'", TextView.class);
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing1, "field 'headviewNewGiftOrderBlessing1' and method 'onHeadviewNewGiftOrderBlessing1Clicked'");
    target.headviewNewGiftOrderBlessing1 = Utils.castView(view, R.id.headview_new_gift_order_blessing1, "field 'headviewNewGiftOrderBlessing1'", TextView.class);
    blessing1ClickView = view;
    // The debouncing listener drops clicks that follow too quickly. The anonymous class captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadviewNewGiftOrderBlessing1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing2, "field 'headviewNewGiftOrderBlessing2' and method 'onHeadviewNewGiftOrderBlessing2Clicked'");
    target.headviewNewGiftOrderBlessing2 = Utils.castView(view, R.id.headview_new_gift_order_blessing2, "field 'headviewNewGiftOrderBlessing2'", TextView.class);
    blessing2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadviewNewGiftOrderBlessing2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing3, "field 'headviewNewGiftOrderBlessing3' and method 'onHeadviewNewGiftOrderBlessing3Clicked'");
    target.headviewNewGiftOrderBlessing3 = Utils.castView(view, R.id.headview_new_gift_order_blessing3, "field 'headviewNewGiftOrderBlessing3'", TextView.class);
    blessing3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadviewNewGiftOrderBlessing3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing4, "field 'headviewNewGiftOrderBlessing4' and method 'onHeadviewNewGiftOrderBlessing4Clicked'");
    target.headviewNewGiftOrderBlessing4 = Utils.castView(view, R.id.headview_new_gift_order_blessing4, "field 'headviewNewGiftOrderBlessing4'", TextView.class);
    blessing4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadviewNewGiftOrderBlessing4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing5, "field 'headviewNewGiftOrderBlessing5' and method 'onHeadviewNewGiftOrderBlessing5Clicked'");
    target.headviewNewGiftOrderBlessing5 = Utils.castView(view, R.id.headview_new_gift_order_blessing5, "field 'headviewNewGiftOrderBlessing5'", TextView.class);
    blessing5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadviewNewGiftOrderBlessing5Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftOrderActivity.HeadViewHolder target = this.target;
    // A second unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headviewNewGiftOrderBlessingPerson = null;
    target.headviewNewGiftOrderBlessingContent = null;
    target.headviewNewGiftOrderBlessing0 = null;
    target.headviewNewGiftOrderBlessing1 = null;
    target.headviewNewGiftOrderBlessing2 = null;
    target.headviewNewGiftOrderBlessing3 = null;
    target.headviewNewGiftOrderBlessing4 = null;
    target.headviewNewGiftOrderBlessing5 = null;

    // Removing each listener breaks the path from the view back to the holder through the captured
    // target. Without it, the views would keep calling a holder whose fields are now null.
    blessing1ClickView.setOnClickListener(null);
    blessing1ClickView = null;
    blessing2ClickView.setOnClickListener(null);
    blessing2ClickView = null;
    blessing3ClickView.setOnClickListener(null);
    blessing3ClickView = null;
    blessing4ClickView.setOnClickListener(null);
    blessing4ClickView = null;
    blessing5ClickView.setOnClickListener(null);
    blessing5ClickView = null;
  }
}
