/*
 * Serves as one vlayout DelegateAdapter section: the LayoutHelper passed in decides how the tiles
 * are placed, and each row is a bare ImageView built in code. Binding loads the picture URL with
 * Picasso and sets a click listener that reports the bound position to the optional listener.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.bean.index.RestIndexFocusPic;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Home activity tiles, one picture each; a tap reports its position. A null list shows none.
 */
public class ActiveAdapter extends DelegateAdapter.Adapter<ActiveAdapter.ActiveViewHolder> {
    private Context context;
    private LayoutHelper helper;
    private List<RestIndexFocusPic> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public ActiveAdapter(Context context, LayoutHelper helper, List<RestIndexFocusPic> data) {
        this.context = context;
        this.helper = helper;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public ActiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a wrap_content height, adjustViewBounds lets the tile's height follow the picture's
        // aspect ratio.
        iv.setAdjustViewBounds(true);
        // Converts 12dp of right padding to pixels, e.g. 36px at density 3.0. The cast truncates,
        // so density 1.33 gives 15, not 16.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        iv.setPadding(0, 0, pad, 0);
        return new ActiveViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(ActiveViewHolder holder, final int position) {
        String url = data.get(position).getUrl();
        if (url != null && !url.isEmpty()) {
            Picasso.with(context).load(url).into(holder.iv);
        } else {
            Picasso.with(context).cancelRequest(holder.iv);
            holder.iv.setImageDrawable(null);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the listener is read when the click
                // happens, so a listener set after binding still receives clicks.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ActiveViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        ActiveViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView;
        }
    }
}
