/*
 * Shows one row holding a tab strip over a view pager, with one CategoryFragment page per category
 * in the list. Tab titles are read from the list once, in the constructor, while the pages are
 * rebuilt on every bind. Detaching the row stores the current page in fixPosition, and attaching
 * it again selects that page, so the chosen tab is kept when the row scrolls off screen and back.
 */
package com.obmero.adapter.index;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.bean.RestCategoryProductsVO;
import com.obmero.fragment.CategoryFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.index.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends DelegateAdapter.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context mContext;
    private LayoutHelper helper;
    private List<RestCategoryProductsVO> data;
    private String[] mTitles;
    private ArrayList<Fragment> fragmentList;
    /**
     * Last page index seen when the row left the window; it starts at the first page.
     */
    private int fixPosition = 0;

    public CategoryAdapter(Context mContext, LayoutHelper helper, List<RestCategoryProductsVO> data) {
        this.mContext = mContext;
        this.helper = helper;
        this.data = data;
        // Titles are captured here, so they follow the list as it was at construction. There is
        // one title per category, in list order, which matches the order of the fragments built in
        // binding.
        mTitles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            mTitles[i] = data.get(i).getCategoryName();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_category_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // Each bind makes a fresh fragment list and pager adapter, with one page per category and
        // that category's id and name set on it.
        fragmentList = new ArrayList<>();
        for (RestCategoryProductsVO categoryVO : data) {
            CategoryFragment fragment = new CategoryFragment();
            fragment.setId(categoryVO.getCategoryId());
            fragment.setName(categoryVO.getCategoryName());
            fragmentList.add(fragment);
        }
        // The context must be an AppCompatActivity or the cast throws; its platform fragment
        // manager hosts the pages.
        holder.viewpager.setAdapter(new PagerSlidingTabAdapter(((AppCompatActivity) mContext).getFragmentManager(), fragmentList, mTitles));
        holder.tabLayout.setViewPager(holder.viewpager);
    }

    @Override
    public void onViewAttachedToWindow(CategoryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof CategoryViewHolder) {
            // Restores the page saved on the last detach, which is 0 on the first attach.
            holder.viewpager.setCurrentItem(fixPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(CategoryViewHolder holder) {
        if (holder instanceof CategoryViewHolder) {
            // The adapter keeps a single value, so whichever holder detaches last sets the page
            // the next attach restores.
            fixPosition = holder.viewpager.getCurrentItem();
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // The whole tab and pager block is one row, whatever the number of categories.
        return 1;
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public MyViewPager viewpager;
        public PagerSlidingTabStrip tabLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemView.setFocusableInTouchMode(false);
            viewpager = itemView.findViewById(R.id.viewpager);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            //            设置颜色
            tabLayout.setIndicatorColorResource(R.color.red);
            tabLayout.setUnderlineColorResource(R.color.background);
            tabLayout.setSelectedTextColorResource(R.color.red);
            tabLayout.setTextColorResource(R.color.title_black);
            //设置字体大小
            tabLayout.setTextSize(DensityUtil.dip2px(16));
            //设置字体粗体
            tabLayout.setTypeface(null, Typeface.BOLD);
            //设置Tab间隔
            tabLayout.setTabPaddingLeftRight(DensityUtil.dip2px(16));
            //设置底部导航的分割线颜色
            tabLayout.setDividerColorResource(R.color.background);
            //设置标尺的长度
            tabLayout.setIndicatorWidth(DensityUtil.dip2px(14));
        }
    }
}
