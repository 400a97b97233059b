package com.obmero.view.recycleview.productRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paging list of the shop bonus pages: the refresh YRecycleview, used with refresh switched
 * off and load more for the next page.
 */
public class YRecycleview extends com.obmero.view.recycleview.refresh.YRecycleview {

    public YRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
