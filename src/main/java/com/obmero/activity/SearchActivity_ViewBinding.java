/*
 * Binds six SearchActivity fields from a source view and wires two click listeners. The back and
 * search_btn views are looked up once, cast into their fields and also kept in backView and
 * searchBtnView so unbind can detach their listeners.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;

/**
 * Binds SearchActivity's views; the back and search buttons call their handlers.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View searchBtnView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onSearchBtnClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtnClicked();
      }
    });
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", LinearLayout.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchTv = null;
    target.searchBtn = null;
    target.hot = null;
    target.noMessage = null;
    target.rv = null;

    // The listeners are removed through the views kept here, since target.back and
    // target.searchBtn were already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
