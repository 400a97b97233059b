/*
 * Lists RestListProductVO items in a RecyclerView followed by one footer row. getItemCount reports
 * one more row than there are items, and getItemViewType marks the last position as the footer,
 * which onCreateViewHolder inflates from a separate layout. Every other position gets a
 * ProductViewHolderForIndex that fills itself from the item and the context. setData swaps the
 * list and redraws.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmero.R;
import com.obmero.adapter.index.ProductViewHolderForIndex;
import com.obmero.bean.RestListProductVO;

import java.util.List;

public class ProductFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RestListProductVO> data;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_FOOTER = 2;

    public ProductFooterAdapter(Context context, List<RestListProductVO> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<RestListProductVO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_FOOTER) {
            viewHolder = new Footer(LayoutInflater.from(context).inflate(R.layout.item_topic_footer, parent, false));
        } else {
            viewHolder = new ProductViewHolderForIndex(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder fails this check, so its row stays as inflated and never indexes into
        // data.
        if (holder instanceof ProductViewHolderForIndex) {
            ProductViewHolderForIndex productViewHolderForIndex = (ProductViewHolderForIndex) holder;
            productViewHolderForIndex.setData(data.get(position), context);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; with three items this returns 4, and positions 0 to 2 are
        // products.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() is the slot just past the last item, for example 3 for a three-item
        // list, so an empty list shows only the footer.
        if (position == data.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_PRODUCT;
    }

    class Footer extends RecyclerView.ViewHolder {
        public Footer(View view) {
            super(view);
        }

    }
}
