package com.obmero.util.constants;

import android.content.Context;

import com.obmero.util.SharedPreferencesUtil;

public class WxConstants {

    /**
     * The one WeChat app id for login, share and pay.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * The WeChat API host, without a trailing slash; the system property "obmero.wxApiUrl"
     * overrides it.
     */
    public static final String WX_API_URL = System.getProperty("obmero.wxApiUrl", "https://api.weixin.qq.com").replaceAll("/+$", "");

    /**
     * Keeps the WeChat OAuth refresh token.
     */
    public static void saveData(Context context, String refreshToken) {
        SharedPreferencesUtil.saveData(context, "wx_refresh_token", refreshToken);
    }
}
