/*
 * Lists the current user's sent-gift orders in an expandable list with pull-to-refresh and
 * load-more, fetching one page per request. Resuming and pulling to refresh set page to 1 and call
 * getData, while loading more increments page first. The request's callback replaces or extends
 * data, gives it to the adapter, updates the list's refresh or load-more status and expands every
 * group. The adapter's pay and delete callbacks make their own requests: pay opens CashierActivity
 * with the result, and delete reloads from page 1. The page field is shared by the listeners and
 * the callback, so each callback reads whatever value was last set.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.MyOrderListAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestMyOrderList;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.LogUtils;
import com.obmero.view.bar.TopBar;
import com.obmero.view.expandableListView.YExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MySendGiftOrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.send_order_lv)
    YExpandableListView sendOrderLv;

    private MyOrderListAdapter orderListAdapter;

    /**
     * Holds every page loaded so far. Page 1 replaces it (with an empty list when page 1 has no
     * rows), and later pages are appended to it.
     */
    private List<RestMyOrderList> data = new ArrayList<>();
    /**
     * One-based page number sent with the next request, set before each getData call and read
     * again in its callback to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The left button closes the screen, and the right-button callback does nothing.
        topbar.init("送礼订单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Runs in onCreate, which comes before onResume, so the adapter exists before the first
        // getData callback uses it.
        initExpandableListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume from page 1, so the list reloads when the user
        // returns from another screen.
        page = 1;
        getData();
    }

    /**
     * Requests the current page on an IO thread and handles the result on the main thread; the
     * callbacks read page when the response arrives, not when the request was sent.
     */
    private void getData(){
        RetrofitUtils.getApiUrl().mySendOrders(page)
                .compose(RxHelper.<List<RestMyOrderList>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestMyOrderList>>(this) {

                    @Override
                    public void onSuccess(List<RestMyOrderList> restMyOrderLists) {
                        if(page==1){
                            if (restMyOrderLists != null && restMyOrderLists.size() != 0) {
                                data = restMyOrderLists;
                                orderListAdapter.setData(data);
                                sendOrderLv.setReFreshComplete();
                            } else {
                                data = new ArrayList<>();
                                orderListAdapter.setData(restMyOrderLists);
                                // When the first page is null or empty, the list status is reset
                                // and an empty-state view is shown instead of rows.
                                sendOrderLv.reSetStatus();
                                //没有数据
                                View emptyView = View.inflate(mContext, R.layout.empty_view, null);
                                sendOrderLv.setEmptyView(emptyView);
                            }
                        }else{
                            if (restMyOrderLists != null && restMyOrderLists.size() != 0) {
                                data.addAll(restMyOrderLists);
                                orderListAdapter.setData(data);
                                sendOrderLv.setloadMoreComplete();
                            }else {
                                // An empty later page is not appended and only marks the list as
                                // having no more data, while page keeps the number that came back
                                // empty.
                                sendOrderLv.setNoMoreData(true);
                            }
                        }
                        // Runs after every successful response, so groups added by a later page
                        // are expanded as well.
                        expanedAll();
                    }

                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String errorMsg) {
                        LogUtils.e("onFailure: "+errorMsg);
                        if (page == 1) {
                            sendOrderLv.setReFreshComplete();
                        } else {
                            // Steps page back after a failed load-more so the next attempt asks
                            // for the same page: if page 3 fails, page returns to 2 and the next
                            // onLoadMore requests 3 again.
                            page--;
                            sendOrderLv.setloadMoreComplete();
                        }
                    }
                });
    }

    private void initExpandableListView(){
        orderListAdapter = new MyOrderListAdapter(this);
        orderListAdapter.setType(1);
        orderListAdapter.setOnListener(new MyOrderListAdapter.OnListener() {
            @Override
            public void onPay(int orderId) {
                // Requests payment details for the order; on success they go to CashierActivity as
                // a Serializable extra under the key "order".
                RetrofitUtils.getApiUrl().payOrder(orderId)
                        .compose(RxHelper.<RestOrderPay>observableIO2Main( mContext))
                        .subscribe(new LoadingObserver<RestOrderPay>(mContext) {
                            @Override
                            public void onSuccess(RestOrderPay restOrderPay) {
                                Intent intent = new Intent(mContext, CashierActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", restOrderPay);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Throwable throwable, int errorCode, String errorMsg) {

                            }
                        });
            }

            @Override
            public void onDelete(int orderId) {
                RetrofitUtils.getApiUrl().deleteOrder(orderId)
                        .compose(RxHelper.<String>observableIO2Main(mContext))
                        .subscribe(new LoadingObserver<String>(mContext) {
                            @Override
                            public void onSuccess(String str) {
                                Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                                // Calls onResume directly to reload the list from page 1 after a
                                // delete.
                                onResume();
                            }

                            @Override
                            public void onFailure(Throwable throwable, int errorCode, String errorMsg) {

                            }
                        });
            }

            @Override
            public void onShare(int orderId, String url) {

            }
        });
        sendOrderLv.setLoadMoreEnabled(true);
        sendOrderLv.setReFreshEnabled(true);
        sendOrderLv.setAdapter(orderListAdapter);
        // Returning true consumes group clicks, so tapping a header never collapses it, and with
        // expanedAll every group stays open.
        sendOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;
            }
        });
        sendOrderLv.setRefreshAndLoadMoreListener(new YExpandableListView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that getData asks for the next page; onFailure
                // undoes the step if the request fails.
                page++;
                getData();
            }
        });
    }
    /**
     * Expands groups 0 through getGroupCount() - 1 as reported by the adapter at the time of the
     * call.
     */
    private void expanedAll() {
        for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
            sendOrderLv.expandGroup(i);
        }
    }
}
