/*
 * Shows one order's detail screen: a product list with a status and address header above it and an
 * amounts footer below it, plus action buttons. onCreate reads orderId from the intent, adds the
 * header and footer to the list, and starts the detail request. When that request succeeds, the
 * response is stored in data, then feeds the adapter, setHeadView and setFootView. Unpaid orders
 * also start a TimeCount countdown in the header. Button handlers reuse orderId to pay, delete or
 * reorder through further requests, or to open the receipt screen with an applied flag.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.MyOrderDetailAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestMyOrderDetail;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.CountDownTimerUtil;
import com.obmero.view.bar.TopBar;

public class MyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.myorder_detail_lv)
    ListView myorderDetailLv;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.myorder_detail_deletebtn)
    TextView myorderDetailDeletebtn;
    @BindView(R.id.myorder_detail_againbtn)
    TextView myorderDetailAgainbtn;
    @BindView(R.id.myorder_detail_receipt_detailbtn)
    TextView myorderDetailReceiptDetailbtn;
    @BindView(R.id.myorder_detail_amount)
    TextView myorderDetailAmount;
    @BindView(R.id.myorder_detail_pay)
    TextView myorderDetailPay;
    @BindView(R.id.myorder_detail_paybtn)
    TextView myorderDetailPaybtn;
    @BindView(R.id.myorder_detail_receiptbtn)
    TextView myorderDetailReceiptbtn;
    /**
     * Wraps the header layout's views so setHeadView can reach them; it is created in initView
     * before any data arrives.
     */
    private HeadViewHolder headView;
    private FootViewHolder footview;
    private MyOrderDetailAdapter myOrderDetailAdapter;
    /**
     * Stays 0 when the intent has no extras, and the request is then made with 0.
     */
    private int orderId;
    /**
     * Null until the detail request succeeds. setHeadView and setFootView read it, so they are
     * only called from that success callback, after it is assigned.
     */
    private RestMyOrderDetail data;
    /**
     * Each detail screen holds its own countdown here.
     */
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_myorder_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, orderId keeps its default of 0 rather than failing here.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("orderId");
        }
        initView();
        initData();
    }

    private void initView() {
        // Left button closes the screen; the right button does nothing.
        topbar.init("订单详情", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        View headViewLayout = View.inflate(this, R.layout.headview_myorder_detail, null);
        // Header and footer are added here, and initView runs before initData attaches the
        // adapter. Older Android ListView versions reject addHeaderView after setAdapter.
        myorderDetailLv.addHeaderView(headViewLayout);
        headView = new HeadViewHolder(headViewLayout);
        View footViewLayout = View.inflate(this, R.layout.footview_myorder_detail, null);
        // The holder is bound before addFooterView; either order works because binding only looks
        // up views inside footViewLayout.
        footview = new FootViewHolder(footViewLayout);
        myorderDetailLv.addFooterView(footViewLayout);
    }

    private void initData() {
        // This only starts the request. Its success callback uses myOrderDetailAdapter, so it
        // relies on the result being delivered after the adapter below has been created.
        getData();
        myOrderDetailAdapter = new MyOrderDetailAdapter(this);
        myorderDetailLv.setAdapter(myOrderDetailAdapter);
    }

    /**
     * 设置数据
     */
    private void setFootView() {
        // Unlike the optional rows below, order number, time and product amount are written
        // without null checks.
        footview.footviewMyorderDetailOrderNum.setText(data.getOrderNo());
        footview.footviewMyorderDetailOrderTime.setText(data.getCreateTime());
        footview.footviewMyorderDetailGoodsAmount.setText(data.getProductsAmount());
        // Account amount, score and coupon rows appear only when their value is non-null. Both the
        // title and the value are hidden with GONE so no empty line is left.
        if (data.getAccountAmount() != null) {
            footview.footviewMyorderDetailOwnAmount.setVisibility(View.VISIBLE);
            footview.footviewMyorderDetailOwnAmountTitle.setVisibility(View.VISIBLE);
            footview.footviewMyorderDetailOwnAmount.setText(data.getAccountAmount());
        } else {
            footview.footviewMyorderDetailOwnAmount.setVisibility(View.GONE);
            footview.footviewMyorderDetailOwnAmountTitle.setVisibility(View.GONE);
        }
        if (data.getScoreAmount() != null) {
            footview.footviewMyorderDetailScore.setVisibility(View.VISIBLE);
            footview.footviewMyorderDetailScoreTitle.setVisibility(View.VISIBLE);
            footview.footviewMyorderDetailScore.setText(data.getScoreAmount());
        } else {
            footview.footviewMyorderDetailScore.setVisibility(View.GONE);
            footview.footviewMyorderDetailScoreTitle.setVisibility(View.GONE);
        }
        if (data.getCouponAmount() != null) {
            footview.footviewMyorderDetailCouponAmount.setVisibility(View.VISIBLE);
            footview.footviewMyorderDetailCouponAmountTitle.setVisibility(View.VISIBLE);
            footview.footviewMyorderDetailCouponAmount.setText(data.getCouponAmount());
        } else {
            footview.footviewMyorderDetailCouponAmount.setVisibility(View.GONE);
            footview.footviewMyorderDetailCouponAmountTitle.setVisibility(View.GONE);
        }
        // The fare row shows freight by default. For order type 4, the same row is reused for the
        // gift card amount and gets a new title.
        footview.footviewMyorderDetailFareAmount.setText(data.getFreightAmount());
        if (data.getOrderType() == 4) {
            footview.footviewMyorderDetailFareAmount.setText(data.getGiftCardAmount());
            footview.footviewMyorderDetailFareAmountTitle.setText("礼品卡兑换金额");
        }
        myorderDetailAmount.setText(data.getPayAmount());
        myorderDetailPay.setText(data.getOrderPay());

        // Each of the four action buttons follows its own boolean flag from the response,
        // switching explicitly between VISIBLE and GONE.
        if (data.getOrderBtnPay()) {
            myorderDetailPaybtn.setVisibility(View.VISIBLE);
        } else {
            myorderDetailPaybtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnDelete()) {
            myorderDetailDeletebtn.setVisibility(View.VISIBLE);
        } else {
            myorderDetailDeletebtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnReceipt()) {
            myorderDetailReceiptbtn.setVisibility(View.VISIBLE);
        } else {
            myorderDetailReceiptbtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnReceiptDetail()) {
            myorderDetailReceiptDetailbtn.setVisibility(View.VISIBLE);
        } else {
            myorderDetailReceiptDetailbtn.setVisibility(View.GONE);
        }
        // This is only ever hidden, never set back to VISIBLE. Every order type except 6 keeps the
        // visibility given by the layout.
        if (data.getOrderType() == 6) {
            myorderDetailAgainbtn.setVisibility(View.GONE);
        }
    }

    private void setHeadView() {
        // Only statuses 1, 2, 3, 5 and 7 are handled. For any other value, the status text, time
        // visibility, icon and background keep what the layout or an earlier call left, while the
        // address below is still filled.
        switch (data.getOrderStatus()) {
            case 1:
                headView.headviewMyorderDetailStatus.setText("等待付款");
                headView.headviewMyorderDetailTime.setVisibility(View.VISIBLE);
                // payTime is taken as whole seconds. For example, "125" gives minute 2 and second
                // 5, and a countdown of 125000 ms ticking every 1000 ms. A non-numeric or null
                // value makes parseLong throw NumberFormatException.
                long time = Long.parseLong(data.getPayTime());
                long minute = time / 60;
                long second = time - minute * 60;
                // The remaining time is written once here so it shows before the timer's first
                // tick.
                headView.headviewMyorderDetailTime.setText("支付剩余时间：" + minute + "分" + second + "秒");
                timeCount=new TimeCount(time * 1000, 1000);
                timeCount.start();
                headView.headviewMyorderDetailIv.setImageResource(R.drawable.ic_order_detail_wait);
                headView.headviewMyorderDetailStatuscons.setBackgroundResource(R.drawable.shape_orangetored_top);
                break;
            case 2:
                headView.headviewMyorderDetailStatus.setText("包裹正在等待揽收");
                headView.headviewMyorderDetailTime.setVisibility(View.GONE);
                headView.headviewMyorderDetailIv.setImageResource(R.drawable.ic_order_detail_wait_receive);
                headView.headviewMyorderDetailStatuscons.setBackgroundResource(R.drawable.shape_orangetored_top);
                break;
            case 3:
                headView.headviewMyorderDetailStatus.setText("等待收货");
                headView.headviewMyorderDetailTime.setVisibility(View.GONE);
                headView.headviewMyorderDetailIv.setImageResource(R.drawable.ic_order_detail_wait_receive);
                headView.headviewMyorderDetailStatuscons.setBackgroundResource(R.drawable.shape_orangetored_top);
                break;
            case 5:
                headView.headviewMyorderDetailStatus.setText("订单关闭");
                headView.headviewMyorderDetailTime.setVisibility(View.GONE);
                headView.headviewMyorderDetailIv.setImageResource(R.drawable.ic_order_detail_close);
                headView.headviewMyorderDetailStatuscons.setBackgroundResource(R.drawable.shape_orangetored_top);
                break;
            case 7:
                headView.headviewMyorderDetailStatus.setText("交易成功");
                headView.headviewMyorderDetailTime.setVisibility(View.GONE);
                headView.headviewMyorderDetailIv.setImageResource(R.drawable.ic_order_detail_success);
                headView.headviewMyorderDetailStatuscons.setBackgroundResource(R.drawable.shape_green_top);
                break;
        }
        // The address line joins district name and street address with no separator between them.
        headView.headviewMyorderDetailAddressName.setText(data.getCustomerAddresses().getName());
        headView.headviewMyorderDetailAddressPhone.setText(data.getCustomerAddresses().getPhone());
        headView.headviewMyorderDetailAddress.setText(data.getCustomerAddresses().getDistrictName() + data.getCustomerAddresses().getAddress());
    }

    private void getData() {
        // Loads the detail for orderId. On success, data is assigned first because setHeadView and
        // setFootView read the field rather than a parameter. The product list goes to the
        // adapter, which fills the rows between header and footer.
        RetrofitUtils.getApiUrl().
                myOrderDetail(orderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestMyOrderDetail>(this) {
                    @Override
                    public void onSuccess(RestMyOrderDetail restMyOrderDetail) {
                        data = restMyOrderDetail;
                        myOrderDetailAdapter.updateItemsData(data.getProductList());
                        setHeadView();
                        setFootView();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {

                    }
                });
    }


    //----------------------------各种事件------------------

    @OnClick(R.id.myorder_detail_receiptbtn)
    public void onMyorderDetailReceiptbtnClicked() {
        // Both receipt buttons open ReceiptActivity with the same orderId. Only the applied flag
        // differs: false here, true for the receipt-detail button.
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putBoolean("applied", false);
        startActivity(ReceiptActivity.class, bundle);
    }

    @OnClick(R.id.myorder_detail_paybtn)
    public void onMyorderDetailPaybtnClicked() {
        // Requests payment data for this order and passes the RestOrderPay result as the
        // serializable "order" extra to CashierActivity. This screen then finishes, so going back
        // does not return to it.
        RetrofitUtils.getApiUrl().payOrder(orderId).compose(RxHelper.observableIO2Main(mContext)).subscribe(new LoadingObserver<RestOrderPay>(mContext) {
            @Override
            public void onSuccess(RestOrderPay data) {
                Intent intent = new Intent(mContext, CashierActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", data);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {

            }
        });
    }

    @OnClick(R.id.myorder_detail_deletebtn)
    public void onMyorderDetailDeletebtnClicked() {
        // Deletion goes straight to the request; no confirmation is asked first.
        deleteOrder();
    }


    /**
     * On success, shows a short toast and closes the screen; the list it came from is not
     * refreshed here.
     */
    private void deleteOrder() {
        RetrofitUtils.getApiUrl().deleteOrder(orderId).compose(RxHelper.observableIO2Main(mContext)).subscribe(new LoadingObserver<String>(mContext) {
            @Override
            public void onSuccess(String data) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {

            }
        });
    }

    @OnClick(R.id.myorder_detail_againbtn)
    public void onMyorderDetailAgainbtnClicked() {
        // Sends a cart request that includes orderId. The response is passed to
        // CreateOrderActivity as "order", together with type 3 and the same orderId. This screen
        // stays open underneath.
        RetrofitUtils.getApiUrl().orderCart(1, 3, 0, 0, 0, orderId, 0)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(this, false) {
                    @Override
                    public void onSuccess(RestCreateOrder restCreateOrder) {
                        Intent intent = new Intent(MyOrderDetailActivity.this, CreateOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", restCreateOrder);
                        bundle.putInt("type", 3);
                        bundle.putInt("orderId", orderId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {

                    }
                });
    }

    @OnClick(R.id.myorder_detail_receipt_detailbtn)
    public void onMyorderDetailReceiptDetailbtnClicked() {
        // The applied flag is true here, which is the only difference from the receipt button
        // handler.
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putBoolean("applied", true);
        startActivity(ReceiptActivity.class, bundle);
    }

    /**
     * Holds the header layout's views. The constructor binds them through ButterKnife, so every
     * annotated id must exist in the header layout.
     */
    static class HeadViewHolder {
        @BindView(R.id.headview_myorder_detail_time)
        TextView headviewMyorderDetailTime;
        @BindView(R.id.headview_myorder_detail_status)
        TextView headviewMyorderDetailStatus;
        @BindView(R.id.headview_myorder_detail_iv)
        ImageView headviewMyorderDetailIv;
        @BindView(R.id.headview_myorder_detail_statuscons)
        ConstraintLayout headviewMyorderDetailStatuscons;
        @BindView(R.id.headview_myorder_detail_address_name)
        TextView headviewMyorderDetailAddressName;
        @BindView(R.id.headview_myorder_detail_address_phone)
        TextView headviewMyorderDetailAddressPhone;
        @BindView(R.id.headview_myorder_detail_address)
        TextView headviewMyorderDetailAddress;
        @BindView(R.id.headview_myorder_detail_addresscons)
        ConstraintLayout headviewMyorderDetailAddresscons;

        /**
         * The Unbinder returned by bind is not kept, so the binding's unbind is never reached
         * through this holder.
         */
        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer layout's views as title and value pairs. They are filled by the ButterKnife
     * binding in the constructor, so every annotated id must exist in the footer layout.
     */
    static class FootViewHolder {
        @BindView(R.id.footview_myorder_detail_order_num_title)
        TextView footviewMyorderDetailOrderNumTitle;
        @BindView(R.id.footview_myorder_detail_order_num)
        TextView footviewMyorderDetailOrderNum;
        @BindView(R.id.footview_myorder_detail_order_time_title)
        TextView footviewMyorderDetailOrderTimeTitle;
        @BindView(R.id.footview_myorder_detail_order_time)
        TextView footviewMyorderDetailOrderTime;
        @BindView(R.id.footview_myorder_detail_goods_amount_title)
        TextView footviewMyorderDetailGoodsAmountTitle;
        @BindView(R.id.footview_myorder_detail_goods_amount)
        TextView footviewMyorderDetailGoodsAmount;
        @BindView(R.id.footview_myorder_detail_coupon_amount_title)
        TextView footviewMyorderDetailCouponAmountTitle;
        @BindView(R.id.footview_myorder_detail_coupon_amount)
        TextView footviewMyorderDetailCouponAmount;
        @BindView(R.id.footview_myorder_detail_own_amount_title)
        TextView footviewMyorderDetailOwnAmountTitle;
        @BindView(R.id.footview_myorder_detail_own_amount)
        TextView footviewMyorderDetailOwnAmount;
        @BindView(R.id.footview_myorder_detail_fare_amount_title)
        TextView footviewMyorderDetailFareAmountTitle;
        @BindView(R.id.footview_myorder_detail_fare_amount)
        TextView footviewMyorderDetailFareAmount;
        @BindView(R.id.footview_myorder_detail_score_title)
        TextView footviewMyorderDetailScoreTitle;
        @BindView(R.id.footview_myorder_detail_score)
        TextView footviewMyorderDetailScore;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义的子类
     * 该类继承自CountDownTimerUtil
     */
    class TimeCount extends CountDownTimerUtil {

        /**
         * millisInFuture is the total duration and countDownInterval the tick spacing, both in
         * milliseconds, as built from payTime in setHeadView.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (isFinishing()) {//如果Activity退出了，则停止倒计时
                cancel();
            } else {
                long minute = l / 60000;
                long second = (l - minute * 60 * 1000) / 1000;
                headView.headviewMyorderDetailTime.setText("支付剩余时间：" + minute + "分" + second + "秒");
            }

        }

        @Override
        public void onFinish() {
            // At the end, only the text is set to zero; the order status and buttons are not
            // reloaded.
            headView.headviewMyorderDetailTime.setText("支付剩余时间：0分0秒");
        }
    }
}
