/*
 * Binds the views of EvaluateActivity by id into its fields, failing if any is missing or has the
 * wrong type. It also connects the three grade rows to the activity's click handlers. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * accepts any root view. unbind() clears every bound field, removes the three row listeners and
 * throws if called again, because it marks itself done by nulling target.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check on it is the only guard against a
   * second unbind.
   */
  private EvaluateActivity target;

  /**
   * The three row views are kept separately because unbind() nulls the matching target fields
   * before it detaches the listeners.
   */
  private View supriseSelectLlView;

  private View satisfiedSelectLlView;

  private View unsatisfiedSelectLlView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    // Assigned before any lookup; if a lookup throws, the fields already set on the activity keep
    // their views.
    this.target = target;

    // Reused for each clickable row; it holds the found view until that view is cast, stored and
    // given its listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.productPic = Utils.findRequiredViewAsType(source, R.id.product_pic, "field 'productPic'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productOption = Utils.findRequiredViewAsType(source, R.id.product_option, "field 'productOption'", TextView.class);
    target.productCons = Utils.findRequiredViewAsType(source, R.id.product_cons, "field 'productCons'", ConstraintLayout.class);
    target.supriseSelect = Utils.findRequiredViewAsType(source, R.id.suprise_select, "field 'supriseSelect'", ImageView.class);
    // The surprise row is kept in supriseSelectLlView so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.suprise_select_ll, "field 'supriseSelectLl' and method 'onSupriseSelectLlClicked'");
    target.supriseSelectLl = Utils.castView(view, R.id.suprise_select_ll, "field 'supriseSelectLl'", LinearLayout.class);
    supriseSelectLlView = view;
    // The handler calls the final target captured here, so it keeps reaching the activity even
    // after this.target is nulled, until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupriseSelectLlClicked();
      }
    });
    target.satisfiedSelect = Utils.findRequiredViewAsType(source, R.id.satisfied_select, "field 'satisfiedSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.satisfied_select_ll, "field 'satisfiedSelectLl' and method 'onSatisfiedSelectLlClicked'");
    target.satisfiedSelectLl = Utils.castView(view, R.id.satisfied_select_ll, "field 'satisfiedSelectLl'", LinearLayout.class);
    // The satisfied row is kept in satisfiedSelectLlView so unbind() can detach its listener.
    satisfiedSelectLlView = view;
    // Debounced like the other rows, so rapid taps do not call the handler several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatisfiedSelectLlClicked();
      }
    });
    target.unsatisfiedSelect = Utils.findRequiredViewAsType(source, R.id.unsatisfied_select, "field 'unsatisfiedSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unsatisfied_select_ll, "field 'unsatisfiedSelectLl' and method 'onUnsatisfiedSelectLlClicked'");
    target.unsatisfiedSelectLl = Utils.castView(view, R.id.unsatisfied_select_ll, "field 'unsatisfiedSelectLl'", LinearLayout.class);
    // The unsatisfied row is kept in unsatisfiedSelectLlView so unbind() can detach its listener.
    unsatisfiedSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnsatisfiedSelectLlClicked();
      }
    });
    target.gradeCons = Utils.findRequiredViewAsType(source, R.id.grade_cons, "field 'gradeCons'", LinearLayout.class);
    // This is the comment field whose text postEvaluate sends.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.pics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'pics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached; the stored row views make the detach
    // possible after these fields are gone.
    target.topbar = null;
    target.productPic = null;
    target.productName = null;
    target.productOption = null;
    target.productCons = null;
    target.supriseSelect = null;
    target.supriseSelectLl = null;
    target.satisfiedSelect = null;
    target.satisfiedSelectLl = null;
    target.unsatisfiedSelect = null;
    target.unsatisfiedSelectLl = null;
    target.gradeCons = null;
    target.content = null;
    target.pics = null;

    // Removing the listeners stops the rows from holding handlers that point back at the activity.
    supriseSelectLlView.setOnClickListener(null);
    supriseSelectLlView = null;
    satisfiedSelectLlView.setOnClickListener(null);
    satisfiedSelectLlView = null;
    unsatisfiedSelectLlView.setOnClickListener(null);
    unsatisfiedSelectLlView = null;
  }
}
