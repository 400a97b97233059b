/*
 * OkHttp interceptor that runs on every request. It reads "token" and "v" from shared preferences
 * and adds both as headers before the request goes on down the chain.
 */
package com.obmero.internet;

import android.content.Context;

import com.obmero.util.ContextHolder;
import com.obmero.util.LogUtils;
import com.obmero.util.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    //上下文
    private Context mContext = ContextHolder.getContext();

    @Override
    public Response intercept(Chain chain) throws IOException {

        // With no stored token the default is an empty string, so the header is still added but
        // carries an empty value.
        String token = (String) SharedPreferencesUtil.getData(mContext, "token", "");
        String v = (String) SharedPreferencesUtil.getData(mContext, "v", "A1.0.0");
        //头部添加token
        LogUtils.e(v);
        Request request = chain.request();
        // addHeader appends a value and does not replace one, so a header of the same name that is
        // already on the request stays alongside it.
        Request build = request.newBuilder()
                .addHeader("token", token)
                .addHeader("v", v)
                .build();
        return chain.proceed(build);
    }

}
