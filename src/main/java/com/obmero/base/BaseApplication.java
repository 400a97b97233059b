/*
 * Sets up process-wide state when the application starts and exposes it through static accessors.
 * onCreate stores the instance and initializes ContextHolder first. It then reads the installation
 * id and derives the login flag from a stored token, and both of those steps depend on
 * ContextHolder being ready. Next it registers the WeChat API, registers push only in the main
 * process, routes push SDK logs to logcat, installs a Picasso singleton with a disk cache, and
 * tracks the most recently started activity. getResources is overridden so density follows screen
 * width and font scale stays at 1.0.
 */
package com.obmero.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obmero.util.AppUtils;
import com.obmero.util.ContextHolder;
import com.obmero.util.Installation;
import com.obmero.util.LogUtils;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.dialog.IosAlertDialog;
import com.obmero.util.constants.WxConstants;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Set in onCreate. getAppContext returns null and getAppResources throws if either is called
     * before onCreate has run.
     */
    private static BaseApplication application;
    /**
     * Empty until onCreate replaces it with the installation id, which also becomes the push
     * alias.
     */
    private static String deviceId = "";
    /**
     * Written only in onActivityStarted, so it keeps the last started activity even after that
     * activity stops or is destroyed.
     */
    public static Activity mActivity;
    private static IosAlertDialog iosAlertDialog;

    public static IosAlertDialog getIosAlertDialog() {
        return iosAlertDialog;
    }

    public static void setIosAlertDialog(IosAlertDialog iosAlertDialog) {
        BaseApplication.application.iosAlertDialog = iosAlertDialog;
    }

    /**
     * Computed once in onCreate from the stored token. It is public and static, so other code may
     * overwrite it afterwards.
     */
    public static Boolean login = false; //登录判断

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static accessors work for every step that follows.
        application = BaseApplication.this;
        ContextHolder.initial(this);
        deviceId = Installation.id(ContextHolder.getContext());
        // Reads the "token" preference with an empty default. A value that StringUtils.isNull
        // accepts means logged out, and anything else means logged in.
        if(StringUtils.isNull((String) SharedPreferencesUtil.getData(ContextHolder.getContext(),"token",""))){
            login = false;
        }else {
            login = true;
        }
        registerToWX();
        // Application.onCreate runs once in every process of the app, so push registration, the
        // alias and the topic subscription are limited to the main process.
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            // The alias is the installation id, and the subscribed topic is the current version
            // name.
            MiPushClient.setAlias(this, deviceId, null);
            Log.e("com.obmero.xiaomi",deviceId);
            MiPushClient.subscribe(this, AppUtils.getVersionName(this), null);
        }

        // Forwards push SDK log output to logcat at debug level under one fixed tag. setTag is
        // ignored.
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("com.obmero.xiaomi", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("com.obmero.xiaomi", content);
            }
        });
        // Picasso.setSingletonInstance throws if a singleton already exists, so this must run
        // before any other code obtains the default Picasso instance.
        loadImageCache();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("生命周期",activity + "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d("生命周期",activity + "onActivityStarted");
                // Only the started callback updates mActivity; the other callbacks just log.
                mActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("生命周期",activity + "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("生命周期",activity + "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("生命周期",activity + "onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("生命周期",activity + "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("生命周期",activity + "onActivityDestroyed");
            }
        });
    }


    public static String getInstallationId(){
        LogUtils.e(BaseApplication.deviceId);
        return BaseApplication.deviceId;
    }


    public static IWXAPI mWxApi;

    /**
     * Returns true only when a running process has both this pid and the application's main
     * process name. In any process whose name differs, it returns false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void registerToWX() {
        // The third argument asks the SDK to check the app signature. The same app id is then
        // registered.
        mWxApi = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, true);
        mWxApi.registerApp(WxConstants.APP_ID);

    }

    public static Context getAppContext() {
        return application;
    }

    public static Resources getAppResources() {
        return application.getResources();
    }

    public static Activity getActivity(){
        return mActivity;
    }


    /**
     * Recomputed on every call. When fontScale is not 1.0 it is forced to 1.0. For example, with a
     * system scale of 1.15 on API 17 or later, the result comes from a fresh configuration context
     * and scaledDensity equals the width-based density. Older versions update the existing
     * resources in place instead.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Float division, so density scales with width against the 360-wide baseline. A width of
        // 1080 gives 3, and 1000 gives about 2.78. The metrics object from super is changed in
        // place.
        metrics.density = metrics.widthPixels / 360f;
        if (res != null) {
            //设置字体大小不随系统设置改变
            if (config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    res = createConfigurationContext(config).getResources();
                    metrics.scaledDensity = metrics.density * config.fontScale;
                } else {
                    res.updateConfiguration(config, metrics);
                }
            }
        }
        return res;
    }

    private void loadImageCache(){
        // Prefers external cache storage and falls back to internal storage when it is
        // unavailable. Images go into an "image" subfolder that OkHttpDownloader uses as its disk
        // cache.
        File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        String path = cacheDir.getPath()+"/image/";
        Picasso picasso = new Picasso.Builder(this).downloader(new OkHttpDownloader(new File(path))).build();
        // Turns off Picasso's colored source markers on loaded images.
        picasso.setIndicatorsEnabled(false);
        Picasso.setSingletonInstance(picasso);
    }

}
