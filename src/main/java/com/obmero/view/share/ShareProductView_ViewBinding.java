/*
 * Connects the seven child-view fields of ShareProductView to the views carrying their ids, and
 * releases them in unbind. Construction throws unless every field is found, so the layout must
 * contain all seven ids with matching view classes. After the single permitted unbind, the fields
 * are null.
 */
package com.obmero.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class ShareProductView_ViewBinding implements Unbinder {
    private ShareProductView target;

    @UiThread
    public ShareProductView_ViewBinding(ShareProductView target) {
        // The target serves as its own search root.
        this(target, target);
    }

    @UiThread
    public ShareProductView_ViewBinding(ShareProductView target, View source) {
        this.target = target;

        // Each call locates the id under source and checks the view's class; a missing id or a
        // different class raises an exception naming the quoted field.
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", RoundImageView.class);
        target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
        target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
        target.shareSellPrice = Utils.findRequiredViewAsType(source, R.id.share_sell_price, "field 'shareSellPrice'", TextView.class);
        target.shareFresherPrice = Utils.findRequiredViewAsType(source, R.id.share_fresher_price, "field 'shareFresherPrice'", TextView.class);
        target.shareQrcode = Utils.findRequiredViewAsType(source, R.id.share_qrcode, "field 'shareQrcode'", ImageView.class);
        target.shareOption = Utils.findRequiredViewAsType(source, R.id.share_option, "field 'shareOption'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareProductView target = this.target;
        // target is the only record of whether the binding is live: null means it was already
        // cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view's references to its children; any setter called after
        // this throws a NullPointerException.
        target.shareIv = null;
        target.shareName = null;
        target.shareTitle = null;
        target.shareSellPrice = null;
        target.shareFresherPrice = null;
        target.shareQrcode = null;
        target.shareOption = null;
    }
}
