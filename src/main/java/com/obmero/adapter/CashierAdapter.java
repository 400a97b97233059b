/*
 * Feeds a list of Cashier payment options to a list widget, one item_cashier row per entry. Rows
 * are recycled: a holder is created and stored as the view's tag on first inflation, then read
 * back later. Because of this, every bind sets each view's text, visibility and image, so no value
 * is left over from another row. The list is held by reference, so changes to it show after the
 * caller notifies the adapter.
 */
package com.obmero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.Cashier;
import com.obmero.util.StringUtils;

import java.util.List;

public class CashierAdapter extends BaseAdapter {

    private Context context;
    private List<Cashier> data;

    public CashierAdapter(Context context, List<Cashier> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must be non-null, since size is called on it directly.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cashier, parent, false);
            // The ViewHolder binds its fields through ButterKnife as it is built; the tag lets a
            // recycled convertView skip those lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Cashier cashier = data.get(position);
        cashier.getPay_id();
        int pay_image = cashier.getPay_image();
        String pay_name = cashier.getPay_name();
        String pay_coupon1 = cashier.getPay_coupon1();
        String pay_coupon2 = cashier.getPay_coupon2();
        Boolean is_selected = cashier.getIs_selected();

        // A null name is shown as empty text instead of keeping the previous row's name.
        if (pay_name != null) {
            holder.itemCashierPayName.setText(pay_name);
        } else {
            holder.itemCashierPayName.setText("");
        }
        // Each coupon line is hidden with GONE, taking no space, when StringUtils.isNotNull
        // rejects it, and its text is cleared as well.
        if (StringUtils.isNotNull(pay_coupon1)) {
            holder.itemCashierPayCoupon1.setVisibility(View.VISIBLE);
            holder.itemCashierPayCoupon1.setText(pay_coupon1);
        } else {
            holder.itemCashierPayCoupon1.setVisibility(View.GONE);
            holder.itemCashierPayCoupon1.setText("");
        }
        if (StringUtils.isNotNull(pay_coupon2)) {
            holder.itemCashierPayCoupon2.setVisibility(View.VISIBLE);
            holder.itemCashierPayCoupon2.setText(pay_coupon2);
        } else {
            holder.itemCashierPayCoupon2.setVisibility(View.GONE);
            holder.itemCashierPayCoupon2.setText("");
        }

        // is_selected is a Boolean unboxed here, so getIs_selected must not return null.
        if (is_selected) {
            holder.itemCashierIv.setImageResource(R.drawable.ic_selected);
        } else {
            holder.itemCashierIv.setImageResource(R.drawable.ic_unselected);
        }
        // pay_image is used as a drawable resource id.
        holder.itemCashierPayImage.setImageResource(pay_image);

        return convertView;
    }

    /**
     * Its fields are filled by CashierAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.item_cashier_pay_image)
        ImageView itemCashierPayImage;
        @BindView(R.id.item_cashier_pay_name)
        TextView itemCashierPayName;
        @BindView(R.id.item_cashier_pay_coupon1)
        TextView itemCashierPayCoupon1;
        @BindView(R.id.item_cashier_pay_coupon2)
        TextView itemCashierPayCoupon2;
        @BindView(R.id.item_cashier_iv)
        ImageView itemCashierIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
