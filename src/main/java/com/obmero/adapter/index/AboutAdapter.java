/*
 * Renders a list of HomeAbout entries as stacked text rows in a vlayout section, with rounded top
 * and bottom edges on the block. The RecyclerView takes the helper passed in from
 * onCreateLayoutHelper, inflates one row per entry and binds each row by position, choosing its
 * background and spacer visibility from where the row sits in the list.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.bean.index.HomeAbout;

import java.util.List;

public class AboutAdapter extends DelegateAdapter.Adapter {
    public Context context;
    private LayoutHelper helper;
    /**
     * Held by reference and not copied, so getItemCount and binding read the list's current size;
     * the list view only shows changes after a notify call.
     */
    private List<HomeAbout> data;

    public AboutAdapter(Context context, LayoutHelper helper, List<HomeAbout> data) {
        this.helper = helper;
        this.context = context;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AboutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_about_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AboutViewHolder myHolder = (AboutViewHolder) holder;

        // Position picks the shape. With four items, row 0 gets the top-rounded shape, row 3 gets
        // the bottom-rounded shape with its spacer hidden, and rows 1 and 2 get plain white. A
        // single item matches only the first branch, so it gets the top shape and a visible
        // spacer.
        if (position == 0) {
            myHolder.item_home_about_cons.setBackgroundResource(R.drawable.shape_corner8_white_top);
            myHolder.item_placeholder_view.setVisibility(View.VISIBLE);
        } else if (position == data.size() - 1) {
            myHolder.item_home_about_cons.setBackgroundResource(R.drawable.shape_corner8_white_bottom);
            myHolder.item_placeholder_view.setVisibility(View.INVISIBLE);
        } else {
            myHolder.item_home_about_cons.setBackgroundResource(R.color.white);
            myHolder.item_placeholder_view.setVisibility(View.VISIBLE);
        }
        myHolder.item_home_about_tv.setText(data.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class AboutViewHolder extends RecyclerView.ViewHolder {
        public TextView item_home_about_tv;
        public ConstraintLayout item_home_about_cons;
        public View item_placeholder_view;

        public AboutViewHolder(View itemView) {
            super(itemView);
            item_home_about_tv = itemView.findViewById(R.id.item_home_about_tv);
            item_home_about_cons = itemView.findViewById(R.id.item_home_about_cons);
            item_placeholder_view = itemView.findViewById(R.id.item_placeholder_view);
        }
    }
}
