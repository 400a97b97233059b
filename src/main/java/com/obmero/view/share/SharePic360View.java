/*
 * Builds an off-screen share card from an inflated layout and turns it into a bitmap. Callers
 * construct it, fill the bound child views through the setters, then call createImage. createImage
 * measures and lays the view out at a fixed 280×360 dp size and draws it into a new bitmap. The
 * unbinder field holds the ButterKnife binding made in init, and setBack switches the card to a
 * background-only mode.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

public class SharePic360View extends FrameLayout {
    @BindView(R.id.share_pic360_back)
    ImageView sharePic360Back;
    @BindView(R.id.share_iv)
    RoundImageView shareIv;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.share_qrcode)
    ImageView shareQrcode;
    @BindView(R.id.share_tips)
    TextView shareTips;

    /**
     * Pixel size of the card, fixed per instance at construction; createImage uses these two
     * values for the measure specs, the layout bounds and the bitmap, so they must stay in step.
     */
    private final int IMAGE_WIDTH = DensityUtil.dip2px(280);
    private final int IMAGE_HEIGHT = DensityUtil.dip2px(360);

    private Context mContext;
    Unbinder unbinder;

    public SharePic360View(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // View.inflate with this as root attaches the layout's views to this view and returns it,
        // so the binding looks up every @BindView id within this view's own tree.
        unbinder = ButterKnife.bind(this, View.inflate(getContext(), R.layout.share_pic360_view_layout, this));
        shareIv.setType(3);
        // Passes 8 dp for the first two radius arguments and zero for the last two.
        shareIv.setRadius(DensityUtil.dip2px(8), DensityUtil.dip2px(8), 0, 0);
    }

    public void setBack(int id) {
        sharePic360Back.setImageResource(id);
        // Hides every bound child except the background, so a later createImage draws only the
        // background image; a setQRCode call made afterwards makes the QR view visible again while
        // the rest stay hidden.
        shareIv.setVisibility(GONE);
        shareName.setVisibility(GONE);
        shareTitle.setVisibility(GONE);
        shareQrcode.setVisibility(GONE);
        shareTips.setVisibility(GONE);
    }

    public void setName(String name) {
        shareName.setText(name);
    }

    public void setTitle(String title) {
        shareTitle.setText(title);
    }

    public void setImgUrl(Bitmap bitmap) {
        shareIv.setImageBitmap(bitmap);
        Log.e("bitmap", "bitmap");
    }

    public void setImgUrl(String url) {
        // Picasso loads asynchronously, so the image may not be in shareIv yet if createImage runs
        // right after this call; a url that fails StringUtils.isNotNull leaves the current image
        // in place.
        if (StringUtils.isNotNull(url)) {
            Picasso.with(mContext).load(url).into(shareIv);
            Log.e("url", url);
        }
    }

    public void setQRCode(Bitmap bitmap) {
        shareQrcode.setVisibility(VISIBLE);
        shareQrcode.setImageBitmap(bitmap);
    }

    public Bitmap createImage() {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        // The view is not attached to a window, so it has no size until it is measured and laid
        // out here; without these two calls the children would be unpositioned and the drawing
        // empty.
        measure(measuredWidth, measuredHeight);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 uses four bytes per pixel, so a card of 560×720 px would need 560×720×4 =
        // 1,612,800 bytes.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }
}
