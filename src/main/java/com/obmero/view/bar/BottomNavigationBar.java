/*
 * Builds one inflated tab per BottomNavigationEntity and keeps the entity list as the source for
 * each icon, text and badge. A tab click goes through setCurrentPosition, which restyles every tab
 * through updateTabs and then notifies the listener. refreshItem writes badge counts back into the
 * entities as well as into the badge views. Until setEntities runs there are no child tabs, so
 * refreshItem and updateTabs do nothing.
 */
package com.obmero.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmero.R;

import java.util.List;

/**
 * Row of equal-width tabs (icon, text and a count badge) built from setEntities.
 */
public class BottomNavigationBar extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFE53935;
    private static final int COLOR_NORMAL = 0xFF999999;
    private List<BottomNavigationEntity> entities;
    private IBnbItemSelectListener listener;
    /**
     * -1 means no tab is selected, so after setEntities every tab shows its unselected icon until
     * setCurrentPosition is called.
     */
    private int currentPosition = -1;

    public interface IBnbItemSelectListener {
        void onBnbItemSelect(int position);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEntities(List<BottomNavigationEntity> entities) {
        this.entities = entities;
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_navigation, this, false);
            // Zero width with weight 1 splits the row equally between the tabs.
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentPosition(position);
                }
            });
            addView(tab);
            // Shows the entity's stored count; this call has to follow addView because refreshItem
            // checks the index against getChildCount.
            refreshItem(i, entities.get(i).getBadgeNum());
        }
        updateTabs();
    }

    public void setBnbItemSelectListener(IBnbItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab and always reports it to the listener, also when it is already selected.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        updateTabs();
        if (listener != null) {
            listener.onBnbItemSelect(position);
        }
    }

    /**
     * Shows count in the badge of tab index; 0 or less hides the badge.
     */
    public void refreshItem(int index, int count) {
        // Ignores calls made before setEntities and any index outside the built tabs.
        if (entities == null || index < 0 || index >= getChildCount()) return;
        entities.get(index).setBadgeNum(count);
        TextView badge = getChildAt(index).findViewById(R.id.bnb_badge);
        // Counts above 99 show as "99+", e.g. 150 shows "99+".
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on entities and child views sharing the same index, which setEntities sets
            // up.
            BottomNavigationEntity entity = entities.get(i);
            boolean selected = i == currentPosition;
            ((ImageView) getChildAt(i).findViewById(R.id.bnb_icon)).setImageResource(selected ? entity.getSelectIcon() : entity.getUnSelectIcon());
            TextView text = getChildAt(i).findViewById(R.id.bnb_text);
            text.setText(entity.getText());
            text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
