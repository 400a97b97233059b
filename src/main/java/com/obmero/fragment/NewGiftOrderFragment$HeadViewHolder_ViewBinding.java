/*
 * Connects a NewGiftOrderFragment.HeadViewHolder to the blessing header layout. The two EditTexts
 * for sender and message are bound as plain fields. The five preset TextViews are bound both as
 * fields and as click targets. Every preset click goes through a debounced listener to the one
 * handler onBlessingClicked, which receives the tapped view so it can tell the presets apart.
 * unbind clears the holder's fields, detaches the five listeners through the View references kept
 * here, and may be called only once.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewGiftOrderFragment$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private NewGiftOrderFragment.HeadViewHolder target;

  /**
   * The five preset views are held here, apart from the holder's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View headviewNewGiftOrderBlessing1View;

  private View headviewNewGiftOrderBlessing2View;

  private View headviewNewGiftOrderBlessing3View;

  private View headviewNewGiftOrderBlessing4View;

  private View headviewNewGiftOrderBlessing5View;

  @UiThread
  public NewGiftOrderFragment$HeadViewHolder_ViewBinding(final NewGiftOrderFragment.HeadViewHolder target, View source) {
    this.target = target;

    View view;
    target.headviewNewGiftOrderBlessingPerson = Utils.findRequiredViewAsType(source, R.id.headview_new_gift_order_blessing_person, "field 'headviewNewGiftOrderBlessingPerson'", EditText.class);
    target.headviewNewGiftOrderBlessingContent = Utils.findRequiredViewAsType(source, R.id.headview_new_gift_order_blessing_content, "field 'headviewNewGiftOrderBlessingContent'", EditText.class);
    // Each preset is found once as a View, cast to TextView for the field and kept for unbind.
    // Both lookups throw if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing1, "field 'headviewNewGiftOrderBlessing1' and method 'onBlessingClicked'");
    target.headviewNewGiftOrderBlessing1 = Utils.castView(view, R.id.headview_new_gift_order_blessing1, "field 'headviewNewGiftOrderBlessing1'", TextView.class);
    headviewNewGiftOrderBlessing1View = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has run the
    // re-enable it posts after the previous tap. p0 is the tapped preset itself, which the handler
    // needs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlessingClicked(p0);
      }
    });
    // Presets 2 to 5 repeat the same steps with their own ids: find, cast, store, then attach a
    // listener to the same handler.
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing2, "field 'headviewNewGiftOrderBlessing2' and method 'onBlessingClicked'");
    target.headviewNewGiftOrderBlessing2 = Utils.castView(view, R.id.headview_new_gift_order_blessing2, "field 'headviewNewGiftOrderBlessing2'", TextView.class);
    headviewNewGiftOrderBlessing2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlessingClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing3, "field 'headviewNewGiftOrderBlessing3' and method 'onBlessingClicked'");
    target.headviewNewGiftOrderBlessing3 = Utils.castView(view, R.id.headview_new_gift_order_blessing3, "field 'headviewNewGiftOrderBlessing3'", TextView.class);
    headviewNewGiftOrderBlessing3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlessingClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing4, "field 'headviewNewGiftOrderBlessing4' and method 'onBlessingClicked'");
    target.headviewNewGiftOrderBlessing4 = Utils.castView(view, R.id.headview_new_gift_order_blessing4, "field 'headviewNewGiftOrderBlessing4'", TextView.class);
    headviewNewGiftOrderBlessing4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlessingClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headview_new_gift_order_blessing5, "field 'headviewNewGiftOrderBlessing5' and method 'onBlessingClicked'");
    target.headviewNewGiftOrderBlessing5 = Utils.castView(view, R.id.headview_new_gift_order_blessing5, "field 'headviewNewGiftOrderBlessing5'", TextView.class);
    headviewNewGiftOrderBlessing5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlessingClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the binder mark itself spent before clearing the holder, so
    // a repeated unbind throws on the next line.
    NewGiftOrderFragment.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headviewNewGiftOrderBlessingPerson = null;
    target.headviewNewGiftOrderBlessingContent = null;
    target.headviewNewGiftOrderBlessing1 = null;
    target.headviewNewGiftOrderBlessing2 = null;
    target.headviewNewGiftOrderBlessing3 = null;
    target.headviewNewGiftOrderBlessing4 = null;
    target.headviewNewGiftOrderBlessing5 = null;

    // The listeners are detached because each anonymous listener captures target and would
    // otherwise keep the holder reachable through the views.
    headviewNewGiftOrderBlessing1View.setOnClickListener(null);
    headviewNewGiftOrderBlessing1View = null;
    headviewNewGiftOrderBlessing2View.setOnClickListener(null);
    headviewNewGiftOrderBlessing2View = null;
    headviewNewGiftOrderBlessing3View.setOnClickListener(null);
    headviewNewGiftOrderBlessing3View = null;
    headviewNewGiftOrderBlessing4View.setOnClickListener(null);
    headviewNewGiftOrderBlessing4View = null;
    headviewNewGiftOrderBlessing5View.setOnClickListener(null);
    headviewNewGiftOrderBlessing5View = null;
  }
}
