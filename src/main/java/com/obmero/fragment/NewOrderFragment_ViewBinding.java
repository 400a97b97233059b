/*
 * Wires NewOrderFragment to its layout: the constructor finds the top bar, amount text, order
 * button, list, tips text and container by id and stores each in the fragment's fields, and routes
 * clicks on the order button to onViewClicked. Each lookup fails if its id is missing, naming the
 * field in the message. unbind reverses all of this and may run only once.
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
import com.obmero.view.bar.TopBar;

public class NewOrderFragment_ViewBinding implements Unbinder {
  private NewOrderFragment target;

  private View orderBtnView;

  @UiThread
  public NewOrderFragment_ViewBinding(final NewOrderFragment target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    // order_btn is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", TextView.class);
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", ExpandableListView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.newOrderView = Utils.findRequiredViewAsType(source, R.id.new_order_view, "field 'newOrderView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderAmount = null;
    target.orderBtn = null;
    target.orderLv = null;
    target.tips = null;
    target.newOrderView = null;

    // Clearing the listener drops its captured reference to the fragment; orderBtnView is the
    // handle still left once the fragment's fields are nulled.
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
  }
}
