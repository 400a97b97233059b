/*
 * Backs a plain RecyclerView list of home-screen products, one row per entry in data, using
 * item_home_topic_product_layout. Each row is filled by ProductViewHolderForIndex.setData with the
 * adapter's context, and setData here replaces the whole list and redraws every row.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obmero.R;
import com.obmero.bean.RestListProductVO;

import java.util.List;

public class ProductListForIndexAdapter extends RecyclerView.Adapter<ProductViewHolderForIndex> {

    private Context context;
    private List<RestListProductVO> data;


    public ProductListForIndexAdapter(Context context, List<RestListProductVO> data) {
        this.context = context;
        this.data=data;
    }

    public void setData(List<RestListProductVO> data) {
        this.data = data;
        // A full refresh is used because the new list may differ from the old one in size and
        // order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductViewHolderForIndex onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolderForIndex(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolderForIndex holder, int position) {
        holder.itemView.setFocusableInTouchMode(false);
        holder.setData(data.get(position),context);
    }



    @Override
    public int getItemCount() {
        // The row count comes straight from data, so data must not be null.
        return data.size();
    }
}
