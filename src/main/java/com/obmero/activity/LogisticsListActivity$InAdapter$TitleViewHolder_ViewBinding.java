/*
 * Binds the thirteen views of the logistics title row to the TitleViewHolder fields when
 * constructed on the UI thread, and nulls each of them on unbind so the holder no longer
 * references the row's views. Each lookup pairs a resource id from the row layout with the widget
 * class the field expects.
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

public class LogisticsListActivity$InAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private LogisticsListActivity.InAdapter.TitleViewHolder target;

  @UiThread
  public LogisticsListActivity$InAdapter$TitleViewHolder_ViewBinding(LogisticsListActivity.InAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The quoted description only names the field in the exception message when this id is missing
    // from source.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ConstraintLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.express_company, "field 'expressCompany'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", LinearLayout.class);
    target.expressNo = Utils.findRequiredViewAsType(source, R.id.express_no, "field 'expressNo'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", ImageView.class);
    // expressCons is bound to the id express, while noteCons uses note_cons, so the field name
    // alone does not give the id.
    target.expressCons = Utils.findRequiredViewAsType(source, R.id.express, "field 'expressCons'", ConstraintLayout.class);
    // The express row binding uses the same iv id; each lookup searches only the row view it was
    // given, so the two never clash.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.noteCons = Utils.findRequiredViewAsType(source, R.id.note_cons, "field 'noteCons'", ConstraintLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsListActivity.InAdapter.TitleViewHolder target = this.target;
    // Unbinding twice throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor one for one; a field bound there but not cleared
    // here keeps its view referenced after unbind.
    target.address = null;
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
    target.detail = null;
  }
}
