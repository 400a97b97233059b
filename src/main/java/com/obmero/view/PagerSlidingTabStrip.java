/*
 * Keeps a row of TextView tabs, one per adapter page, in step with a ViewPager. setViewPager
 * builds the tabs and registers the inner PageListener. Its scroll callbacks set currentPosition
 * and currentPositionOffset, which onDraw uses to slide the indicator between tabs, while
 * onPageSelected sets selectedPosition, which updateTabStyles uses for color and bold. Styling
 * setters change a field and either restyle the tabs or only redraw.
 */
package com.obmero.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tab titles for a ViewPager (titles from the adapter's getPageTitle), with an
 * indicator under the current tab, an underline and dividers.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * currentPosition follows the page under the scroll and drives the indicator; selectedPosition
     * is the page the pager selected and drives text style, so the two can differ mid-swipe.
     */
    private int currentPosition, selectedPosition;
    /**
     * Fraction of the way from currentPosition toward the next tab, as ViewPager reports it in
     * onPageScrolled (0 up to but not including 1).
     */
    private float currentPositionOffset;
    /**
     * A dividerColor of 0 is fully transparent, so dividers are invisible until a color is set.
     */
    private int indicatorColor = 0xFFE53935, underlineColor = 0x1A000000, dividerColor = 0;
    private int textColor = 0xFF333333, selectedTextColor = 0xFFE53935;
    /**
     * All sizes are in pixels; an indicatorWidth of 0 makes the indicator as wide as the tab under
     * it.
     */
    private int indicatorWidth, indicatorHeight, underlineHeight, dividerPadding, tabPadding, textSize, scrollOffset;
    private boolean shouldExpand, selectBold;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab container stretch to the full width when the tabs are narrower, so expanded
        // tabs have room to share.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the underline, indicator and dividers
        // would never paint.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Defaults are given in dp and converted to pixels, e.g. density 3 gives a 6px indicator
        // and a 156px scroll offset; the underline is kept at least 1px because at density 1 half
        // a dp truncates to 0.
        float d = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * d);
        underlineHeight = Math.max(1, (int) (0.5f * d));
        dividerPadding = (int) (12 * d);
        tabPadding = (int) (12 * d);
        scrollOffset = (int) (52 * d);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing the listener first keeps a repeated setViewPager call from registering it
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        // The pager must already have an adapter, since getAdapter() is dereferenced for the count
        // and each title.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab styles change through PageListener's page callbacks, not in this
                    // click handler.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        // Both positions start at the pager's current page, so the indicator and the selected
        // style are right before any scroll event.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Receives the pager's page events after the strip has handled them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setIndicatorWidth(int px) {
        indicatorWidth = px;
        invalidate();
    }

    public void setSelectBold(boolean selectBold) {
        this.selectBold = selectBold;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTextSize(int px) {
        textSize = px;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int px) {
        tabPadding = px;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Expanded tabs get zero width and weight 1, so they share the strip equally;
            // otherwise each tab is as wide as its text plus padding.
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            boolean selected = i == selectedPosition;
            tab.setTextColor(selected ? selectedTextColor : textColor);
            // Only the selected tab turns bold, and only while selectBold is on; the others use
            // typefaceStyle, and a null typeface keeps the default family.
            tab.setTypeface(typeface, selected && selectBold ? Typeface.BOLD : typefaceStyle);
        }
        invalidate();
    }

    /**
     * Scrolls so that the tab at position, shifted by offset pixels, sits scrollOffset from the
     * left edge, e.g. tab left 300, offset 40 and scrollOffset 156 give scrollTo(184);
     * HorizontalScrollView clamps the result to its scroll range.
     */
    private void scrollToChild(int position, int offset) {
        // Positions past the last tab are ignored.
        if (position >= tabsContainer.getChildCount()) return;
        int x = tabsContainer.getChildAt(position).getLeft() + offset;
        // Only the first tab with no offset skips the scrollOffset shift, so the strip rests flush
        // at x 0.
        if (position > 0 || offset > 0) x -= scrollOffset;
        scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // There is nothing to draw without tabs, or when currentPosition lies past them.
        if (count == 0 || currentPosition >= count) return;
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole container width, including tabs scrolled out of view,
        // because drawing happens in content coordinates.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft(), right = current.getRight();
        // Mid-swipe, both indicator edges move toward the next tab: a current tab at 0..200, a
        // next tab at 200..300 and an offset of 0.5 give left 100 and right 250.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // A fixed indicatorWidth is centered on the interpolated tab; otherwise half is half the
        // tab's width, so the bar covers the whole tab.
        float center = (left + right) / 2, half = indicatorWidth > 0 ? indicatorWidth / 2f : (right - left) / 2;
        paint.setColor(indicatorColor);
        canvas.drawRect(center - half, height - indicatorHeight, center + half, height, paint);
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            int x = tabsContainer.getChildAt(i).getRight();
            // A 1px divider sits at the right edge of each tab except the last, inset by
            // dividerPadding at top and bottom.
            canvas.drawRect(x, dividerPadding, x + 1, height - dividerPadding, paint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount())
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (delegatePageListener != null)
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) delegatePageListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the scroll settles, it snaps to the pager's current item with a zero offset, so
            // the indicator and scroll rest exactly on that tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
