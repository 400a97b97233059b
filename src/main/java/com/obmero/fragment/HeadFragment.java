/*
 * Builds the account page as a fragment: it inflates fra_head, binds its views through ButterKnife
 * and fills them with logged-out placeholders. Each onResume fetches the banner pictures, and
 * fetches the account summary only when BaseApplication.login is true. Both requests are composed
 * with RxHelper.observableIO2Main(this), and their onSuccess callbacks write straight into the
 * bound views. The top bar starts transparent and fades in as the scroll view moves through the
 * height of the header image, which is measured after the first layout. Most click handlers open
 * their target screen when logged in and MainPortraitActivity otherwise.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.AddressActivity;
import com.obmero.activity.GiftCardActivity;
import com.obmero.activity.MainPortraitActivity;
import com.obmero.activity.MyCouponActivity;
import com.obmero.activity.MyOrderEvaluateActivity;
import com.obmero.activity.MyOrderListActivity;
import com.obmero.activity.MyReceiveActivity;
import com.obmero.activity.MyRefundOrderActivity;
import com.obmero.activity.MySendGiftOrderActivity;
import com.obmero.activity.ScoreActivity;
import com.obmero.activity.ScoreStoreActivity;
import com.obmero.activity.SettingActivity;
import com.obmero.activity.ShopActivity;
import com.obmero.activity.WebActivity;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestMyAccount;
import com.obmero.bean.index.RestIndexFocusPic;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.obmero.view.TitleColorChangeScrollView;
import com.obmero.view.bar.TopBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseFragment, whose mContext field starts activities from banner clicks and from the
 * score store handler.
 */
