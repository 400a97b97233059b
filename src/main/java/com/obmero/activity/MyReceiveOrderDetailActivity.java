/*
 * Shows one order's details in a ListView: a header with status, sender, message and delivery
 * address, adapter rows for the products, and a footer with order number and time. onCreate reads
 * orderId, inflates the header and footer, binds each through its holder, attaches them, starts
 * getData and then sets the adapter. When myOrderDetail succeeds, the result is stored in data,
 * its product list goes to the adapter, and setHeadView and setFootView copy fields into the
 * holders' views. The return button opens MainActivity.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.MyOrderDetailAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestMyOrderDetail;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.TopBar;

public class MyReceiveOrderDetailActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.act_send_gift_order_detail_lv)
    ListView actSendGiftOrderDetailLv;
    @BindView(R.id.rebackbtn)
    TextView rebackbtn;

    private HeadViewHolder headView;
    private FootViewHolder footview;
    /**
     * Defaults to 0 when the launching intent has no extras or no orderId key, and is passed
     * unchanged to myOrderDetail.
     */
    private int orderId;
    private MyOrderDetailAdapter myOrderDetailAdapter;
    /**
     * Set only in onSuccess; setHeadView and setFootView read it without a check, so they must run
     * after it is assigned.
     */
    private RestMyOrderDetail data;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("orderId");
        }

        // The left button closes this screen; the right button has no action.
        topbar.init("订单详情", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {

                finish();

            }

            @Override
            public void onRightButtonClick() {

            }
        });


        // Header and footer are attached before setAdapter below; older ListView versions throw
        // IllegalStateException if addHeaderView or addFooterView is called after an adapter is
        // set.
        View mHeadView = View.inflate(this,
                R.layout.headview_send_gift_order_detail, null);
        actSendGiftOrderDetailLv.addHeaderView(mHeadView);
        headView = new HeadViewHolder(mHeadView);

        View mFootView = View.inflate(this,
                R.layout.footview_myorder_detail, null);

        footview = new FootViewHolder(mFootView);
        actSendGiftOrderDetailLv.addFooterView(mFootView);


        // onSuccess dereferences myOrderDetailAdapter, so the result must not be delivered before
        // the assignment two lines below.
        getData();


        myOrderDetailAdapter = new MyOrderDetailAdapter(this);
        actSendGiftOrderDetailLv.setAdapter(myOrderDetailAdapter);

    }

    private void getData() {

        RetrofitUtils.getApiUrl().myOrderDetail(orderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestMyOrderDetail>(this) {
                    @Override
                    public void onSuccess(RestMyOrderDetail restMyOrderDetail) {

                        // Stored in the field because setHeadView and setFootView take no
                        // parameters and read data directly.
                        MyReceiveOrderDetailActivity.this.data = restMyOrderDetail;

                        myOrderDetailAdapter.updateItemsData(data.getProductList());
                        setHeadView();
                        setFootView();

                    }

                    // Errors are ignored, leaving the header, footer and list as they were when
                    // first inflated.
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });

    }

    private void setFootView() {
        footview.footviewMyorderDetailOrderNum.setText(data.getOrderNo());
        footview.footviewMyorderDetailOrderTime.setText(data.getCreateTime());

        // The amount rows are hidden as a group; their text views are never filled on this screen.
        footview.amountCons.setVisibility(View.GONE);
    }

    private void setHeadView() {
        headView.headviewSendGiftOrderDetailStatus.setText(data.getGiftShareStatus());
        headView.headviewSendGiftOrderDetailBlessingPerson.setText(data.getGiftSender());
        headView.headviewSendGiftOrderDetailBlessingContent.setText(data.getGiftComment());

        headView.headviewMyorderDetailAddressName.setText(data.getCustomerAddresses().getName());
        headView.headviewMyorderDetailAddressPhone.setText(data.getCustomerAddresses().getPhone());
        // District name and street address are joined with no separator, so district "A" and
        // address "12 B St" render as "A12 B St".
        headView.headviewMyorderDetailAddress.setText(data.getCustomerAddresses().getDistrictName() + data.getCustomerAddresses().getAddress());

    }


    /**
     * Holds the header's views; ButterKnife.bind fills them through the HeadViewHolder binding
     * class in this package.
     */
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
     * Holds the footer's views, filled the same way; amountCons wraps the amount rows that
     * setFootView hides.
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
        @BindView(R.id.myorder_detail_amount_cons)
        ConstraintLayout amountCons;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain topbar, the detail ListView and rebackbtn, since the binding
        // class requires all three.
        return R.layout.act_receive_order_detail;
    }

    /**
     * Tied to rebackbtn by the click listener that the binding class installs.
     */
    @OnClick(R.id.rebackbtn)
    public void onViewClicked() {
        startActivity(MainActivity.class);

    }
}
