/*
 * Supplies a single footer row, inflated from the home footer layout into a vlayout section with
 * the helper passed in. Binding does no work, so the row shows only what the layout itself
 * contains.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;

public class FootViewAdapter extends DelegateAdapter.Adapter {
    public Context context;
    private LayoutHelper helper;

    public FootViewAdapter(Context context, LayoutHelper helper) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.footview_home, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FootViewHolder myHolder = (FootViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // There is always one footer row, whatever else the page holds.
        return 1;
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {
        public TextView item_home_about_tv;

        public FootViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up but is not set anywhere in this adapter.
            item_home_about_tv = itemView.findViewById(R.id.item_home_about_tv);

        }
    }
}
