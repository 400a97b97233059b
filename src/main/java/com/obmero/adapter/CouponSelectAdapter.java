/*
 * Shows a list of RestCoupon entries as item_mycoupon rows, from which the user picks a coupon.
 * Each bind maps the coupon's texts, type and selectability onto a recycled row view. A click
 * changes the select flags in the shared list and calls notifyDataSetChanged, which redraws every
 * row. Selection state lives only in the RestCoupon objects, and after any click on a selectable
 * row at most one coupon is selected.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.RestCoupon;
import com.obmero.util.ToastUtil;

import java.util.List;

public class CouponSelectAdapter extends BaseAdapter {

    private Context context;
    private List<RestCoupon> data;

    public CouponSelectAdapter(Context context, List<RestCoupon> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mycoupon, parent, false);
            holder = new ViewHolder(convertView);
            // The selection icon is shown and the button hidden only when a row is first inflated;
            // recycled rows keep this because nothing else in the adapter changes these two views.
            holder.itemCouponIv.setVisibility(View.VISIBLE);
            holder.itemCouponBtn.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RestCoupon coupon = data.get(position);
        coupon.getId();
        String amount = coupon.getAmount();
        String limitAmount = coupon.getLimitAmount();
        int couponType = coupon.getCouponType();
        String limitTitle = coupon.getLimitTitle();
        String limitTime = coupon.getLimitTime();
        // Both flags are Boolean and are unboxed below and in the click listener, so getSelect and
        // getCanSelect must not return null.
        Boolean isSelected = coupon.getSelect();
        Boolean canSelect = coupon.getCanSelect();

        // Null texts are shown as empty, so a recycled row never keeps the previous coupon's text.
        if (amount != null) {
            holder.itemCouponAmount.setText(amount);
        } else {
            holder.itemCouponAmount.setText("");
        }
        if (limitAmount != null) {
            holder.itemCouponCondition.setText(limitAmount);
        } else {
            holder.itemCouponCondition.setText("");
        }

        if (limitTitle != null) {
            holder.itemCouponContent.setText(limitTitle);
        } else {
            holder.itemCouponContent.setText("");
        }

        if (limitTime != null) {
            holder.itemCouponTerm.setText(limitTime);
        } else {
            holder.itemCouponTerm.setText("");
        }

        // couponType 1, 2 and 3 each choose an icon, a coloured label background and a label text.
        // Any other value gets the invalid icon, a gray background and no label text.
        switch (couponType) {
            case 1:
                holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_all);
                holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_blue);
                holder.itemCouponType.setText("全品类");
                break;
            case 2:
                holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_goods);
                holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_red);
                holder.itemCouponType.setText("商品类");
                break;
            case 3:
                holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_type);
                holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_green);
                holder.itemCouponType.setText("限品类");
                break;
            default:
                holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_invalid);
                holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_gray);
                holder.itemCouponType.setText("");
                break;
        }
        // Selectability then overrides only the icon and the label background, keeping the label
        // text. For example, couponType 2 with canSelect false shows "商品类" on gray with the
        // invalid icon. The selectable branch applies the same images as the switch above.
        if (!canSelect) {
            holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_invalid);
            holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_gray);
        } else {
            switch (couponType) {
                case 1:
                    holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_all);
                    holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_blue);
                    break;
                case 2:
                    holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_goods);
                    holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_red);
                    break;
                case 3:
                    holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_type);
                    holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_green);
                    break;
                default:
                    holder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_invalid);
                    holder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_gray);
                    break;
            }
        }

        // The right-hand icon reflects the coupon's current select flag.
        if (isSelected) {
            holder.itemCouponIv.setImageResource(R.drawable.ic_selected);
        } else {
            holder.itemCouponIv.setImageResource(R.drawable.ic_unselected);
        }

        // A new listener is set on every bind, so it captures this position's coupon. Clicking a
        // selectable, unselected coupon clears all flags and then selects it. Clicking the
        // selected one clears all flags, leaving none selected. A coupon that cannot be selected
        // only shows a toast.
        holder.itemCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon.getCanSelect() && !coupon.getSelect()) {
                    resetSelect();
                    coupon.setSelect(true);
                    notifyDataSetChanged();
                } else if (coupon.getCanSelect() && coupon.getSelect()) {
                    resetSelect();
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, "该优惠券不可用", Toast.LENGTH_SHORT);
                }
            }
        });

        return convertView;
    }


    /**
     * Its fields are filled by CouponSelectAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.item_coupon_leftiv)
        ImageView itemCouponLeftiv;
        @BindView(R.id.item_coupon_amount)
        TextView itemCouponAmount;
        @BindView(R.id.item_coupon_condition)
        TextView itemCouponCondition;
        @BindView(R.id.item_coupon_type)
        TextView itemCouponType;
        @BindView(R.id.item_coupon_content)
        TextView itemCouponContent;
        @BindView(R.id.item_coupon_term)
        TextView itemCouponTerm;
        @BindView(R.id.item_coupon_btn)
        TextView itemCouponBtn;
        @BindView(R.id.item_coupon_iv)
        ImageView itemCouponIv;
        @BindView(R.id.item_coupon_view)
        ConstraintLayout itemCouponView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets select to false on every coupon in the list, including those that cannot be selected,
     * without notifying; the click listener calls notifyDataSetChanged afterwards.
     */
    private void resetSelect() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
    }

}
