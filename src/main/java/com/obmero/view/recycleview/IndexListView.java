/*
 * Lets horizontal drags reach child views. onInterceptTouchEvent records the down point and
 * declines to intercept any move whose horizontal distance from that point exceeds the vertical
 * one.
 */
package com.obmero.view.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Vertical home list that leaves mostly horizontal drags to its horizontal rows (lists, pagers).
 */
public class IndexListView extends RecyclerView {
    private float downX, downY;

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            // Distances are measured from the down point, not the last move. dx 30, dy 10 goes to
            // the child; dx 10, dy 30 and ties fall through to RecyclerView's own check.
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
