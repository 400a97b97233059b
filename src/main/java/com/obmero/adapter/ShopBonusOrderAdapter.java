/*
 * Shows a shop's orders in an ExpandableListView, with each RestMyShopOrderList as a group row
 * showing pay time and order status. Its products are child rows with image, name, option, price
 * and quantity. Group and child rows reuse inflated views through a holder kept in the view's tag.
 * Only the last child of a group shows a summary with the order bonus and customer. The int type
 * set through setType switches both row kinds between two display modes, and mode 4 hides the
 * status and shows the customer avatar.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.RestMyShopOrderList;
import com.obmero.util.DensityUtil;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopBonusOrderAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Null until setData is called; getGroupCount treats null as no groups.
     */
    private List<RestMyShopOrderList> data;
    /**
     * Display mode. A value of 4 hides the group status and shows the customer as 来自： with an
     * avatar, and any other value shows 客户： without one.
     */
    private int type = 0;

    public ShopBonusOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list reference and redraws every group and child.
     */
    public void setData(List<RestMyShopOrderList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty product list counts as no children, so such an order shows as a group
        // with nothing under it.
        if (data.get(groupPosition).getProducts() != null && data.get(groupPosition).getProducts().size() > 0) {
            return data.get(groupPosition).getProducts().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not track rows
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // kept in the tag; otherwise the tag holds the holder made earlier.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shop_bonus_order_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        RestMyShopOrderList objectOrders = data.get(groupPosition);
        String createDate = objectOrders.getPayTime();
        String groupStatus = objectOrders.getOrderStatus();
        // Null fields are written as empty strings so a reused row does not keep the previous
        // order's text.
        if (groupStatus != null) {
            holder.groupStatus.setText(groupStatus);
        } else {
            holder.groupStatus.setText("");
        }

        if (createDate != null) {
            holder.groupTime.setText(createDate);
        } else {
            holder.groupTime.setText("");
        }

        // Visibility is set in both branches for the same reuse reason, since a recycled row may
        // carry the other mode's state.
        if (type == 4) {
            holder.groupStatus.setVisibility(View.GONE);
        } else {
            holder.groupStatus.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shop_bonus_order_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        RestMyShopOrderList objectOrders = data.get(groupPosition);
        RestMyShopOrderList.Product product = objectOrders.getProducts().get(childPosition);

        String imgUrl = product.getProductUrl();
        product.getProductId();
        String name = product.getProductName();
        String option = product.getProductOptionTitle();
        String price = product.getProductPrice();
        int buyNumber = product.getProductNum();
        product.getProductType();

        // The placeholder shows while loading and the same drawable on failure; fit and centerCrop
        // scale the image to the view's bounds.
        Picasso.with(context).load(imgUrl).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).fit().centerCrop().into(holder.ivPhoto);

        if (name != null) {
            holder.tvName.setText(name);
        } else {
            holder.tvName.setText("");
        }

        if (option != null) {
            holder.tvOption.setText(option);
        } else {
            holder.tvOption.setText("");
        }

        if (price != null) {
            holder.tvPriceValue.setText(price);
        } else {
            holder.tvPriceValue.setText("");
        }

        // A quantity of 0 leaves the field blank, and 3 shows as x 3.
        if (buyNumber != 0) {
            holder.tvBuyNumber.setText("x " + buyNumber);
        } else {
            holder.tvBuyNumber.setText("");
        }

        // The booking area is hidden on every child row.
        holder.llBooking.setVisibility(View.GONE);

        int childNumber = objectOrders.getProducts().size();

        // Only the last product carries the order summary: with three products, childPosition 2
        // matches childNumber - 1 and shows viewLast and the divider.
        if (childPosition == childNumber - 1) {
            holder.viewLast.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.VISIBLE);
        } else {
            holder.viewLast.setVisibility(View.GONE);
            holder.viewDivider.setVisibility(View.GONE);
            // Earlier rows return here, so the summary texts below are set only on the last row,
            // where they are visible.
            return convertView;
        }

        String bonus = objectOrders.getOrderBonus();
        String customer = objectOrders.getOrderCustomer();
        String customrUrl = objectOrders.getOrderCustomerUrl();
        if (bonus != null) {
            holder.bonus.setText(bonus);
        } else {
            holder.bonus.setText("");
        }

        // The customer name is set the same way in both branches; only the label and the avatar
        // differ.
        if (type == 4) {
            if (customer != null) {
                holder.customer.setText(customer);
            } else {
                holder.customer.setText("");
            }
            holder.customerTitle.setText("来自：");
            holder.customerUrl.setVisibility(View.VISIBLE);
            if (customrUrl != null) {
                Picasso.with(context).load(customrUrl).into(holder.customerUrl);
            } else {
                // Cancelling first stops a load started for this view on an earlier bind from
                // landing after the image is cleared.
                Picasso.with(context).cancelRequest(holder.customerUrl);
                holder.customerUrl.setImageDrawable(null);
            }

        } else {
            if (customer != null) {
                holder.customer.setText(customer);
            } else {
                holder.customer.setText("");
            }
            holder.customerTitle.setText("客户：");
            holder.customerUrl.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child-click listeners receive every product row.
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.group_time)
        TextView groupTime;
        @BindView(R.id.group_status)
        TextView groupStatus;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields are package-visible rather than private so the binding class in this package can
     * assign them.
     */
    static class ChildViewHolder {
        @BindView(R.id.item_view)
        ConstraintLayout itemView;
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.ll_option)
        LinearLayout llOption;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.tv_buy_number)
        TextView tvBuyNumber;
        @BindView(R.id.tv_booking)
        TextView tvBooking;
        @BindView(R.id.iv_booking)
        TextView ivBooking;
        @BindView(R.id.ll_booking)
        LinearLayout llBooking;
        @BindView(R.id.con_view)
        ConstraintLayout conView;
        @BindView(R.id.bonus)
        TextView bonus;
        @BindView(R.id.customer)
        TextView customer;
        @BindView(R.id.customer_title)
        TextView customerTitle;
        @BindView(R.id.customer_url)
        RoundImageView customerUrl;
        @BindView(R.id.view_last)
        ConstraintLayout viewLast;
        @BindView(R.id.view_divider)
        View viewDivider;

        /**
         * Binding must come first, since ivPhoto and customerUrl are null until ButterKnife.bind
         * fills them; the image settings below are then applied once per holder rather than on
         * each bind.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            ivPhoto.setType(1);
            // The 6 dp radius is converted to pixels through DensityUtil.dip2px.
            ivPhoto.setRoundRadius(DensityUtil.dip2px(6.0F));
            customerUrl.setType(0);
        }
    }
}
