/*
 * Looks up ScoreStoreActivity's four views by id in a source view, checks each one's type and
 * assigns it to the matching package-visible field; unbind clears those fields and its own target.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

/**
 * Binds ScoreStoreActivity's top bar, sort and filter controls and product list.
 */
public class ScoreStoreActivity_ViewBinding implements Unbinder {
  private ScoreStoreActivity target;

  @UiThread
  public ScoreStoreActivity_ViewBinding(ScoreStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreStoreActivity_ViewBinding(ScoreStoreActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // sort must be a RadioGroup and screen a CheckBox, because the activity reads the checked
    // child and isChecked from them; a view of another type fails with the quoted field name.
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", RadioGroup.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the null check and throws.
    this.target = null;

    target.topbar = null;
    target.sort = null;
    target.screen = null;
    target.rv = null;
  }
}
