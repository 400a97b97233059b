/*
 * Shows a list of ordered products in a list widget, one row per product. updateItemsData swaps in
 * the list and asks for a redraw. The widget then calls getCount and getView, and getView either
 * inflates a new row with a ViewHolder stored as its tag or reuses the holder of a recycled row.
 * Each call sets the row's texts, image, click listener and visibilities from the product at that
 * position, so values from the row's earlier use mostly do not show through. Tapping a product
 * image opens ProductActivity with that product's id.
 */
package com.obmero.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.activity.ProductActivity;
import com.obmero.bean.RestMyOrderDetail;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailAdapter extends BaseAdapter {

    /**
     * Starts empty so the adapter reports zero rows before any data arrives.
     */
    private List<RestMyOrderDetail.Product> data = new ArrayList<>();

    private Context context;

    public MyOrderDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes later appear
     * on the next redraw. A null list would make getCount throw.
     */
    public void updateItemsData(List<RestMyOrderDetail.Product> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == view) {
            // Passing the parent with attach set to false gives the row the parent's layout
            // parameters and leaves attaching the row to the list widget.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RestMyOrderDetail.Product product = data.get(position);
        // Final because the click listener below captures it. The listener opens the product this
        // row showed when it was bound.
        final int product_id = product.getProductId();
        String productName = product.getProductName();
        String supplierName = product.getInitiatorName();
        String url = product.getProductUrl();
        String spes = product.getProductOptionTitle();
        String price = product.getProductPrice();
        int num = product.getProductNum();
        String productMessage = product.getUserMessage();
        // Null fields are set to an empty string rather than skipped, so a recycled row does not
        // keep the previous product's text.
        if (productName != null) {
            viewHolder.itemOrderProductName.setText(productName);
        } else {
            viewHolder.itemOrderProductName.setText("");
        }
        if (supplierName != null) {
            viewHolder.itemOrderSupplier.setText(supplierName);
        } else {
            viewHolder.itemOrderSupplier.setText("");
        }
        if (spes != null) {
            viewHolder.itemOrderProductSpes.setText(spes);
        } else {
            viewHolder.itemOrderProductSpes.setText("");
        }
        if (price != null) {
            viewHolder.itemOrderProductPrice.setText(price);
        } else {
            viewHolder.itemOrderProductPrice.setText("");
        }
        // A count of zero leaves the field blank. For example, a count of 3 becomes "x 3".
        if (num != 0) {
            viewHolder.itemOrderProductNum.setText("x " + num);
        } else {
            viewHolder.itemOrderProductNum.setText("");
        }
        // Picasso shows the ic_water drawable while loading and on failure, and scales the image
        // to fill the view by cropping around its center.
        if (url != null) {
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_water)
                    .error(R.drawable.ic_water)
                    .fit()
                    .centerCrop()
                    .into(viewHolder.itemOrderIv);
            viewHolder.itemOrderIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", product_id);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // A recycled row may still have a load pending for its earlier product. Cancelling it
            // keeps that image from landing over the placeholder, and removing the listener keeps
            // a tap from opening the earlier product.
            Picasso.with(context).cancelRequest(viewHolder.itemOrderIv);
            viewHolder.itemOrderIv.setImageResource(R.drawable.ic_water);
            viewHolder.itemOrderIv.setOnClickListener(null);
        }
        // Type 2 shows the booking row with ivBooking and the sent time. Type 5 shows the row and
        // the time but hides ivBooking. Any other type hides both, and tvBooking then keeps
        // whatever text it had from the row's earlier use.
        if (product.getProductType() == 2) {
            viewHolder.llBooking.setVisibility(View.VISIBLE);
            viewHolder.ivBooking.setVisibility(View.VISIBLE);
            viewHolder.tvBooking.setText(product.getSentTime());
        } else if (product.getProductType() == 5) {
            viewHolder.llBooking.setVisibility(View.VISIBLE);
            viewHolder.ivBooking.setVisibility(View.GONE);
            viewHolder.tvBooking.setText(product.getSentTime());
        } else {
            viewHolder.ivBooking.setVisibility(View.GONE);
            viewHolder.llBooking.setVisibility(View.GONE);
        }
        // The message, its title and the view held in the view field are shown or hidden together.
        if (StringUtils.isNotNull(productMessage)) {
            viewHolder.itemOrderMessage.setVisibility(View.VISIBLE);
            viewHolder.itemOrderMessageTitle.setVisibility(View.VISIBLE);
            viewHolder.view.setVisibility(View.VISIBLE);
            viewHolder.itemOrderMessage.setText(productMessage);
        } else {
            viewHolder.itemOrderMessage.setVisibility(View.GONE);
            viewHolder.itemOrderMessageTitle.setVisibility(View.GONE);
            viewHolder.view.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds the row's views so that getView does not search the layout again for a recycled row.
     * ButterKnife.bind fills its fields in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.item_order_initiator)
        TextView itemOrderSupplier;
        @BindView(R.id.item_order_iv)
        RoundImageView itemOrderIv;
        @BindView(R.id.item_order_product_name)
        TextView itemOrderProductName;
        @BindView(R.id.item_order_product_spes)
        TextView itemOrderProductSpes;
        @BindView(R.id.ll_spes)
        LinearLayout llSpes;
        @BindView(R.id.item_order_product_price)
        TextView itemOrderProductPrice;
        @BindView(R.id.item_order_product_num)
        TextView itemOrderProductNum;
        @BindView(R.id.tv_booking)
        TextView tvBooking;
        @BindView(R.id.iv_booking)
        TextView ivBooking;
        @BindView(R.id.ll_booking)
        LinearLayout llBooking;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.item_order_message_title)
        TextView itemOrderMessageTitle;
        @BindView(R.id.item_order_message)
        TextView itemOrderMessage;


        ViewHolder(View view) {
            // Binding must run first, because the two calls below use itemOrderIv, which is null
            // until then. The radius passed is the value DensityUtil.dip2px returns for 6.0.
            ButterKnife.bind(this, view);
            itemOrderIv.setType(1);
            itemOrderIv.setRoundRadius(DensityUtil.dip2px(6.0F));
        }
    }
}
