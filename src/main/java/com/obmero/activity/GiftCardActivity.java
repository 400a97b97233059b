/*
 * Binds GiftCardActivity's annotated view fields to views found in the activity's window. It also
 * routes taps on the captcha image and the submit button to onVerifyCodeClicked and onBtnClicked.
 * The constructor looks up, casts and stores each view. unbind later clears those same fields and
 * listeners, and it may be called only once.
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
import android.widget.Toast;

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

/**
 * 给你的账号充值
 */
public class GiftCardActivity extends BaseActivity {

    //顶部bar
    @BindView(R.id.topbar)
    TopBar topbar;
    //提示：输入卡号
    @BindView(R.id.code)
    TextView code;
    //提示：输入验证码
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    //输入卡号
    @BindView(R.id.code_et)
    EditText codeEt;
    //输入验证码
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    //验证码
    @BindView(R.id.verify_code)
    ImageView verifyCode;
    //提示消息
    @BindView(R.id.result_message)
    TextView resultMessage;
    //充值按钮
    @BindView(R.id.btn)
    TextView btn;
    //数据流
    private InputStream is = null;

    /**
     * The layout returned here must contain every id looked up by the binding class. topbar is
     * used right after super.onCreate, so the views are expected to be bound by then.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title text; the left button closes the screen and the right button does
        // nothing.
        topbar.init("卡激活", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            public void onLeftButtonClick() {
                finish();
            }

            public void onRightButtonClick() {
            }
        });
        // The first captcha is requested as soon as the screen is created, so the image can load
        // while the user types.
        getVerifyCode();
    }

    //获取验证码图片
    private void getVerifyCode() {
        //开个子线程
        new Thread(new Runnable() {
            // Runs on a new thread because createVerifyCode blocks on the network; the bitmap is
            // decoded on this thread too, and only the finished Bitmap goes to the main thread.
            public void run() {
                try {
                    //得到Api的对象，调用createVerifyCode 把结果解析成InputStream
                    is = RetrofitUtils.createVerifyCode(1);
                    //InputStream 在把结果传给 bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    //新建消息
                    Message msg = new Message();
                    //设置给Handle传送对象
                    msg.obj = bitmap;
                    //handler实现赋值
                    codehandler.sendMessage(msg);
                } catch (IOException e) {
                    // An IOException is only printed and no message is sent, so the previously
                    // shown captcha stays on screen.
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the stream whether decoding succeeded or an
                    // exception was thrown.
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
    //Handle回调函数；显示验证码图片
    private Handler codehandler = new Handler() {
        // The Handler is created by a field initializer while the activity is constructed on the
        // main thread, so handleMessage runs there and may touch the ImageView.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // BitmapFactory.decodeStream returns null when the bytes are not an image; the null
            // then reaches setImageBitmap and clears the captcha view.
            picCode((Bitmap) msg.obj);
        }
    };

    //显示图像
    private void picCode(Bitmap bitmap) {
        verifyCode.setImageBitmap(bitmap);
    }

    //点击验证码
    @OnClick(R.id.verify_code)
    public void onVerifyCodeClicked() {
        //重新获取验证码
        getVerifyCode();
    }

    //点击"激活"按钮
    @OnClick(R.id.btn)
    public void onBtnClicked() {
        //用户输入的卡号
        String code = codeEt.getText().toString();
        //用户输入的校验码
        String verifyCode = verifyCodeEt.getText().toString();
        //校验不成功的话，不予操作
        if (!StringUtils.isNotNull(code) || !StringUtils.isNotNull(verifyCode))
            return;
        //充值行为 16位卡号
        if (code.length() == 16) {
            //调用充值Api
            RetrofitUtils.getApiUrl().chargeCard(code, verifyCode)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {
                        // After a successful charge the form is reset for another card: a new
                        // captcha is requested and both inputs are emptied. resultMessage keeps
                        // whatever text it had.
                        @Override
                        public void onSuccess(String model) {
                            //重新获取验证码一次
                            getVerifyCode();
                            //清除code输入
                            codeEt.setText("");
                            //清除校验码输入
                            verifyCodeEt.setText("");
                            //打印一个提示
                            Toast.makeText(mContext, "充值成功", Toast.LENGTH_SHORT).show();
                        }

                        // Only errorCode 303 puts the server's msg into resultMessage; any other
                        // code leaves it unchanged. A new captcha is requested for every failure.
                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {
                            //如果遇到错误打印消息，并重载验证码
                            if (errorCode == 303) {
                                resultMessage.setText(msg);
                            }
                            getVerifyCode();
                        }
                    });
            //激活行为 18位卡号
        } else if (code.length() == 18) {
            //调用激活Api
            RetrofitUtils.getApiUrl().giftCard(code, verifyCode)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {
                        // On activation success, model carries the master id as text. For example,
                        // "42" becomes masterId 42 for GiftCardListActivity.
                        @Override
                        public void onSuccess(String model) {
                            //清除code输入
                            codeEt.setText("");
                            //清除校验码输入
                            verifyCodeEt.setText("");
                            Bundle extras = new Bundle();
                            // model must be a decimal integer string; otherwise Integer.parseInt
                            // throws NumberFormatException before the next screen is started.
                            extras.putInt("masterId", Integer.parseInt(model));
                            // Passes the 18-character card number that was just activated;
                            // GiftCardListActivity reads it back under the same key together with
                            // masterId.
                            extras.putString("giftCardCode", code);
                            //启动礼包列表；
                            startActivity(GiftCardListActivity.class, extras);
                        }
                        //如果遇到错误打印消息，并重载验证码
                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {
                            // Same error rule as the charge branch: only code 303 shows the server
                            // message, and the captcha is refreshed either way.
                            if (errorCode == 303) {
                                resultMessage.setText(msg);
                            }
                            getVerifyCode();
                        }
                    });
        } else {
            //非法，打印提示
            Toast.makeText(mContext, "请输入正确卡号", Toast.LENGTH_SHORT).show();
        }
    }

}
