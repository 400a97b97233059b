/*
 * Lists refund orders by reusing the order-list layout: the search bar is hidden and the top bar
 * offers only a back button. A single MyOrderListFragment with type 6 sits in the ViewPager, and
 * the tab strip is attached but then hidden, since one tab needs no switching.
 */
package com.obmero.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.fragment.MyOrderListFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

/**
 * 申请/退款－－列表
 */
public class MyRefundOrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.search)
    ConstraintLayout search;

    private ArrayList<Fragment> fragmentList;
    /**
     * One title for the one fragment; the adapter pairs them by position.
     */
    private String[] mTitles = {"全部"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search.setVisibility(View.GONE);
        topbar.init("退换货", "", true, false, new TopBar.OnLeftAndRightClickListener() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderlist;
    }

    /**
     * Uses getFragmentManager because the list holds android.app.Fragment items; the 12dp
     * indicator width is set even though the strip is then hidden.
     */
    private void itemAddContent() {
        fragmentList = new ArrayList<>();
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setType(6);
        fragmentList.add(fragment);
        viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));
        tabLayout.setViewPager(viewpager);
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(12f));
        tabLayout.setVisibility(View.GONE);
    }
}