public class HeadFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.head_sv)
    TitleColorChangeScrollView headSv;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.head_icon_iv)
    RoundImageView headIconIv;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.head_balance_tv)
    TextView headBalanceTv;
    @BindView(R.id.head_balance)
    ConstraintLayout headBalance;
    @BindView(R.id.head_coupon_tv)
    TextView headCouponTv;
    @BindView(R.id.head_coupon)
    ConstraintLayout headCoupon;
    @BindView(R.id.head_score_tv)
    TextView headScoreTv;
    @BindView(R.id.head_score)
    ConstraintLayout headScore;
    @BindView(R.id.head_waiting_pay)
    LinearLayout headWaitingPay;
    @BindView(R.id.head_waiting_send)
    LinearLayout headWaitingSend;
    @BindView(R.id.head_waiting_receive)
    LinearLayout headWaitingReceive;
    @BindView(R.id.head_waiting_evaluate)
    LinearLayout headWaitingEvaluate;
    @BindView(R.id.head_waiting_exchange)
    LinearLayout headWaitingExchange;
    @BindView(R.id.head_view)
    ConstraintLayout headView;
    @BindView(R.id.head_send_gift)
    LinearLayout headSendGift;
    @BindView(R.id.head_receive_gift)
    LinearLayout headReceiveGift;
    @BindView(R.id.head_card_convert)
    LinearLayout headCardConvert;
    @BindView(R.id.head_address)
    LinearLayout headAddress;
    @BindView(R.id.head_help)
    LinearLayout headHelp;
    @BindView(R.id.head_store)
    LinearLayout headStore;
    @BindView(R.id.head_setting)
    LinearLayout headSetting;
    @BindView(R.id.head_advance_iv1)
    RoundImageView headAdvanceIv1;
    @BindView(R.id.head_advance_iv2)
    RoundImageView headAdvanceIv2;
    @BindView(R.id.head_score_store)
    LinearLayout headScoreStore;
    @BindView(R.id.head_share_app)
    LinearLayout headShareApp;
    @BindView(R.id.head_borrow)
    LinearLayout headBorrow;
    @BindView(R.id.head_all_order)
    LinearLayout headAllOrder;
    /**
     * Badge with the unpaid order count; it is hidden for a zero count and whenever the user is
     * logged out.
     */
    @BindView(R.id.unpay_count)
    TextView unpayCount;
    /**
     * 图片高度
     */
    private int imageHeight;

    /**
     * Returns the same layout that onCreateView inflates itself, so the two must name the same
     * resource.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fra_head;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery adds the returned view
        // to the container.
        View view = inflater.inflate(R.layout.fra_head, container, false);
        // Binding must come before any bound field is touched below, and the binder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        topbar.init("我的", "", false, false);
        // Starts fully transparent; the scroll listener from setTitleScroll raises the alpha as
        // the page scrolls.
        topbar.setAlpha(0f);
        // Both banner images use type 1 with an 8 dp corner radius, which DensityUtil.dip2px
        // converts to pixels.
        headAdvanceIv1.setType(1);
        headAdvanceIv1.setRoundRadius(DensityUtil.dip2px(8f));

        headAdvanceIv2.setType(1);
        headAdvanceIv2.setRoundRadius(DensityUtil.dip2px(8f));
        // Registers the layout listener that measures headIv; the scroll listener is attached only
        // after that measurement.
        setTitleScroll();
        // Logged-out placeholders. onResume writes the same values again when login is false, and
        // getAccount replaces them on success.
        headName.setText("点击登录");
        headBalanceTv.setText("-");
        headCouponTv.setText("-");
        headScoreTv.setText("-");
        unpayCount.setVisibility(View.GONE);
        headIconIv.setImageResource(R.drawable.head_icon);

        return view;
    }

    private void getAccountPics() {
        // Called from every onResume, so the banners and their click targets are refreshed each
        // time the page comes back.
        RetrofitUtils.getApiUrl().accountPics()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestIndexFocusPic>>() {
                    @Override
                    public void onSuccess(List<RestIndexFocusPic> restIndexFocusPics) {

                        // Banners are set only when the list holds at least two entries: the first
                        // fills headAdvanceIv1 and the second headAdvanceIv2. Listeners are set
                        // again on every load, so clicks always use the latest pictures.
                        if (restIndexFocusPics.size() < 2) {
                            return;
                        }
                        // pic1 and pic2 are captured by the listeners below, so each listener acts
                        // on the pictures from the load that set it.
                        RestIndexFocusPic pic1 = restIndexFocusPics.get(0);
                        RestIndexFocusPic pic2 = restIndexFocusPics.get(1);

                        // Picasso loads asynchronously into each view; the size check above
                        // guarantees that both indices exist.
                        Picasso.with(getActivity()).load(pic1.getUrl()).into(headAdvanceIv1);
                        Picasso.with(getActivity()).load(pic2.getUrl()).into(headAdvanceIv2);

                        headAdvanceIv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A click acts only when jump mode is 2 and StringUtils.isNotNull
                                // accepts the redirect; otherwise it does nothing. The redirect
                                // picks one of three routes in order. A string containing
                                // com.obmero opens an app activity by class name. One containing
                                // pages goes to ShareUtils.jumpXcx. Anything else opens
                                // WebActivity with the whole string as the url extra.
                                if (pic1.getJumpMode() == 2 && StringUtils.isNotNull(pic1.getRedirectUrlAndroid())) {
                                    String redirectUrlAndroid = pic1.getRedirectUrlAndroid();
                                    if (redirectUrlAndroid.contains("com.obmero")) {
                                        Class<?> cls = null;
                                        String clsActivity = redirectUrlAndroid;
                                        List<String> keys = new ArrayList<>();
                                        List<String> values = new ArrayList<>();
                                        HashMap<String, String> pairs = new HashMap<>();

                                        // The part before "?" must be a fully qualified class name
                                        // for Class.forName. A parameter without "=" is skipped, and
                                        // the key ends at the first "=", so "a=b=c" gives key "a"
                                        // and value "b=c". Example:
                                        // "com.obmero.activity.XActivity?id=12&tag=ab" starts
                                        // XActivity with id as int 12 and tag as String "ab".
                                        if (clsActivity.contains("?")) {
                                            clsActivity = clsActivity.substring(0, clsActivity.indexOf("?"));
                                            // The query is split on "&" with empty pieces kept
                                            // between separators, so "a=1&&b" yields "a=1", "" and
                                            // "b"; the last two have no "=" and are skipped.
                                            String[] params = redirectUrlAndroid.substring(redirectUrlAndroid.indexOf("?") + 1, redirectUrlAndroid.length()).split("&");
                                            for (int j = 0; j < params.length; j++) {
                                                String param = params[j];
                                                if (!param.contains("=")) continue;
                                                keys.add(param.substring(0, param.indexOf("=")));
                                                values.add(param.substring(param.indexOf("=") + 1, param.length()));
                                            }
                                        }

                                        try {
                                            // A name that matches no class throws
                                            // ClassNotFoundException, which is only printed, so
                                            // the click then opens nothing.
                                            cls = Class.forName(clsActivity);
                                            Intent intent = new Intent(mContext, cls);
                                            // With no usable parameters, the intent carries no
                                            // extras at all.
                                            if (keys.size() > 0) {
                                                Bundle bundle = new Bundle();
                                                for (int k = 0; k < keys.size(); k++) {
                                                    try {
                                                        // Each value is tried as an int first. "007" becomes
                                                        // int 7, while "12a" or "3000000000" (beyond int
                                                        // range) fails to parse and is stored as a String.
                                                        // For a repeated key, the Bundle keeps the value put
                                                        // last.
                                                        bundle.putInt(keys.get(k), Integer.parseInt(values.get(k)));
                                                    } catch (Exception e) {
                                                        bundle.putString(keys.get(k), values.get(k));
                                                    }
                                                }
                                                intent.putExtras(bundle);
                                            }
                                            mContext.startActivity(intent);
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                    } else if (redirectUrlAndroid.contains("pages")) {
                                        ShareUtils.shareConfig(mContext);
                                        ShareUtils.jumpXcx(redirectUrlAndroid);
                                    } else {
                                        // Fallback route: the whole redirect string, query
                                        // included, becomes the url extra.
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", redirectUrlAndroid);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        });

                        // Same three-way routing as the first banner, applied to pic2.
                        headAdvanceIv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (pic2.getJumpMode() == 2 && StringUtils.isNotNull(pic2.getRedirectUrlAndroid())) {
                                    String redirectUrlAndroid = pic2.getRedirectUrlAndroid();
                                    if (redirectUrlAndroid.contains("com.obmero")) {
                                        Class<?> cls = null;
                                        String clsActivity = redirectUrlAndroid;
                                        List<String> keys = new ArrayList<>();
                                        List<String> values = new ArrayList<>();
                                        HashMap<String, String> pairs = new HashMap<>();

                                        if (clsActivity.contains("?")) {
                                            clsActivity = clsActivity.substring(0, clsActivity.indexOf("?"));
                                            String[] params = redirectUrlAndroid.substring(redirectUrlAndroid.indexOf("?") + 1, redirectUrlAndroid.length()).split("&");
                                            for (int j = 0; j < params.length; j++) {
                                                String param = params[j];
                                                if (!param.contains("=")) continue;
                                                keys.add(param.substring(0, param.indexOf("=")));
                                                values.add(param.substring(param.indexOf("=") + 1, param.length()));
                                            }
                                        }

                                        try {
                                            cls = Class.forName(clsActivity);
                                            Intent intent = new Intent(mContext, cls);
                                            if (keys.size() > 0) {
                                                Bundle bundle = new Bundle();
                                                for (int k = 0; k < keys.size(); k++) {
                                                    try {
                                                        bundle.putInt(keys.get(k), Integer.parseInt(values.get(k)));
                                                    } catch (Exception e) {
                                                        bundle.putString(keys.get(k), values.get(k));
                                                    }
                                                }
                                                intent.putExtras(bundle);
                                            }
                                            mContext.startActivity(intent);
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (redirectUrlAndroid.contains("pages")) {
                                        ShareUtils.shareConfig(mContext);
                                        ShareUtils.jumpXcx(redirectUrlAndroid);
                                    } else {
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", redirectUrlAndroid);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        });
                    }

                    // On failure the banner images and any listeners from an earlier load stay as
                    // they were.
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                    }
                });
    }

    /**
     * Called from onResume only while logged in; success replaces the placeholders with account
     * values.
     */
    private void getAccount() {
        RetrofitUtils.getApiUrl().account()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<RestMyAccount>() {
                    @Override
                    public void onSuccess(RestMyAccount restMyAccount) {
                        headName.setText(restMyAccount.getNickName());
                        headBalanceTv.setText(restMyAccount.getBalanceAmount());
                        headCouponTv.setText(restMyAccount.getCouponCount());
                        headScoreTv.setText(restMyAccount.getScoreCount());
                        // A count of 0 hides the badge; a count of 3 shows it with text "3".
                        // Concatenating with "" turns the int into a String, so TextView.setText
                        // does not read it as a resource id.
                        if (restMyAccount.getUnPayOrderCount() != 0) {
                            unpayCount.setVisibility(View.VISIBLE);
                            unpayCount.setText("" + restMyAccount.getUnPayOrderCount());
                        } else {
                            unpayCount.setVisibility(View.GONE);
                        }
                        // The default icon stays when StringUtils.isNotNull rejects the avatar.
                        // After a load starts, the icon view's type is switched to 0.
                        if (StringUtils.isNotNull(restMyAccount.getAvatar())) {
                            Picasso.with(getActivity()).load(restMyAccount.getAvatar()).into(headIconIv);
                            headIconIv.setType(0);
                        }
                    }

                    // Failure leaves the views as they were, either the placeholders or the last
                    // account values shown.
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the view references taken in onCreateView.
        unbinder.unbind();
    }

    private void setTitleScroll() {
        headIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the height is read once;
                // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener.
                headIv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // headIv has no height until it is laid out, which is why this read waits for the
                // global layout callback.
                imageHeight = headIv.getHeight();
                // Set only after imageHeight is known, so the division below never runs against an
                // unmeasured height.
                headSv.setScrollViewListener(new TitleColorChangeScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(TitleColorChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
                        if (y <= 0) {
                            topbar.setAlpha(0);//AppBar透明
                        } else if (y > 0 && y <= imageHeight) {
                            // Alpha grows linearly over the image height: with imageHeight 600, y
                            // 150 gives 0.25 and y 600 gives 1.0. A zero imageHeight cannot reach
                            // this branch, because y would have to be both above 0 and at most 0.
                            float alpha = (float) y / imageHeight;//AppBar渐变
                            topbar.setAlpha(alpha);
                        } else {
                            // Past the bottom of the image, the bar stays fully opaque.
                            topbar.setAlpha(1.0f);
                        }
                    }
                });
            }
        });
    }

    /**
     * Icon and name open the login screen only for logged-out users; a logged-in click does
     * nothing.
     */
    @OnClick(R.id.head_icon_iv)
    public void onHeadIconIvClicked() {
        if (!BaseApplication.login) {
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
        }
    }

    @OnClick(R.id.head_name)
    public void onHeadNameClicked() {
        if (!BaseApplication.login) {
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
        }
    }

    /**
     * As in most handlers below, a logged-out click opens MainPortraitActivity in place of the
     * target screen.
     */
    @OnClick(R.id.head_coupon)
    public void onHeadCouponClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), MyCouponActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_score)
    public void onHeadScoreClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), ScoreActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_waiting_pay)
    public void onHeadWaitingPayClicked() {
        if (BaseApplication.login) {
            Intent intent = new Intent(getActivity(), MyOrderListActivity.class);
            Bundle bundle = new Bundle();
            // The position extra differs by entry point: 1 here, 2 for waiting send and 3 for
            // waiting receive. onHeadAllOrderClicked opens the same activity with no position.
            bundle.putInt("position", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
        }
    }

    @OnClick(R.id.head_waiting_send)
    public void onHeadWaitingSendClicked() {
        if (BaseApplication.login) {
            Intent intent = new Intent(getActivity(), MyOrderListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 2);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
        }
    }

    @OnClick(R.id.head_waiting_receive)
    public void onHeadWaitingReceiveClicked() {
        if (BaseApplication.login) {
            Intent intent = new Intent(getActivity(), MyOrderListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 3);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
        }
    }

    @OnClick(R.id.head_waiting_evaluate)
    public void onHeadWaitingEvaluateClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), MyOrderEvaluateActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));

    }

    @OnClick(R.id.head_waiting_exchange)
    public void onHeadWaitingExchangeClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), MyRefundOrderActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_send_gift)
    public void onHeadSendGiftClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), MySendGiftOrderActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_receive_gift)
    public void onHeadReceiveGiftClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), MyReceiveActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_card_convert)
    public void onHeadCardConvertClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), GiftCardActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_address)
    public void onHeadAddressClicked() {
        if (BaseApplication.login) {
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("check", false);
            intent.putExtras(bundle);
            startActivity(intent);
        } else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));

    }

    @OnClick(R.id.head_help)
    public void onHeadHelpClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in, so it does not place the
        // call and needs no call permission.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + "4000000000"));
        startActivity(phoneIntent);
    }

    @OnClick(R.id.head_store)
    public void onHeadStoreClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), ShopActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_setting)
    public void onHeadSettingClicked() {
        // Settings open whatever the login state.
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.head_score_store)
    public void onHeadScoreStoreClick() {
        // Uses BaseActivity's startActivity(Class) helper, so mContext must be a BaseActivity here
        // or the cast throws ClassCastException.
        if (BaseApplication.login)
            ((BaseActivity) mContext).startActivity(ScoreStoreActivity.class);
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }

    @OnClick(R.id.head_all_order)
    public void onHeadAllOrderClicked() {
        if (BaseApplication.login)
            startActivity(new Intent(getActivity(), MyOrderListActivity.class));
        else
            startActivity(new Intent(getActivity(), MainPortraitActivity.class));
    }


    @Override
    public void onResume() {
        // Runs on every return to the page. Banners are fetched each time, and the account block
        // follows the current login state: logged in triggers getAccount, while logged out
        // restores the same placeholders as onCreateView.
        super.onResume();
        getAccountPics();
        if (BaseApplication.login) {
            getAccount();
        } else {
            headName.setText("点击登录");
            headBalanceTv.setText("-");
            headCouponTv.setText("-");
            headScoreTv.setText("-");
            unpayCount.setVisibility(View.GONE);
            headIconIv.setImageResource(R.drawable.head_icon);
        }
    }

    @OnClick(R.id.head_share_app)
    public void onHeadShareAppClicked() {
        // shareConfig is given the activity before shareWeb is called, the same order the banner
        // route uses before jumpXcx.
        ShareUtils.shareConfig(getActivity());
        ShareUtils.shareWeb("https://www.shop.example/html/h5/download.html", "点击下载示例商城App", "示例商城，生·活·家",R.drawable.share_app);
    }

    @OnClick(R.id.head_borrow)
    public void onHeadBorrowClicked() {

        Uri uri = Uri.parse("https://ms.jr.jd.com/jrpmobile/btbullion/bullion/jinTiaoIndex?sysCode=w719&sourceLink=a1");
        // Hands the fixed address to whichever app handles ACTION_VIEW; if no app handles it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }

    /**
     * Bound to the balance block, but a click performs no action.
     */
    @OnClick(R.id.head_balance)
    public void onHeadBalanceClicked() {
    }
}
