/*
 * Second login step. It shows the phone number passed as "pn", lets the user enter the code sent
 * to it, and logs in with that code. A 60-second TimeCount keeps the resend link disabled and
 * shows the remaining seconds, and a successful resend starts a new countdown. A successful login
 * saves the returned token, sets BaseApplication.login, finishes LoginActivity and
 * MainPortraitActivity through FinishActivityManager, then closes this screen. A unionId from the
 * previous screen relabels the button and is sent with the login.
 */
package com.obmero.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.base.FinishActivityManager;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.CountDownTimerUtil;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;

public class LoginCodeActivity extends BaseActivity {

    @BindView(R.id.logincode_back)
    ImageView logincodeBack;
    @BindView(R.id.logincode_tv)
    TextView logincodeTv;
    @BindView(R.id.login_waring_tv)
    TextView loginWaringTv;
    @BindView(R.id.logincode_code_et)
    EditText logincodeCodeEt;
    @BindView(R.id.logincode_login_btn)
    TextView logincodeLoginBtn;
    @BindView(R.id.logincode_again)
    TextView logincodeAgain;

    private String phone;
    private String unionId = "";

    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_logincode;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("pn");
            unionId = getIntent().getExtras().getString("unionId");
        }
        if (StringUtils.isNotNull(unionId)) {
            logincodeLoginBtn.setText("绑定");
        }


        // The resend link stays unclickable until the first countdown's onFinish re-enables it.
        logincodeAgain.setClickable(false);

        // The placeholder number 13000000000 in the string resource is replaced, so the text shows
        // the number entered on the previous screen.
        logincodeTv.setText(getResources().getString(R.string.login_code_tv).replace("13000000000", phone));
        //先发送60s
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise update logincodeAgain after the screen
        // is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.logincode_back)
    public void onLogincodeBackClicked() {
        finish();
    }

    @OnTextChanged(R.id.logincode_code_et)
    public void onTextChanged(CharSequence s) {
        // The login button is enabled only at exactly 6 characters; no other check is made here
        // before the code is sent.
        if (s.length() == 6) {
            logincodeLoginBtn.setEnabled(true);
        } else {
            logincodeLoginBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.logincode_again)
    public void onLogincodeAgainClicked() {
        RetrofitUtils.getApiUrl().loginMessage(phone)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // On a successful resend, the link is disabled again and a fresh 60-second
                        // countdown replaces the reference in timeCount.
                        logincodeAgain.setClickable(false);
                        timeCount = new TimeCount(60 * 1000, 1000);
                        timeCount.start();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                    }
                });
    }

    @OnClick(R.id.logincode_login_btn)
    public void onLogincodeLoginBtnClicked() {
        String code = logincodeCodeEt.getText().toString();
        // Built from Build.MODEL and Build.VERSION.RELEASE, so the login carries the device model
        // and Android version along with the installation id.
        String deviceInfo = " （手机：" + Build.MODEL + ", 版本：" + Build.VERSION.RELEASE + "）";
        RetrofitUtils.getApiUrl().login(phone, code, BaseApplication.getInstallationId(), deviceInfo, unionId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The returned string is stored as the token before the login flag is set
                        // and the earlier login screens are finished.
                        SharedPreferencesUtil.saveData(mContext, "token", s);
                        BaseApplication.login = true;
                        FinishActivityManager.getManager().finishActivity(LoginActivity.class);
                        FinishActivityManager.getManager().finishActivity(MainPortraitActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                        if (errorCode == 303)
                            loginWaringTv.setText(message);
                    }
                });
    }

    /**
     * Countdown that shows the remaining seconds on logincodeAgain at each tick and makes it
     * clickable again when time runs out.
     */
    class TimeCount extends CountDownTimerUtil {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // If the activity is finishing, the timer cancels itself instead of updating the view.
            if (isFinishing()) {
                cancel();
            } else {
                // Whole seconds round down: with 59,500 ms left, 59 is shown.
                long second = millisUntilFinished / 1000;
                logincodeAgain.setText("重新发送（" + second + "秒）");
            }
        }

        @Override
        public void onFinish() {
            logincodeAgain.setText("重新发送");
            logincodeAgain.setClickable(true);
        }
    }
}
