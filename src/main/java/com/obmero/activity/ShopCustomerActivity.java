/*
 * Shows a top bar and two tabs of ShopCustomerFragment, whose type codes 0 and 1 come from the
 * loop index. onCreate calls super.onCreate first because the bound views are used right after it.
 * It then wires the back button and builds the pager. Tab i is labeled mTitles[i].
 */
package com.obmero.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.fragment.ShopCustomerFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

public class ShopCustomerActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The adapter pairs these titles with fragments by index, so their order decides which
     * fragment type each label sits over.
     */
    private String[] mTitles = {"我的订单客户", "我邀请的店主"};
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("我的客户", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        itemAddContent();
    }


    private void itemAddContent() {
        fragmentList = new ArrayList<>();

        // The loop bound 2 matches the length of mTitles, so adding a tab also means adding a
        // title. For example, i = 1 creates the second fragment with type 1 under the second
        // title.
        for (int i = 0; i < 2; i++) {
            ShopCustomerFragment f1 = new ShopCustomerFragment();
            f1.setType(i);
            fragmentList.add(f1);
        }
        // The adapter is set before the tab strip is attached, so the strip reads its tabs from a
        // pager that already has pages.
        viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));
        tabLayout.setViewPager(viewpager);
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(12));
        tabLayout.setSelectBold(true);
        tabLayout.setShouldExpand(true);

    }
}
