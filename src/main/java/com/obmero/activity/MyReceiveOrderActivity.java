/*
 * Shows the orders fetched for one orderId as an expandable list with every group expanded.
 * onCreate reads orderId from the launching intent, sets up the top bar and attaches an empty
 * adapter. onResume then calls getData, whose success callback stores the list in data and passes
 * it to initExpandableListViewData, which fills the adapter and expands its groups. Because the
 * fetch runs from onResume, the list is reloaded each time the screen returns to the foreground.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.MyOrderListAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestMyOrderList;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.LogUtils;
import com.obmero.view.bar.TopBar;

import java.util.List;

/**
 * Description  收到的订单
 */
public class MyReceiveOrderActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.send_order_lv)
    ExpandableListView sendOrderLv;
    private MyOrderListAdapter orderListAdapter;
    /**
     * Sent unchanged to myReceiveOrder; it stays 0 when the intent has no extras, and getInt also
     * yields 0 when extras exist but lack the key.
     */
    private int orderId = 0;
    private List<RestMyOrderList> data;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("orderId");
        }

        // topbar is used right after super.onCreate, so the views must already be bound by then;
        // the left button simply closes the screen.
        topbar.init("收礼订单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {

                finish();

            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // The adapter is created here, before the first onResume fetch, so the success callback
        // finds orderListAdapter already set.
        initExpandableListView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_order;
    }


    @Override
    protected void onResume() {
        super.onResume();

        getData();
    }

    private void getData() {
        RetrofitUtils.getApiUrl().myReceiveOrder(orderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestMyOrderList>>(this) {
                    @Override
                    public void onSuccess(List<RestMyOrderList> restMyOrderLists) {

                        MyReceiveOrderActivity.this.data = restMyOrderLists;

                        initExpandableListViewData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // Failures are only logged; the list keeps whatever it showed before.
                        LogUtils.e("onFailure: " + msg);
                    }
                });
    }

    private void initExpandableListView() {

        orderListAdapter = new MyOrderListAdapter(this);
        sendOrderLv.setAdapter(orderListAdapter);

        orderListAdapter.setOnListener(new MyOrderListAdapter.OnListener() {
            @Override
            public void onPay(int parentPosition) {

            }

            @Override
            public void onDelete(int parentPosition) {

            }

            @Override
            public void onShare(int parentPosition, String giftId) {

            }
        });


    }

    private void initExpandableListViewData(List<RestMyOrderList> restMyOrderLists) {

        // A null or empty result leaves the adapter's existing contents in place rather than
        // clearing them.
        if (restMyOrderLists != null && restMyOrderLists.size() > 0) {


            orderListAdapter.setData(restMyOrderLists);
            orderListAdapter.setType(2);

            // setData runs first so getGroupCount reflects the new list; with three orders, groups
            // 0, 1 and 2 are expanded.
            for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
                sendOrderLv.expandGroup(i);
            }

            sendOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                    // Returning true marks the click as handled, so ExpandableListView skips its
                    // default toggle and the groups stay expanded.
                    return true;
                }
            });

        }


    }


}
