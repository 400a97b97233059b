/*
 * Shows the settings screen: the app version, a logout entry that appears only for a logged-in
 * user, two rows that open web pages in WebActivity, and an update check. The top bar's left
 * button closes the screen. The update row asks the checkUpdate API for an address and either
 * offers it in a dialog or shows a toast that the app is current. Logout first tells the server,
 * passing the installation id, and only on success clears the stored token and the
 * BaseApplication.login flag before closing.
 */
package com.obmero.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ContextHolder;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;
import com.obmero.view.dialog.UpdateDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.setting_version)
    TextView settingVersion;
    @BindView(R.id.setting_person)
    ConstraintLayout settingPerson;
    @BindView(R.id.setting_message)
    ConstraintLayout settingMessage;
    @BindView(R.id.setting_message_desc)
    TextView settingMessageDesc;
    @BindView(R.id.setting_agreement)
    ConstraintLayout settingAgreement;
    @BindView(R.id.setting_cache_size)
    TextView settingCacheSize;
    @BindView(R.id.setting_cache)
    ConstraintLayout settingCache;
    @BindView(R.id.setting_update)
    ConstraintLayout settingUpdate;
    @BindView(R.id.setting_logout)
    TextView settingLogout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("设置", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // Login state is read once here, so a change while the screen is open does not show or
        // hide the logout row.
        if (BaseApplication.login) {
            settingLogout.setVisibility(View.VISIBLE);
        } else {
            settingLogout.setVisibility(View.GONE);
        }

        // If the package lookup fails, the stack trace is printed and the version label keeps its
        // layout text.
        try {
            settingVersion.setText("版本号 V " + getVersionName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前软件版本号
     */
    private String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        // Looks up a fixed package name with no flags; if that name is not installed,
        // NameNotFoundException goes to the caller.
        PackageInfo packageInfo = packageManager.getPackageInfo("com.obmero",0);
        return packageInfo.versionName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @OnClick(R.id.setting_person)
    public void onSettingPersonClicked() {
    }

    @OnClick(R.id.setting_agreement)
    public void onSettingAgreementClicked() {
        // Passes the page address to WebActivity in the bundle under the "url" key.
        Bundle bundle =new Bundle();
        bundle.putString("url", "https://www.app.example/html/h5/register-protocol.html");
        startActivity(WebActivity.class,bundle);
    }

    @OnClick(R.id.setting_cache)
    public void onSettingCacheClicked() {
        Bundle bundle =new Bundle();
        // Same pattern as the agreement row, with a different page address.
        bundle.putString("url","https://www.app.example/html/h5/secret-protocol.html");
        startActivity(WebActivity.class,bundle);
    }

    @OnClick(R.id.setting_update)
    public void onSettingUpdateClicked() {
        RetrofitUtils.getApiUrl().checkUpdate()
                .compose(RxHelper.<String >observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this,false) {
                    @Override
                    public void onSuccess(String  url) {
                        // Any address that StringUtils.isNotNull accepts opens the update dialog;
                        // anything else, including null, shows the toast that no update is needed.
                        if (StringUtils.isNotNull(url)){
                            showUpdate(url);
                        }else {
                            Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed check shows nothing further here.
                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    @OnClick(R.id.setting_logout)
    public void onSettingLogoutClicked() {
        RetrofitUtils.getApiUrl().logout(BaseApplication.getInstallationId())
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String s) {
                        // The token is blanked and the login flag dropped only after the server
                        // accepts the logout; on failure both keep their values and the screen
                        // stays open.
                        SharedPreferencesUtil.saveData(mContext, "token", "");
                        BaseApplication.login=false;
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {
                    }
                });
    }

    /**
     * Builds the update dialog: closing only dismisses it, while updating dismisses it and hands
     * url to whichever app handles ACTION_VIEW for that URI.
     */
    private void showUpdate(final String url) {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(mContext);
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setUpdateButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The launch goes through ContextHolder's context instead of this activity,
                    // and Android requires FLAG_ACTIVITY_NEW_TASK when that context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextHolder.getContext().startActivity(intent);

            }
        });
        UpdateDialog dialog = builder.create();
        dialog.show();
    }
}
