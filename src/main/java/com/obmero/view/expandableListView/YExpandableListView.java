/*
 * Extends ExpandableListView with a pull-to-refresh header and a load-more footer, both created
 * and attached in setAdapter according to the two enabled flags. Touch events drive the header:
 * finger movement at the top of the list stretches it, and releasing it may call onRefresh on the
 * registered listener. Scroll-state changes drive the footer: when scrolling stops with the footer
 * in view, it shows a loading state and onLoadMore is called. The isLoadingData and isNoMore flags
 * block repeat load-more calls until the caller resets them with setloadMoreComplete,
 * setNoMoreData, setReFreshComplete or reSetStatus.
 */
package com.obmero.view.expandableListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * @describe: 加载更多，下拉刷新以及空布局
 */

public class YExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private View mEmptyView;//这个是空布局
    private boolean pullRefreshEnabled = true;//是否开启下拉刷新
    private boolean loadMoreEnabled = true;//是否开启加载更多
    private boolean isLoadingData = false;//是否正在加载数据
    private boolean isNoMore = false;//是否没有更多数据
    /**
     * -1 marks that no gesture is being tracked; ACTION_UP puts it back to -1.
     */
    private float mLastY = -1; // save event y
    /**
     * The header moves by half the finger distance, e.g. a 100px drag calls onMove(50).
     */
    private static final float DRAG_RATE = 2;
    private YRecycleviewRefreshHeadView mHeadView = null;
    private YRecycleviewRefreshFootView mFootView = null;
    private YExpandableListView.OnRefreshAndLoadMoreListener refreshAndLoadMoreListener;//刷新和加载接口

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }


    public YExpandableListView(Context context) {
        super(context);
        init();
    }

    public YExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public YExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // The header and footer are created only here, so the enabled flags must be set before
        // setAdapter to decide whether these views exist at all.
        if (pullRefreshEnabled) {
            mHeadView = new YRecycleviewRefreshHeadView(getContext());
            mHeadView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addHeaderView(mHeadView);
        }
        if (loadMoreEnabled) {
            mFootView = new YRecycleviewRefreshFootView(getContext());
            mFootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addFooterView(mFootView);
        }
        // Headers and footers are added before the adapter is set, as older Android versions
        // require for ListView.
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.e("scrollState", scrollState + "");
        if (scrollState == SCROLL_STATE_IDLE) {//处于停止状态
            Log.e("停止滑动-->", "getLastVisiblePosition-->" + getLastVisiblePosition() + "-->getAdapter().getCount()" + getAdapter().getCount());
            if (loadMoreEnabled) {
                // getAdapter() wraps headers and footers, so count - 1 is the footer's position.
                // Load-more fires when scrolling stops with the footer in view, unless a load is
                // still running or there is no more data.
                if (!isLoadingData && !isNoMore && getLastVisiblePosition() == getAdapter().getCount() - 1) {
                    //滑到底部,更新底部栏为加载中
                    mFootView.setState(YRecycleviewRefreshFootView.STATE_LOADING);//更新底部加载框
                    isLoadingData = true;//正在加载中
                    // Jumps to the end of the list so the footer that just switched to loading
                    // stays in view.
                    setSelection(getCount());
                    if (refreshAndLoadMoreListener != null) {
                        refreshAndLoadMoreListener.onLoadMore();//调用加载接口
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event seen may not be ACTION_DOWN, so the start point is taken from whatever
        // event comes first.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, e.g. from y=300 to y=340 gives 40, which
                // stretches the header by 20.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header only has a parent while the list lays it out, that is, while the list
                // is scrolled to its first row.
                if (isOnTop() && pullRefreshEnabled) {
                    mHeadView.onMove(deltaY / DRAG_RATE);
                    // While the header is visibly stretched and its status is below 2, the method
                    // returns before super.onTouchEvent, so the list itself does not scroll under
                    // the finger.
                    if (mHeadView.getVisibleHeight() > 0 && mHeadView.getStatus() < 2) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mLastY = -1; // reset
                if (isOnTop() && pullRefreshEnabled) {
                    // onRefresh is called only when the header reports, on release, that a refresh
                    // should start.
                    if (mHeadView.releaseAction()) {
                        if (refreshAndLoadMoreListener != null) {
                            refreshAndLoadMoreListener.onRefresh();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isOnTop() {
        return mHeadView != null && mHeadView.getParent() != null;
    }

    /**
     * Clearing isLoadingData lets the next idle stop at the bottom trigger load-more again, unless
     * noMoreData is true; with true the footer stays visible with its no-more text, with false it
     * is hidden.
     */
    public void setNoMoreData(boolean noMoreData) {
        isNoMore = noMoreData;
        isLoadingData = false;
        // The footer must already exist from setAdapter.
        mFootView.setState(isNoMore ? YRecycleviewRefreshFootView.STATE_NOMORE : YRecycleviewRefreshFootView.STATE_COMPLETE);
    }

    public View getmEmptyView() {
        return mEmptyView;
    }

    //提供给外部设置空布局的方式,如果footer数量为1的时候再去设空布局
    @Override
    public void setEmptyView(View empty) {
        mEmptyView = empty;
        // One footer means only the load-more footer exists, so the empty view becomes a second
        // footer; super.setEmptyView is not called.
        if (getFooterViewsCount() == 1) {
            addFooterView(empty);
        }
    }

    /**
     * Resets the footer before the header, clearing both the loading and no-more flags.
     */
    public void reSetStatus() {
        setloadMoreComplete();
        refreshComplete();
    }

    private void refreshComplete() {
        // A new refresh means more data may exist again, so the no-more block on load-more is
        // lifted.
        isNoMore = false;
        if (mHeadView != null) {
            mHeadView.refreshComplete();
        }
    }

    //提供给外部的刷新后要调用这个进行状态重置，底部栏恢复
    public void setloadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(YRecycleviewRefreshFootView.STATE_COMPLETE);
    }


    //提供给外部设置刷新加载更多的监听接口
    public void setRefreshAndLoadMoreListener(YExpandableListView.OnRefreshAndLoadMoreListener refreshAndLoadMoreListener) {
        this.refreshAndLoadMoreListener = refreshAndLoadMoreListener;
    }

    //设置是否开启下拉刷新
    public void setReFreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    //设置刷新完成
    public void setReFreshComplete() {
        // Same as refreshComplete, but it also clears isLoadingData.
        isNoMore = false;
        isLoadingData = false;
        mHeadView.refreshComplete();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        // Disabling only hides an existing footer; it stays in the list, and onScrollStateChanged
        // no longer triggers load-more because it checks this flag.
        if (!loadMoreEnabled) {
            if (mFootView != null) {
                mFootView.setVisibility(GONE);
            }
        }
    }


}
