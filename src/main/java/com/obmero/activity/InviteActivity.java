/*
 * Shows an invite screen. On creation it fetches an invite code from the server, and tapping the
 * invite image opens a share popup with two choices. One choice shares a mini-program page whose
 * path carries the invite code. The other downloads a QR image for that page on a background
 * thread, passes the decoded bitmap to a main-thread Handler, draws it onto a share picture and
 * shares that picture. inviteCode is the state that links the request in onCreate to both share
 * paths.
 */
package com.obmero.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ShareUtils;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.share.SharePic360View;

import java.io.IOException;
import java.io.InputStream;

public class InviteActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.invite)
    ImageView invite;

    private String inviteCode;

    /**
     * Holds the QR image stream while the background thread reads it; that thread's finally block
     * closes it.
     */
    private InputStream is = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("邀请有礼","", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // inviteCode is set only when this request succeeds; a failure is shown and closes the
        // screen, so nothing is shared without a code.
        RetrofitUtils.getApiUrl()
                .invite()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        inviteCode = s;
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite;
    }

    @OnClick(R.id.invite)
    public void onViewClicked() {
        share();
    }

    /**
     * 分享
     */
    public void share() {
        // A new popup is built on each tap. Its callbacks read inviteCode when an option is
        // chosen, not when the popup is created.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                if (sharePopupWindow != null)
                    sharePopupWindow.dismiss();
                ShareUtils.shareConfig(mContext);
                // The picture is shared later, from codehandler, once the download finishes, not
                // here.
                getQRImage();
            }

            @Override
            public void onShareXCX() {
                if (sharePopupWindow != null)
                    sharePopupWindow.dismiss();
                ShareUtils.shareConfig(mContext);
                // The scene query is inviteCode=<code>, the same value the QR request sends as its
                // scene.
                ShareUtils.shareXCX("内容", "新用户可领8元无门槛优惠券，赶快领取吧。", "pages/newPeople/newPeople?scene=inviteCode=" + inviteCode, R.drawable.share_invite_xcx, null);
            }
        });
        sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    /**
     * 获取二维码
     */
    private void getQRImage() {
        // Fetching and decoding happen on a new thread; only the resulting bitmap goes back
        // through codehandler to build and share the picture.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    is = RetrofitUtils.getQRImage("pages/newPeople/newPeople", "inviteCode=" + inviteCode);
                    // decodeStream returns null if the data cannot be decoded. That null still
                    // reaches the handler, and createImage then leaves the QR code out.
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
     * Built with no explicit Looper, so it handles messages on the thread that created the
     * activity, where the share view can be drawn.
     */
    private Handler codehandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            picCode(bitmap);
        }
    };

    private void picCode(Bitmap barcodeImage) {
        ShareUtils.sharePYQ(createImage(barcodeImage));
    }

    /**
     * Sets the share_invite background on a SharePic360View and, when a QR bitmap is given, sets
     * it as the view's QR code before rendering the view to a Bitmap.
     */
    public Bitmap createImage(Bitmap barcodeImage) {
        SharePic360View sharePic360View = new SharePic360View(mContext);
        sharePic360View.setBack(R.drawable.share_invite);
        if (barcodeImage != null) {
            sharePic360View.setQRCode(barcodeImage);
        }
        return sharePic360View.createImage();
    }

}
