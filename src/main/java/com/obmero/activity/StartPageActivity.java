/*
 * Shows the launch screen. onCreate records the app version in shared preferences, makes the
 * window translucent and starts a thread that waits 1.5 seconds, then opens MainActivity and
 * finishes this screen. onDestroy interrupts that thread, so leaving the screen early cancels the
 * pending switch.
 */
package com.obmero.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.util.SharedPreferencesUtil;

/**
 @desc 启动页面
 */
public class StartPageActivity extends BaseActivity {
    private Thread mThread;

    @Override
    protected int getLayoutId() {
        return  R.layout.act_start;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Stores "A" followed by the version name, so version "1.2" is saved as "A1.2". If the
            // package lookup fails, nothing is stored and startup continues.
            SharedPreferencesUtil.saveData(mContext, "v", "A" + getVersionName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setTranslucent(this);
        mThread = new Thread(){
                @Override
                public void run() {
                    try {
                        // An interrupt during this sleep throws InterruptedException, which is
                        // caught below, so MainActivity is then not started.
                        sleep(1500);
                        Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(newIntent);
                        StartPageActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        mThread.start();

    }

    @Override
    protected void onDestroy() {
        if (mThread != null) {
            mThread.interrupt();
        }
        super.onDestroy();
    }

    private String getVersionName() throws PackageManager.NameNotFoundException {
        // The package name is fixed here, so the lookup succeeds only while the installed package
        // is com.obmero.
        PackageInfo packageInfo =getPackageManager().getPackageInfo("com.obmero",0);
        return packageInfo.versionName;
    }
}
