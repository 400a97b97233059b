/*
 * The ViewPager drives the calls: instantiateItem and destroyItem queue their operations on one
 * shared FragmentTransaction, opened when first needed, and finishUpdate commits it and clears it
 * for the next batch. primary holds the page last made visible, so setPrimaryItem changes hints
 * only when the page changes. getPageTitle indexes titles with the same positions as pages, so a
 * shorter titles array throws for the extra pages.
 */
package com.obmero.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages framework fragments with titles for the PagerSlidingTabStrip. Like FragmentPagerAdapter,
 * pages are attached and detached, and the current page gets setUserVisibleHint(true), the others
 * false.
 */
public class PagerSlidingTabAdapter extends PagerAdapter {
    private final FragmentManager fm;
    private final List<Fragment> pages;
    private final String[] titles;
    private FragmentTransaction transaction;
    private Fragment primary;

    public PagerSlidingTabAdapter(FragmentManager fm, List<Fragment> pages, String[] titles) {
        this.fm = fm;
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = fm.beginTransaction();
        Fragment fragment = pages.get(position);
        // The tag is built from the container id and the position, so the same pair always gives
        // the same tag, and that is how a page already in the manager is found again.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        // A page left by an earlier adapter (or restored state) under the same tag gives way.
        Fragment old = fm.findFragmentByTag(tag);
        if (old != null && old != fragment) transaction.remove(old);
        // A fragment that is already added or detached is attached again instead of added a second
        // time; a new one is added to the container under the tag.
        if (fragment.isAdded() || fragment.isDetached()) transaction.attach(fragment);
        else transaction.add(container.getId(), fragment, tag);
        // New pages start hidden; only setPrimaryItem marks a page visible.
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = fm.beginTransaction();
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitNowAllowingStateLoss runs the batch at once, so fragment views exist before
            // isViewFromObject is asked, and it does not throw once state has been saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a page by its fragment's root view, which exists only after the commit in
        // finishUpdate.
        return ((Fragment) object).getView() == view;
    }
}
