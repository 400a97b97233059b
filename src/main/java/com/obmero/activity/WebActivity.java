/*
 * Hosts a WebView page whose address comes from the launching intent's "url" extra, and lets the
 * page's scripts call back into the app. A value containing "http" is loaded directly. Any other
 * value is sent to the server's webUrl call, and the returned HTML is rendered against
 * UrlConstants.BaseUrl. Navigation started inside the page is intercepted, so the page stays on
 * its starting content, while page titles are copied into the top bar. Scripts reach the annotated
 * methods through the "js" object to submit a box customization request, open the dialer, copy
 * text, open product or topic screens, call ShareUtils.jumpXcx, or open a share popup.
 */
package com.obmero.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.BoxCustomizeApply;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.share.SharePic360View;

public class WebActivity extends BaseActivity {

    /**
     * Stays empty when the intent has no extras or no "url" key; an empty value fails the "http"
     * test below and is sent to the server lookup.
     */
    private String url = "";

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.topbar)
    TopBar topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url", "");
        }
        // The left button closes the screen; the right button does nothing.
        topbar.init("", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置自动打开新页面
        // Runs independently of the WebViewClient, so titles keep updating whichever client is
        // installed below; the top bar title starts empty from init.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                topbar.setTitle(title);
            }
        });
        // Returning true from shouldOverrideUrlLoading cancels every navigation the page starts,
        // so links in server-loaded HTML do nothing. In the http branch this client is replaced
        // below, so its onPageFinished log runs only for server-loaded HTML.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("加载完成", "加载完成");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        // This is a plain substring test, so any value containing "http" anywhere counts as a
        // direct address; everything else is treated as a key for the webUrl request.
        if (url.contains("http")) {
            web.loadUrl(url);
            // 任何跳转都重新加载初始地址
            web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(url);
                    return true;
                }
            });
        } else {
            RetrofitUtils.getApiUrl().webUrl(url)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this) {
                        @Override
                        public void onSuccess(String data) {
                            // Concatenating with "" turns a null body into the text "null". The
                            // base URL lets relative links and resources in the returned HTML
                            // resolve against the app's server. Failures are ignored, which leaves
                            // the view blank.
                            web.loadDataWithBaseURL(UrlConstants.BaseUrl, "" + data, "text/html", "utf-8", null);
                        }

                        @Override
                        public void onFailure(Throwable e, int errorType, String message) {

                        }
                    });
        }

        // Exposes each @JavascriptInterface method of this activity to page scripts as methods of
        // window.js.
        web.addJavascriptInterface(this, "js");
    }

    @Override
    protected void onDestroy() {
        // Loading empty content and clearing history before destroy leave the view with nothing
        // running. Setting web to null afterwards makes any later pass skip this block.
        if (web != null) {
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public void confirmSubmit(String data) {
        // Expects JSON that StringUtils.json2Obj can map onto BoxCustomizeApply; when it yields
        // null, nothing is sent. The eight fields go to boxCustomizeApply in the order shown. A
        // non-empty reply text is toasted, otherwise a fixed success message is shown, and
        // failures show nothing.
        BoxCustomizeApply boxCustomizeApply = StringUtils.json2Obj(data, BoxCustomizeApply.class);
        if (boxCustomizeApply != null) {
            RetrofitUtils.getApiUrl().boxCustomizeApply(
                    boxCustomizeApply.getExclusivePackaging(),
                    boxCustomizeApply.getDeliveryMethod(),
                    boxCustomizeApply.getSceneMatching(),
                    boxCustomizeApply.getPerCapitaBudget(),
                    boxCustomizeApply.getExpectedTime(),
                    boxCustomizeApply.getContactsName(),
                    boxCustomizeApply.getContactsEmail(),
                    boxCustomizeApply.getContactsPhone())
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new BaseObserver<String>(){
                        @Override
                        public void onSuccess(String restultObj) {
                            if (StringUtils.isNotNull(restultObj)){
                                Toast.makeText(mContext, restultObj, Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int errorType, String message) {

                        }
                    });
        }
    }

    @JavascriptInterface
    public void makePhoneCall(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call. The number is appended unescaped after "tel:".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @JavascriptInterface
    public void setClipBoard(String copy) {
        // Replaces the current clipboard content with the given text under the label "simple
        // text", then confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制
        cm.setPrimaryClip(ClipData.newPlainText("simple text", copy));
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void productDetail(String productId) {
        Bundle bundle = new Bundle();
        // The id arrives as text and is parsed to int, so non-numeric text throws
        // NumberFormatException; it is passed as the int extra "productId".
        bundle.putInt("productId", Integer.parseInt(productId));
        startActivity(ProductActivity.class, bundle);
    }

    @JavascriptInterface
    public void topic(String topicId) {
        Bundle bundle = new Bundle();
        // Same parsing rule as productDetail, passed as the int extra "topicId".
        bundle.putInt("topicId", Integer.parseInt(topicId));
        startActivity(TopicActivity.class, bundle);
    }

    @JavascriptInterface
    public void xcxPage(String path) {
        // shareConfig is called before each ShareUtils action in this class, here before jumping
        // with the page-supplied path.
        ShareUtils.shareConfig(mContext);
        ShareUtils.jumpXcx(path);
    }

    @JavascriptInterface
    public void share(String shareContent) {
        // WebView calls interface methods on a background thread, so the popup is built and shown
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
                sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
                    @Override
                    public void onSharePYQ() {
                        if (sharePopupWindow!=null){
                            sharePopupWindow.dismiss();
                        }
                        ShareUtils.shareConfig(mContext);
                        ShareUtils.sharePYQ(createShareObmeroImage());
                    }

                    @Override
                    public void onShareXCX() {
                        if (sharePopupWindow!=null){
                            sharePopupWindow.dismiss();
                        }
                        ShareUtils.shareConfig(mContext);
                        // Shares fixed text, a fixed page path and a drawable, with null as the
                        // last argument.
                        ShareUtils.shareXCX("内容", "好味道，好中秋，可以任意定制的礼品。","pages/busines/busines", R.drawable.share_zhongqiu_xcx, null);

                    }
                });
                // The popup is anchored to the decor view at bottom centre, and
                // darkenBackgroud(0.4f) dims the rest of the window.
                sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                sharePopupWindow.darkenBackgroud(0.4f);
            }
        });
    }

    /**
     * 创建图片
     */
    public Bitmap createShareObmeroImage() {
        // Builds an off-screen SharePic360View with the share_zhongqiu background and renders a
        // new bitmap on every call.
        SharePic360View sharePicView = new SharePic360View(mContext);
        sharePicView.setBack(R.drawable.share_zhongqiu);
        Bitmap bitmap = sharePicView.createImage();
        return bitmap;
    }
}
