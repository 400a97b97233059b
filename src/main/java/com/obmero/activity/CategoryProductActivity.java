/*
 * Lists the products of one category, given by the categoryId and categoryName extras, and lets
 * the user share that category. Each onResume reloads the list from the API and installs a new
 * adapter. When the list is not empty, the first product's picture URL is stored and Picasso loads
 * its bitmap in the background. Two share actions exist. The XCX share uses the product bitmap
 * directly. The PYQ share first downloads a QR image on a worker thread, hands it to codehandler
 * on the main thread, and builds a poster with SharePic360View. share_pic_url and
 * share_product_bitmap carry state from loading to sharing.
 */
package com.obmero.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.ProductFooterAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.obmero.view.share.SharePic360View;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CategoryProductActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.act_product_rv)
    RecyclerView actProductRv;

    @BindView(R.id.share)
    ImageView share;

    private InputStream is = null;
    private int categoryId;
    private String categoryName;

    private String share_pic_url;
    private Bitmap share_product_bitmap;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; without it the
     * callback could be collected before the bitmap arrives.
     */
    private Target shareTarget;

    /**
     * 在主线程接收二维码图片并生成朋友圈分享图
     */
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that creates it, which is
            // the main thread during activity construction.
            super.handleMessage(msg);
            // msg.obj is null when the QR stream could not be decoded; createImage then builds the
            // poster without a QR code.
            Bitmap bm = (Bitmap) msg.obj;
            picCode(bm);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_category_product;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // Without extras, categoryId stays 0 and categoryName stays null. With extras, absent
            // keys default to 0 and the empty string.
            categoryId = getIntent().getExtras().getInt("categoryId", 0);
            categoryName = getIntent().getExtras().getString("categoryName", "");
        }
        topbar.init(categoryName, "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        actProductRv.setLayoutManager(manager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(16), DensityUtil.dip2px(12), 0);
        actProductRv.addItemDecoration(spacesItemDecoration);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list on the first show and each time
        // the screen returns to the foreground.
        getData();
    }

    private void getData() {
        RetrofitUtils.getApiUrl()
                .categoryProducts(categoryId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestListProductVO>>(this) {
                    @Override
                    public void onSuccess(List<RestListProductVO> restListProductVOS) {
                        setData(restListProductVOS);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    private void setData(List<RestListProductVO> restListProductVOS) {
        // A new adapter is set on every load, so an empty result still replaces any earlier list.
        ProductFooterAdapter productFooterAdapter = new ProductFooterAdapter(mContext, restListProductVOS);
        actProductRv.setAdapter(productFooterAdapter);

        // With no products there is no picture to share, and share_pic_url and
        // share_product_bitmap keep their previous values (null on the first load).
        if (restListProductVOS.isEmpty())
            return;
        // Only the first product's picture represents the category in shares.
        share_pic_url = restListProductVOS.get(0).getPicUrl();
        Picasso.with(mContext)
                .load(share_pic_url)
                .into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        // This stays null until this callback runs. A share started earlier falls
                        // back to the URL in createImage, or passes null to shareXCX.
                        share_product_bitmap = bitmap;
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                });

    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        share();
    }

    public void share() {
        final SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                if (sharePopupWindow != null)
                    sharePopupWindow.dismiss();
                ShareUtils.shareConfig(mContext);
                // The QR download is asynchronous; the actual share happens later in picCode on
                // the main thread.
                getQRImage();
            }

            @Override
            public void onShareXCX() {
                if (sharePopupWindow != null)
                    sharePopupWindow.dismiss();
                ShareUtils.shareConfig(mContext);
                // The scene path carries the category id; for example, id 7 gives
                // "...categoryProducts?scene=id=7".
                ShareUtils.shareXCX("内容", categoryName, "pages/product/categoryProducts/categoryProducts?scene=id=" + categoryId, R.drawable.share_obmero_xcx, share_product_bitmap);
            }
        });
        sharePopupWindow.showAtLocation(getWindow()
                .getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    private void getQRImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream stream = null;
                try {
                    // This is a blocking network read, which is why it runs on its own thread. The
                    // scene "id=" + categoryId matches the XCX share path.
                    stream = is = RetrofitUtils.getQRImage("pages/product/categoryProducts/categoryProducts", "id=" + categoryId);
                    // decodeStream returns null for data it cannot decode, and that null is still
                    // posted to the handler.
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    Message msg = new Message();
                    msg.obj = bitmap; // 成功
                    // Posting to codehandler moves poster creation and sharing back onto the main
                    // thread.
                    codehandler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    private void picCode(Bitmap bitmap) {
        Bitmap bit_360 = createImage(bitmap);
        ShareUtils.sharePYQ(bit_360);
    }

    public Bitmap createImage(Bitmap bitmap) {
        SharePic360View sharepicVIew = new SharePic360View(mContext);
        if (bitmap != null)
            sharepicVIew.setQRCode(bitmap);
        // Prefers the bitmap Picasso already loaded, and otherwise passes the URL so the view can
        // load the picture itself.
        if (share_product_bitmap != null)
            sharepicVIew.setImgUrl(share_product_bitmap);
        else
            sharepicVIew.setImgUrl(share_pic_url);
        sharepicVIew.setName(categoryName);
        sharepicVIew.setTitle("乐趣来，生·活·家");
        return sharepicVIew.createImage();
    }
}
