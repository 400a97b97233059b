/*
 * RecyclerView adapter that shows a list of image addresses as rounded pictures, one per row,
 * loaded through Picasso. The adapter holds the list by reference, and update swaps it and redraws
 * every row. Each row inflates item_evaluate6_pic. Its ViewHolder binds the image view and sets
 * the rounding when it is created, so binding a row only has to load the picture.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.util.DensityUtil;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Evaluate6PicsAdapter extends RecyclerView.Adapter<Evaluate6PicsAdapter.ViewHolder> {

    private List<String> data;
    private Context mContext;

    public Evaluate6PicsAdapter(List<String> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Stores the new list reference as given. notifyDataSetChanged then rebinds all rows instead
     * of computing a diff.
     */
    public void update(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate6_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The entry is passed to Picasso unchanged, with no placeholder or error image, so each
        // string must already be a loadable URI.
        Picasso.with(mContext).load(data.get(position)).into(viewHolder.itemEvaluatePic);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_evaluate_pic)
        RoundImageView itemEvaluatePic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The rounding is applied once per holder rather than per bind, because a holder keeps
            // the same image view across every position it is reused for. The radius is 6dp
            // converted to pixels by DensityUtil.
            this.itemEvaluatePic.setType(1);
            this.itemEvaluatePic.setRoundRadius(DensityUtil.dip2px(6.0F));
        }
    }
}
