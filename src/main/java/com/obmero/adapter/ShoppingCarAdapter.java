/*
 * Shows a shopping cart as an expandable list: each group is a RestCart.Initiator and its children
 * are that group's products. Selection is kept as flags on the model, where 1 shows the selected
 * icon, 2 the unselected one, and other values hide it. Click handlers never change flags
 * themselves; they pass the opposite flag to the OnSelectAllListener and leave the model update to
 * the caller. Each group redraw recomputes its group's flag from its products and the select-all
 * state from all groups, then re-attaches the handlers of the footer views that the caller owns.
 * Count buttons change the product's count in place before telling the listener.
 */
package com.obmero.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.bean.RestCart;
import com.obmero.util.DensityUtil;
import com.obmero.util.ToastUtil;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the footer views passed in by the caller; their click handlers are replaced on every group
 * redraw, and each new handler reads the adapter's current data.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final TextView btnOrder;
    private final TextView btnDelete;
    private final LinearLayout rlTotalPrice;
    private final TextView tvTotalPrice;
    /**
     * Groups shown by the list; replaced in full by setData and read by every handler when it
     * fires.
     */
    private List<RestCart.Initiator> data;
    /**
     * Amount text from the last setData; written again to tvTotalPrice on each group redraw.
     */
    private String total_price;
    /**
     * True when every group counts as selected. setData sets it from the cart flag and
     * getGroupView recomputes it; the select-all click reads it to choose which flag to request.
     */
    private boolean isSelectAll = false;

    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, TextView btnOrder, TextView btnDelete, LinearLayout rlTotalPrice, TextView tvTotalPrice) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.rlTotalPrice = rlTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Flag 1 marks the whole cart selected and flag 2 marks it unselected. Any other flag leaves
     * isSelectAll unchanged, so a flag-3 cart loaded after a flag-1 cart still shows the selected
     * icon.
     */
    public void setData(RestCart data) {

        this.data = data.getInitiatorList();
        total_price = data.getAmount();
        if (data.getFlag() == 1) {
            isSelectAll = true;
        } else if (data.getFlag() == 2) {
            isSelectAll = false;
        }
        tvTotalPrice.setText(total_price);
        ivSelectAll.setBackgroundResource(isSelectAll ? R.drawable.ic_selected : R.drawable.ic_unselected);

        // Triggers the redraws that recompute group flags and the select-all icon from the new
        // data.
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // Returns 0 for null or empty data, so no groups appear until setData supplies some.
        if (this.data != null && this.data.size() > 0) {
            return this.data.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty product list counts as zero children.
        if (this.data.get(groupPosition).getProducts() != null && this.data.get(groupPosition).getProducts().size() > 0) {
            return this.data.get(groupPosition).getProducts().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return this.data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.data.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates a new row only when none is recycled; the holder is kept in the view's tag and
        // reused on later calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final RestCart.Initiator initiator = this.data.get(groupPosition);
        final int initiator_id = initiator.getInitiatorId();

        //名称
        String initiatorName = initiator.getInitiatorName();
        if (initiatorName != null) {
            holder.tvStoreName.setText(initiatorName);
        } else {
            holder.tvStoreName.setText("");
        }
        //单个商店内选择
        for (int j = 0; j < initiator.getProducts().size(); j++) {
            // The group flag ends as 1 only if every product has flag 1; the loop sets it to 2 at
            // the first product that does not. For flags [1, 2, 1], it sets 1, then 2, then stops.
            // An empty product list leaves the stored group flag untouched. The result is written
            // to the model, which the checks below read.
            RestCart.Initiator.Product product = initiator.getProducts().get(j);
            if (product.getFlag() == 1) {
                initiator.setFlag(1);
            } else {
                initiator.setFlag(2);
                break;
            }
        }
        // Any flag other than 1 or 2 hides the group checkbox; this can only happen when the group
        // has no products.
        if (initiator.getFlag() == 1) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setImageResource(R.drawable.ic_selected);
        } else if (initiator.getFlag() == 2) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setImageResource(R.drawable.ic_unselected);

        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
        //单个商店内选择
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite flag for the whole group. A click on a group whose flag is
                // neither 1 nor 2 does nothing.
                if (mSelectAllListener != null) {
                    if (initiator.getFlag() == 1) {
                        mSelectAllListener.onSelectInitiator(initiator_id, 2, groupPosition);
                    } else if (initiator.getFlag() == 2) {
                        mSelectAllListener.onSelectInitiator(initiator_id, 1, groupPosition);
                    }
                }
            }
        });

        // isSelectAll becomes true only if every group has flag 1 and turns false at the first
        // group that does not. Groups not yet drawn are compared using the flag they already hold.
        boolean isAllFlag = true;
        //对比是否全选
        for (int j = 0; j < data.size(); j++) {
            RestCart.Initiator ini = data.get(j);
            if (ini.getFlag() == 1) {
                isAllFlag = true;
                isSelectAll = true;

            } else {
                isAllFlag = false;
                isSelectAll = false;
                break;
            }
        }

        // isAllFlag always ends equal to isSelectAll, so the icon matches the value the click
        // handler below reads.
        if (isAllFlag) {
            ivSelectAll.setBackgroundResource(R.drawable.ic_selected);

        } else {
            ivSelectAll.setBackgroundResource(R.drawable.ic_unselected);

        }

        //全选
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectAllListener != null) {
                    // Asks for 2, clearing everything, when all groups are selected; otherwise
                    // asks for 1.
                    if (isSelectAll) {
                        mSelectAllListener.onSelectAll(2);
                    } else {
                        mSelectAllListener.onSelectAll(1);
                    }
                }
            }
        });
        // Written again on every group redraw, so the total always shows the amount from the
        // latest setData.
        tvTotalPrice.setText(total_price);

        //订单
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects every product with flag 1 across all groups, in group order and then
                // product order. When nothing is selected, a short toast is shown and the listener
                // is not called.
                List<RestCart.Initiator.Product> listProduct = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    RestCart.Initiator initiator = data.get(i);
                    List<RestCart.Initiator.Product> products =initiator.getProducts();
                    for (int j = 0; j < products.size(); j++) {
                        RestCart.Initiator.Product product = products.get(j);

                        if (product.getFlag() == 1) {
                            listProduct.add(product);
                        }

                    }
                }
                if (listProduct != null && listProduct.size() > 0) {
                    if (mSelectAllListener != null) {
                        mSelectAllListener.onOrder(listProduct);

                    }
                } else {
                    ToastUtil.showToast(context, "\u8bf7\u9009\u62e9\u8981\u8d2d\u4e70\u7684\u5546\u54c1", Toast.LENGTH_SHORT);
                }

            }
        });
        //删除
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same selection scan as the order button and passes the result to
                // onDelete.
                List<RestCart.Initiator.Product> listProduct = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    RestCart.Initiator initiator = data.get(i);
                    List<RestCart.Initiator.Product> products =initiator.getProducts();
                    for (int j = 0; j < products.size(); j++) {
                        RestCart.Initiator.Product product = products.get(j);

                        if (product.getFlag() == 1) {
                            listProduct.add(product);
                        }

                    }
                }
                if (listProduct != null && listProduct.size() > 0) {
                    if (mSelectAllListener != null) {
                        mSelectAllListener.onDelete(listProduct);

                    }
                } else {
                    ToastUtil.showToast(context, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5546\u54c1", Toast.LENGTH_SHORT);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_car_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The click handlers below capture this product and its ids. They act on whichever product
        // was bound to the row most recently.
        final RestCart.Initiator.Product product = this.data.get(groupPosition).getProducts().get(childPosition);
        final int id = product.getId();
        final int product_id = product.getProductId();
        final int option_id = product.getOptionId();

        //折扣
        if (product.getDiscountType() != null && product.getDiscountContent() != null) {
            holder.itemDiscountContent.setVisibility(View.VISIBLE);
            holder.itemDiscountType.setVisibility(View.VISIBLE);
            holder.itemDiscountContent.setText(product.getDiscountContent());
            holder.itemDiscountType.setText(product.getDiscountType());
        } else {
            holder.itemDiscountContent.setVisibility(View.GONE);
            holder.itemDiscountType.setVisibility(View.GONE);
        }

        //图片
        if (product.getProductImage() != null) {
            Picasso.with(context).
                    load(product.getProductImage()).
                    placeholder(R.drawable.ic_water).
                    error(R.drawable.ic_water).
                    fit().centerCrop().into(holder.itemProductPic);
        } else {
            Picasso.with(context).cancelRequest(holder.itemProductPic);
            holder.itemProductPic.setImageResource(R.drawable.ic_water);
        }

        //商品名
        if (product.getProductName() != null) {
            holder.itemProductName.setText(product.getProductName());
        } else {
            holder.itemProductName.setText("");
        }

        //规格
        if (product.getOptionTitle() != null) {
            holder.itemOptionTv.setText(product.getOptionTitle());
        } else {
            holder.itemOptionTv.setText("");
        }

        //销售价
        if (product.getOptionSellPrice() != null) {
            holder.itemProductSellPrice.setText(product.getOptionSellPrice());
        } else {
            holder.itemProductSellPrice.setText("");
        }

        //数量
        holder.itemNumber.setText(product.getCount() + "");

        //周期购 赠送 价格
        if (product.getProductType() == 2 || product.getFreeContent() != null || product.getGiftContent() != null || product.getOptionFresherPrice() != null) {
            // The extra line appears when the product type is 2 or when any of the free, gift or
            // fresher-price texts is present. Each label inside it is then shown or hidden on its
            // own condition.
            holder.itemSentFreeGiftLl.setVisibility(View.VISIBLE);
            if (product.getProductType() == 2) {
                holder.itemSentTv.setVisibility(View.VISIBLE);
                holder.itemSentTv.setText(product.getSentTime());
            } else {
                holder.itemSentTv.setVisibility(View.GONE);
            }
            //满赠内容
            if (product.getFreeContent() != null) {
                holder.itemFreeTv.setVisibility(View.VISIBLE);
                holder.itemFreeTv.setText(product.getFreeContent());
            } else {
                holder.itemFreeTv.setVisibility(View.GONE);
            }

            //赠品内容
            if (product.getGiftContent() != null) {
                holder.itemGiftTv.setVisibility(View.VISIBLE);
                holder.itemGiftTv.setText(product.getGiftContent());
            } else {
                holder.itemGiftTv.setVisibility(View.GONE);
            }

            if (product.getOptionFresherPrice() != null) {
                holder.itemProductFresherPrice.setVisibility(View.VISIBLE);
                holder.itemProductFresherPrice.setText(product.getOptionFresherPrice());
            } else {
                holder.itemProductFresherPrice.setVisibility(View.GONE);
            }
        } else {
            holder.itemSentFreeGiftLl.setVisibility(View.GONE);
        }

        //更多规格 点击
        if (product.getOptionsFlag() == 1) {
            holder.itemOptionIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemOptionIv.setVisibility(View.GONE);
        }
        // Asks the listener to change options only when optionsFlag is 1; otherwise a toast is
        // shown. With no listener set, nothing happens, not even the toast.
        holder.itemOptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectAllListener != null) {
                    if (product.getOptionsFlag() == 1) {
                        mSelectAllListener.onChangeSpes(id, product_id, option_id);
                    } else {
                        ToastUtil.showToast(context, "\u8be5\u5546\u54c1\u6ca1\u6709\u5176\u4ed6\u89c4\u683c\u53ef\u4ee5\u9009\u62e9", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        //选择
        if (product.getFlag() == 1) {
            // Flag 1 or 2 picks the checkbox icon; any other value hides the checkbox.
            holder.itemSelectIv.setVisibility(View.VISIBLE);
            holder.itemSelectIv.setImageResource(R.drawable.ic_selected);
        } else if (product.getFlag() == 2) {
            holder.itemSelectIv.setVisibility(View.VISIBLE);
            holder.itemSelectIv.setImageResource(R.drawable.ic_unselected);

        } else {
            holder.itemSelectIv.setVisibility(View.INVISIBLE);
        }
        //单个商品选择
        holder.itemSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the toggled flag for this product; the checkbox changes only after the
                // caller updates the data and the list redraws.
                if (mSelectAllListener != null) {
                    if (product.getFlag() == 1) {
                        mSelectAllListener.onSelect(id, 2, groupPosition, childPosition);
                    } else if (product.getFlag() == 2) {
                        mSelectAllListener.onSelect(id, 1, groupPosition, childPosition);
                    }
                }
            }
        });

        //查看商品
        holder.itemProductPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectAllListener != null) {
                    mSelectAllListener.onGoods(product_id, option_id);
                }
            }
        });
        //数量加
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised on the model before the listener is told, with no upper
                // limit here. The shown number updates only when the row is redrawn.
                int count = product.getCount();
                count = count + 1;
                product.setCount(count);
                if (mSelectAllListener != null) {
                    mSelectAllListener.onChangeCount(id, count);
                }
            }
        });
        //数量减
        holder.itemSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = product.getCount();
                // This button never lowers the count below 1. At 1 a toast is shown and the
                // listener is not called; at 2 the count becomes 1 and onChangeCount(id, 1) is
                // called.
                if (count > 1) {
                    count = count - 1;
                    product.setCount(count);
                    if (mSelectAllListener != null) {
                        mSelectAllListener.onChangeCount(id, count);
                    }
                } else {
                    ToastUtil.showToast(context, "\u5546\u54c1\u4e0d\u80fd\u518d\u51cf\u5c11\u4e86", Toast.LENGTH_SHORT);
                }
            }
        });

        // Status 5 shows the sold-out mark and hides the checkbox, overriding the visibility set
        // above; the checkbox's click handler stays attached.
        if (product.getStatus() == 5) {
            holder.itemProductSellout.setVisibility(View.VISIBLE);
            holder.itemSelectIv.setVisibility(View.INVISIBLE);
        } else {
            holder.itemProductSellout.setVisibility(View.INVISIBLE);
        }

        // The last child of a group gets the rounded-bottom background and the trailing view, and
        // the other children get plain white. In a group of three products, child 2 is the last.
        if (childPosition == this.data.get(groupPosition).getProducts().size() - 1) {
            holder.itemCons.setBackgroundResource(R.drawable.shape_corner8_white_bottom);
            holder.itemViewLast.setVisibility(View.VISIBLE);
        } else {
            holder.itemCons.setBackgroundResource(R.color.white);
            holder.itemViewLast.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * No child row is selectable, so the list reacts to clicks only through the listeners set on
     * individual views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the views of a group row so recycled rows skip the id lookups; the fields are filled
     * by ButterKnife from the annotated ids.
     */
    static class GroupViewHolder {
        @BindView(R.id.ll)
        ConstraintLayout ll;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches the views of a product row, bound by ButterKnife from the annotated ids.
     */
    static class ChildViewHolder {
        @BindView(R.id.item_discount_type)
        TextView itemDiscountType;
        @BindView(R.id.item_discount_content)
        TextView itemDiscountContent;
        @BindView(R.id.item_select_iv)
        ImageView itemSelectIv;
        @BindView(R.id.item_product_pic)
        RoundImageView itemProductPic;
        @BindView(R.id.item_product_sellout)
        ImageView itemProductSellout;
        @BindView(R.id.item_product_name)
        TextView itemProductName;
        @BindView(R.id.item_option_tv)
        TextView itemOptionTv;
        @BindView(R.id.item_option_iv)
        ImageView itemOptionIv;
        @BindView(R.id.item_option_ll)
        LinearLayout itemOptionLl;
        @BindView(R.id.item_product_sell_price)
        TextView itemProductSellPrice;
        @BindView(R.id.item_product_fresher_price)
        TextView itemProductFresherPrice;
        @BindView(R.id.item_subtract)
        ImageView itemSubtract;
        @BindView(R.id.item_number)
        TextView itemNumber;
        @BindView(R.id.item_add)
        ImageView itemAdd;
        @BindView(R.id.item_sent_tv)
        TextView itemSentTv;
        @BindView(R.id.item_free_tv)
        TextView itemFreeTv;
        @BindView(R.id.item_gift_tv)
        TextView itemGiftTv;
        @BindView(R.id.item_sent_free_gift_ll)
        LinearLayout itemSentFreeGiftLl;
        @BindView(R.id.item_cons)
        ConstraintLayout itemCons;
        @BindView(R.id.item_view_last)
        View itemViewLast;

        /**
         * The styling is applied once per inflated row, so recycled rows keep it without setting
         * it again. The corner radius is 6 dp converted to pixels.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemProductPic.setType(1);
            itemProductPic.setRoundRadius(DensityUtil.dip2px(6.0F));
            itemProductName.getPaint().setFakeBoldText(true);

        }
    }

    /**
     * Null until setOnSelectAllListener is called. Every handler checks it when clicked, so a
     * listener set after rows are drawn still takes effect.
     */
    private OnSelectAllListener mSelectAllListener;

    /**
     * Flag arguments use 1 for selected and 2 for unselected, the same values the adapter reads
     * from the model.
     */
    public interface OnSelectAllListener {
        void onSelectAll(int flag);

        void onChangeSpes(int id, int product_id, int option_id);


        void onDelete(List<RestCart.Initiator.Product> list);

        void onOrder(List<RestCart.Initiator.Product> list);

        void onSelectInitiator(int id, int flag, int groupPosition);

        void onSelect(int id, int flag, int groupPosition, int childPosition);

        void onGoods(int product_id, int option_id);

        void onChangeCount(int id, int count);
    }

    public void setOnSelectAllListener(OnSelectAllListener selectAllListener) {
        mSelectAllListener = selectAllListener;
    }
}
