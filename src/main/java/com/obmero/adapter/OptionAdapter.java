/*
 * Lists the choices of a product option as single-choice rows, each showing name, sell price, an
 * optional fresher price and a selected or unselected icon. The selection lives in the is_select
 * flag of each RestProductOption object, not in the adapter. A tap clears the flag on every entry,
 * sets it on the tapped one, tells the listener and then redraws all rows from the flags.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.RestProductOption;

import java.util.List;

public class OptionAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null or empty gives a count of 0; getItem and the click handler assume valid positions.
     */
    private List<RestProductOption> data;
    private OnSelectListener mSelectListener;

    public OptionAdapter(Context context, List<RestProductOption> datas) {
        this.context = context;
        this.data = datas;
    }

    @Override
    public int getCount() {
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent; the holder saved in the tag lets reused rows skip the
            // view lookups.
            view = View.inflate(context, R.layout.item_option, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RestProductOption optionBean = data.get(position);
        int id = optionBean.getOptionId();// id
        String title = optionBean.getOptionTitle();// 名称
        String sell_price = optionBean.getOptionSellPrice();// 销售价
        String fresher_price = optionBean.getOptionFresherPrice();// 新人价
        String commission_price = optionBean.getOptionCommissionPrice();// 员工佣金价
        Boolean is_select = optionBean.getIs_select();// 是否被选中

        // 名称
        if (title != null) {
            viewHolder.itemOption.setText(title);
        } else {
            viewHolder.itemOption.setText("");
        }

        // 销售价
        if (sell_price != null) {
            viewHolder.itemOptionPrice.setText(sell_price);
        } else {
            viewHolder.itemOptionPrice.setText("");
        }

        // 新人价
        if (fresher_price != null) {
            viewHolder.itemOptionFresherPrice.setVisibility(View.VISIBLE);
            viewHolder.itemOptionFresherPrice.setText(fresher_price);
        } else {
            viewHolder.itemOptionFresherPrice.setVisibility(View.GONE);
            // Text is cleared as well as hidden, so the view holds no price from an earlier row.
            viewHolder.itemOptionFresherPrice.setText("");
        }

        // 员工佣金价
        viewHolder.itemOptionCommissionPrice.setVisibility(View.GONE);

        // 是否被选中
        if (is_select == true) {
            viewHolder.itemOptionIv.setImageResource(R.drawable.ic_selected);
        } else {
            viewHolder.itemOptionIv.setImageResource(R.drawable.ic_unselected);
        }

        // 操作
        viewHolder.itemOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting one leaves exactly one option selected after a
                // tap; the listener gets no arguments, so it must read the flags to learn the
                // choice, and it runs before the redraw request.
                resetSelect();
                optionBean.setIs_select(true);
                if (mSelectListener != null) {
                    mSelectListener.onSelect();
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Walks the whole list, not only the visible rows.
     */
    private void resetSelect() {
        for (int i = 0; i < data.size(); i++) {
            RestProductOption optionBean = data.get(i);
            optionBean.setIs_select(false);
        }
    }

    static class ViewHolder {
        @BindView(R.id.item_option_iv)
        ImageView itemOptionIv;
        @BindView(R.id.item_option)
        TextView itemOption;
        @BindView(R.id.item_option_price)
        TextView itemOptionPrice;
        @BindView(R.id.item_option_fresher_price)
        TextView itemOptionFresherPrice;
        @BindView(R.id.item_option_commission_price)
        TextView itemOptionCommissionPrice;
        @BindView(R.id.item_option_view)
        ConstraintLayout itemOptionView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSelectListener {
        void onSelect();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mSelectListener = onSelectListener;
    }
}
