/*
 * Receives WeChat SDK callbacks for login and share results. After a granted login it swaps the
 * authorization code for an access token with a POST, fetches the user profile with a GET, and
 * then asks the server whether the unionid is bound. If the server returns a token, it is stored
 * and the user is marked logged in; an empty result opens LoginActivity with the unionId. Share
 * results only show a toast. Every branch of onResp finishes the activity, while the network
 * callbacks keep running afterwards.
 */
package com.obmero.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.obmero.activity.LoginActivity;
import com.obmero.activity.MainPortraitActivity;
import com.obmero.base.BaseApplication;
import com.obmero.base.FinishActivityManager;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.util.constants.WxConstants;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.net.URLEncoder;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The APPID, SECRET and CODE placeholders are replaced in getCodeRequest, and ACCESS_TOKEN and
     * OPENID in getUserInfo(String, String).
     */
    private String accessTokenUrl = WxConstants.WX_API_URL + "/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code&connect_redirect=1";
    private String userInfoUrlTemplate = WxConstants.WX_API_URL + "/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    private String access_token;
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    private IWXAPI api;
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private static final int RETURN_MSG_TYPE_PAY = 5; //支付

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, passed here as false.
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, false);
        // Dispatches the result carried by the launching intent to onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    //微信回调：登录（SendAuth）与分享结果分别处理，其余类型直接关闭
    private BaseResp resp = null;

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            resp = baseResp;
        }

        Log.e("weixin", resp.getType() + resp.toString());
        // Login results are told apart by their SendAuth.Resp class, and share results by type
        // code 2.
        if (resp instanceof SendAuth.Resp) { //登录
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                    Toast.makeText(WXEntryActivity.this, "登录被拒绝", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                    Toast.makeText(WXEntryActivity.this, "登录取消", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK: //用户同意
                    // A one-time authorization code that the token request below trades for
                    // access_token and openid.
                    String code = ((SendAuth.Resp) resp).code;
                    String tokenUrl = getCodeRequest(code);
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.post(tokenUrl, new JsonHttpResponseHandler(){
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                if (!response.equals("")){
                                    access_token = response.optString("access_token"); //获取凭证
                                    String openid = response.optString("openid"); //获取用户标识
                                    String refresh_token = response.optString("refresh_token"); //更新凭证
                                    // The refresh token is stored through WxConstants.saveData
                                    // before the openid is checked.
                                    WxConstants.saveData(WXEntryActivity.this,refresh_token);
                                    //获取信息所需参数为 access_token、openid
                                    if (!StringUtils.isNull(openid)){
                                        Toast.makeText(WXEntryActivity.this, "微信授权成功", Toast.LENGTH_LONG).show();
                                        // The two-argument overload builds the URL, and the
                                        // one-argument overload sends the GET.
                                        String userInfoUrl = getUserInfo(access_token,openid);
                                        // 发送 GET 请求获取用户信息
                                        getUserInfo(userInfoUrl);
                                    }else {
                                        Toast.makeText(WXEntryActivity.this, "微信用户信息获取失败，请用其他方式登录", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    // Runs right after the POST is sent, not after its reply, so the handlers
                    // above finish the flow after the activity has been finished.
                    finish();
                    break;
                default:
                    Toast.makeText(this, "登录返回", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        } else if (resp.getType() == RETURN_MSG_TYPE_SHARE) { //分享
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                    Toast.makeText(this, "分享被拒绝", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                    Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK: //用户同意
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "分享返回", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sends a GET for the profile, stores openid, nickname and unionid in fields, and passes
     * unionid on to wxBindCheck.
     */
    private void getUserInfo(String url) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("获取用户信息:" + response);
                    if (!response.equals("")){
                        Log.e("WXgetUserInfo",response.toString());
                        openid = response.optString("openid"); //普通用户的标识，对当前开发者账号唯一
                        nickname = response.optString("nickname"); //普通用户昵称
                        unionid = response.optString("unionid"); //用户统一标识。针对一个微信开放平台账号下的应用，同一用户的unionid是唯一的。
                        wxBindCheck(unionid);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void wxBindCheck(String unionId) {
        // For example, Build.MODEL "M1" and release "12" give " （手机：M1, 版本：12）".
        String deviceInfo = " （手机：" + Build.MODEL
                + ", 版本：" + Build.VERSION.RELEASE + "）";
        // observableIO2Main makes the request on a background scheduler and delivers the result on
        // the main thread.
        RetrofitUtils.getApiUrl().wxBindCheck(unionId, BaseApplication.getInstallationId(), deviceInfo)
                .compose(RxHelper.observableIO2Main(WXEntryActivity.this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A non-empty result is stored under "token", the app is flagged as logged
                        // in and MainPortraitActivity is closed; an empty result sends the unionId
                        // on to LoginActivity.
                        if (StringUtils.isNotNull(result)) {
                            SharedPreferencesUtil.saveData(WXEntryActivity.this, "token", result);
                            BaseApplication.login = true;
                            FinishActivityManager.getManager().finishActivity(MainPortraitActivity.class);
                            finish();
                        }else {
                            Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("unionId", unionId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }

                    // Failures are dropped, with no toast or navigation.
                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                    }
                });
    }

    //拼接微信返回 code 地址
    private String getCodeRequest(String result) {
        // Each replace is assigned back to the field itself, so the returned URL is the field's
        // new value.
        accessTokenUrl = accessTokenUrl.replace("APPID", urlEnodeUTF8(WxConstants.APP_ID));
        accessTokenUrl = accessTokenUrl.replace("SECRET", urlEnodeUTF8("YOUR_WX_APP_SECRET"));
        accessTokenUrl = accessTokenUrl.replace("CODE", urlEnodeUTF8(result));
        return accessTokenUrl;
    }
    //拼接微信返回 用户信息
    private String getUserInfo(String token, String openid) {
        userInfoUrlTemplate = userInfoUrlTemplate.replace("ACCESS_TOKEN", urlEnodeUTF8(token));
        userInfoUrlTemplate = userInfoUrlTemplate.replace("OPENID", urlEnodeUTF8(openid));
        return userInfoUrlTemplate;
    }

    //防止中文乱码
    private String urlEnodeUTF8(String str) {
        // If encoding throws, the input is returned unchanged.
        String result = str;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
