/*
 * Feeds an ExpandableListView with an order being created: each product in the list is a group
 * whose header shows its initiator, and each of its options is a child row with picture, name,
 * option, price, quantity, discounts and extra notes. Views are reused through holders kept in
 * each row's tag, so every bind sets or hides each field instead of relying on the freshly
 * inflated state. Typed order messages are kept in shared preferences under the product id, read
 * back on each bind and blanked by clearMessages. The last child of each group is the only row
 * that reports coupon taps to an outside listener.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.RestCreateOrder;
import com.obmero.util.DensityUtil;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class NewOrderAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Products shown as groups; null or empty is reported as no groups, and the index-based
     * getters assume positions within range.
     */
    private List<RestCreateOrder.Product> data;
    // 监听优惠券
    private OnCouponSelectListener mCouponSelectListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    public NewOrderAdapter(Context context, List<RestCreateOrder.Product> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Swaps in a new list and asks the attached list view to rebind its rows.
     */
    public void updateItemsData(List<RestCreateOrder.Product> datas) {
        this.data = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Forgets the messages typed for these products once their order is sent, so a later order
     * does not carry them again.
     */
    public static void clearMessages(Context context, List<RestCreateOrder.Product> products) {
        // Writes an empty string under the text form of each product id, the same kind of key the
        // message watcher in getChildView writes to, so the box shows blank on the next bind; an
        // empty products list does nothing.
        for (RestCreateOrder.Product product : products) {
            SharedPreferencesUtil.saveData(context, String.valueOf(product.getProductId()), "");
        }
    }

    @Override
    public int getGroupCount() {
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Number of options of the product at this group position, 0 when the option list is null
        // or empty; the product itself must not be null.
        return data.get(groupPosition).getOptions() != null && data.get(groupPosition).getOptions().size() > 0 ? data.get(groupPosition).getOptions().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getOptions().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds returns false, so ids change whenever the list
        // is replaced or reordered.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            // A header is inflated only when no recycled view is offered; the holder stored in the
            // tag lets later calls skip the lookups.
            view = View.inflate(context, R.layout.item_new_order_group, null);
            groupViewHolder = new GroupViewHolder(view);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        RestCreateOrder.Product product = data.get(groupPosition);
        int initiator_id = product.getInitiatorId();// 发起者id
        String initiator_name = product.getInitiatorName();// 发起者名称

        // 发起者
        if (initiator_name != null) {
            groupViewHolder.itemOrderInitiator.setText(initiator_name);
        } else {
            // A recycled header would otherwise keep the previous product's initiator.
            groupViewHolder.itemOrderInitiator.setText("");
        }
        return view;
    }

    static class GroupViewHolder {
        @BindView(R.id.item_order_initiator)
        TextView itemOrderInitiator;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            // Inflated against parent without attaching, so the row gets the list's layout params;
            // a reused view brings its holder from the tag.
            view = LayoutInflater.from(context).inflate(R.layout.item_new_order_child, parent, false);
            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        RestCreateOrder.Product.Option option = data.get(groupPosition).getOptions().get(childPosition);
        int product_id = option.getProductId();// 产品id
        String discount_type = option.getDiscountType();// 优惠类型
        String discount_content = option.getDiscountContent();// 优惠内容

        // Both texts must be present to show the discount line; if either is null both views are
        // hidden, keeping their old text out of sight.
        if (discount_type != null && discount_content != null) {
            childViewHolder.itemDiscountContent.setVisibility(View.VISIBLE);
            childViewHolder.itemDiscountType.setVisibility(View.VISIBLE);
            childViewHolder.itemDiscountContent.setText(discount_content);
            childViewHolder.itemDiscountType.setText(discount_type);
        } else {
            childViewHolder.itemDiscountContent.setVisibility(View.GONE);
            childViewHolder.itemDiscountType.setVisibility(View.GONE);
        }

        String product_url = option.getProductUrl();// 产品图片
        String product_name = option.getProductName();// 产品名字
        String product_option_title = option.getProductOptionTitle();// 产品选项名字
        String product_sell_price = option.getProductSellPrice();// 产品销售价
        int product_type = option.getProductType();// 产品类型
        String product_sell_score = option.getProductSellScore();// 销售总积分
        int product_num = option.getProductNum();// 产品数量
        String sent_time = option.getSentTime();// 派送时间
        String product_fresher_price = option.getProductFresherPrice();// 新人价
        String free_content = option.getFreeContent();// 满免内容
        String gift_content = option.getGiftContent();// 赠送内容

        //图片
        if (product_url != null) {
            // Shows the placeholder while loading and on failure, scaling the picture to fill the
            // view and cropping the excess.
            Picasso.with(context).load(product_url)
                    .placeholder(R.drawable.ic_water)
                    .error(R.drawable.ic_water)
                    .fit()
                    .centerCrop()
                    .into(childViewHolder.itemOrderIv);
        } else {
            // Cancels any load still pending for this reused image view, so a picture requested
            // for an earlier row cannot replace the placeholder set next.
            Picasso.with(context).cancelRequest(childViewHolder.itemOrderIv);
            childViewHolder.itemOrderIv.setImageResource(R.drawable.ic_water);
        }
        // 名字
        if (product_name != null) {
            childViewHolder.itemOrderProductName.setText(product_name);
        } else {
            childViewHolder.itemOrderProductName.setText("");
        }

        // 产品选择
        if (product_option_title != null) {
            childViewHolder.itemOrderOptionTv.setText(product_option_title);
        } else {
            childViewHolder.itemOrderOptionTv.setText("");
        }

        // 销售价
        if (product_sell_price != null) {
            childViewHolder.itemOrderSellPrice.setText(product_sell_price);
        } else {
            childViewHolder.itemOrderSellPrice.setText("");
        }
        // Types 3 and 4 show the score text in the price view instead, overwriting what the
        // previous branch set.
        if (product_type == 3 || product_type == 4) {// 这两种类型显示积分
            childViewHolder.itemOrderSellPrice.setText(product_sell_score);
        }
        // 数量
        childViewHolder.itemOrderProductNum.setText("x " + product_num);

        // 派送时间、满免、赠品和新人价 组合
        if (product_type == 2 || free_content != null || gift_content != null || product_fresher_price != null) {
            childViewHolder.itemSentFreeGiftLl.setVisibility(View.VISIBLE);
            // 派送时间
            if (product_type == 2) {
                childViewHolder.itemSentTv.setVisibility(View.VISIBLE);
                childViewHolder.itemSentTv.setText(sent_time);
            } else {
                childViewHolder.itemSentTv.setVisibility(View.GONE);
            }
            // 满免
            if (free_content != null) {
                childViewHolder.itemFreeTv.setVisibility(View.VISIBLE);
                childViewHolder.itemFreeTv.setText(free_content);
            } else {
                childViewHolder.itemFreeTv.setVisibility(View.GONE);
            }
            // 赠品
            if (gift_content != null) {
                childViewHolder.itemGiftTv.setVisibility(View.VISIBLE);
                childViewHolder.itemGiftTv.setText(gift_content);
            } else {
                childViewHolder.itemGiftTv.setVisibility(View.GONE);
            }
            //新人
            if (product_fresher_price != null) {
                childViewHolder.itemFresherPrice.setVisibility(View.VISIBLE);
                childViewHolder.itemFresherPrice.setText(product_fresher_price);
            } else {
                childViewHolder.itemFresherPrice.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.itemSentFreeGiftLl.setVisibility(View.GONE);
        }

        RestCreateOrder.Product product = data.get(groupPosition);
        String delivery_method = product.getDeliveryMethod();// 配送方式
        String product_coupon = product.getProductCoupon();// 优惠券
        // 配送方式
        if (delivery_method != null) {
            childViewHolder.itemOrderDistribution.setText(delivery_method);
        } else {
            childViewHolder.itemOrderDistribution.setText("");
        }
        // 订单留言
        childViewHolder.itemOrderMessage.setTag(groupPosition);
        childViewHolder.itemOrderMessage.clearFocus();

        // 优惠券
        if (StringUtils.isNotNull(product_coupon)) {
            childViewHolder.itemOrderConscoupon.setVisibility(View.VISIBLE);
            childViewHolder.itemOrderCoupon.setText(product_coupon);
        } else {
            childViewHolder.itemOrderConscoupon.setVisibility(View.GONE);
        }

        // 复用的视图先移除旧的监听，避免留言被保存到其他产品下
        if (childViewHolder.messageWatcher != null) {
            childViewHolder.itemOrderMessage.removeTextChangedListener(childViewHolder.messageWatcher);
        }
        //订单留言内容改变时的监听
        childViewHolder.messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    int position = (int) childViewHolder.itemOrderMessage.getTag();
                    // Saves the whole current text on every change, so the stored message follows
                    // the box.
                    SharedPreferencesUtil.saveData(context, String.valueOf(product_id), editable.toString());
                }
            }
        };
        childViewHolder.itemOrderMessage.addTextChangedListener(childViewHolder.messageWatcher);

        // The watcher is attached before this setText, so filling the box writes the loaded text
        // straight back under the same key, leaving the stored value unchanged.
        if (StringUtils.isNotNull((String) SharedPreferencesUtil.getData(context, String.valueOf(product_id), ""))) {
            childViewHolder.itemOrderMessage.setText((String) SharedPreferencesUtil.getData(context, String.valueOf(product_id), ""));
        } else {
            childViewHolder.itemOrderMessage.setText("");
        }

        // 总价格 = 销售价 * 数量
        BigDecimal productPrice = product_sell_price != null
                ? BigDecimal.valueOf(Double.valueOf(product_sell_price.replace("\uffe5", "")))
                : BigDecimal.ZERO;
        BigDecimal productNum = BigDecimal.valueOf(option.getProductNum());
        BigDecimal price = productPrice.multiply(productNum);

        // 操作
        if (childPosition == data.get(groupPosition).getOptions().size() - 1) {
            childViewHolder.itemOrderBottomCons.setBackgroundResource(R.drawable.shape_corner8_white_bottom);
            childViewHolder.itemOrderBottomCons.setVisibility(View.VISIBLE);
            childViewHolder.itemViewLast.setVisibility(View.VISIBLE);
            // 选择优惠券
            childViewHolder.itemOrderConscoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCouponSelectListener != null) {
                        // Reports the product id of this last option and the total computed above
                        // for it alone, not summed over the group's options.
                        mCouponSelectListener.onCouponSelect(product_id, String.valueOf(price));
                    }
                }
            });
        } else {
            childViewHolder.itemOrderBottomCons.setBackgroundResource(R.color.white);
            childViewHolder.itemOrderBottomCons.setVisibility(View.GONE);
            childViewHolder.itemViewLast.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected as list items; the coupon area handles its own taps.
        return false;
    }

    static class ChildViewHolder {
        @BindView(R.id.item_discount_type)
        TextView itemDiscountType;
        @BindView(R.id.item_discount_content)
        TextView itemDiscountContent;
        @BindView(R.id.item_order_iv)
        RoundImageView itemOrderIv;
        @BindView(R.id.item_order_product_name)
        TextView itemOrderProductName;
        @BindView(R.id.item_order_option_tv)
        TextView itemOrderOptionTv;
        @BindView(R.id.item_order_option_ll)
        LinearLayout itemOrderOptionLl;
        @BindView(R.id.item_order_sell_price)
        TextView itemOrderSellPrice;
        @BindView(R.id.item_order_product_num)
        TextView itemOrderProductNum;
        @BindView(R.id.item_fresher_price)
        TextView itemFresherPrice;
        @BindView(R.id.item_sent_tv)
        TextView itemSentTv;
        @BindView(R.id.item_free_tv)
        TextView itemFreeTv;
        @BindView(R.id.item_gift_tv)
        TextView itemGiftTv;
        @BindView(R.id.item_sent_free_gift_ll)
        LinearLayout itemSentFreeGiftLl;
        @BindView(R.id.item_order_cons_product)
        ConstraintLayout itemOrderConsProduct;
        @BindView(R.id.item_order_distribution_title)
        TextView itemOrderDistributionTitle;
        @BindView(R.id.item_order_distribution)
        TextView itemOrderDistribution;
        @BindView(R.id.item_order_coupon)
        TextView itemOrderCoupon;
        @BindView(R.id.item_order_conscoupon)
        ConstraintLayout itemOrderConscoupon;
        @BindView(R.id.item_order_message)
        EditText itemOrderMessage;
        @BindView(R.id.item_order_bottom_cons)
        ConstraintLayout itemOrderBottomCons;
        @BindView(R.id.item_view_last)
        View itemViewLast;
        // 当前挂在留言输入框上的监听
        TextWatcher messageWatcher;

        /**
         * Binds every annotated field first, since the image setup that follows uses the bound
         * itemOrderIv.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemOrderIv.setType(1);// 圆角图
            itemOrderIv.setRoundRadius(DensityUtil.dip2px(6.0F));// 设置圆角的半径值
        }
    }

    /**
     * price is String.valueOf of the BigDecimal total, for example 37.5.
     */
    public interface OnCouponSelectListener {
        void onCouponSelect(int product_id, String price);
    }

    /**
     * Null is allowed; the click handler checks before calling.
     */
    public void setOnCouponSelectListener(OnCouponSelectListener onCouponSelectListener) {
        mCouponSelectListener = onCouponSelectListener;
    }

    // 监听数量改变
    private OnChangeCountListener mChangeCountListener;


    public interface OnChangeCountListener {
        void onChangeCount(int groupPosition, int childPosition);
    }

    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        mChangeCountListener = onChangeCountListener;
    }
}
