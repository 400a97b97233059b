/*
 * Keeps the row's title TextView from creation on, so adapters can set the section title on each
 * bind without searching the view again.
 */
package com.obmero.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obmero.R;

/**
 * Section title row (item_home_topic_title_layout).
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.item_home_title_tv);
    }
}
