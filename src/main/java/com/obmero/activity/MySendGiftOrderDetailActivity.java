/*
 * Shows one sent-gift order. onCreate reads orderId from the intent, adds a header and a footer to
 * the list, and starts getData. getData's success handler stores the order in data, fills the
 * product adapter, then calls setHeadView and setFootView. setFootView chooses which amount rows
 * and action buttons are visible from the order's fields. For an order whose status is 1,
 * setHeadView starts a TimeCount that rewrites the remaining-time label every second. The button
 * handlers use orderId, and sharing uses data, to call the pay, delete and reorder endpoints or to
 * open the receipt screen; pay and delete close this screen when they succeed.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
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
import com.obmero.util.ShareUtils;
import com.obmero.view.bar.TopBar;

public class MySendGiftOrderDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.act_send_gift_order_detail_lv)
    ListView actSendGiftOrderDetailLv;
    @BindView(R.id.act_send_gift_order_detail_amount)
    TextView actSendGiftOrderDetailAmount;
    @BindView(R.id.act_send_gift_order_detail_pay)
    TextView actSendGiftOrderDetailPay;
    /**
     * Action buttons below the list. setFootView shows or hides each of them except the reorder
     * button, which it never changes.
     */
    @BindView(R.id.act_send_gift_order_detail_paybtn)
    TextView actSendGiftOrderDetailPaybtn;
    @BindView(R.id.act_send_gift_order_detail_deletebtn)
    TextView actSendGiftOrderDetailDeletebtn;
    @BindView(R.id.act_send_gift_order_detail_sharebtn)
    TextView actSendGiftOrderDetailSharebtn;
    @BindView(R.id.act_send_gift_order_detail_againbtn)
    TextView actSendGiftOrderDetailAgainbtn;
    @BindView(R.id.act_send_gift_order_detail_receiptbtn)
    TextView actSendGiftOrderDetailReceiptbtn;
    @BindView(R.id.act_send_gift_order_detail_receipt_detailbtn)
    TextView actSendGiftOrderDetailReceiptDetailbtn;
    /**
     * Stays 0 when the intent has no extras or lacks the key, and is then sent unchanged to every
     * endpoint and screen started from here.
     */
    private int orderId;
    /**
     * Null until getData succeeds. setHeadView, setFootView and the share handler all read this
     * field rather than taking a parameter.
     */
    private RestMyOrderDetail data;
    /**
     * Holders over the header and footer inflated once in onCreate and reused by every fill.
     */
    private HeadViewHolder headView;
    private FootViewHolder footview;
    private MyOrderDetailAdapter myOrderDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_gift_order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The @BindView fields are used straight after this call, so they must already be bound
        // when it returns.
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so extras without orderId also leave orderId
        // at 0.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("orderId");
        }
        // Title only, with no right-hand text. The left button closes the screen and the right one
        // does nothing.
        topbar.init("订单详情", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The header is added before setAdapter, which older ListView versions require for
        // addHeaderView. Its holder binds the header's views from the inflated tree.
        View headview = View.inflate(this, R.layout.headview_send_gift_order_detail, null);
        actSendGiftOrderDetailLv.addHeaderView(headview);
        headView = new HeadViewHolder(headview);

        //添加FootView
        final View footView = View.inflate(this, R.layout.footview_myorder_detail, null);
        footview = new FootViewHolder(footView);
        // The footer follows the same order: it is bound through its holder, then attached before
        // the adapter is set.
        actSendGiftOrderDetailLv.addFooterView(footView);

        // Starts the request before the adapter below exists. onSuccess calls
        // myOrderDetailAdapter, so it depends on the result being delivered after onCreate has
        // assigned the adapter.
        getData();
        myOrderDetailAdapter = new MyOrderDetailAdapter(this);
        actSendGiftOrderDetailLv.setAdapter(myOrderDetailAdapter);

    }

    /**
     * Fetches the order by orderId. On success it stores the result first, because the fill
     * methods read the data field, then refreshes the product rows and fills the header and the
     * footer.
     */
    private void getData() {
        RetrofitUtils
                .getApiUrl()
                .myOrderDetail(orderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestMyOrderDetail>(this) {
                    @Override
                    public void onSuccess(RestMyOrderDetail data) {
                        MySendGiftOrderDetailActivity.this.data = data;
                        myOrderDetailAdapter.updateItemsData(MySendGiftOrderDetailActivity.this.data.getProductList());
                        setHeadView();
                        setFootView();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {

                    }

                });
    }

    /**
     * Writes the order number, time, goods amount, freight and the bottom bar's totals every time.
     * The account, score and coupon rows hide both value and title when their amount is null, so
     * an order with a coupon amount but no score amount shows the coupon row and drops the score
     * row entirely.
     */
    private void setFootView() {
        footview.footviewMyorderDetailOrderNum.setText(data.getOrderNo());
        footview.footviewMyorderDetailOrderTime.setText(data.getCreateTime());
        footview.footviewMyorderDetailGoodsAmount.setText(data.getProductsAmount());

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
        footview.footviewMyorderDetailFareAmount.setText(data.getFreightAmount());

        actSendGiftOrderDetailAmount.setText(data.getPayAmount());
        actSendGiftOrderDetailPay.setText(data.getOrderPay());
        // Each getOrderBtn flag drives exactly one button: VISIBLE when true, GONE when false.
        if (data.getOrderBtnPay()) {
            actSendGiftOrderDetailPaybtn.setVisibility(View.VISIBLE);
        } else {
            actSendGiftOrderDetailPaybtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnDelete()) {
            actSendGiftOrderDetailDeletebtn.setVisibility(View.VISIBLE);
        } else {
            actSendGiftOrderDetailDeletebtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnShare()) {
            actSendGiftOrderDetailSharebtn.setVisibility(View.VISIBLE);
        } else {
            actSendGiftOrderDetailSharebtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnReceipt()) {
            actSendGiftOrderDetailReceiptbtn.setVisibility(View.VISIBLE);
        } else {
            actSendGiftOrderDetailReceiptbtn.setVisibility(View.GONE);
        }
        if (data.getOrderBtnReceiptDetail()) {
            actSendGiftOrderDetailReceiptDetailbtn.setVisibility(View.VISIBLE);
        } else {
            actSendGiftOrderDetailReceiptDetailbtn.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header: status text, the optional payment countdown, and the blessing sender and
     * message.
     */
    private void setHeadView() {
        //地址
        headView.headviewMyorderDetailAddresscons.setVisibility(View.GONE);
        headView.headviewSendGiftOrderDetailStatus.setText(data.getGiftShareStatus());
        // Only status 1 shows a countdown. getPayTime is parsed as whole seconds, so a non-numeric
        // value makes Long.parseLong throw. For "125": minute = 2, remainder 125 - 120 = 5, so the
        // label shows 2 minutes 5 seconds, and the timer runs 125000 ms in 1000 ms steps.
        if (data.getOrderStatus() == 1) {
            headView.headviewSendGiftOrderDetailTime.setVisibility(View.VISIBLE);
            long second = Long.parseLong(data.getPayTime());
            long minute = second / 60;
            headView.headviewSendGiftOrderDetailTime.setText("支付剩余时间：" + minute + "分" + (second - minute * 60) + "秒");
            // The label is written above so it is correct before the first tick; TimeCount then
            // recomputes it from milliseconds.
            timeCount = new TimeCount(second * 1000, 1000);
            timeCount.start();
        } else {
            headView.headviewSendGiftOrderDetailTime.setVisibility(View.GONE);
        }
        //祝福
        headView.headviewSendGiftOrderDetailBlessingPerson.setText(data.getGiftSender());
        headView.headviewSendGiftOrderDetailBlessingContent.setText(data.getGiftComment());
    }

    static class HeadViewHolder {
        @BindView(R.id.headview_send_gift_order_detail_status)
        TextView headviewSendGiftOrderDetailStatus;
        @BindView(R.id.headview_send_gift_order_detail_time)
        TextView headviewSendGiftOrderDetailTime;
        @BindView(R.id.headview_send_gift_order_detail_blessing_person)
        TextView headviewSendGiftOrderDetailBlessingPerson;
        @BindView(R.id.headview_send_gift_order_detail_cons1)
        ConstraintLayout headviewSendGiftOrderDetailCons1;
        @BindView(R.id.headview_send_gift_order_detail_blessing_content)
        TextView headviewSendGiftOrderDetailBlessingContent;
        @BindView(R.id.headview_send_gift_order_detail_cons2)
        ConstraintLayout headviewSendGiftOrderDetailCons2;
        @BindView(R.id.headview_myorder_detail_address_name)
        TextView headviewMyorderDetailAddressName;
        @BindView(R.id.headview_myorder_detail_address_phone)
        TextView headviewMyorderDetailAddressPhone;
        @BindView(R.id.headview_myorder_detail_address)
        TextView headviewMyorderDetailAddress;
        @BindView(R.id.headview_myorder_detail_addresscons)
        ConstraintLayout headviewMyorderDetailAddresscons;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the footer's views, bound the same way. Its title fields are only toggled
     * together with their value fields in setFootView.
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
        @BindView(R.id.footview_myorder_detail_score_title)
        TextView footviewMyorderDetailScoreTitle;
        @BindView(R.id.footview_myorder_detail_score)
        TextView footviewMyorderDetailScore;
        @BindView(R.id.footview_myorder_detail_fare_amount_title)
        TextView footviewMyorderDetailFareAmountTitle;
        @BindView(R.id.footview_myorder_detail_fare_amount)
        TextView footviewMyorderDetailFareAmount;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 申请发票
     */
    @OnClick(R.id.act_send_gift_order_detail_receiptbtn)
    public void onActSendGiftOrderDetailReceiptbtnClicked() {
        // Opens ReceiptActivity with applied false. The detail handler below opens the same screen
        // with applied true, so that flag alone tells the two requests apart.
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putBoolean("applied", false);
        startActivity(ReceiptActivity.class, bundle);
    }

    /**
     * 申请发票详情
     */
    @OnClick(R.id.act_send_gift_order_detail_receipt_detailbtn)
    public void onActSendGiftOrderDetailReceiptDetailbtnClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putBoolean("applied", true);
        startActivity(ReceiptActivity.class, bundle);
    }

    //    支付的时候
    @OnClick(R.id.act_send_gift_order_detail_paybtn)
    public void onActSendGiftOrderDetailPaybtnClicked() {
        // On success it hands the returned RestOrderPay to CashierActivity under the key order and
        // finishes this screen, so going back skips it. A failure leaves the screen unchanged.
        RetrofitUtils.getApiUrl().payOrder(orderId).compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new LoadingObserver<RestOrderPay>(mContext) {
                    @Override
                    public void onSuccess(RestOrderPay restOrder) {
                        Intent intent = new Intent(mContext, CashierActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", restOrder);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                    }

                });
    }

    /**
     * 订单删除
     */
    @OnClick(R.id.act_send_gift_order_detail_deletebtn)
    public void onActSendGiftOrderDetailDeletebtnClicked() {
        // After the server confirms, it shows a toast and closes the screen; the returned string
        // is not inspected.
        RetrofitUtils
                .getApiUrl()
                .deleteOrder(orderId)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new LoadingObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String result) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                    }
                });

    }

    /**
     * 分享
     */
    @OnClick(R.id.act_send_gift_order_detail_sharebtn)
    public void onViewClicked() {
        // Reads data.getShareText, so it relies on getData having succeeded. The path embeds
        // orderId; orderId 42 gives pages/openGift/openGift?id=42.
        ShareUtils.shareConfig(this);
        ShareUtils.shareXCX("内容", data.getShareText(), "pages/openGift/openGift?id=" + orderId, R.drawable.share, null);
    }

    /**
     * 再次购买
     */
    @OnClick(R.id.act_send_gift_order_detail_againbtn)
    public void onActSendGiftOrderDetailAgainbtnClicked() {
        // Asks the server to build a new order from this one, then opens CreateOrderActivity with
        // the returned RestCreateOrder, type 3 and this orderId. Unlike pay and delete, it leaves
        // this screen open. The onSuccess parameter data is the new order and shadows the field.
        RetrofitUtils.getApiUrl()
                .orderCart(1, 3, 0, 0, 0, orderId, 0)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(this, false) {
                    @Override
                    public void onSuccess(RestCreateOrder data) {
                        Intent intent = new Intent(MySendGiftOrderDetailActivity.this, CreateOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", data);
                        bundle.putInt("type", 3);
                        bundle.putInt("orderId", orderId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                    }
                });
    }

    /**
     * Held by this screen only; setHeadView replaces it each time it starts a
     * countdown.
     */
    private TimeCount timeCount;

    /**
     * Countdown that rewrites the header's time label on each tick. It cancels itself at the first
     * tick after the activity starts finishing, so it stops touching the header once the screen is
     * closing.
     */
    class TimeCount extends CountDownTimerUtil {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isFinishing()) {
                cancel();
                return;
            }
            // For 125000 ms: minute = 2, second = (125000 - 120000) / 1000 = 5. Integer division
            // drops the leftover milliseconds, so 125999 also shows 5 seconds.
            long minute = millisUntilFinished / 60000;
            long second = (millisUntilFinished - minute * 60 * 1000) / 1000;
            headView.headviewSendGiftOrderDetailTime.setText("支付剩余时间：" + minute + "分" + second + "秒");
        }

        @Override
        public void onFinish() {
            // Sets the zero text itself. The order is not fetched again, so the buttons stay as
            // setFootView left them.
            headView.headviewSendGiftOrderDetailTime.setText("支付剩余时间：0分0秒");
        }
    }

}
