package com.obmero.view.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the offsets (left, top, right, bottom); the first and the last item can have
 * their own four values, zeros included.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int[] spaces;
    private int[] first, last;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        spaces = new int[]{left, top, right, bottom};
    }

    public void firstItemDecoration(int left, int top, int right, int bottom) {
        first = new int[]{left, top, right, bottom};
    }

    public void lastItemDecoration(int left, int top, int right, int bottom) {
        last = new int[]{left, top, right, bottom};
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int[] s = spaces;
        if (first != null && position == 0) s = first;
        else if (last != null && position >= 0 && position == state.getItemCount() - 1) s = last;
        outRect.set(s[0], s[1], s[2], s[3]);
    }
}
