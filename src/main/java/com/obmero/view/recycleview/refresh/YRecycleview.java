/*
 * Adds pull-to-refresh and load-more to a RecyclerView without adding adapter items. Moves at the
 * top feed the header, whose visible height syncPadding turns into top padding. An upward scroll
 * that stops at the end switches the footer to loading, and its height becomes bottom padding.
 * dispatchDraw paints both views into that padding after the rows. Callers end each cycle with
 * setReFreshComplete, setloadMoreComplete or setNoMoreData, which reset the state and padding.
 */
package com.obmero.view.recycleview.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obmero.view.expandableListView.YRecycleviewRefreshFootView;
import com.obmero.view.expandableListView.YRecycleviewRefreshHeadView;

/**
 * RecyclerView with pull-down refresh and pull-up load more. The refresh header and the load-more
 * footer are not adapter items (adapter positions stay the caller's): they are drawn in the top and
 * bottom padding, which follows their heights.
 */
public class YRecycleview extends RecyclerView {
    /**
     * Halves finger movement: a 100 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * -1 means no gesture is being tracked. It is reset on up or cancel.
     */
    private float mLastY = -1;
    /** The last drag went up, so stopping at the end means "load more". */
    private boolean draggedUp;
    /** A load more is running until setloadMoreComplete or setNoMoreData is called. */
    private boolean loadingMore;
    private final YRecycleviewRefreshHeadView mHeadView;
    private final YRecycleviewRefreshFootView mFootView;
    private OnRefreshAndLoadMoreListener refreshAndLoadMoreListener;

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public YRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeadView = new YRecycleviewRefreshHeadView(context);
        mFootView = new YRecycleviewRefreshFootView(context);
        mFootView.setState(YRecycleviewRefreshFootView.STATE_COMPLETE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the down was not seen here, the first event seeds the start point, so its delta is 0.
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // A zero move keeps the previous direction.
                if (deltaY != 0) draggedUp = deltaY < 0;
                // The header only reacts while the list cannot scroll further up, that is, at the
                // top.
                if (pullRefreshEnabled && !canScrollVertically(-1)) {
                    mHeadView.onMove(deltaY / DRAG_RATE);
                    syncPadding();
                    // While the header is open but not refreshing, returning false stops super
                    // from also scrolling the rows by the same drag. Once refreshing, moves reach
                    // super again.
                    if (mHeadView.getVisibleHeight() > 0 && mHeadView.getStatus() < 2) return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // releaseAction returns true only when it starts a refresh, so onRefresh fires
                // once until setReFreshComplete resets the header.
                if (pullRefreshEnabled && mHeadView.getVisibleHeight() > 0) {
                    boolean refresh = mHeadView.releaseAction();
                    syncPadding();
                    if (refresh && refreshAndLoadMoreListener != null) refreshAndLoadMoreListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load more is only checked when scrolling comes to rest.
        if (state != SCROLL_STATE_IDLE) return;
        boolean up = draggedUp;
        // Cleared on every idle, so a later idle reached without a new upward move does not
        // trigger again.
        draggedUp = false;
        // Fires only after an upward drag, with load more on, none running, the header closed, and
        // no room left to scroll down.
        if (up && loadMoreEnabled && !loadingMore && mHeadView.getVisibleHeight() == 0 && !canScrollVertically(1)) {
            loadingMore = true;
            mFootView.setState(YRecycleviewRefreshFootView.STATE_LOADING);
            syncPadding();
            if (refreshAndLoadMoreListener != null) refreshAndLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Top padding = visible header height, bottom padding = footer height while it shows.
     */
    private void syncPadding() {
        int footHeight = 0;
        if (mFootView.getVisibility() == VISIBLE) {
            // The footer is measured here at the list's width with unbounded height, and that
            // natural height becomes the bottom padding.
            mFootView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            footHeight = mFootView.getMeasuredHeight();
        }
        // Left and right padding are kept, but top and bottom belong to this method, so padding
        // set elsewhere is overwritten on the next sync.
        setPadding(getPaddingLeft(), mHeadView.getVisibleHeight(), getPaddingRight(), footHeight);
        // Repaints so dispatchDraw draws the header and footer at their new heights.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header and footer are drawn after the rows, on top of them.
        super.dispatchDraw(canvas);
        int width = getWidth(), top = getPaddingTop(), bottom = getPaddingBottom();
        if (top > 0) {
            // The header is laid out at exactly the top padding height and pinned at y 0.
            mHeadView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(top, MeasureSpec.EXACTLY));
            mHeadView.layout(0, 0, width, top);
            mHeadView.draw(canvas);
        }
        if (bottom > 0) {
            mFootView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom, MeasureSpec.EXACTLY));
            mFootView.layout(0, 0, width, bottom);
            int save = canvas.save();
            // The footer is laid out at the origin and the canvas shifted. With height 800 and
            // bottom 60 it draws from y 740, and restoreToCount undoes the shift.
            canvas.translate(0, getHeight() - bottom);
            mFootView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.refreshAndLoadMoreListener = listener;
    }

    public void setReFreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        // Disabling hides the footer and drops the bottom padding to 0. Enabling again leaves the
        // footer's visibility unchanged.
        if (!loadMoreEnabled) {
            mFootView.setVisibility(GONE);
            syncPadding();
        }
    }

    /**
     * Closes the header and sets it back to the pull state. Without this after onRefresh, the
     * header stays open and no new refresh can start.
     */
    public void setReFreshComplete() {
        mHeadView.refreshComplete();
        syncPadding();
    }

    public void setloadMoreComplete() {
        // Clearing the flag lets the next upward stop at the end fire onLoadMore again.
        loadingMore = false;
        mFootView.setState(YRecycleviewRefreshFootView.STATE_COMPLETE);
        syncPadding();
    }

    /**
     * Shows (true) or hides the "no more" footer; load more still fires.
     */
    public void setNoMoreData(boolean noMore) {
        // Also clears the running flag, so the "no more" state does not block further onLoadMore
        // calls.
        loadingMore = false;
        mFootView.setState(noMore ? YRecycleviewRefreshFootView.STATE_NOMORE : YRecycleviewRefreshFootView.STATE_COMPLETE);
        syncPadding();
    }
}
