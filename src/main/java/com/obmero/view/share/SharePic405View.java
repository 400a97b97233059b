/*
 * Renders a 280×405 dp share card made of a background image, a rounded shop image and a QR code,
 * and captures it as a bitmap. Callers create it, set the three images, then call createImage.
 * createImage sizes and lays out the detached view before drawing it into a new bitmap. Unlike
 * SharePic360View, setBack here leaves the other children visible, and setQRCode does not touch
 * visibility.
 */
package com.obmero.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

public class SharePic405View extends FrameLayout {
    @BindView(R.id.share_pic405_back)
    ImageView sharePic405Back;
    @BindView(R.id.share_shop_url)
    RoundImageView shareShopUrl;
    @BindView(R.id.share_qrcode)
    ImageView shareQrcode;

    private final int IMAGE_WIDTH = DensityUtil.dip2px(280);
    private final int IMAGE_HEIGHT = DensityUtil.dip2px(405);

    private Context mContext;
    Unbinder unbinder;

    public SharePic405View(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        unbinder = ButterKnife.bind(this, View.inflate(getContext(), R.layout.share_pic405_view_layout, this));
        shareShopUrl.setType(0);
    }

    public void setBack(int id) {
        sharePic405Back.setImageResource(id);
    }

    public void setShopUrl(Bitmap bitmap) {
        shareShopUrl.setImageBitmap(bitmap);
        Log.e("bitmap", "bitmap");
    }

    public void setShopUrl(String url) {
        if (StringUtils.isNotNull(url)) {
            // Shows ic_shop_icon while the download is pending and if it fails; since loading is
            // asynchronous, a createImage call made straight after may capture that placeholder
            // rather than the shop image. A url failing StringUtils.isNotNull leaves the current
            // image as is.
            Picasso.with(mContext).load(url)
                    .error(R.drawable.ic_shop_icon)
                    .placeholder(R.drawable.ic_shop_icon)
                    .into(shareShopUrl);
            Log.e("url", url);
        }
    }

    public void setQRCode(Bitmap bitmap) {
        shareQrcode.setImageBitmap(bitmap);
    }

    public Bitmap createImage() {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        // An exact measure and a layout at the origin give the detached view and its children real
        // bounds; drawing without them would yield an empty card.
        measure(measuredWidth, measuredHeight);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // At four bytes per pixel, a 560×810 px card would take 560×810×4 = 1,814,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }
}
