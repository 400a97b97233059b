/*
 * Connects the withdraw fragment's eight view fields and its three click handlers to the views of
 * its layout, and undoes both on unbind. The constructor finds each view under source and assigns
 * it to the fragment. For the three clickable views it also keeps the view itself, so that unbind
 * can remove its listener.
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

public class ShopWithdrawFragment_ViewBinding implements Unbinder {
  private ShopWithdrawFragment target;

  /**
   * Kept only so that unbind can detach this view's listener; the fragment's own field is nulled
   * separately.
   */
  private View bankCardAddClickedView;

  private View bankCardChangeClickedView;

  private View btnClickedView;

  @UiThread
  public ShopWithdrawFragment_ViewBinding(final ShopWithdrawFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the quoted text names both in the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.bank_card_add, "field 'bankCardAdd' and method 'onBankCardAddClicked'");
    // castView throws if the view found is not a TextView.
    target.bankCardAdd = Utils.castView(view, R.id.bank_card_add, "field 'bankCardAdd'", TextView.class);
    bankCardAddClickedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankCardAddClicked();
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bankCardNo = Utils.findRequiredViewAsType(source, R.id.bank_card_no, "field 'bankCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_change, "field 'bankCardChange' and method 'onBankCardChangeClicked'");
    target.bankCardChange = Utils.castView(view, R.id.bank_card_change, "field 'bankCardChange'", TextView.class);
    bankCardChangeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankCardChangeClicked();
      }
    });
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.withdrawEt = Utils.findRequiredViewAsType(source, R.id.withdraw_et, "field 'withdrawEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onBtnClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWithdrawFragment target = this.target;
    // Nulling target right after this check makes a second call to unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardAdd = null;
    target.bankName = null;
    target.name = null;
    target.bankCardNo = null;
    target.bankCardChange = null;
    target.withdraw = null;
    target.withdrawEt = null;
    target.btn = null;

    // Removing the listeners stops later clicks from calling into the fragment after its views
    // have been released.
    bankCardAddClickedView.setOnClickListener(null);
    bankCardAddClickedView = null;
    bankCardChangeClickedView.setOnClickListener(null);
    bankCardChangeClickedView = null;
    btnClickedView.setOnClickListener(null);
    btnClickedView = null;
  }
}
