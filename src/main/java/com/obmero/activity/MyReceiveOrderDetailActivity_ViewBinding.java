/*
 * Binds the top bar, detail ListView and return button of a MyReceiveOrderDetailActivity and
 * routes clicks on that button to onViewClicked; unbind reverses both.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class MyReceiveOrderDetailActivity_ViewBinding implements Unbinder {
  private MyReceiveOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures target and would otherwise keep
   * the activity reachable from the button.
   */
  private View rebackbtnView;

  @UiThread
  public MyReceiveOrderDetailActivity_ViewBinding(MyReceiveOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReceiveOrderDetailActivity_ViewBinding(final MyReceiveOrderDetailActivity target,
      View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.actSendGiftOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.act_send_gift_order_detail_lv, "field 'actSendGiftOrderDetailLv'", ListView.class);
    View view;
    // The button is looked up once as a plain View so it can serve both the field and the
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.rebackbtn, "field 'rebackbtn' and method 'onViewClicked'");
    target.rebackbtn = Utils.castView(view, R.id.rebackbtn, "field 'rebackbtn'", TextView.class);
    rebackbtnView = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame, so rapid
    // taps call onViewClicked once.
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
    MyReceiveOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.actSendGiftOrderDetailLv = null;
    target.rebackbtn = null;

    // Removing the listener before dropping the reference breaks the button's link back to the
    // activity.
    rebackbtnView.setOnClickListener(null);
    rebackbtnView = null;
  }
}
