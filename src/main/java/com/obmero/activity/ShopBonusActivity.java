/*
 * Shows a screen with a top bar and two swipeable tabs, each holding a ShopBonusOrderFragment set
 * to a different type code. onCreate calls super.onCreate first because the bound views are used
 * right after it, so they must already be bound by then. It then wires the back button and builds
 * the pager. Tab titles are matched to pages by index, so mTitles and the fragment list must keep
 * the same length and order.
 */
package com.obmero.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.fragment.ShopBonusOrderFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

public class ShopBonusActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The first title labels the type 1 fragment and the second labels the type 4 fragment,
     * matching the order in which itemAddContent adds them.
     */
    private String[] mTitles = {"订单佣金", "奖励佣金"};
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_bonus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("已得佣金", "", true, false, new TopBar.OnLeftAndRightClickListener() {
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

        // Each tab gets its own fragment instance, and its type is set before the list is handed
        // to the adapter.
        ShopBonusOrderFragment f1 = new ShopBonusOrderFragment();
        f1.setType(1);
        fragmentList.add(f1);

        ShopBonusOrderFragment f2 = new ShopBonusOrderFragment();
        f2.setType(4);
        fragmentList.add(f2);

        // The pager gets its adapter first, and the tab strip is attached afterwards so it reads
        // its tabs from that pager.
        viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));
        tabLayout.setViewPager(viewpager);
        // The indicator width is given as 12 dp and converted to pixels for the current screen
        // density.
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(12));
        tabLayout.setSelectBold(true);
        tabLayout.setShouldExpand(true);

    }
}
