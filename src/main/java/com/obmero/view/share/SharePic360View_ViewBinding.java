/*
 * Connects the six child-view fields of SharePic360View to the views with matching ids, and clears
 * them again on unbind. The constructor fills the fields in one pass. unbind may run once, after
 * which the fields are null and any setter on the view would throw a NullPointerException.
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

public class SharePic360View_ViewBinding implements Unbinder {
    private SharePic360View target;

    @UiThread
    public SharePic360View_ViewBinding(SharePic360View target) {
        // With no separate source, the target view's own tree is searched for the ids.
        this(target, target);
    }

    @UiThread
    public SharePic360View_ViewBinding(SharePic360View target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from source or if the view there
        // is not of the given class; the quoted name only labels that error.
        target.sharePic360Back = Utils.findRequiredViewAsType(source, R.id.share_pic360_back, "field 'sharePic360Back'", ImageView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", RoundImageView.class);
        target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
        target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
        target.shareQrcode = Utils.findRequiredViewAsType(source, R.id.share_qrcode, "field 'shareQrcode'", ImageView.class);
        target.shareTips = Utils.findRequiredViewAsType(source, R.id.share_tips, "field 'shareTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePic360View target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharePic360Back = null;
        target.shareIv = null;
        target.shareName = null;
        target.shareTitle = null;
        target.shareQrcode = null;
        target.shareTips = null;
    }
}
