/*
 * Builds an OkHttp response cache in the app cache directory, capped at 10*1024*1024 = 10,485,760
 * bytes.
 */
package com.obmero.internet;

import android.content.Context;

import okhttp3.Cache;

public class CacheProvide {
    Context mContext;

    public CacheProvide(Context context) {
        mContext = context;
    }

    public Cache provideCache(){
        //设置缓存路径
        return new Cache(mContext.getCacheDir(),10*1024*1024);
    }
}
