package com.obmero.internet;

import com.obmero.util.ContextHolder;
import com.obmero.util.constants.UrlConstants;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttp client (token and v headers, 10 MiB cache) for the ApiUrl service and the blocking
 * image requests. The service is rebuilt when UrlConstants.BaseUrl changes.
 */
public class RetrofitUtils {

    private static OkHttpClient client;
    private static ApiUrl apiUrl;
    private static String apiBaseUrl;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .cache(new CacheProvide(ContextHolder.getContext()).provideCache())
                    .build();
        }
        return client;
    }

    public static synchronized ApiUrl getApiUrl() {
        if (apiUrl == null || !UrlConstants.BaseUrl.equals(apiBaseUrl)) {
            apiBaseUrl = UrlConstants.BaseUrl;
            // BaseUrl has no trailing slash; Retrofit needs one.
            apiUrl = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl + "/")
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiUrl.class);
        }
        return apiUrl;
    }

    /**
     * The mini-program QR code of page with scene, as image bytes. Blocking.
     */
    public static InputStream getQRImage(String page, String scene) throws IOException {
        return get(HttpUrl.get(UrlConstants.BaseUrl + "/rest/qrcode").newBuilder()
                .addQueryParameter("page", page).addQueryParameter("scene", scene).build());
    }

    /**
     * A captcha image of the given kind (1 gift card, 2 charge card, 3 gift box). Blocking; sent
     * with the same headers as the later giftCard / chargeCard / receiveOrder request.
     */
    public static InputStream createVerifyCode(int type) throws IOException {
        return get(HttpUrl.get(UrlConstants.BaseUrl + "/rest/verifyCode").newBuilder()
                .addQueryParameter("type", String.valueOf(type)).build());
    }

    private static InputStream get(HttpUrl url) throws IOException {
        return getClient().newCall(new Request.Builder().url(url).build()).execute().body().byteStream();
    }
}
