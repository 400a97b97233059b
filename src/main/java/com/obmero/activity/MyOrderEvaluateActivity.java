/*
 * Shows an evaluation centre with two tabs, pending and done, over a pager. It reuses the
 * order-list layout with its search bar hidden. onCreate needs the bound views to be ready once
 * super.onCreate returns, then sets up the top bar and builds the pages.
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
import com.obmero.fragment.MyEvaluateFragment;
import com.obmero.fragment.MyOrderListFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

public class MyOrderEvaluateActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.search)
    ConstraintLayout search;

    /**
     * Titles pair with fragmentList by index: 0 is the pending list and 1 is the evaluated list.
     */
    private String[] mTitles = {"待评价", "已评价"};
    private ArrayList<Fragment> fragmentList;


    @Override
    protected int getLayoutId() {
        return R.layout.act_orderlist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // act_orderlist also carries a search bar; GONE removes it without leaving blank space.
        search.setVisibility(View.GONE);

        topbar.init("评价中心", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                // The left button just closes the screen, and the right button has no action.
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

        MyOrderListFragment orderListFragment = new MyOrderListFragment();
        // Type 5 goes to the fragment shown under the 待评价 title.
        orderListFragment.setType(5);
        fragmentList.add(orderListFragment);
        MyEvaluateFragment evaluateFragment = new MyEvaluateFragment();
        fragmentList.add(evaluateFragment);

	    viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));

        tabLayout.setViewPager(viewpager);
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(12));
        tabLayout.setSelectBold(true);
        tabLayout.setShouldExpand(true);//让标签铺满整个宽度
    }

}
