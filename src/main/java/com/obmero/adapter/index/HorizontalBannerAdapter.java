/*
 * Wraps a LinearScrollView in a single vlayout row and hands it the whole list of focus pictures.
 * The RecyclerView inflates the row once per holder, and each bind passes the same list again,
 * leaving how the pictures are shown to the view's setData.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.bean.index.RestIndexFocusPic;
import com.obmero.view.index.LinearScrollView;

import java.util.List;

public class HorizontalBannerAdapter extends DelegateAdapter.Adapter<HorizontalBannerAdapter.NormalViewHolder> {
    private Context mContext;
    private LayoutHelper helper;
    private List<RestIndexFocusPic> data;

    public HorizontalBannerAdapter(Context mContext, LayoutHelper helper, List<RestIndexFocusPic> data) {
        this.mContext = mContext;
        this.helper = helper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_horizontal_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, int position) {
        // The full list goes to the one row on every bind, so later changes to the list only show
        // after the row is rebound.
        holder.lsv.setData(data);
    }

    @Override
    public int getItemCount() {
        // One row holds all the pictures, so the count does not depend on the list size, even when
        // the list is empty.
        return 1;
    }


    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public LinearScrollView lsv;

        public NormalViewHolder(View itemView) {
            super(itemView);
            lsv = itemView.findViewById(R.id.lsv);

        }
    }
}
