/*
 * Lets the user redeem a charge card. It shows the current amount from the server, a captcha
 * image, and inputs for the card code and the captcha text. The captcha downloads on a worker
 * thread and reaches the main thread through codehandler for display; tapping the image fetches a
 * new one. Submitting requires both inputs to be non-empty. On success the screen refreshes the
 * amount and captcha and clears the inputs; on failure it fetches a new captcha, and for error
 * code 303 it shows the server's message.
 */
package com.obmero.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;

import java.io.IOException;
import java.io.InputStream;

public class ChargeCardActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.verify_code)
    ImageView verifyCode;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.result_message)
    TextView resultMessage;

    private InputStream is = null;
    /**
     * 在主线程接收验证码图片并显示
     */
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bm = (Bitmap) msg.obj;
            // Runs on the main thread, so the ImageView can be updated directly.
            picCode(bm);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("充值卡", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The captcha and amount requests start independently; neither waits for the other.
        getVerifyCode();
        getAmount();
    }

    private void getAmount() {
        RetrofitUtils.getApiUrl()
                .chargeCard()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server's string is displayed exactly as returned.
                        amount.setText(s);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    private void getVerifyCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    is = RetrofitUtils.createVerifyCode(2);
                    // A stream that cannot be decoded yields null, which reaches picCode and sets
                    // an empty image.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    Message msg = new Message();
                    msg.obj = bitmap; // 成功
                    codehandler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).start();
    }

    private void picCode(Bitmap bitmap) {
        verifyCode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.verify_code)
    public void onVerifyCodeClicked() {
        // Each tap starts another download thread.
        getVerifyCode();
    }

    @OnClick(R.id.btn)
    public void onBtnClicked() {
        String _codeEt = codeEt.getText().toString();
        String _verifyCodeEt = verifyCodeEt.getText().toString();
        // If either input is empty, the click does nothing and shows no message.
        if (StringUtils.isNotNull(_codeEt) && StringUtils.isNotNull(_verifyCodeEt)) {
            RetrofitUtils.getApiUrl()
                    .chargeCard(_codeEt, _verifyCodeEt)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {

                        @Override
                        public void onSuccess(String s) {
                            getAmount();
                            // A new captcha is loaded after every attempt, on this success path
                            // and in onFailure below.
                            getVerifyCode();
                            codeEt.setText("");
                            verifyCodeEt.setText("");
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {
                            // Only error code 303 puts the server message on screen; other
                            // failures just refresh the captcha.
                            if(errorCode==303){
                                resultMessage.setText(msg);
                            }
                            getVerifyCode();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_charge_card;
    }
}
