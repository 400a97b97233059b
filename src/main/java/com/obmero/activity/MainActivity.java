/*
 * Hosts four bottom-bar tabs, each a fragment placed in framelayout: a selection hides every
 * existing tab fragment, then adds the chosen one on first use or shows it again, and commits. The
 * tab fragments are found again by tag after recreation, and the static outDate time decides
 * whether the home tab reloads. onCreate also registers the app through the WXAPI SDK and shows
 * the agreement dialog until the firststart flag is stored as false; every resume fetches the cart
 * count into tab 2, and a new intent's index extra switches tabs.
 */
package com.obmero.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.fragment.CartFragment;
import com.obmero.fragment.HeadFragment;
import com.obmero.fragment.HomeFragment;
import com.obmero.fragment.ShowCategoryFragment;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.BottomNavigationBar;
import com.obmero.view.bar.BottomNavigationEntity;
import com.obmero.view.bar.TopBar;
import com.obmero.view.dialog.DialogSecret;
import com.obmero.util.constants.WxConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.topbar)
    TopBar topbar;
    /**
     * One field per tab; each stays null until its tab is first selected or it is found by tag on
     * recreation.
     */
    private HomeFragment homeFragment;
    private ShowCategoryFragment showCategoryFragment;
    private CartFragment cartFragment;
    private HeadFragment headFragment;
    /**
     * Static, so it is shared by every MainActivity instance in the process and outlives
     * recreation; it holds when the home tab was last loaded.
     */
    private static Date outDate;
    FragmentManager manager;
    FragmentTransaction transaction;

    /**
     * List order fixes the tab positions used by the selection switch and by refreshItem: 0 home,
     * 1 category, 2 cart, 3 head.
     */
    List<BottomNavigationEntity> mEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Tabs restored with the activity are taken back by tag, so none is added twice.
            homeFragment = (HomeFragment) getFragmentManager().findFragmentByTag("home");
            showCategoryFragment = (ShowCategoryFragment) getFragmentManager().findFragmentByTag("category");
            cartFragment = (CartFragment) getFragmentManager().findFragmentByTag("cart");
            headFragment = (HeadFragment) getFragmentManager().findFragmentByTag("head");
            // outDate gets a start time here so the home tab's reload check has one after
            // recreation.
            outDate = new Date(System.currentTimeMillis());
        }
        topbar.init("首页", "", false, false);
        initBottomBar();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        Log.e("fen", "获取宽度" + metrics.widthPixels + "获取高度" + metrics.heightPixels + "获取像素密度" + metrics.density);
        regToWx();
        showDialogPermission();
    }

    private void showDialogPermission() {
        final SharedPreferences preferences = getSharedPreferences("permission", MODE_PRIVATE);

        // firststart defaults to true, so the dialog appears until the positive button stores
        // false; e.g. a user who declines sees it again on the next launch.
        if (preferences.getBoolean("firststart", true)) {
            DialogSecret.Builder b = new DialogSecret.Builder(mContext);
            b.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface v, int which) {
                    //点击同意
                    v.dismiss();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("firststart", false);
                    editor.apply();
                }
            });

            // This button finishes MainActivity without touching the flag.
            b.setXwActionButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //不同意这个按钮
                    finish();

                }
            });

            // Opens WebActivity with the agreement page address in the url extra, through the
            // two-argument startActivity(Class, Bundle).
            b.setAgreeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.app.example/html/h5/secret-protocol.html");
                    MainActivity.this.startActivity(WebActivity.class, bundle);
                }
            });
            b.create().show();
        }
    }

    /**
     * Builds the four tab entries and the selection handler; positions in the handler match the
     * order in which entries are added.
     */
    private void initBottomBar() {
        mEntities.add(new BottomNavigationEntity("首页", R.drawable.ic_home_line, R.drawable.ic_home_fill));
        mEntities.add(new BottomNavigationEntity("分类", R.drawable.ic_type_line, R.drawable.ic_type_fill));
        // Only the cart entry, index 2, gets the extra 0 argument, and index 2 is the item
        // setCartCount refreshes.
        mEntities.add(new BottomNavigationEntity("购物车", R.drawable.ic_cart_line, R.drawable.ic_cart_fill, 0));
        mEntities.add(new BottomNavigationEntity("我的", R.drawable.ic_head_line, R.drawable.ic_head_fill));
        bottomNavigationBar.setEntities(mEntities);
        bottomNavigationBar.setBnbItemSelectListener(new BottomNavigationBar.IBnbItemSelectListener() {
            @Override
            public void onBnbItemSelect(int position) {
                Log.d("onTabSelected", "onTabSelected: " + position);
                // Each selection begins a new transaction and hides every existing tab first, so
                // only the chosen one is visible after commit.
                manager = getFragmentManager();
                transaction = manager.beginTransaction();
                hideFragments(transaction);
                switch (position) {
                    case 0:
                        // Each tab fragment is created on first selection and added under its tag,
                        // the same tag onCreate uses to find it again after recreation.
                        if (homeFragment == null) {
                            outDate = new Date(System.currentTimeMillis());
                            homeFragment = new HomeFragment();
                            transaction.add(R.id.framelayout, homeFragment, "home");
                        } else {
                            transaction.show(homeFragment);
                            // Reloads the home tab through getData(true) only when more than 60
                            // 000 ms have passed since outDate; e.g. returning after 90 s reloads
                            // and restarts the clock, while after 30 s the tab is just shown.
                            if (((new Date(System.currentTimeMillis())).getTime() - outDate.getTime()) > 1 * 60 * 1000) {
                                homeFragment.getData(true);
                                outDate = new Date(System.currentTimeMillis());
                            }
                        }
                        topbar.setVisibility(View.GONE);
                        topbar.init("首页", "", false, false);
                        break;
                    case 1:
                        if (showCategoryFragment == null) {
                            showCategoryFragment = new ShowCategoryFragment();
                            transaction.add(R.id.framelayout, showCategoryFragment, "category");
                        } else {
                            transaction.show(showCategoryFragment);
                        }
                        topbar.setVisibility(View.GONE);
                        topbar.init("分类", "", false, false);
                        break;
                    case 2:
                        if (cartFragment == null) {
                            cartFragment = new CartFragment();
                            transaction.add(R.id.framelayout, cartFragment, "cart");
                        } else {
                            transaction.show(cartFragment);
                            // Reshowing the cart tab calls getData every time, unlike tabs 1 and
                            // 3, which are only shown again.
                            cartFragment.getData();
                        }
                        topbar.setVisibility(View.GONE);
                        break;
                    case 3:
                        if (headFragment == null) {
                            headFragment = new HeadFragment();
                            transaction.add(R.id.framelayout, headFragment, "head");
                        } else {
                            transaction.show(headFragment);
                        }
                        topbar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // commitAllowingStateLoss lets a selection go through even after the activity has
                // saved its state, at the cost that the change can be lost if the activity is then
                // restored.
                transaction.commitAllowingStateLoss();
            }
        });
        // Called after the entities and listener are registered, so selecting tab 0 can reach
        // both.
        bottomNavigationBar.setCurrentPosition(0);
    }

    /**
     * Hides only tabs that exist; a null field means that fragment was never added, so there is
     * nothing to hide.
     */
    private void hideFragments(android.app.FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (showCategoryFragment != null) {
            transaction.hide(showCategoryFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (headFragment != null) {
            transaction.hide(headFragment);
        }
    }

    public void setBottomNavigationBarPosition(int position) {
        bottomNavigationBar.setCurrentPosition(position);
    }

    /**
     * Index 2 is the cart entry in mEntities order.
     */
    public void setCartCount(int count) {
        bottomNavigationBar.refreshItem(2, count);
    }

    /**
     * Asks for the cart count of this installation and passes the number to setCartCount on
     * success.
     */
    public void refreshCart() {
        RetrofitUtils.getApiUrl().cartCount(BaseApplication.getInstallationId()).compose(RxHelper.observableIO2Main(this)).subscribe(new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                setCartCount(count);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {

            }
        });
    }

    /**
     * An intent delivered to the running activity becomes the current one, and its index extra
     * picks the tab, 0 when absent; e.g. index 2 opens the cart tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }
        if (getIntent().getExtras() != null)
            setBottomNavigationBarPosition(getIntent().getExtras().getInt("index", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cart count is fetched again after returning from any other
        // screen.
        refreshCart();
    }

    /**
     * Set by regToWx during onCreate and cleared in onDestroy.
     */
    private IWXAPI api;

    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, true);
        //将应用注册到微信
        api.registerApp(WxConstants.APP_ID);

        // Calls registerApp again on the same api object whenever the ACTION_REFRESH_WXAPP
        // broadcast arrives.
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp(WxConstants.APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        api = null;
    }
}
