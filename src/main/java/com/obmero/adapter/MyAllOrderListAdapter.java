/*
 * Supplies rows to an ExpandableListView through BaseExpandableListAdapter: one group per
 * RestMyOrderList and one child per product in that order's products list. Group rows show the
 * order number and time, plus a button that requests the order again through RetrofitUtils and
 * opens CreateOrderActivity with the result. Child rows show the product and then, depending on
 * the order status, either per-product store, status, totals and buttons, or an order-wide header
 * on the first child and order-wide totals and buttons on the last. The shared type field, set
 * through setType, chooses the detail screen a tap opens and whether the gift icon shows. Delete
 * clicks go to the OnListener from setOnListener, and every other action starts an activity
 * directly with a Bundle.
 */
package com.obmero.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.activity.CreateOrderActivity;
import com.obmero.activity.EvaluateActivity;
import com.obmero.activity.LogisticsActivity;
import com.obmero.activity.LogisticsListActivity;
import com.obmero.activity.MyOrderDetailActivity;
import com.obmero.activity.MyReceiveOrderDetailActivity;
import com.obmero.activity.MyRefundDetailActivity;
import com.obmero.activity.MySendGiftOrderDetailActivity;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestMyOrderList;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MyAllOrderListAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, load images with Picasso, and start every activity launched from the
     * click handlers.
     */
    private final Context context;
    /**
     * Receives delete clicks. It may be null, and the delete handler checks for that before
     * calling it.
     */
    private OnListener mListener;
    /**
     * Group source list, stored by reference. It is null until setData runs, and getGroupCount
     * reports 0 in that case.
     */
    private List<RestMyOrderList> data;
    /**
     * Mode value, defaulting to 0. The values 0, 1 and 2 choose MyOrderDetailActivity,
     * MySendGiftOrderDetailActivity or MyReceiveOrderDetailActivity on taps, and decide whether
     * the gift icon shows.
     */
    private int type = 0;

    public MyAllOrderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws. Later edits to the same list object appear only
     * after another notify call.
     */
    public void setData(List<RestMyOrderList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Click handlers call this when the click happens, so they read whatever list is current at
     * that moment, not the list that was current at bind time.
     */
    public int getOrderId(int groupPosition) {
        return data.get(groupPosition).getOrderId();
    }

    /**
     * A redraw is needed because gift icon visibility is decided at bind time. The click handlers
     * already read type when clicked.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Callback contract for row actions. Of its three methods, only onDelete is invoked in this
     * class.
     */
    public interface OnListener {
        void onDelete(int orderId);

        void onPay(int orderId);

        void onShare(int orderId, String string);
    }

    /**
     * A null or empty products list gives zero children, so the group shows with nothing under it.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (data.get(groupPosition).getProducts() != null && data.get(groupPosition).getProducts().size() > 0) {
            return data.get(groupPosition).getProducts().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    /**
     * A null or empty list counts as zero groups, so the adapter can be attached before setData is
     * called.
     */
    @Override
    public int getGroupCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    /**
     * Ids are just positions, and hasStableIds returns false, so groups are not tracked by id
     * across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Row recycling: a new view gets a holder stored in its tag, and a recycled view returns
        // that holder. Every field below must therefore be reset on each call, or an earlier
        // group's data would still show.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_myorder_list_new_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        RestMyOrderList list = data.get(groupPosition);
        final int orderId = list.getOrderId();

        //订单编号
        String orderNo = list.getOrderNo();
        //下单时间
        String createTime = list.getCreateTime();

        // Null values blank the text instead of leaving a recycled row's old text in place.
        if (orderNo != null) {
            holder.orderNo.setText("订单编号：" + orderNo);
        } else {
            holder.orderNo.setText("");
        }
        if (createTime != null) {
            holder.orderPayTime.setText("下单时间：" + createTime);
        } else {
            holder.orderPayTime.setText("");
        }

        // A new listener replaces the one left from the row's earlier use. orderId is captured
        // now, so each click refers to the group bound at this moment.
        holder.btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests with fixed arguments plus orderId. On success, the returned
                // RestCreateOrder goes to CreateOrderActivity under "order", along with type 3 and
                // the same orderId. The failure callback has an empty body.
                RetrofitUtils.getApiUrl().orderCart(1, 3, 0, 0, 0, orderId, 0)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(new LoadingObserver<RestCreateOrder>(context, false) {
                            @Override
                            public void onSuccess(RestCreateOrder order) {
                                Intent intent = new Intent(context, CreateOrderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", order);
                                bundle.putInt("type", 3);
                                bundle.putInt("orderId", orderId);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onFailure(Throwable e, int code, String message) {
                            }
                        });
            }
        });

        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Draws one product row for group groupPosition. Order-level values and button flags are read
     * from the group bean first, and product values from the product at childPosition. The
     * last-row checks compare childPosition with the products list size.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Same tag-based recycling as the group rows, which is why each branch below sets
        // visibility explicitly for the views it uses.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_myorder_list, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final RestMyOrderList datasBean = data.get(groupPosition);
        final int orderId = datasBean.getOrderId();
        final int orderItemId = datasBean.getOrderItemId();
        final String orderPay = datasBean.getOrderPay();
        final String orderAmount = datasBean.getOrderAmount();
        final String orderRefund = datasBean.getOrderRefund();
        final boolean orderBtnPay = datasBean.getOrderBtnPay();
        final boolean orderBtnShare = datasBean.getOrderBtnShare();
        final boolean orderBtnDelete = datasBean.getOrderBtnDelete();
        final boolean orderBtnEvaluate = datasBean.getOrderBtnEvaluate();
        final boolean orderBtnLogistics = datasBean.getOrderBtnLogistics();
        final boolean order_btn_refund = datasBean.getOrderBtnRefundApply();
        final boolean order_btn_refund_detail = datasBean.getOrderBtnRefundDetail();

        final RestMyOrderList.Product productItem = datasBean.getProducts().get(childPosition);
        final String productUrl = productItem.getProductUrl();
        productItem.getProductId();
        final String productName = productItem.getProductName();
        final String product_option = productItem.getProductOptionTitle();
        final String product_price = productItem.getProductPrice();
        final int productNum = productItem.getProductNum();
        // ic_water shows while the image loads and if loading fails. fit() waits until ivPhoto is
        // measured and resizes the image to its bounds, then centerCrop fills it. into() on a
        // recycled view replaces any earlier request made for that view.
        RequestCreator creator = Picasso.with(context).load(productUrl);
        final String product_image = productUrl;

        creator.placeholder(R.drawable.ic_water)
                .error(R.drawable.ic_water)
                .fit()
                .centerCrop()
                .into(holder.ivPhoto);

        if (productName != null) {
            holder.tvName.setText(productName);
        } else {
            holder.tvName.setText("");
        }
        if (product_option != null) {
            holder.tvSpes.setText(product_option);
        } else {
            holder.tvSpes.setText("");
        }
        if (product_price != null) {
            holder.tvPriceValue.setText(product_price);
        } else {
            holder.tvPriceValue.setText("");
        }
        // A quantity of zero shows as empty text; a quantity of 3 becomes "x 3".
        if (productNum != 0) {
            holder.tvBuyNumber.setText("x " + productNum);
        } else {
            holder.tvBuyNumber.setText("");
        }
        // productType 2 shows the booking row with ivBooking and the send time. Type 5 shows the
        // row and the time but hides ivBooking. Every other type hides both, leaving tvBooking's
        // old text out of sight.
        if (productItem.getProductType() == 2) {
            holder.llBooking.setVisibility(View.VISIBLE);
            holder.ivBooking.setVisibility(View.VISIBLE);
            holder.tvBooking.setText(productItem.getSentTime());
        } else if (productItem.getProductType() == 5) {
            holder.llBooking.setVisibility(View.VISIBLE);
            holder.ivBooking.setVisibility(View.GONE);
            holder.tvBooking.setText(productItem.getSentTime());
        } else {
            holder.ivBooking.setVisibility(View.GONE);
            holder.llBooking.setVisibility(View.GONE);
        }

        // A tap opens the detail screen for the current type, with the order id looked up at click
        // time through getOrderId. If type is not 0, 1 or 2, the switch matches nothing and no
        // screen opens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", getOrderId(groupPosition));
                switch (type) {
                    //全部订单
                    case 0:
                        Intent intentMyOrder = new Intent(context, MyOrderDetailActivity.class);
                        intentMyOrder.putExtras(bundle);
                        context.startActivity(intentMyOrder);
                        break;
                    //送出礼物记录
                    case 1:
                        Intent intentMySendGift = new Intent(context, MySendGiftOrderDetailActivity.class);
                        intentMySendGift.putExtras(bundle);
                        context.startActivity(intentMySendGift);
                        break;
                    //收到礼物
                    case 2:
                        Intent intentMyReceiveGift = new Intent(context, MyReceiveOrderDetailActivity.class);
                        intentMyReceiveGift.putExtras(bundle);
                        context.startActivity(intentMyReceiveGift);
                        break;
                }
            }
        });

        //状态1、5按整单显示，其余按商品逐个显示
        if (datasBean.getOrderStatusId() != 1 && datasBean.getOrderStatusId() != 5) {
            // Per-product mode: every child carries its own store header, status, totals and
            // action buttons, taken from the product item rather than the order.
            final int proOrderItemId = productItem.getOrderItemId();
            final String initiatorName = productItem.getInitiatorName();
            final String productOrderStatus = productItem.getOrderStatus();
            final String productOrderPay = productItem.getOrderPay();
            final String productOrderAmount = productItem.getOrderAmount();
            final String productOrderRefund = productItem.getOrderRefund();
            final boolean productBtnEvaluate = productItem.getOrderBtnEvaluate();
            final boolean productBtnLogistics = productItem.getOrderBtnLogistics();

            // viewLast must be shown again here, because the whole-order branch hides it on
            // non-last children and this view may be recycled from such a row.
            holder.viewLast.setVisibility(View.VISIBLE);
            holder.consStore.setVisibility(View.VISIBLE);
            if (initiatorName != null) {
                holder.storeTv.setText(initiatorName);
            } else {
                holder.storeTv.setText("");
            }
            if (productOrderStatus != null) {
                holder.statusTv.setText(productOrderStatus);
            } else {
                holder.statusTv.setText("");
            }
            if (productOrderPay != null) {
                holder.orderPay.setText(productOrderPay);
            } else {
                holder.orderPay.setText("");
            }
            if (productOrderAmount != null) {
                holder.orderAmount.setText(productOrderAmount);
            } else {
                holder.orderAmount.setText("");
            }
            // The refund text is hidden entirely when null, whereas the other fields are blanked.
            if (productOrderRefund != null) {
                holder.orderRefund.setVisibility(View.VISIBLE);
                holder.orderRefund.setText(productOrderRefund);
            } else {
                holder.orderRefund.setVisibility(View.GONE);
            }
            // The receipt button is hidden in both modes.
            holder.btnReceipt.setVisibility(View.GONE);

            if (productBtnEvaluate) {//评价
                // Evaluation passes the product's own order item id, proOrderItemId, not the
                // group's orderItemId used in whole-order mode.
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderItemId", proOrderItemId);
                        bundle.putString("productName", productName);
                        bundle.putString("productOption", product_option);
                        bundle.putString("productImage", product_image);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.btnEvaluate.setVisibility(View.GONE);
            }

            //物流
            if (productBtnLogistics) {
                holder.btnLogistics.setVisibility(View.VISIBLE);
                holder.btnLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The express number is read when the button is clicked. When
                        // StringUtils.isNull reports it as null, LogisticsListActivity opens with
                        // only the item id. Otherwise LogisticsActivity receives the number as
                        // well.
                        String expressNumber = productItem.getExpressNumber();
                        if (StringUtils.isNull(expressNumber)) {
                            Intent intent = new Intent(context, LogisticsListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderItemId", proOrderItemId);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LogisticsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderItemId", proOrderItemId);
                            bundle.putString("expressNumber", expressNumber);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                holder.btnLogistics.setVisibility(View.GONE);
            }

            // Delete, pay and share are order-wide actions and never show in per-product mode.
            holder.btnDelete.setVisibility(View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnShare.setVisibility(View.GONE);

            //售后
            if (order_btn_refund || order_btn_refund_detail) {
                // The refund flags come from the group bean, so every product of an order shares
                // them, while the bundle carries per-product data. If both flags are true, the
                // later assignments win: "refund" becomes 2 and the label is the detail text. If
                // only the apply flag is true, "refund" is 1 and the label is the apply text.
                holder.btnRefund.setVisibility(View.VISIBLE);
                holder.btnRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderItemId", proOrderItemId);
                        bundle.putString("initiatorName", initiatorName);
                        bundle.putString("orderStatus", productOrderStatus);
                        bundle.putString("productImage", product_image);
                        bundle.putString("productName", productName);
                        bundle.putString("productOption", product_option);
                        bundle.putString("productPrice", product_price);
                        bundle.putString("productNum", "x " + productNum);
                        bundle.putString("orderAmount", productOrderAmount);
                        if (order_btn_refund) {
                            bundle.putInt("refund", 1);
                        }
                        if (order_btn_refund_detail) {
                            bundle.putInt("refund", 2);
                        }
                        Intent intent = new Intent(context, MyRefundDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                if (order_btn_refund) {
                    holder.btnRefund.setText("申请售后");
                }
                if (order_btn_refund_detail) {
                    holder.btnRefund.setText("售后详情");
                }
            } else {
                holder.btnRefund.setVisibility(View.GONE);
            }

            //礼物图标
            switch (type) {
                //全部订单
                case 0:
                    // Type 0 hides the gift icon, and types 1 and 2 show it. Any other type leaves
                    // the icon as the recycled view last had it.
                    holder.itemOrderListGiftIv.setVisibility(View.GONE);
                    break;
                //送出礼物记录
                case 1:
                    holder.itemOrderListGiftIv.setVisibility(View.VISIBLE);
                    break;
                //收到礼物
                case 2:
                    holder.itemOrderListGiftIv.setVisibility(View.VISIBLE);
                    break;
            }

            // The last child gets the rounded-bottom background and the divider; the others get
            // plain white and no divider. For example, with 3 products only childPosition 2
            // matches.
            if (childPosition == data.get(groupPosition).getProducts().size() - 1) {
                holder.viewLast.setBackgroundResource(R.drawable.shape_corner8_white_bottom);
                holder.viewDivider.setVisibility(View.VISIBLE);
            } else {
                holder.viewLast.setBackgroundResource(R.color.white);
                holder.viewDivider.setVisibility(View.GONE);
            }
        } else {
            // Whole-order mode for status 1 or 5: the store header appears only on the first
            // child, and the totals and buttons only on the last. Together, the children form one
            // order card.
            final String initiatorName = datasBean.getInitiatorName();
            final String orderStatus = datasBean.getOrderStatus();
            if (childPosition == 0) {
                holder.consStore.setVisibility(View.VISIBLE);
                if (initiatorName != null) {
                    holder.storeTv.setText(initiatorName);
                } else {
                    holder.storeTv.setText("");
                }
                if (orderStatus != null) {
                    holder.statusTv.setText(orderStatus);
                } else {
                    holder.statusTv.setText("");
                }
            } else {
                holder.consStore.setVisibility(View.GONE);
            }
            // The footer carries the order totals and buttons. An order with a single product gets
            // both the header and the footer on child 0.
            if (childPosition == data.get(groupPosition).getProducts().size() - 1) {
                holder.viewLast.setVisibility(View.VISIBLE);
                holder.viewDivider.setVisibility(View.VISIBLE);
                //订单实付款
                if (orderPay != null) {
                    holder.orderPay.setText(orderPay);
                } else {
                    holder.orderPay.setText("");
                }
                if (orderAmount != null) {
                    holder.orderAmount.setText(orderAmount);
                } else {
                    holder.orderAmount.setText("");
                }
                if (orderRefund != null) {
                    holder.orderRefund.setVisibility(View.VISIBLE);
                    holder.orderRefund.setText(orderRefund);
                } else {
                    holder.orderRefund.setVisibility(View.GONE);
                }
                holder.btnReceipt.setVisibility(View.GONE);

                // Uses the group's orderItemId, so evaluation opens for the order item rather than
                // for this product.
                if (orderBtnEvaluate) {//评价
                    holder.btnEvaluate.setVisibility(View.VISIBLE);
                    holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, EvaluateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderItemId", orderItemId);
                            bundle.putString("productName", productName);
                            bundle.putString("productOption", product_option);
                            bundle.putString("productImage", product_image);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.btnEvaluate.setVisibility(View.GONE);
                }

                //物流
                if (orderBtnLogistics) {
                    holder.btnLogistics.setVisibility(View.VISIBLE);
                    holder.btnLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same logistics choice as in per-product mode, but using the order's
                            // express number and the group's orderItemId.
                            String expressNumber = datasBean.getExpressNumber();
                            if (StringUtils.isNull(expressNumber)) {
                                Intent intent = new Intent(context, LogisticsListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderItemId", orderItemId);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, LogisticsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderItemId", orderItemId);
                                bundle.putString("expressNumber", expressNumber);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                } else {
                    holder.btnLogistics.setVisibility(View.GONE);
                }

                //删除
                if (orderBtnDelete) {
                    // Delete is the only action routed to the listener. orderId is captured at
                    // bind time, and the click does nothing while no listener is set.
                    holder.btnDelete.setVisibility(View.VISIBLE);
                    holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onDelete(orderId);
                            }
                        }
                    });
                } else {
                    holder.btnDelete.setVisibility(View.GONE);
                }

                //支付
                if (orderBtnPay) {
                    // Pay opens the same type-dependent detail screen as a row tap, with the order
                    // id looked up at click time.
                    holder.btnPay.setVisibility(View.VISIBLE);
                    holder.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", getOrderId(groupPosition));
                            switch (type) {
                                //全部订单
                                case 0:
                                    Intent intentMyOrder = new Intent(context, MyOrderDetailActivity.class);
                                    intentMyOrder.putExtras(bundle);
                                    context.startActivity(intentMyOrder);
                                    break;
                                //送出礼物记录
                                case 1:
                                    Intent intentMySendGift = new Intent(context, MySendGiftOrderDetailActivity.class);
                                    intentMySendGift.putExtras(bundle);
                                    context.startActivity(intentMySendGift);
                                    break;
                                //收到礼物
                                case 2:
                                    Intent intentMyReceiveGift = new Intent(context, MyReceiveOrderDetailActivity.class);
                                    intentMyReceiveGift.putExtras(bundle);
                                    context.startActivity(intentMyReceiveGift);
                                    break;
                            }
                        }
                    });
                } else {
                    holder.btnPay.setVisibility(View.GONE);
                }

                //分享
                if (orderBtnShare) {
                    // Share runs the same steps as pay, opening the type-dependent detail screen
                    // for this order.
                    holder.btnShare.setVisibility(View.VISIBLE);
                    holder.btnShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", getOrderId(groupPosition));
                            switch (type) {
                                //全部订单
                                case 0:
                                    Intent intentMyOrder = new Intent(context, MyOrderDetailActivity.class);
                                    intentMyOrder.putExtras(bundle);
                                    context.startActivity(intentMyOrder);
                                    break;
                                //送出礼物记录
                                case 1:
                                    Intent intentMySendGift = new Intent(context, MySendGiftOrderDetailActivity.class);
                                    intentMySendGift.putExtras(bundle);
                                    context.startActivity(intentMySendGift);
                                    break;
                                //收到礼物
                                case 2:
                                    Intent intentMyReceiveGift = new Intent(context, MyReceiveOrderDetailActivity.class);
                                    intentMyReceiveGift.putExtras(bundle);
                                    context.startActivity(intentMyReceiveGift);
                                    break;
                            }
                        }
                    });
                } else {
                    holder.btnShare.setVisibility(View.GONE);
                }

                //售后
                if (order_btn_refund || order_btn_refund_detail) {
                    // Same flag rules as in per-product mode. Here the bundle carries the order's
                    // status and amount and the group's orderItemId.
                    holder.btnRefund.setVisibility(View.VISIBLE);
                    holder.btnRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderItemId", orderItemId);
                            bundle.putString("initiatorName", initiatorName);
                            bundle.putString("orderStatus", orderStatus);
                            bundle.putString("productImage", product_image);
                            bundle.putString("productName", productName);
                            bundle.putString("productOption", product_option);
                            bundle.putString("productPrice", product_price);
                            bundle.putString("productNum", "x " + productNum);
                            bundle.putString("orderAmount", orderAmount);
                            if (order_btn_refund) {
                                bundle.putInt("refund", 1);
                            }
                            if (order_btn_refund_detail) {
                                bundle.putInt("refund", 2);
                            }
                            Intent intent = new Intent(context, MyRefundDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                    if (order_btn_refund) {
                        holder.btnRefund.setText("申请售后");
                    }
                    if (order_btn_refund_detail) {
                        holder.btnRefund.setText("售后详情");
                    }
                } else {
                    holder.btnRefund.setVisibility(View.GONE);
                }

                //礼物图标
                switch (type) {
                    //全部订单
                    case 0:
                        holder.itemOrderListGiftIv.setVisibility(View.GONE);
                        break;
                    //送出礼物记录
                    case 1:
                        holder.itemOrderListGiftIv.setVisibility(View.VISIBLE);
                        break;
                    //收到礼物
                    case 2:
                        holder.itemOrderListGiftIv.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // Middle children hide the footer and the divider.
                holder.viewLast.setVisibility(View.GONE);
                holder.viewDivider.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Replaces any earlier listener; passing null makes delete clicks do nothing.
     */
    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    static class GroupViewHolder {
        @BindView(R.id.order_no)
        TextView orderNo;
        @BindView(R.id.order_pay_time)
        TextView orderPayTime;
        @BindView(R.id.btn_again)
        TextView btnAgain;
        @BindView(R.id.item_view)
        ConstraintLayout itemView;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child row holder. ButterKnife.bind throws during construction if any id is missing from the
     * inflated row or has another view class.
     */
    static class ChildViewHolder {
        @BindView(R.id.cons_store)
        ConstraintLayout consStore;
        @BindView(R.id.store_tv)
        TextView storeTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.item_view)
        ConstraintLayout itemView;
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spes)
        TextView tvSpes;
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
        @BindView(R.id.order_refund)
        TextView orderRefund;
        @BindView(R.id.order_amount)
        TextView orderAmount;
        @BindView(R.id.order_pay)
        TextView orderPay;
        @BindView(R.id.btn_receipt)
        TextView btnReceipt;
        @BindView(R.id.btn_evaluate)
        TextView btnEvaluate;
        @BindView(R.id.btn_logistics)
        TextView btnLogistics;
        @BindView(R.id.btn_refund)
        TextView btnRefund;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.btn_pay)
        TextView btnPay;
        @BindView(R.id.btn_share)
        TextView btnShare;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.view_last)
        ConstraintLayout viewLast;
        @BindView(R.id.item_order_list_gift_iv)
        ImageView itemOrderListGiftIv;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Sets the photo's type 1 and its corner radius from DensityUtil.dip2px(6.0F) once per
            // inflated row, so rebinding a recycled row does not repeat it.
            ivPhoto.setType(1);
            ivPhoto.setRoundRadius(DensityUtil.dip2px(6.0F));
        }
    }
}
