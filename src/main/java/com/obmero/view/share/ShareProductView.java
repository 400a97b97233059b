/*
 * Renders a 280×431 dp product share card and captures it as a bitmap. The card holds an image,
 * name, title, option text, sell price, a second price and a QR code. Constructing it inflates
 * share_view_layout and binds the fields; callers then fill the views through the setters and call
 * createImage to measure, lay out and draw the detached view into a new bitmap. Text setters apply
 * immediately, but setImgUrl(String) hands loading to Picasso, which finishes later.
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

public class ShareProductView extends FrameLayout {
    @BindView(R.id.share_iv)
    RoundImageView shareIv;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.share_sell_price)
    TextView shareSellPrice;
    @BindView(R.id.share_fresher_price)
    TextView shareFresherPrice;
    @BindView(R.id.share_qrcode)
    ImageView shareQrcode;
    @BindView(R.id.share_option)
    TextView shareOption;

    /**
     * Per-instance pixel size reused for the measure specs, the layout bounds and the bitmap in
     * createImage; the three uses must stay in step.
     */
    private final int IMAGE_WIDTH = DensityUtil.dip2px(280);
    private final int IMAGE_HEIGHT = DensityUtil.dip2px(431);

    private Context mContext;
    Unbinder unbinder;

    public ShareProductView(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        unbinder = ButterKnife.bind(this, View.inflate(getContext(), R.layout.share_view_layout, this));
        shareIv.setType(3);
        // Passes 8 dp for the first two radius arguments and zero for the last two.
        shareIv.setRadius(DensityUtil.dip2px(8), DensityUtil.dip2px(8), 0, 0);
    }

    public void setName(String name) {
        shareName.setText(name);
    }

    public void setTitle(String title) {
        shareTitle.setText(title);
    }

    public void setOption(String option) {
        shareOption.setText(option);
    }

    public void setSellPrice(String price) {
        shareSellPrice.setText(price);
    }

    public void setFresherPrice(String price) {
        // An absent price hides the view with INVISIBLE rather than GONE, so it keeps its space
        // and the neighbouring layout does not shift; the old text stays set but is not drawn.
        if (StringUtils.isNull(price)) {
            shareFresherPrice.setVisibility(INVISIBLE);
        } else {
            shareFresherPrice.setVisibility(VISIBLE);
            shareFresherPrice.setText(price);
        }
    }

    public void setImgUrl(Bitmap bitmap) {
        shareIv.setImageBitmap(bitmap);
        Log.e("bitmap", "bitmap");
    }

    public void setImgUrl(String url) {
        // Asynchronous: a createImage call made right after this one may draw shareIv before the
        // download arrives. A url failing StringUtils.isNotNull leaves the previous image.
        if (StringUtils.isNotNull(url)) {
            Picasso.with(mContext).load(url).into(shareIv);
            Log.e("url", url);
        }
    }

    public void setQRCode(Bitmap bitmap) {
        shareQrcode.setImageBitmap(bitmap);
    }

    public Bitmap createImage() {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        // Exact specs plus a layout at the origin give the detached view real bounds; without them
        // it would draw nothing.
        measure(measuredWidth, measuredHeight);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // Four bytes per pixel: a 560×862 px card needs 560×862×4 = 1,930,880 bytes.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }
}
