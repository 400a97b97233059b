package com.obmero.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that wraps its rows up to a height of 260dp and scrolls beyond that.
 */
public class ListViewMaxHeight extends ListView {
    private final int maxHeight;

    public ListViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = (int) (260 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
