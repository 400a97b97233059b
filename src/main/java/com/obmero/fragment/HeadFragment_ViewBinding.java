/*
 * Connects the fragment's layout to its fields and click handlers, and later undoes that link. The
 * constructor looks up each view by resource id inside the given root view, stores it in the
 * matching field of the target fragment, and for 21 of those views installs a click listener that
 * calls one of the fragment's handler methods. Each clickable view is also kept in a private
 * field, so that unbind() can remove the listener from the same view later. The constructor must
 * run once before unbind(), and unbind() may run only once: a second call throws because the
 * target is already cleared.
 */
package com.obmero.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;
import com.obmero.view.TitleColorChangeScrollView;
import com.obmero.view.bar.TopBar;

public class HeadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind(), so a null value here marks the
   * binding as already released.
   */
  private HeadFragment target;

  /**
   * This field and the 20 like it below hold the views that received click listeners, so unbind()
   * can detach each one. They are non-null whenever the constructor has returned normally.
   */
  private View boundHeadIconIvView;

  private View boundHeadNameView;

  private View boundHeadBalanceView;

  private View boundHeadCouponView;

  private View boundHeadWaitingPayView;

  private View boundHeadWaitingSendView;

  private View boundHeadWaitingReceiveView;

  private View boundHeadWaitingEvaluateView;

  private View boundHeadWaitingExchangeView;

  private View boundHeadSendGiftView;

  private View boundHeadReceiveGiftView;

  private View boundHeadCardConvertView;

  private View boundHeadAddressView;

  private View boundHeadHelpView;

  private View boundHeadStoreView;

  private View boundHeadSettingView;

  private View boundHeadAllOrderView;

  private View boundHeadScoreView;

  private View boundHeadScoreStoreView;

  private View boundHeadShareAppView;

  private View boundHeadBorrowView;

  /**
   * Runs each lookup in order against source, so the root view must already hold the inflated
   * layout. If any required id is missing, or a view has the wrong class, ButterKnife's Utils
   * throws IllegalStateException. The message quotes the description string, such as "field
   * 'headName' and method 'onHeadNameClicked'". Any assignments made before that point stay on the
   * target.
   */
  @UiThread
  public HeadFragment_ViewBinding(final HeadFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets both a typed field and a listener; each
    // block overwrites it before use.
    View view;
    // Views with no click handler are found and cast in one call; the quoted text only names the
    // field in error messages.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.headSv = Utils.findRequiredViewAsType(source, R.id.head_sv, "field 'headSv'", TitleColorChangeScrollView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ConstraintLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    // Clickable views take two steps: first find the plain View, then cast it for the typed field.
    // The listener is attached to that same uncast view, and it is also saved for unbind().
    view = Utils.findRequiredView(source, R.id.head_icon_iv, "field 'headIconIv' and method 'onHeadIconIvClicked'");
    target.headIconIv = Utils.castView(view, R.id.head_icon_iv, "field 'headIconIv'", RoundImageView.class);
    boundHeadIconIvView = view;
    // DebouncingOnClickListener forwards clicks to doClick but drops a second click that arrives
    // before its re-enable step has run. For example, a double tap on head_icon_iv calls
    // onHeadIconIvClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the handler still reaches the
        // fragment after unbind() has nulled the field; removing the listener in unbind() is what
        // stops these calls.
        target.onHeadIconIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_name, "field 'headName' and method 'onHeadNameClicked'");
    target.headName = Utils.castView(view, R.id.head_name, "field 'headName'", TextView.class);
    boundHeadNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadNameClicked();
      }
    });
    // Label inside the balance area gets no listener of its own; taps on the surrounding
    // head_balance container reach onHeadBalanceClicked below.
    target.headBalanceTv = Utils.findRequiredViewAsType(source, R.id.head_balance_tv, "field 'headBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_balance, "field 'headBalance' and method 'onHeadBalanceClicked'");
    target.headBalance = Utils.castView(view, R.id.head_balance, "field 'headBalance'", ConstraintLayout.class);
    boundHeadBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadBalanceClicked();
      }
    });
    // Same layout as the balance area: a plain text field, then its clickable ConstraintLayout
    // container.
    target.headCouponTv = Utils.findRequiredViewAsType(source, R.id.head_coupon_tv, "field 'headCouponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_coupon, "field 'headCoupon' and method 'onHeadCouponClicked'");
    target.headCoupon = Utils.castView(view, R.id.head_coupon, "field 'headCoupon'", ConstraintLayout.class);
    boundHeadCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadCouponClicked();
      }
    });
    // This block and the four after it share the same shape, each binding one LinearLayout. Each
    // gets its own handler: pay, send, receive, evaluate and exchange.
    view = Utils.findRequiredView(source, R.id.head_waiting_pay, "field 'headWaitingPay' and method 'onHeadWaitingPayClicked'");
    target.headWaitingPay = Utils.castView(view, R.id.head_waiting_pay, "field 'headWaitingPay'", LinearLayout.class);
    boundHeadWaitingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadWaitingPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_waiting_send, "field 'headWaitingSend' and method 'onHeadWaitingSendClicked'");
    target.headWaitingSend = Utils.castView(view, R.id.head_waiting_send, "field 'headWaitingSend'", LinearLayout.class);
    boundHeadWaitingSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadWaitingSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_waiting_receive, "field 'headWaitingReceive' and method 'onHeadWaitingReceiveClicked'");
    target.headWaitingReceive = Utils.castView(view, R.id.head_waiting_receive, "field 'headWaitingReceive'", LinearLayout.class);
    boundHeadWaitingReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadWaitingReceiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_waiting_evaluate, "field 'headWaitingEvaluate' and method 'onHeadWaitingEvaluateClicked'");
    target.headWaitingEvaluate = Utils.castView(view, R.id.head_waiting_evaluate, "field 'headWaitingEvaluate'", LinearLayout.class);
    boundHeadWaitingEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadWaitingEvaluateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_waiting_exchange, "field 'headWaitingExchange' and method 'onHeadWaitingExchangeClicked'");
    target.headWaitingExchange = Utils.castView(view, R.id.head_waiting_exchange, "field 'headWaitingExchange'", LinearLayout.class);
    boundHeadWaitingExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadWaitingExchangeClicked();
      }
    });
    // These two image fields are bound without listeners, so no bound-view field exists for them
    // and unbind() only nulls them.
    target.headAdvanceIv1 = Utils.findRequiredViewAsType(source, R.id.head_advance_iv1, "field 'headAdvanceIv1'", RoundImageView.class);
    target.headAdvanceIv2 = Utils.findRequiredViewAsType(source, R.id.head_advance_iv2, "field 'headAdvanceIv2'", RoundImageView.class);
    // Each block from here to head_all_order binds a LinearLayout with its own handler. Its
    // bound-view field is cleared in the same order in unbind().
    view = Utils.findRequiredView(source, R.id.head_send_gift, "field 'headSendGift' and method 'onHeadSendGiftClicked'");
    target.headSendGift = Utils.castView(view, R.id.head_send_gift, "field 'headSendGift'", LinearLayout.class);
    boundHeadSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadSendGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_receive_gift, "field 'headReceiveGift' and method 'onHeadReceiveGiftClicked'");
    target.headReceiveGift = Utils.castView(view, R.id.head_receive_gift, "field 'headReceiveGift'", LinearLayout.class);
    boundHeadReceiveGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadReceiveGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_card_convert, "field 'headCardConvert' and method 'onHeadCardConvertClicked'");
    target.headCardConvert = Utils.castView(view, R.id.head_card_convert, "field 'headCardConvert'", LinearLayout.class);
    boundHeadCardConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadCardConvertClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_address, "field 'headAddress' and method 'onHeadAddressClicked'");
    target.headAddress = Utils.castView(view, R.id.head_address, "field 'headAddress'", LinearLayout.class);
    boundHeadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_help, "field 'headHelp' and method 'onHeadHelpClicked'");
    target.headHelp = Utils.castView(view, R.id.head_help, "field 'headHelp'", LinearLayout.class);
    boundHeadHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_store, "field 'headStore' and method 'onHeadStoreClicked'");
    target.headStore = Utils.castView(view, R.id.head_store, "field 'headStore'", LinearLayout.class);
    boundHeadStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadStoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_setting, "field 'headSetting' and method 'onHeadSettingClicked'");
    target.headSetting = Utils.castView(view, R.id.head_setting, "field 'headSetting'", LinearLayout.class);
    boundHeadSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_all_order, "field 'headAllOrder' and method 'onHeadAllOrderClicked'");
    target.headAllOrder = Utils.castView(view, R.id.head_all_order, "field 'headAllOrder'", LinearLayout.class);
    boundHeadAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadAllOrderClicked();
      }
    });
    // Plain text field with no listener, placed between the order entries and the score area; it
    // is nulled in unbind() but has no listener to remove.
    target.unpayCount = Utils.findRequiredViewAsType(source, R.id.unpay_count, "field 'unpayCount'", TextView.class);
    target.headScoreTv = Utils.findRequiredViewAsType(source, R.id.head_score_tv, "field 'headScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_score, "field 'headScore' and method 'onHeadScoreClicked'");
    target.headScore = Utils.castView(view, R.id.head_score, "field 'headScore'", ConstraintLayout.class);
    boundHeadScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadScoreClicked();
      }
    });
    // The handler here is onHeadScoreStoreClick, not the "...Clicked" form the others use; a
    // rename on the fragment side must match this call.
    view = Utils.findRequiredView(source, R.id.head_score_store, "field 'headScoreStore' and method 'onHeadScoreStoreClick'");
    target.headScoreStore = Utils.castView(view, R.id.head_score_store, "field 'headScoreStore'", LinearLayout.class);
    boundHeadScoreStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadScoreStoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_share_app, "field 'headShareApp' and method 'onHeadShareAppClicked'");
    target.headShareApp = Utils.castView(view, R.id.head_share_app, "field 'headShareApp'", LinearLayout.class);
    boundHeadShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadShareAppClicked();
      }
    });
    // Last lookup; only when this succeeds have all 31 target fields and all 21 bound-view fields
    // been set, which unbind() relies on.
    view = Utils.findRequiredView(source, R.id.head_borrow, "field 'headBorrow' and method 'onHeadBorrowClicked'");
    target.headBorrow = Utils.castView(view, R.id.head_borrow, "field 'headBorrow'", LinearLayout.class);
    boundHeadBorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadBorrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local, checks it, and then clears the field before doing any other
    // work. A repeat call therefore fails fast with IllegalStateException rather than touching
    // views a second time.
    HeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor filled, 31 in all, including the ones without
    // listeners. After this the fragment holds no references into the released view tree.
    target.topbar = null;
    target.headSv = null;
    target.headView = null;
    target.headIv = null;
    target.headIconIv = null;
    target.headName = null;
    target.headBalanceTv = null;
    target.headBalance = null;
    target.headCouponTv = null;
    target.headCoupon = null;
    target.headWaitingPay = null;
    target.headWaitingSend = null;
    target.headWaitingReceive = null;
    target.headWaitingEvaluate = null;
    target.headWaitingExchange = null;
    target.headAdvanceIv1 = null;
    target.headAdvanceIv2 = null;
    target.headSendGift = null;
    target.headReceiveGift = null;
    target.headCardConvert = null;
    target.headAddress = null;
    target.headHelp = null;
    target.headStore = null;
    target.headSetting = null;
    target.headAllOrder = null;
    target.unpayCount = null;
    target.headScoreTv = null;
    target.headScore = null;
    target.headScoreStore = null;
    target.headShareApp = null;
    target.headBorrow = null;

    // Each pair removes the listener and then drops the saved view. This breaks the link from the
    // view to the anonymous listener, which captures the fragment. If the constructor had thrown
    // part way, some of these fields would still be null and this call would throw
    // NullPointerException.
    boundHeadIconIvView.setOnClickListener(null);
    boundHeadIconIvView = null;
    boundHeadNameView.setOnClickListener(null);
    boundHeadNameView = null;
    boundHeadBalanceView.setOnClickListener(null);
    boundHeadBalanceView = null;
    boundHeadCouponView.setOnClickListener(null);
    boundHeadCouponView = null;
    boundHeadWaitingPayView.setOnClickListener(null);
    boundHeadWaitingPayView = null;
    boundHeadWaitingSendView.setOnClickListener(null);
    boundHeadWaitingSendView = null;
    boundHeadWaitingReceiveView.setOnClickListener(null);
    boundHeadWaitingReceiveView = null;
    boundHeadWaitingEvaluateView.setOnClickListener(null);
    boundHeadWaitingEvaluateView = null;
    boundHeadWaitingExchangeView.setOnClickListener(null);
    boundHeadWaitingExchangeView = null;
    boundHeadSendGiftView.setOnClickListener(null);
    boundHeadSendGiftView = null;
    boundHeadReceiveGiftView.setOnClickListener(null);
    boundHeadReceiveGiftView = null;
    boundHeadCardConvertView.setOnClickListener(null);
    boundHeadCardConvertView = null;
    boundHeadAddressView.setOnClickListener(null);
    boundHeadAddressView = null;
    boundHeadHelpView.setOnClickListener(null);
    boundHeadHelpView = null;
    boundHeadStoreView.setOnClickListener(null);
    boundHeadStoreView = null;
    boundHeadSettingView.setOnClickListener(null);
    boundHeadSettingView = null;
    // The order matches the constructor, which makes it easy to check that each listener added
    // there has a matching removal here.
    boundHeadAllOrderView.setOnClickListener(null);
    boundHeadAllOrderView = null;
    boundHeadScoreView.setOnClickListener(null);
    boundHeadScoreView = null;
    boundHeadScoreStoreView.setOnClickListener(null);
    boundHeadScoreStoreView = null;
    boundHeadShareAppView.setOnClickListener(null);
    boundHeadShareAppView = null;
    // After this last pair every bound-view field is null, the same state as before the
    // constructor ran.
    boundHeadBorrowView.setOnClickListener(null);
    boundHeadBorrowView = null;
  }
}
