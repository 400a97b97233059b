/*
 * Supplies one section of a vlayout DelegateAdapter page: a title row, one row per sales-ranked
 * product, then a "more" row that opens RankActivity. getItemViewType maps positions to the three
 * row types, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills each row,
 * reading product i from data at index i - 1 because position 0 is the title. The list and the
 * LayoutHelper come from the caller and are held as given, so the count follows the list's current
 * size.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.RankActivity;
import com.obmero.bean.RestListProductVO;

import java.util.List;

public class SalesAdapter extends DelegateAdapter.Adapter {

    public Context context;

    private static final int TYPE_TITLE = 4;
    private static final int TYPE_PRODUCT = 5;
    /**
     * Row types are only compared within this adapter; the title, product and more rows each have
     * their own layout and holder class.
     */
    private static final int TYPE_MORE = 6;

    private LayoutHelper helper;
    /**
     * Must be non-null, since getItemCount and getItemViewType call size() on it.
     */
    private List<RestListProductVO> data;

    public SalesAdapter(Context context, LayoutHelper helper, List<RestListProductVO> data) {
        this.helper = helper;
        this.context = context;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_sales_title_layout, viewGroup, false));
        }
        if (viewType == TYPE_MORE) {
            return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_sales_more_layout, viewGroup, false));
        }
        if (viewType == TYPE_PRODUCT) {
            return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_sales_layout, viewGroup, false));
        }
        // Unreachable through getItemViewType, which only yields the three types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).title.setText("销售排行榜");
        }
        if (viewHolder instanceof ProductViewHolder) {
            // Position 1 is the first product row, directly under the title, so it gets the
            // top-rounded background; every later product row gets plain white, which also resets
            // recycled holders.
            if (i == 1) {
                //首个卡片第一行设置圆角
                ((ProductViewHolder) viewHolder).item_home_sales_con.setBackgroundResource(R.drawable.shape_corner8_white_top);
            } else {
                ((ProductViewHolder) viewHolder).item_home_sales_con.setBackgroundResource(R.color.white);
            }
            ((ProductViewHolder) viewHolder).name.setText(data.get(i - 1).getName());
            ((ProductViewHolder) viewHolder).item_home_sales_count.setText(data.get(i - 1).getSellCount());
            ((ProductViewHolder) viewHolder).item_home_sales_price.setText(data.get(i - 1).getSellPrice());
            // Only ranks 1 to 5 get a rank icon from this switch; a row at position 6 or beyond
            // has no image set here.
            switch (i) {
                case 1:
                    ((ProductViewHolder) viewHolder).iv.setImageResource(R.drawable.ic_sales1);
                    break;
                case 2:
                    ((ProductViewHolder) viewHolder).iv.setImageResource(R.drawable.ic_sales2);
                    break;
                case 3:
                    ((ProductViewHolder) viewHolder).iv.setImageResource(R.drawable.ic_sales3);
                    break;
                case 4:
                    ((ProductViewHolder) viewHolder).iv.setImageResource(R.drawable.ic_sales4);
                    break;
                case 5:
                    ((ProductViewHolder) viewHolder).iv.setImageResource(R.drawable.ic_sales5);
                    break;
            }
        }
        if (viewHolder instanceof MoreViewHolder) {
            // The listener is attached on each bind and replaces the one from an earlier bind of
            // the same holder.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RankActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One title row plus one more row around the products; 5 products give 7 rows, and an
        // empty list still gives 2.
        return data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        // The last position is data.size() + 1; with 5 products that is position 6.
        if (position == data.size() + 1) {
            return TYPE_MORE;
        }
        return TYPE_PRODUCT;
    }

    /**
     * Holds the rank icon, name, sales count, price and the container whose background marks the
     * first card.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView name;
        public TextView item_home_sales_count;
        public TextView item_home_sales_price;
        public ConstraintLayout item_home_sales_con;

        public ProductViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_home_sales_iv);
            name = itemView.findViewById(R.id.item_home_sales_name);
            item_home_sales_count = itemView.findViewById(R.id.item_home_sales_count);
            item_home_sales_price = itemView.findViewById(R.id.item_home_sales_price);
            item_home_sales_con = itemView.findViewById(R.id.item_home_sales_con);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_home_title_tv);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView more;

        public MoreViewHolder(View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.item_home_more_tv);
        }
    }

}
