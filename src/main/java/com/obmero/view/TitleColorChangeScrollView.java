/*
 * A ScrollView that passes each change of scroll position to one optional listener, together with
 * itself and the new and old offsets.
 */
package com.obmero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TitleColorChangeScrollView extends ScrollView {

    /**
     * Holds one listener at a time; setting another replaces it, and null stops forwarding.
     */
    private ScrollViewListener scrollViewListener = null;
    public TitleColorChangeScrollView(Context context) {
        super(context);
    }

    public TitleColorChangeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TitleColorChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base behaviour runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }


    public interface ScrollViewListener {
        /**
         * x and y are the new horizontal and vertical scroll offsets; oldx and oldy are the
         * previous ones.
         */
        void onScrollChanged(TitleColorChangeScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }
}
