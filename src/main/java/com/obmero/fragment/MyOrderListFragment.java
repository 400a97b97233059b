/*
 * Shows a paged list of the user's orders of one type in an expandable list, with every group kept
 * open. The page counter is set to 1 on resume and on pull-to-refresh, and goes up by one on
 * load-more. getData requests that page for the current type. A first page replaces the shown
 * data, and later pages are added to it. After each success every group is expanded. Adapter
 * callbacks pay for an order, which opens the cashier screen with the result, or delete it and
 * reload.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.CashierActivity;
import com.obmero.adapter.MyOrderListAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestMyOrderList;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.expandableListView.YExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends BaseFragment {

    private MyOrderListAdapter orderListAdapter;
    /**
     * The list that is shown. It is replaced by a non-empty first page, and later pages are
     * appended to it.
     */
    private List<RestMyOrderList> data = new ArrayList<>();

    /**
     * Order type sent with every request. It stays 0 unless setType is called.
     */
    private int type = 0;
    /**
     * Page number, counting from 1. It goes back to 1 on resume and refresh, and up by one on
     * load-more.
     */
    private int page = 1;

    @BindView(R.id.myorder_lv)
    YExpandableListView myorderLv;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that setLayoutId reports, and binds the list before the adapter
        // is attached.
        View v = inflater.inflate(R.layout.fra_myorderlist, container, false);
        unbinder = ButterKnife.bind(this, v);
        initExpandableListView();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes always restart from the first page.
        page = 1;
        getData();
    }

    /**
     * Only stores the type. It is used from the next getData on, so it must be called before the
     * fragment resumes to affect the first load.
     */
    public void setType(int type) {
        this.type = type;
    }

    private void getData() {
        RetrofitUtils.getApiUrl().myOrders(type, page).compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestMyOrderList>>(getActivity()) {
                    @Override
                    public void onSuccess(List<RestMyOrderList> list) {
                        if (page == 1) {
                            if (list == null || list.size() == 0) {
                                // An empty first page still passes the response, which may be
                                // null, to the adapter, and then shows the empty view.
                                orderListAdapter.setData(list);
                                myorderLv.reSetStatus();
                                View view = View.inflate(mContext,R.layout.empty_view,
                                        null);
                                myorderLv.setEmptyView(view);

                            } else {
                                // The response list itself becomes the store that later pages are
                                // appended to.
                                data = list;
                                orderListAdapter.setData(data);
                                myorderLv.reSetStatus();
                            }
                        } else {
                            if (list == null || list.size() == 0) {
                                // An empty later page tells the list there is nothing more to
                                // load.
                                myorderLv.setNoMoreData(true);
                            } else {
                                data.addAll(list);
                                orderListAdapter.setData(data);
                                myorderLv.setloadMoreComplete();
                            }
                        }
                        // Expanded after every success, because groups that the adapter has just
                        // added start out collapsed.
                        expanedAll();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        // When a later page fails, the increment is undone so the next load-more
                        // asks for the same page again. For example, if page 3 fails, page goes
                        // back to 2, and the next load-more requests 3 again.
                        if (page > 1) {
                            page--;
                            myorderLv.setloadMoreComplete();
                        } else {
                            myorderLv.reSetStatus();
                        }
                    }
                });
    }

    private void initExpandableListView() {
        orderListAdapter = new MyOrderListAdapter(getActivity());
        orderListAdapter.setOnListener(new MyOrderListAdapter.OnListener() {
            @Override
            public void onPay(int orderId) {
                // The pay result is passed to CashierActivity as a Serializable extra under the
                // key "order".
                RetrofitUtils.getApiUrl().payOrder(orderId).compose(RxHelper.observableIO2Main(getActivity()))
                        .subscribe(new LoadingObserver<RestOrderPay>(getActivity()) {
                            @Override
                            public void onSuccess(RestOrderPay bean) {
                                Intent intent = new Intent(getActivity(), CashierActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", bean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Throwable e, int code, String msg) {

                            }
                        });
            }

            @Override
            public void onShare(int me, String avatar) {

            }

            @Override
            public void onDelete(int me) {
                // Deletes the order with the given id, then shows a toast and reloads the first
                // page through onResume.
                RetrofitUtils.getApiUrl().deleteOrder(me).compose(RxHelper.observableIO2Main(getActivity()))
                        .subscribe(new LoadingObserver<String>(getActivity()) {
                            @Override
                            public void onSuccess(String s) {
                                Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                                onResume();
                            }

                            @Override
                            public void onFailure(Throwable e, int code, String msg) {

                            }
                        });
            }
        });
        // Turns on both pull-to-refresh and load-more. Their callbacks are set below.
        myorderLv.setLoadMoreEnabled(true);
        myorderLv.setReFreshEnabled(true);
        myorderLv.setAdapter(orderListAdapter);
        // groups stay expanded; clicking a group header does nothing
        myorderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so a group never collapses.
                return true;
            }
        });
        myorderLv.setRefreshAndLoadMoreListener(new YExpandableListView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page, which replaces the data.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The increment comes before the fetch. onFailure undoes it if the request fails.
                page++;
                getData();
            }
        });
    }

    private void expanedAll() {
        // getGroupCount is read again on each pass through the loop from the adapter's current
        // data.
        for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
            myorderLv.expandGroup(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases myorderLv through the binding made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_myorderlist;
    }
}
