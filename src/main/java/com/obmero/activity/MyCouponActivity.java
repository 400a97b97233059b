/*
 * Sets up a three-page ViewPager whose pages are plain ListViews created on demand. Each page
 * starts its own coupon request when it is instantiated and fills its list when the reply arrives.
 * The tab strip reads the titles through the adapter, so mTitles fixes both the tab labels and the
 * page count.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.MyCouponAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCoupon;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.List;

/**
 * 优惠券: one page per coupon status. Page i lists getCoupons(i + 1), so couponType 1 is unused, 2
 * used and 3 expired; the rows' own buttons (去使用 → home) come from MyCouponAdapter.
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;

    /**
     * Adding a title adds a page, and that page requests the next couponType number.
     */
    private String[] mTitles = {"未使用", "已使用", "已过期"};

    @Override
    protected int getLayoutId() {
        return R.layout.act_mycoupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("优惠券", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The adapter keeps no page state: every page is rebuilt from scratch in instantiateItem.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ListView and a new request each time: ViewPager's default limit keeps one
                // page on each side, so going from the first tab to the third destroys the first,
                // and returning to it fetches the coupons again.
                ListView lv = new ListView(mContext);
                lv.setDividerHeight(0);
                container.addView(lv);
                getCoupons(position + 1, lv);
                // The ListView itself is returned as the page key, which is why isViewFromObject
                // compares by identity.
                return lv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; a request still in flight later sets its adapter on the
                // detached list.
                container.removeView((View) object);
            }
        });
        tabLayout.setViewPager(viewpager);
    }

    private void getCoupons(int couponType, final ListView lv) {
        RetrofitUtils.getApiUrl().getCoupons(couponType)
                .compose(RxHelper.<List<RestCoupon>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCoupon>>(this, false) {
                    @Override
                    public void onSuccess(List<RestCoupon> coupons) {
                        lv.setAdapter(new MyCouponAdapter(mContext, coupons));
                    }

                    // On failure the page stays as an empty list, with no message shown.
                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }
}
