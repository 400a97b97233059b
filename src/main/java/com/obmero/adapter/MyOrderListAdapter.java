/*
 * Feeds an expandable list in which each order in data is a group row and each of its products is
 * a child row. Rows are inflated only when no recycled view is passed; otherwise the holder stored
 * in the view's tag is reused, so each bind rewrites every text and visibility it handles. The
 * last product row of an order also shows totals and the action buttons chosen by the order's
 * flags. Taps start screens through the context, delete goes to the OnListener, and the type field
 * picks the detail screen and the gift icon.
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
import com.obmero.activity.EvaluateActivity;
import com.obmero.activity.LogisticsActivity;
import com.obmero.activity.LogisticsListActivity;
import com.obmero.activity.MyOrderDetailActivity;
import com.obmero.activity.MyReceiveOrderDetailActivity;
import com.obmero.activity.MyRefundDetailActivity;
import com.obmero.activity.MySendGiftOrderDetailActivity;
import com.obmero.bean.RestMyOrderList;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyOrderListAdapter extends BaseExpandableListAdapter {
    /**
     * Used for inflating rows, as the Picasso context, and to start every screen opened from a
     * tap.
     */
    private final Context context;
    /**
     * Null until setData; getGroupCount guards against that, but the other lookups index into it
     * directly.
     */
    private List<RestMyOrderList> data;
    /**
     * Chooses the detail screen and gift icon: 0, 1 and 2 are handled. Any other value makes row,
     * pay and share taps open nothing and leaves the gift icon as the recycled view had it.
     */
    private int type = 0;
    /**
     * Only onDelete is called from this adapter; a null listener makes delete taps do nothing.
     */
    private OnListener mListener;

    public MyOrderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear at the next refresh.
     */
    public void setData(List<RestMyOrderList> data){
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Reads data when called, so click handlers that call it get the order at that position at tap
     * time.
     */
    public int getOrderId(int groupPosition) {// 得到orderId值
        return  data.get(groupPosition).getOrderId();
    }

    /**
     * Refresh needed because type is only read while binding rows and inside their click handlers.
     */
    public void setType(int type){
        this.type =type;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list gives 0 groups, so the list shows nothing before setData.
     */
    @Override
    public int getGroupCount() {
        if (data!=null&&data.size()>0){
            return data.size();
        }else {
            return 0;
        }
    }

    /**
     * A null product list counts as 0 children, e.g. an order with 3 products gives 3.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (data.get(groupPosition).getProducts()!=null&&data.get(groupPosition).getProducts().size()>0){
            return data.get(groupPosition).getProducts().size();
        }else {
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

    /**
     * Positions serve as ids, which is why hasStableIds reports false.
     */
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

    /**
     * The holder is created once per inflated view and kept in its tag, so recycled views skip the
     * ButterKnife lookups.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (view==null){
            view = View.inflate(context, R.layout.item_myorder_list_group,null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (GroupViewHolder)view.getTag();
        }

        RestMyOrderList group =data.get(groupPosition);
        String initiatorName = group.getInitiatorName();//发起人
        String orderStatus = group.getOrderStatus();//订单状态

        // Null values are written as empty text so a recycled row does not keep the previous
        // order's text.
        if (initiatorName!=null){
            holder.itemOrderList1Store.setText(initiatorName);
        }else {
            holder.itemOrderList1Store.setText("");
        }

        if (orderStatus!=null){
            holder.itemOrderList1Status.setText(orderStatus);
        }else {
            holder.itemOrderList1Status.setText("");
        }

        return view;
    }

    /**
     * Binds one product of one order; the group and product are read fresh on each call.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view==null){
            view = View.inflate(context, R.layout.item_myorder_list_child,null);
            holder =new ChildViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ChildViewHolder)view.getTag();
        }

        // Values are declared final so the anonymous click handlers below can capture them as they
        // were at bind time.
        final RestMyOrderList group =data.get(groupPosition);
        final int orderId = group.getOrderId();//订单ID
        final int orderItemId = group.getOrderItemId();//订单项Id
        final String initiatorName = group.getInitiatorName();//发起人
        final String orderStatus = group.getOrderStatus();//订单状态
        final String orderPay = group.getOrderPay();//实付款
        final String orderAmount = group.getOrderAmount();//合计
        final String orderRefund = group.getOrderRefund();//退款
        // These order-level flags decide which buttons appear in the footer of the order's last
        // product row.
        boolean showPay= group.getOrderBtnPay();//支付
        boolean showShare= group.getOrderBtnShare();//分享
        boolean showDelete= group.getOrderBtnDelete();//删除订单
        boolean showEvaluate =group.getOrderBtnEvaluate();//评价
        boolean showLogistics= group.getOrderBtnLogistics();//查看物流
        final boolean showRefundApply =group.getOrderBtnRefundApply();//退款申请
        final boolean showRefundDetail =group.getOrderBtnRefundDetail();//退货详情

        // No bounds check: childPosition must be below the product count that getChildrenCount
        // reported.
        final RestMyOrderList.Product child =group.getProducts().get(childPosition);
        final String  productImage =child.getProductUrl();//图片
        child.getProductId();
        final String productName =child.getProductName();//商品名
        final String productOption =child.getProductOptionTitle();//规格
        final String productPrice =child.getProductPrice();//商品价格
        final int productNum = child.getProductNum();//商品数量

        // Placeholder and error use the same drawable; fit() waits until the view is measured, and
        // loading into a reused view replaces its earlier request.
        Picasso.with(context).load(productImage).placeholder(R.drawable.ic_water)
                .error(R.drawable.ic_water).fit().centerCrop().into(holder.ivPhoto);//图片
        if (productName!=null){
            holder.tvName.setText(productName);//商品名称
        }else {
            holder.tvName.setText("");
        }
        if (productOption!=null){
            holder.tvSpes.setText(productOption);//规格
        }else {
            holder.tvSpes.setText("");
        }
        if (productPrice!=null){
            holder.tvPriceValue.setText(productPrice);//商品价格
        }else {
            holder.tvPriceValue.setText("");
        }
        // A quantity of 0 shows nothing, e.g. 3 shows "x 3".
        if (productNum!=0){
            holder.tvBuyNumber.setText("x "+productNum);//数量
        }else {
            holder.tvBuyNumber.setText("");
        }

        //预约
        if (child.getProductType()==2){
            // Product type 2 shows the booking row with its icon, type 5 shows the row without the
            // icon, and every other type hides both; tvBooking text is set only when shown.
            holder.llBooking.setVisibility(View.VISIBLE);
            holder.ivBooking.setVisibility(View.VISIBLE);
            holder.tvBooking.setText(child.getSentTime());
        }else if (child.getProductType()==5) {
            holder.llBooking.setVisibility(View.VISIBLE);
            holder.ivBooking.setVisibility(View.GONE);
            holder.tvBooking.setText(child.getSentTime());
        }else {
            holder.ivBooking.setVisibility(View.GONE);
            holder.llBooking.setVisibility(View.GONE);
        }
        //子item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The order id is looked up again at tap time through getOrderId, not taken from
                // the captured orderId, and type picks the screen opened.
                bundle.putInt("orderId",getOrderId(groupPosition));
                switch (type){
                    case 0://我的订单列表
                        Intent intent0 = new Intent(context, MyOrderDetailActivity.class);//进入我的订单列表详情
                        intent0.putExtras(bundle);
                        context.startActivity(intent0);
                        break;
                    case 1://赠送列表
                        Intent intent1 = new Intent(context, MySendGiftOrderDetailActivity.class);//进入赠送订单详情
                        intent1.putExtras(bundle);
                        context.startActivity(intent1);
                        break;
                    case 2://收件列表
                        Intent intent2 = new Intent(context, MyReceiveOrderDetailActivity.class);//进入收件订单详情
                        intent2.putExtras(bundle);
                        context.startActivity(intent2);
                        break;
                }
            }
        });
        //最后一个子项 显示合计金额和操作按钮
        if (childPosition ==data.get(groupPosition).getProducts().size()-1){
            // Footer content appears only for the order's last product, e.g. with 3 products only
            // childPosition 2 gets totals and buttons.
            holder.viewLast.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.VISIBLE);
            if (orderPay!=null){
                holder.orderPay.setText(orderPay);//实付金额
            }else {
                holder.orderPay.setText("");
            }
            if (orderAmount!=null){
                holder.orderAmount.setText(orderAmount);
            }else {
                holder.orderAmount.setText("");
            }
            // A missing refund amount hides its view rather than showing empty text.
            if (orderRefund!=null){
                holder.orderRefund.setVisibility(View.VISIBLE);//退款金额
                holder.orderRefund.setText(orderRefund);
            }else {
                holder.orderRefund.setVisibility(View.GONE);
            }
            // The receipt button is hidden on every footer bind; nothing here shows it.
            holder.btnReceipt.setVisibility(View.GONE);//签收

            // Each button is set visible or gone in both branches because recycled rows keep the
            // previous order's state.
            if (showEvaluate){
                holder.btnEvaluate.setVisibility(View.VISIBLE);//评价
                // A new listener replaces the old one on every bind, so it always carries this
                // row's item and product values.
                holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluateActivity.class);//进入评价界面
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderItemId",orderItemId);
                        bundle.putString("productName",productName);
                        bundle.putString("productOption",productOption);
                        bundle.putString("productImage",productImage);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }else {
                holder.btnEvaluate.setVisibility(View.GONE);
            }

            if (showLogistics){
                holder.btnLogistics.setVisibility(View.VISIBLE);
                holder.btnLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The express number is read at tap time. When StringUtils.isNull reports
                        // it missing, the logistics list opens with only orderItemId; otherwise
                        // the logistics detail screen also gets the number.
                        String expressNumber = group.getExpressNumber();
                        if (StringUtils.isNull(expressNumber)){
                            //进入物流列表界面
                            Intent intent1 = new Intent(context, LogisticsListActivity.class);
                            // Without an express number, only the order item id is passed on.
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("orderItemId",orderItemId);
                            intent1.putExtras(bundle1);
                            context.startActivity(intent1);
                        }else {
                            //进入物流详情界面
                            Intent intent = new Intent(context, LogisticsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderItemId",orderItemId);
                            bundle.putString("expressNumber",expressNumber);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
            }else {
                holder.btnLogistics.setVisibility(View.GONE);
            }

            if (showDelete){
                holder.btnDelete.setVisibility(View.VISIBLE);//删除订单
                // Deletion is not done here; it is handed to the listener with the order id
                // captured at bind time.
                holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener!=null){
                            mListener.onDelete(orderId);
                        }
                    }
                });
            }else {
                holder.btnDelete.setVisibility(View.GONE);
            }

            if(showPay) {
                holder.btnPay.setVisibility(View.VISIBLE);//付款
                // Pay opens the same detail screen as tapping the row, chosen by type.
                holder.btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId",getOrderId(groupPosition));
                        switch (type){
                            case 0://我的订单列表
                                Intent intent0 = new Intent(context, MyOrderDetailActivity.class);//进入我的订单列表详情
                                intent0.putExtras(bundle);
                                context.startActivity(intent0);
                                break;
                            case 1://赠送列表
                                Intent intent1 = new Intent(context, MySendGiftOrderDetailActivity.class);//进入赠送订单详情
                                intent1.putExtras(bundle);
                                context.startActivity(intent1);
                                break;
                            case 2://收件列表
                                Intent intent2 = new Intent(context, MyReceiveOrderDetailActivity.class);//进入收件订单详情
                                intent2.putExtras(bundle);
                                context.startActivity(intent2);
                                break;
                        }

                    }
                });
            }else {
                holder.btnPay.setVisibility(View.GONE);
            }

            if(showShare) {
                holder.btnShare.setVisibility(View.VISIBLE);//分享
                // Share also opens that same detail screen; onShare of the listener is not called.
                holder.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId",getOrderId(groupPosition));
                        switch (type){
                            case 0://我的订单列表
                                Intent intent0 = new Intent(context, MyOrderDetailActivity.class);//进入我的订单列表详情
                                intent0.putExtras(bundle);
                                context.startActivity(intent0);
                                break;
                            case 1://赠送列表
                                Intent intent1 = new Intent(context, MySendGiftOrderDetailActivity.class);//进入赠送订单详情
                                intent1.putExtras(bundle);
                                context.startActivity(intent1);
                                break;
                            case 2://收件列表
                                Intent intent2 = new Intent(context, MyReceiveOrderDetailActivity.class);//进入收件订单详情
                                intent2.putExtras(bundle);
                                context.startActivity(intent2);
                                break;
                        }

                    }
                });
            }else {
                holder.btnShare.setVisibility(View.GONE);
            }

            // One button serves both refund cases; it shows when either flag is set.
            if (showRefundApply|| showRefundDetail) {
                holder.btnRefund.setVisibility(View.VISIBLE);//申请售后或者售后详情
                holder.btnRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderItemId", orderItemId);
                        bundle.putString("initiatorName", initiatorName);
                        bundle.putString("orderStatus", orderStatus);
                        bundle.putString("productImage", productImage);
                        bundle.putString("productName", productName);
                        bundle.putString("productOption", productOption);
                        bundle.putString("productPrice", productPrice);
                        // Quantity is passed already formatted as text, e.g. 3 becomes "x 3".
                        bundle.putString("productNum", "x " + productNum);
                        bundle.putString("orderAmount", orderAmount);
                        // When both flags are true the second put wins, so "refund" ends up 2.
                        if (showRefundApply) {
                            bundle.putInt("refund", 1);
                        }
                        if (showRefundDetail) {
                            bundle.putInt("refund", 2);
                        }
                        Intent intent = new Intent(context, MyRefundDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                // The same order of checks applies to the label: with both flags set, the detail
                // text is the one that stays.
                if (showRefundApply) {
                    holder.btnRefund.setText("申请售后");
                }
                if (showRefundDetail) {
                    holder.btnRefund.setText("售后详情");
                }
            }else {
                holder.btnRefund.setVisibility(View.GONE);
            }
            // Handled only on the last product row; gift icons on other rows keep whatever a
            // recycled view had.
            switch (type){
                case 0://我的订单列表
                    holder.itemOrderListGiftIv.setVisibility(View.GONE);
                    break;
                case 1://赠送列表
                    holder.itemOrderListGiftIv.setVisibility(View.VISIBLE);
                    break;
                case 2://收件列表
                    holder.itemOrderListGiftIv.setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            // Non-last rows hide the totals area and divider; their buttons are left as they were.
            holder.viewLast.setVisibility(View.GONE);
            holder.viewDivider.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returning true lets child rows receive click and selection events from the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the two text views of an order's group row, filled by the generated GroupViewHolder
     * binding.
     */
    static
    class GroupViewHolder {
        @BindView(R.id.item_myorder_list_group_store)
        TextView itemOrderList1Store;//发起人名称
        @BindView(R.id.item_myorder_list_group_status)
        TextView itemOrderList1Status;//订单状态

        GroupViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holds every view of a product row, including the footer used only by an order's last
     * product.
     */
    static
    class ChildViewHolder {
        @BindView(R.id.item_view)
        ConstraintLayout itemView;//子item
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;//商品顶部图片
        @BindView(R.id.tv_name)
        TextView tvName;//商品名称
        @BindView(R.id.tv_spes)
        TextView tvSpes;//商品规格
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;//商品价格
        @BindView(R.id.tv_buy_number)
        TextView tvBuyNumber;//购买数量

        @BindView(R.id.tv_booking)
        TextView tvBooking;//预约
        @BindView(R.id.iv_booking)
        TextView ivBooking;//图片
        @BindView(R.id.ll_booking)
        LinearLayout llBooking;

        @BindView(R.id.con_view)
        ConstraintLayout conView;

        @BindView(R.id.order_refund)
        TextView orderRefund;//退款
        @BindView(R.id.order_amount)
        TextView orderAmount;//合计
        @BindView(R.id.order_pay)
        TextView orderPay;//实付款

        @BindView(R.id.btn_receipt)
        TextView btnReceipt;//已签收
        @BindView(R.id.btn_evaluate)
        TextView btnEvaluate;//评价
        @BindView(R.id.btn_logistics)
        TextView btnLogistics;//物流
        @BindView(R.id.btn_refund)
        TextView btnRefund;//退款
        @BindView(R.id.btn_delete)
        TextView btnDelete;//删除
        @BindView(R.id.btn_pay)
        TextView btnPay;//付款
        @BindView(R.id.btn_share)
        TextView btnShare;//分享

        @BindView(R.id.view_divider)
        View viewDivider;//一条线 item之间的分割线
        @BindView(R.id.view_last)
        ConstraintLayout viewLast;//第四部分最后的部分
        @BindView(R.id.item_order_list_gift_iv)
        ImageView itemOrderListGiftIv;//礼物

        /**
         * ButterKnife.bind fills the fields first; ivPhoto is null until then, so the image setup
         * must come after it.
         */
        ChildViewHolder(View view){
            ButterKnife.bind(this,view);
            // Runs once per inflated row, not per bind; the radius is 6 dp converted to pixels.
            ivPhoto.setType(1);
            ivPhoto.setRoundRadius(DensityUtil.dip2px(6));
        }
    }

    /**
     * Callbacks for the hosting screen; of these only onDelete is invoked by this adapter.
     */
    public interface OnListener{
        void onDelete(int orderId);//删除订单
        void onShare(int orderId,String url);//分享
        void onPay(int orderId);//付款
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnListener(OnListener listener) {
        // May be set at any time, since delete taps read the field when they happen.
        this.mListener = listener;
    }

}
