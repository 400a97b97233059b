/*
 * Shows the shop withdrawal screen as two swipeable tabs, one holding a ShopWithdrawFragment and
 * one holding a ShopWithdrawRecordFragment. onCreate sets up the top bar, then itemAddContent
 * builds the fragments, hands them with mTitles to the pager adapter and ties the tab strip to the
 * pager. Selecting a page copies that page's tab title into the top bar.
 */
package com.obmero.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.fragment.ShopWithdrawFragment;
import com.obmero.fragment.ShopWithdrawRecordFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

/**
 * @desc 提现首页
 */
public class ShopWithdrawActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;


    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab titles by page index. The order must match the fragments added in itemAddContent,
     * because onPageSelected indexes this array with the pager position.
     */
    private String[] mTitles={"可提现","已提现"};

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_withdraw;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting title equals mTitles[0], so the bar matches the first page before any
        // swipe.
        topbar.init("可提现","",true,false,new TopBar.OnLeftAndRightClickListener() {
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
        ShopWithdrawFragment shopWithdrawFragment=new ShopWithdrawFragment();
        ShopWithdrawRecordFragment shopWithdrawRecordFragment=new ShopWithdrawRecordFragment();
        fragmentList.add(shopWithdrawFragment);
        fragmentList.add(shopWithdrawRecordFragment);
        // The platform FragmentManager is used because the list holds android.app.Fragment
        // instances.
        PagerSlidingTabAdapter itemAdapter = new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles);

        viewpager.setAdapter(itemAdapter);
        tabLayout.setViewPager(viewpager);
        // The indicator width is 12 dp, converted to pixels by DensityUtil.dip2px.
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(12));
        tabLayout.setSelectBold(true);
        tabLayout.setShouldExpand(true);
        // The listener is set on the tab strip rather than on the pager. Only onPageSelected does
        // work: it keeps the top bar title in step with the visible tab, so swiping to page 1 sets
        // "已提现".
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                topbar.setTitle(mTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
