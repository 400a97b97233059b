/*
 * Creates a new LinearSmoothScroller on each smoothScrollToPosition call. The speed field is read
 * when a scroll starts, so setSpeedFast or setSpeedSlow affects scrolls started after the call.
 */
package com.obmero.view.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smoothScrollToPosition runs at a set speed and, in a vertical list,
 * stops with the target row at the top.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per inch, so lower is faster: 25 by default, 10 fast, 60 slow.
     */
    private float millisecondsPerInch = 25f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public void setSpeedFast() {
        millisecondsPerInch = 10f;
    }

    public void setSpeedSlow() {
        millisecondsPerInch = 60f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts to milliseconds per pixel. At 480 dpi, 25/480 ≈ 0.052, so a 1000 px
                // scroll takes about 52 ms.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
