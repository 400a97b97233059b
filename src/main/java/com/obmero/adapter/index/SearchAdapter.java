/*
 * Shows a single search row in a vlayout DelegateAdapter page, displaying the given history text;
 * tapping it opens SearchActivity. The text is fixed at construction, so showing new history
 * requires a new adapter.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.SearchActivity;

public class SearchAdapter extends DelegateAdapter.Adapter {

    public Context context;
    private LayoutHelper helper;
    /**
     * Shown as given; no null check is made before setText.
     */
    private String history;

    public SearchAdapter(Context context, LayoutHelper helper, String history) {
        this.helper = helper;
        this.context = context;
        this.history = history;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only one view type exists, so viewType is ignored.
        return new SearchAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_search_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchAdapter.MyViewHolder holder = (SearchAdapter.MyViewHolder) viewHolder;
        holder.history.setText(history);
        // Opens SearchActivity without extras; the history text is not passed along.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, regardless of the history value.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView history;

        public MyViewHolder(View itemView) {
            super(itemView);
            history = itemView.findViewById(R.id.item_home_search_history);
        }
    }
}
