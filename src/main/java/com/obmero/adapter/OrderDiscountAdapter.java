/*
 * Shows a list of RestDiscount entries in a RecyclerView, one row per entry with its type text,
 * content and amount. onCreateViewHolder inflates the row layout, and the ViewHolder binds its
 * three TextViews through ButterKnife. onBindViewHolder then copies the entry at the same position
 * into those TextViews, and updata swaps the whole list and redraws every row.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.RestDiscount;

import java.util.List;

public class OrderDiscountAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RestDiscount> data;


    public OrderDiscountAdapter(Context context, List<RestDiscount> data) {
        mContext = context;
        this.data = data;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show up on
     * the next redraw.
     */
    public void updata(List<RestDiscount> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemDiscountType.setText(data.get(position).getTypeText());
        viewHolder.itemDiscountContent.setText(data.get(position).getContent());
        viewHolder.itemDiscountAmount.setText(data.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_discount_type)
        TextView itemDiscountType;
        @BindView(R.id.item_discount_content)
        TextView itemDiscountContent;
        @BindView(R.id.item_discount_amount)
        TextView itemDiscountAmount;

        ViewHolder(View view) {
            super(view);
            // Fills the three annotated fields by id from the inflated row, so they are ready
            // before the first onBindViewHolder.
            ButterKnife.bind(this, view);
        }

    }
}
