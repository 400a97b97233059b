/*
 * Wires NewGiftOrderFragment to its layout: the constructor finds the list, the amount text and
 * the container by id and stores them in the fragment's fields, and sends clicks on the order
 * button to onViewClicked. unbind undoes this once, clearing the fields and the button's listener.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

public class NewGiftOrderFragment_ViewBinding implements Unbinder {
  private NewGiftOrderFragment target;

  private View newGiftOrderBtnView;

  @UiThread
  public NewGiftOrderFragment_ViewBinding(final NewGiftOrderFragment target, View source) {
    this.target = target;

    View view;
    target.newGiftOrderLv = Utils.findRequiredViewAsType(source, R.id.new_gift_order_lv, "field 'newGiftOrderLv'", ExpandableListView.class);
    target.newGiftOrderAmount = Utils.findRequiredViewAsType(source, R.id.new_gift_order_amount, "field 'newGiftOrderAmount'", TextView.class);
    // The button is not stored on the fragment, so its view is kept here; unbind needs it to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.new_gift_order_btn, "method 'onViewClicked'");
    newGiftOrderBtnView = view;
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.newGiftOrderView = Utils.findRequiredViewAsType(source, R.id.new_gift_order_view, "field 'newGiftOrderView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftOrderFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newGiftOrderLv = null;
    target.newGiftOrderAmount = null;
    target.newGiftOrderView = null;

    // The listener captures the fragment, so removing it stops the button from holding the
    // fragment.
    newGiftOrderBtnView.setOnClickListener(null);
    newGiftOrderBtnView = null;
  }
}
