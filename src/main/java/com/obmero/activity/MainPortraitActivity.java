package com.obmero.activity;

import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Login entry opened whenever a logged-out user reaches a gated feature. Phone login goes on to
 * LoginActivity (LoginCodeActivity closes both after login); WeChat login asks WeChat for an
 * authorisation code, which WXEntryActivity turns into a login (closing this screen too).
 */
public class MainPortraitActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_main_portrait;
    }

    @OnClick(R.id.portrait_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.portrait_phone)
    public void onPhoneClicked() {
        startActivity(LoginActivity.class);
    }

    @OnClick(R.id.portrait_wechat)
    public void onWechatClicked() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        BaseApplication.mWxApi.sendReq(req);
    }
}
