/*
 * First login step. The user enters a phone number, and when it passes StringUtils.isPhone the
 * server is asked to send a code, after which LoginCodeActivity opens with the number. If the
 * intent carries a unionId, the screen titles itself for binding a phone number and passes the
 * unionId on so the next step can send it with the login.
 */
package com.obmero.activity;

import android.content.Intent;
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
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.StringUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.login_waring_tv)
    TextView loginWaringTv;
    @BindView(R.id.login_phonenumber_et)
    EditText loginPhonenumberEt;
    @BindView(R.id.tvtv)
    TextView tvtv;
    @BindView(R.id.login_getcode_btn)
    TextView loginGetcodeBtn;

    private String unionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            unionId = getIntent().getExtras().getString("unionId");
        }
        if (unionId != null) {
            tv.setText("绑定手机号");
        } else {
            tv.setText("登录/注册");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @OnClick(R.id.login_back)
    public void onLoginBackClicked() {
        finish();
    }

    @OnTextChanged(R.id.login_phonenumber_et)
    public void onTextChanged(CharSequence s) {
        // The button is enabled only at exactly 11 characters. onLoginGetcodeBtnClicked still
        // checks the format with StringUtils.isPhone, because length alone does not validate the
        // number.
        if (s.length() == 11) {
            loginGetcodeBtn.setEnabled(true);
        } else {
            loginGetcodeBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.login_getcode_btn)
    public void onLoginGetcodeBtnClicked() {
        // final so the success callback forwards the same number that was checked and requested.
        final String phone = loginPhonenumberEt.getText().toString();
        if (StringUtils.isPhone(phone)) {
            RetrofitUtils.getApiUrl().loginMessage(phone)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Intent intent = new Intent(mContext, LoginCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("pn", phone);
                            // The unionId extra is added only when present, so a plain login opens
                            // LoginCodeActivity without it.
                            if (unionId != null) {
                                bundle.putString("unionId",unionId);
                            }
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String message) {
                            // Only error code 303 shows the server's message; other failures leave
                            // the warning text unchanged.
                            if (errorCode == 303)
                                loginWaringTv.setText(message);
                        }
                    });
        } else {
            loginWaringTv.setText("手机号有误，请重新输入");
        }
    }
}
