/*
 * Shows gift boxes in two tabs, to open and already received, and keeps the top bar title in step
 * with the selected tab. It uses the act_mycoupon layout, which must supply the topbar, viewpager
 * and tabLayout ids.
 */
package com.obmero.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.fragment.MyBoxOpenFragment;
import com.obmero.fragment.MyBoxOpenedFragment;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

public class MyReceiveActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;

    /**
     * Index order matches fragmentList: 0 is MyBoxOpenFragment and 1 is MyBoxOpenedFragment.
     */
    private String[] mTitles = {"拆礼盒", "已收礼盒"};
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mycoupon;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The starting title matches the page 0 title, so it is right before any page change.
        topbar.init("拆礼盒", "", true, false, new TopBar.OnLeftAndRightClickListener() {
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

        MyBoxOpenFragment boxOpenFragment = new MyBoxOpenFragment();
        fragmentList.add(boxOpenFragment);
        MyBoxOpenedFragment boxOpenedFragment = new MyBoxOpenedFragment();
        fragmentList.add(boxOpenedFragment);

        // getFragmentManager is the framework manager, which matches the android.app.Fragment
        // pages.
        viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));

        tabLayout.setViewPager(viewpager);
        // Registered on the strip after setViewPager has linked it to the pager; only
        // onPageSelected does anything.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any index other than 0 maps to the received title; with two pages that is index
                // 1.
                if (position == 0) topbar.setTitle("拆礼盒");
                else topbar.setTitle("已收礼盒");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
