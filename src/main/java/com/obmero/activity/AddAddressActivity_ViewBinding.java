package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

/**
 * Binds the address form's views into the activity's fields and routes clicks on the area field
 * and the submit button to their handlers. The two clickable views are kept here so that unbind
 * can remove their listeners along with the field references.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View addaddressAreaEtView;

  private View addaddressBtnView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.addaddressNameEt = Utils.findRequiredViewAsType(source, R.id.addaddress_name_et, "field 'addaddressNameEt'", EditText.class);
    target.addaddressPhoneEt = Utils.findRequiredViewAsType(source, R.id.addaddress_phone_et, "field 'addaddressPhoneEt'", EditText.class);
    // The area field is both a bound field and a click target. It is found once, cast to TextView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.addaddress_area_et, "field 'addaddressAreaEt' and method 'onAddaddressAreaEtClicked'");
    target.addaddressAreaEt = Utils.castView(view, R.id.addaddress_area_et, "field 'addaddressAreaEt'", TextView.class);
    addaddressAreaEtView = view;
    // DebouncingOnClickListener lets only one click through per short interval, so a fast double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddaddressAreaEtClicked();
      }
    });
    target.addaddressDetailEt = Utils.findRequiredViewAsType(source, R.id.addaddress_detail_et, "field 'addaddressDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addaddress_btn, "field 'addaddressBtn' and method 'onAddaddressBtnClicked'");
    target.addaddressBtn = Utils.castView(view, R.id.addaddress_btn, "field 'addaddressBtn'", TextView.class);
    addaddressBtnView = view;
    // The same debounce guards the submit button, which limits duplicate add or change requests
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddaddressBtnClicked();
      }
    });
    target.defaultFlag = Utils.findRequiredViewAsType(source, R.id.default_flag, "field 'defaultFlag'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.addaddressNameEt = null;
    target.addaddressPhoneEt = null;
    target.addaddressAreaEt = null;
    target.addaddressDetailEt = null;
    target.addaddressBtn = null;
    target.defaultFlag = null;

    // Removing the listeners means the views no longer hold handlers that reference the activity.
    addaddressAreaEtView.setOnClickListener(null);
    addaddressAreaEtView = null;
    addaddressBtnView.setOnClickListener(null);
    addaddressBtnView = null;
  }
}
