/*
 * RecyclerView adapter for a grid of review pictures. In edit mode the grid ends with one extra
 * "add picture" cell while fewer than MaxCount pictures are held. Entries are either web URLs or
 * local file paths, and Picasso loads both. Delete and add taps are passed on, by position, to the
 * OnClicklistener set through setOnClicklistener; if no listener is set, taps do nothing. The add
 * flag given at construction decides both the item count and whether delete icons appear.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.util.DensityUtil;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluatePicsAdapter extends RecyclerView.Adapter<EvaluatePicsAdapter.ViewHolder> {

    private List<String> data;
    private Context mContext;
    /**
     * A boxed Boolean that onBindViewHolder and getItemCount unbox, so it must not be null.
     */
    private Boolean add;
    /**
     * Read only when add is true. It is the picture count at which the add cell goes away.
     */
    private int MaxCount;
    private OnClicklistener mListener;

    public EvaluatePicsAdapter(List<String> data, Context mContext, Boolean add, int MaxCount) {
        this.data = data;
        this.mContext = mContext;
        this.add = add;
        this.MaxCount = MaxCount;
    }

    public void update(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // Positions below data.size() are pictures. The one position equal to data.size() is the
        // add cell, which exists only when getItemCount has added one.
        if (position < data.size()) {
            viewHolder.itemEvaluateAddIv.setVisibility(View.GONE);
            viewHolder.itemEvaluateAddTv.setVisibility(View.GONE);
            // Removes any add-cell click handler left on a recycled holder.
            viewHolder.itemView.setOnClickListener(null);
            if (data.get(position).contains("http")) {
                Picasso.with(mContext).load(data.get(position)).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).into(viewHolder.itemEvaluatePic);
            } else {
                Picasso.with(mContext).load("file://" + data.get(position)).into(viewHolder.itemEvaluatePic);
            }
            if (add) {
                viewHolder.itemEvaluateDelete.setVisibility(View.VISIBLE);
                viewHolder.itemEvaluateDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // Reports the position from this bind. Rows must be rebound after the
                            // list changes, for example through update, for later taps to report
                            // the right index.
                            mListener.delete(position);
                        }
                    }
                });
            }
        } else {
            // trailing "add picture" slot
            viewHolder.itemEvaluateDelete.setVisibility(View.GONE);
            viewHolder.itemEvaluateAddIv.setVisibility(View.VISIBLE);
            viewHolder.itemEvaluateAddTv.setVisibility(View.VISIBLE);
            // Cancels any pending load left from a recycled picture cell, so a late image cannot
            // fill the add cell. The image is then cleared and the white rounded background is
            // drawn.
            Picasso.with(mContext).cancelRequest(viewHolder.itemEvaluatePic);
            viewHolder.itemEvaluatePic.setImageDrawable(null);
            viewHolder.itemEvaluatePic.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner6_white));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.add(position);
                    }
                }
            });
        }
        // In read-only mode the delete icon is hidden on every row, whichever branch ran above.
        if (!add) {
            viewHolder.itemEvaluateDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with add true and MaxCount 6, four pictures give 5 items, the last being the
        // add cell. Six or more pictures give exactly the list size, with no add cell.
        if (add) {
            if (data.size() >= MaxCount) {
                return data.size();
            } else {
                return data.size() + 1;
            }
        } else {
            return data.size();
        }
    }

    public void setOnClicklistener(OnClicklistener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for the two tap actions. delete receives a picture index; add receives the add
     * cell's index, which equals the current picture count.
     */
    public interface OnClicklistener {
        void delete(int position);

        void add(int position);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_evaluate_pic)
        RoundImageView itemEvaluatePic;
        @BindView(R.id.item_evaluate_delete)
        ImageView itemEvaluateDelete;
        @BindView(R.id.item_evaluate_add_iv)
        ImageView itemEvaluateAddIv;
        @BindView(R.id.item_evaluate_add_tv)
        TextView itemEvaluateAddTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder, because the same image view is reused for both picture cells
            // and the add cell.
            this.itemEvaluatePic.setType(1);
            this.itemEvaluatePic.setRoundRadius(DensityUtil.dip2px(6.0F));
        }
    }
}
