/*
 * Connects each view field of OptionPopupWindow to the view with the matching id under source, and
 * clears them again on unbind. The constructor runs on the UI thread and fills all nine fields;
 * unbind nulls the same nine and may be called only once.
 */
package com.obmero.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.listview.ListViewMaxHeight;

public class OptionPopupWindow_ViewBinding implements Unbinder {
  private OptionPopupWindow target;

  @UiThread
  public OptionPopupWindow_ViewBinding(OptionPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from
    // source or the view is not of the given class.
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
    target.optionClose = Utils.findRequiredViewAsType(source, R.id.option_close, "field 'optionClose'", ImageView.class);
    target.optionSubtract = Utils.findRequiredViewAsType(source, R.id.option_subtract, "field 'optionSubtract'", ImageView.class);
    target.optionNum = Utils.findRequiredViewAsType(source, R.id.option_num, "field 'optionNum'", TextView.class);
    target.optionAdd = Utils.findRequiredViewAsType(source, R.id.option_add, "field 'optionAdd'", ImageView.class);
    target.optionBtn = Utils.findRequiredViewAsType(source, R.id.option_btn, "field 'optionBtn'", TextView.class);
    target.optionLv = Utils.findRequiredViewAsType(source, R.id.option_lv, "field 'optionLv'", ListViewMaxHeight.class);
    // optionView is typed as a plain View, so no class check applies; source itself matches if it
    // carries this id.
    target.optionView = Utils.findRequiredView(source, R.id.option_view, "field 'optionView'");
    target.optionCount = Utils.findRequiredViewAsType(source, R.id.option_count, "field 'optionCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionPopupWindow target = this.target;
    // target is nulled before the fields, so a second unbind reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTitle = null;
    target.optionClose = null;
    target.optionSubtract = null;
    target.optionNum = null;
    target.optionAdd = null;
    target.optionBtn = null;
    target.optionLv = null;
    target.optionView = null;
    target.optionCount = null;
  }
}
