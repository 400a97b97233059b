/*
 * Shows a store-owner dashboard whose layout depends on a status fetched from the server each time
 * the screen resumes. onResume loads the account, fills in the bonus and customer figures, and
 * picks one of several states: a download panel (status 0), a disabled pending or rejected button
 * (1 or 2), or an apply button (3). The two-page banner pager either opens an introduction screen
 * with the current status or opens a share popup. One share route fetches a QR image on a worker
 * thread and hands the Bitmap to a main-thread Handler, which builds the shared picture. Dashboard
 * taps open a download dialog, but only after a status-0 response has set a nonzero shopId.
 */
package com.obmero.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestShop;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;
import com.obmero.view.dialog.DownLoadDialog;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.share.SharePic405View;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

public class ShopActivity extends BaseActivity
{

    /**
     * Zero until a status-0 response arrives, and every dashboard click handler checks it, so taps
     * do nothing before then. It is only written in the status-0 branch, so a later response with
     * another status keeps the old id.
     */
    private int shopId = 0;
    private String phone;
    private String shop_name;
    private String shopPhotoUrl;

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.shop_icon)
    RoundImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_setting)
    ImageView shopSetting;
    @BindView(R.id.remained_bonus)
    TextView remainedBonus;
    @BindView(R.id.withdraw_bonus)
    TextView withdrawBonus;
    @BindView(R.id.customer_count)
    TextView customerCount;
    @BindView(R.id.all_order)
    LinearLayout allOrder;
    @BindView(R.id.shop_settled)
    LinearLayout shopSettled;
    @BindView(R.id.shop_settle)
    LinearLayout shopSettle;
    @BindView(R.id.shop_refund)
    LinearLayout shopRefund;
    @BindView(R.id.shop_vp)
    ViewPager shopVp;
    @BindView(R.id.indicator)
    FrameLayout indicator;
    @BindView(R.id.indicator_container)
    FrameLayout indicatorContainer;
    @BindView(R.id.shop_agreement)
    TextView shopAgreement;
    @BindView(R.id.shop_btn)
    TextView shopBtn;
    @BindView(R.id.download_shop)
    ConstraintLayout downloadShop;
    private String inviteCode;
    /**
     * Set only from a status-0 response. Both share routes append it after "shopCode=", one to the
     * mini-program scene and one to the QR request.
     */
    private String inviteShopCode;

    /**
     * Starts at 3, so the first banner passes the apply state if tapped before any response
     * arrives. onResume overwrites it, and a successful openShop sets it to 1.
     */
    private int status=3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // topbar is used right after super.onCreate, so the bound views must already be set when
        // super.onCreate returns. Only the left button acts: it closes the screen.
        topbar.init("乐店", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        shopIcon.setType(0);
        PageAdapter pageAdapter = new PageAdapter();
        shopVp.setAdapter(pageAdapter);
        shopVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset >= 0) {
                    // Moves the indicator 20dp per page. Halfway from page 0 to page 1 (position
                    // 0, offset 0.5) shifts it 10dp, and resting on page 1 shifts it 20dp.
                    indicator.setTranslationX((position + positionOffset) * DensityUtil.dip2px(20));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so coming back from the introduction screen or
        // a browser reloads the figures and the status layout. onSuccess touches views, so the
        // composed helper has to deliver results on the main thread.
        RetrofitUtils.getApiUrl()
                .shopAccount()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<RestShop>() {
                    @Override
                    public void onSuccess(RestShop pro) {
                        withdrawBonus.setText(pro.getWithdrewBonus());
                        remainedBonus.setText(pro.getRemainedBonus());
                        // Appending an empty string turns the count into text; passing the int
                        // directly to setText would be read as a string resource id.
                        customerCount.setText(pro.getCustomerCount() + "");
                        status=pro.getStatus();
                        // A status outside 0 to 3 changes no layout views, so whatever the
                        // previous state showed stays on screen.
                        switch (status)
                        {
                            case 0:
                                // The photo is loaded only when the URL passes
                                // StringUtils.isNotNull; otherwise the current icon stays.
                                if(StringUtils.isNotNull(pro.getShopPhotoUrl())) {
                                    Picasso.with(mContext).load(pro.getShopPhotoUrl()).into(shopIcon);
                                }
                                shopId=pro.getShopId();
                                shopName.setText(pro.getShopName()+"的乐店");
                                phone = pro.getPhone();
                                shop_name = pro.getShopName();
                                shopPhotoUrl = pro.getShopPhotoUrl();
                                inviteCode = pro.getInviteCode();
                                inviteShopCode = pro.getInviteShopCode();

                                shopAgreement.setVisibility(View.GONE);
                                shopBtn.setVisibility(View.GONE);
                                // The download panel replaces the agreement link and the button.
                                // Tapping it sends the APK address to a browser through
                                // downLoadApp.
                                downloadShop.setVisibility(View.VISIBLE);
                                downloadShop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downLoadApp();
                                    }
                                });
                                break;
                            case 1:
                                shopAgreement.setVisibility(View.VISIBLE);
                                shopBtn.setVisibility(View.VISIBLE);
                                shopBtn.setText("开店申请已提交，请耐心等待");
                                shopBtn.setBackgroundResource(R.drawable.shape_shop_button_30);
                                // Turning off clicks keeps onShopBtnClicked from sending a second
                                // application while the first is pending or was rejected.
                                shopBtn.setClickable(false);
                                break;
                            case 2:
                                shopAgreement.setVisibility(View.VISIBLE);
                                shopBtn.setVisibility(View.VISIBLE);
                                shopBtn.setText("已驳回");
                                shopBtn.setBackgroundResource(R.drawable.shape_shop_button_30);
                                shopBtn.setClickable(false);
                                break;
                            case 3:
                                shopAgreement.setVisibility(View.VISIBLE);
                                shopBtn.setVisibility(View.VISIBLE);
                                shopBtn.setText("申请成为店主");
                                shopBtn.setBackgroundResource(R.drawable.shape_shop_button);
                                // Only this state lets a tap on the button reach openShop.
                                shopBtn.setClickable(true);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop;
    }

    /**
     * Serves two fixed banner pages. Each inflated view is added to the container and returned as
     * the page key, and isViewFromObject matches that key by identity.
     */
    class PageAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_shop_banner, null);
            RoundImageView roundImageView = view.findViewById(R.id.item_shop_banner_iv);
            roundImageView.setType(1);
            roundImageView.setRoundRadius(DensityUtil.dip2px(8));
            if (position == 0) {
                roundImageView.setImageResource(R.drawable.shop_banner_open);
            } else {
                roundImageView.setImageResource(R.drawable.shop_banner_share);
            }
            // The listener captures position but reads status when clicked. Page 0 passes the
            // current status to the introduction screen; page 1 opens the share popup.
            roundImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("status",status);
                        startActivity(ShopIntroduceActivity.class,bundle);
                    } else {
                        share();
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @OnClick(R.id.shop_agreement)
    public void onShopAgreementClicked() {
        Bundle bundle = new Bundle();
        // The agreement link opens WebActivity with the protocol page address under the "url" key.
        bundle.putString("url", "https://www.shop.example/rest/h5/shop/protocol");
        startActivity(WebActivity.class, bundle);
    }

    @OnClick(R.id.shop_btn)
    public void onShopBtnClicked() {
        openShop();
    }

    /**
     * 申请开店
     */
    private void openShop() {
        // On success the status becomes 1, the text and background switch to the pending look and
        // the button becomes unclickable. Clickability is also refreshed on the next onResume.
        RetrofitUtils.getApiUrl()
                .openShop("")
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String pro) {
                        // status changes before the views do, so a banner tap right after success
                        // already passes 1.
                        status = 1;
                        shopBtn.setText("开店申请已提交，请耐心等待");
                        shopBtn.setBackgroundResource(R.drawable.shape_shop_button_30);
                        shopBtn.setClickable(false);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    /**
     * 分享
     */
    public void share() {

        // A new popup is built on each call. Both routes dismiss it and call
        // ShareUtils.shareConfig before sharing.
        SharePopupWindow sharePopupWindow=new SharePopupWindow(mContext);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                if(sharePopupWindow!=null)
                {
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);
                // This route needs an image, so sharing waits for the QR fetch and actually
                // happens later in picCode.
                getQRImage();
            }

            @Override
            public void onShareXCX() {
                if(sharePopupWindow!=null)
                {
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);
                // The mini-program route makes no network call here. It passes a page path whose
                // scene holds shopCode plus inviteShopCode, and a drawable as the preview.
                ShareUtils.shareXCX("内容", "悄悄告诉你一个赚钱的好方法，一般人我不告诉他", "pages/lshop/lShopIntro/lShopIntro?scene=shopCode="+inviteShopCode, R.drawable.share_open_shop_xcx,null);
            }
        });
        // The popup is anchored to the decor view at the bottom, centred horizontally, and the
        // background is then dimmed to 0.4.
        sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    /**
     * Kept in a field shared with the worker thread in getQRImage, so its finally block can close
     * the stream after decoding.
     */
    private InputStream is = null;

    private void getQRImage() {
        // Fetches and decodes off the main thread. The Bitmap is passed to codehandler instead of
        // being used here, because building the share image creates a view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    is = RetrofitUtils.getQRImage("pages/lshop/lShopIntro/lShopIntro", "shopCode=" + inviteShopCode);
                    // decodeStream returns null when the data is not an image. That null is still
                    // posted, and createShareShopImage then leaves out the QR code.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    Message message = new Message();
                    message.obj = bitmap;
                    codehandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 二维码处理方法
     */
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is built while the activity is constructed on the main
            // thread, so it runs there. obj carries the Bitmap from getQRImage.
            picCode((Bitmap) msg.obj);
        }
    };

    private void picCode(Bitmap bitmap) {
        ShareUtils.sharePYQ(createShareShopImage(bitmap));
    }

    /**
     * Draws the share background on a SharePic405View, lays the QR code over it when one was
     * decoded, and turns the view into a Bitmap with createImage.
     */
    public Bitmap createShareShopImage(Bitmap bitmap) {
        SharePic405View sharePic405View=new SharePic405View(mContext);

        sharePic405View.setBack(R.drawable.share_open_shop);
        if(bitmap != null){
            sharePic405View.setQRCode(bitmap);

        }
        return sharePic405View.createImage();
    }

    /**
     * Icon and name taps are bound but do nothing.
     */
    @OnClick(R.id.shop_icon)
    public void onShopIconClicked() {

    }

    @OnClick(R.id.shop_name)
    public void onShopNameClicked() {

    }

    /**
     * Every dashboard figure and section uses this same guard: while shopId is 0 the tap is
     * ignored, and after a status-0 response each tap offers the download dialog.
     */
    @OnClick(R.id.shop_setting)
    public void onShopSettingClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.remained_bonus)
    public void onRemainedBonusClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.withdraw_bonus)
    public void onWithdrawBonusClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.customer_count)
    public void onCustomerCountClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.all_order)
    public void onAllOrderClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.shop_settled)
    public void onShopSettledClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.shop_settle)
    public void onShopSettleClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }

    @OnClick(R.id.shop_refund)
    public void onShopRefundClicked() {
        if(shopId!=0)
        {
            showDownloadDialog();
        }
    }
    /**
     * The download button dismisses the dialog and then runs downLoadApp; cancel only dismisses.
     */
    private void showDownloadDialog(){
        DownLoadDialog.Builder builder = new DownLoadDialog.Builder(mContext);
        builder.setDownloadButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downLoadApp();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Sends the APK address to whatever app handles ACTION_VIEW for an https link. startActivity
     * throws ActivityNotFoundException if no such app exists.
     */
    private void downLoadApp(){
        Uri uri = Uri
                .parse("https://www.shop.example/static/Shop.apk");
        Intent launchBrowser = new Intent("android.intent.action.VIEW", uri);
        startActivity(launchBrowser);
    }
}
