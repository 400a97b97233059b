/*
 * Binds the three child-view fields of SharePic405View to the views with matching ids, and nulls
 * them on unbind, which may run only once.
 */
package com.obmero.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;

public class SharePic405View_ViewBinding implements Unbinder {
    private SharePic405View target;

    @UiThread
    public SharePic405View_ViewBinding(SharePic405View target) {
        // Uses the target itself as the tree to search.
        this(target, target);
    }

    @UiThread
    public SharePic405View_ViewBinding(SharePic405View target, View source) {
        this.target = target;

        // Throws if the id is missing from source or if the found view is not of the requested
        // class.
        target.sharePic405Back = Utils.findRequiredViewAsType(source, R.id.share_pic405_back, "field 'sharePic405Back'", ImageView.class);
        target.shareShopUrl = Utils.findRequiredViewAsType(source, R.id.share_shop_url, "field 'shareShopUrl'", RoundImageView.class);
        target.shareQrcode = Utils.findRequiredViewAsType(source, R.id.share_qrcode, "field 'shareQrcode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePic405View target = this.target;
        // A null target marks the bindings as already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharePic405Back = null;
        target.shareShopUrl = null;
        target.shareQrcode = null;
    }
}
