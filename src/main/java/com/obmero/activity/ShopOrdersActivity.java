/*
 * Shows four tabs of ShopBonusOrderFragment with type codes 0 to 3 and can open on a chosen tab.
 * The position intent extra is read before the pager is built. That position is applied last,
 * after the adapter and tab strip are set up. The screen inflates the act_shop_bonus layout, so it
 * uses the same view ids as ShopBonusActivity.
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

public class ShopOrdersActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] mTitles = {"全部", "已结算", "结算中", "已退货"};
    private ArrayList<Fragment> fragmentList;
    /**
     * This is the index of the starting tab. It stays 0 when the intent has no extras or no
     * position key.
     */
    private int position=0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_bonus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras()!=null){
            position = getIntent().getExtras().getInt("position",0);
        }
        topbar.init("我的货单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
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

        // The type equals the tab index. For example, i = 2 gives the third fragment type 2 under
        // the third title.
        for (int i = 0; i < 4; i++) {
            ShopBonusOrderFragment f1 = new ShopBonusOrderFragment();
            f1.setType(i);
            fragmentList.add(f1);
        }
        viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));
        tabLayout.setViewPager(viewpager);
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(12));
        tabLayout.setSelectBold(true);
        tabLayout.setShouldExpand(true);
        // The page is selected only after the adapter exists. ViewPager clamps an out-of-range
        // value, so a position of 7 would open the last tab.
        viewpager.setCurrentItem(position);
    }
}
