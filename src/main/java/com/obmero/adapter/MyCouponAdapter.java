/*
 * ListView adapter that turns a list of RestCoupon records into coupon rows. getView reuses rows
 * through a ViewHolder kept in the view's tag. It fills four text fields, writing empty strings
 * for null values. It then styles the row in two passes: first by coupon type (side icon, badge
 * background and label), then by button status. For some statuses the second pass replaces the
 * icon and badge with grey versions. Only status 1 attaches a click handler, which opens
 * MainActivity with index 0.
 */
package com.obmero.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.bean.RestCoupon;

import java.util.List;

public class MyCouponAdapter extends BaseAdapter {

    private Context context;
    private List<RestCoupon> data;

    public MyCouponAdapter(Context context, List<RestCoupon> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The ids are simply positions, so they are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mycoupon, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Hidden once when the row is inflated, and this adapter never shows it again, so
            // recycled rows keep it hidden.
            viewHolder.itemCouponIv.setVisibility(View.GONE);
            // The tag keeps the holder, so recycled rows skip the id lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RestCoupon coupon = data.get(position);
        coupon.getId();
        String amount = coupon.getAmount();
        String limitamount = coupon.getLimitAmount();
        int couponType = coupon.getCouponType();
        String contetn = coupon.getLimitTitle();
        String term = coupon.getLimitTime();
        int status = coupon.getButtonStatus();

        // Each text field is reset to empty on null, so a recycled row never shows the previous
        // coupon's text.
        if (amount != null) {
            viewHolder.itemCouponAmount.setText(amount);
        } else {
            viewHolder.itemCouponAmount.setText("");
        }

        if (limitamount != null) {
            viewHolder.itemCouponCondition.setText(limitamount);
        } else {
            viewHolder.itemCouponCondition.setText("");
        }

        if (contetn != null) {
            viewHolder.itemCouponContent.setText(contetn);
        } else {
            viewHolder.itemCouponContent.setText("");
        }

        if (term != null) {
            viewHolder.itemCouponTerm.setText(term);
        } else {
            viewHolder.itemCouponTerm.setText("");
        }

        // Types 1 to 3 each choose an icon, badge background and label. Any other value gets the
        // invalid icon, a grey badge and an empty label.
        switch (couponType) {
            case 1:
                viewHolder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_all);
                viewHolder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_blue);
                viewHolder.itemCouponType.setText("全品类");
                break;
            case 2:
                viewHolder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_goods);
                viewHolder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_red);
                viewHolder.itemCouponType.setText("商品类");
                break;
            case 3:
                viewHolder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_type);
                viewHolder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_green);
                viewHolder.itemCouponType.setText("限品类");
                break;
            default:
                viewHolder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_invalid);
                viewHolder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_gray);
                viewHolder.itemCouponType.setText("");
                break;
        }

        // Cleared first because rows are recycled. Only status 1 attaches a new listener, so under
        // every other status the button does nothing when tapped.
        viewHolder.itemCouponBtn.setOnClickListener(null);
        switch (status) {
            // A red-bordered button with red text that opens MainActivity, passing index 0 as an
            // extra.
            case 1:
                viewHolder.itemCouponBtn.setText("去使用");
                viewHolder.itemCouponBtn.setTextColor(context.getResources().getColor(R.color.remind_red));
                viewHolder.itemCouponBtn.setBackgroundResource(R.drawable.shape_red_stroke);
                viewHolder.itemCouponBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("index", 0);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                viewHolder.itemCouponBtn.setText("已使用");
                viewHolder.itemCouponBtn.setTextColor(context.getResources().getColor(R.color.detail_gray));
                viewHolder.itemCouponBtn.setBackgroundResource(R.drawable.shape_black_stroke);
                // Statuses 2 and 3 override the type styling with the invalid icon and a grey
                // badge, but keep the type label text. For example, type 2 with status 3 shows the
                // type-2 label on a grey badge.
                viewHolder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_invalid);
                viewHolder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_gray);
                break;
            case 3:
                viewHolder.itemCouponBtn.setText("已过期");
                viewHolder.itemCouponBtn.setTextColor(context.getResources().getColor(R.color.detail_gray));
                viewHolder.itemCouponBtn.setBackgroundResource(R.drawable.shape_black_stroke);
                viewHolder.itemCouponLeftiv.setImageResource(R.drawable.ic_coupon_invalid);
                viewHolder.itemCouponType.setBackgroundResource(R.drawable.shape_coupon_gray);
                break;
            // Keeps the type styling from the first pass and shows a red button with no click
            // handler.
            case 4:
                viewHolder.itemCouponBtn.setText("待使用");
                viewHolder.itemCouponBtn.setTextColor(context.getResources().getColor(R.color.remind_red));
                viewHolder.itemCouponBtn.setBackgroundResource(R.drawable.shape_red_stroke);
                break;
            default:
                // For unknown statuses the button has a black border and no text. Its text colour
                // stays as set by an earlier bind or by the layout.
                viewHolder.itemCouponBtn.setBackgroundResource(R.drawable.shape_black_stroke);
                viewHolder.itemCouponBtn.setText("");
                break;
        }

        return convertView;
    }

    /**
     * A plain holder rather than a RecyclerView one. It is built once per inflated row, kept in
     * the view's tag, and ButterKnife fills its fields from that row.
     */
    static
    class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
