/*
 * Connects ReceiptActivity to its layout: each bound field is looked up by id under a root view
 * and stored on the activity. The personal, company and submit views also get click listeners that
 * call the matching handler. Those three clickable views are kept here so that unbind can detach
 * their listeners and null every field, after which this binding cannot be reused.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.bar.TopBar;

public class ReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which also marks the bindings as cleared.
     */
    private ReceiptActivity target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor.
     */
    private View personalView;
    private View companyView;
    private View receiptBtnView;

    @UiThread
    public ReceiptActivity_ViewBinding(ReceiptActivity target) {
        // With no root given, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws an exception naming the field and method when the id is absent, and
        // castView fails when the view is not a TextView, so a layout mismatch shows up at bind
        // time.
        view = Utils.findRequiredView(source, R.id.personal, "field 'personal' and method 'onPersonalClicked'");
        target.personal = Utils.castView(view, R.id.personal, "field 'personal'", TextView.class);
        personalView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPersonalClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onCompanyClicked'");
        target.company = Utils.castView(view, R.id.company, "field 'company'", TextView.class);
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyClicked();
            }
        });
        // Views without click handlers are found and type-checked in a single call.
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
        target.companyCode = Utils.findRequiredViewAsType(source, R.id.company_code, "field 'companyCode'", TextView.class);
        target.companyCodeEt = Utils.findRequiredViewAsType(source, R.id.company_code_et, "field 'companyCodeEt'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onReceiptBtnClicked'");
        target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
        receiptBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReceiptBtnClicked();
            }
        });
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptActivity target = this.target;
        // A second unbind throws, because the first call clears target before doing anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.personal = null;
        target.company = null;
        target.companyName = null;
        target.companyNameEt = null;
        target.companyCode = null;
        target.companyCodeEt = null;
        target.scrollView = null;
        target.receiptBtn = null;
        target.topbar = null;
        target.phone = null;
        target.phoneEt = null;
        target.email = null;
        target.emailEt = null;
        // Removing the listeners drops their references to the activity, which they hold through
        // target.
        personalView.setOnClickListener(null);
        personalView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        receiptBtnView.setOnClickListener(null);
        receiptBtnView = null;
    }
}
