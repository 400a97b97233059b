/*
 * Binds GiftCardDetailActivity's fourteen view fields to views found under a root view. Five of
 * those views, the header back and share buttons, the back and share buttons and btn, also get
 * click listeners that call the activity's handler methods. unbind clears every field and listener
 * and may run only once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.TitleColorChangeScrollView;

public class GiftCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings are already cleared.
   */
  private GiftCardDetailActivity target;

  /**
   * This field and the four below keep the clickable views so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View headerBackBtnView;

  private View headerShareBtnView;

  private View backBtnView;

  private View shareBtnView;

  private View btnView;

  @UiThread
  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardDetailActivity_ViewBinding(final GiftCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not the
    // requested class; the text names the field for that error.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemCardPrice = Utils.findRequiredViewAsType(source, R.id.item_card_price, "field 'itemCardPrice'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    // sv must be a TitleColorChangeScrollView; a plain ScrollView with this id would fail the type
    // check.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", TitleColorChangeScrollView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The header has its own back and share buttons, separate from back_btn and share_btn below;
    // each of the four calls a different handler method.
    view = Utils.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onHeaderBackBtnClicked'");
    target.headerBackBtn = Utils.castView(view, R.id.header_back_btn, "field 'headerBackBtn'", ImageView.class);
    headerBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_share_btn, "field 'headerShareBtn' and method 'onHeaderShareBtnClicked'");
    target.headerShareBtn = Utils.castView(view, R.id.header_share_btn, "field 'headerShareBtn'", ImageView.class);
    headerShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderShareBtnClicked();
      }
    });
    // title is bound as a ConstraintLayout, not a TextView; headerTitle is the text view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackBtnClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onShareBtnClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareBtnClicked();
      }
    });
    // Clicks on btn go to onViewClicked, not to a method named after the field.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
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
    GiftCardDetailActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released in the same set that the constructor assigned, so the activity holds no
    // view references afterwards.
    target.pic = null;
    target.name = null;
    target.itemPrice = null;
    target.itemCardPrice = null;
    target.rv = null;
    target.rule = null;
    target.sv = null;
    target.headerTitle = null;
    target.headerBackBtn = null;
    target.headerShareBtn = null;
    target.title = null;
    target.backBtn = null;
    target.shareBtn = null;
    target.btn = null;

    // Each listener is detached before its field is nulled, because the listener classes hold the
    // activity.
    headerBackBtnView.setOnClickListener(null);
    headerBackBtnView = null;
    headerShareBtnView.setOnClickListener(null);
    headerShareBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
