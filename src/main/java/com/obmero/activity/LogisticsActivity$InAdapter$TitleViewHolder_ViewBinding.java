/*
 * Finds the title row's eleven views by id in the inflated row and stores them in the holder's
 * fields: the address texts, the courier and tracking-number section, the call button, the copy
 * icon and the note section. unbind drops them again. The constructor runs on the UI thread once
 * per holder. unbind throws if it is repeated, so each binding is released a single time.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;

public class LogisticsActivity$InAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private LogisticsActivity.InAdapter.TitleViewHolder target;

  @UiThread
  public LogisticsActivity$InAdapter$TitleViewHolder_ViewBinding(
      LogisticsActivity.InAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.express_company, "field 'expressCompany'", TextView.class);
    // callPhone is looked up as a LinearLayout, and expressCons and noteCons as ConstraintLayouts,
    // so the row layout must declare those ids with those widget types or the typed lookup fails.
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", LinearLayout.class);
    target.expressNo = Utils.findRequiredViewAsType(source, R.id.express_no, "field 'expressNo'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", ImageView.class);
    // The field expressCons is matched to the id express, not express_cons, so renaming either
    // side breaks the lookup.
    target.expressCons = Utils.findRequiredViewAsType(source, R.id.express, "field 'expressCons'", ConstraintLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.noteCons = Utils.findRequiredViewAsType(source, R.id.note_cons, "field 'noteCons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity.InAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what sends a repeated call into the exception
    // above.
    this.target = null;

    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.expressCompany = null;
    target.callPhone = null;
    target.expressNo = null;
    target.copy = null;
    target.expressCons = null;
    target.iv = null;
    target.note = null;
    target.noteCons = null;
  }
}
