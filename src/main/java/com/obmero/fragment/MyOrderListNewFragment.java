/*
 * Paged, always-expanded list of the user's orders of one type, backed by MyAllOrderListAdapter.
 * Resume and refresh set the page to 1, and load-more raises it by one before getData requests
 * myOrders for the current type and page. The first page replaces the shown data, later pages are
 * added to it, and all groups are expanded afterwards. Row callbacks pay for an order and open
 * CashierActivity, or delete one and reload from page 1.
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
import com.obmero.adapter.MyAllOrderListAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestMyOrderList;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.expandableListView.YExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListNewFragment extends BaseFragment {

    private MyAllOrderListAdapter orderListAdapter;
    /**
     * Backing list for the adapter. A non-empty first page replaces it, and later pages are added
     * to its end.
     */
    private List<RestMyOrderList> data = new ArrayList<>();

    /**
     * Order type sent with every request. It is 0 until setType changes it.
     */
    private int type = 0;
    /**
     * Page number, counting from 1. It is changed by onResume, refresh, load-more and failed later
     * pages.
     */
    private int page = 1;

    @BindView(R.id.myorder_lv)
    YExpandableListView myorderLv;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout itself instead of going through the base class, then binds and sets
        // up the list in that order.
        View v = inflater.inflate(R.layout.fra_myorderlist, container, false);
        unbinder = ButterKnife.bind(this, v);
        initExpandableListView();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page.
        page = 1;
        getData();
    }

    /**
     * Only stores the value. The next getData sends it, so it should be set before the fragment
     * first resumes.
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
                                // With an empty first page, the response list, which may be null,
                                // is given to the adapter and the empty view is set.
                                orderListAdapter.setData(list);
                                myorderLv.reSetStatus();
                                View view = View.inflate(mContext,R.layout.empty_view,
                                        null);
                                myorderLv.setEmptyView(view);

                            } else {
                                // The response list is kept and used as the store for appended
                                // pages.
                                data = list;
                                orderListAdapter.setData(data);
                                myorderLv.reSetStatus();
                            }
                        } else {
                            if (list == null || list.size() == 0) {
                                // An empty later page marks the end of the data.
                                myorderLv.setNoMoreData(true);
                            } else {
                                data.addAll(list);
                                orderListAdapter.setData(data);
                                myorderLv.setloadMoreComplete();
                            }
                        }
                        // Expands every group after each successful load, including groups just
                        // appended.
                        expanedAll();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        // A failed first page only resets the list's status. A failed later page
                        // steps the counter back, so that page is asked for again. For example, if
                        // page 4 fails, page becomes 3.
                        if (page == 1) {
                            myorderLv.reSetStatus();
                        } else {
                            page--;
                            myorderLv.setloadMoreComplete();
                        }
                    }
                });
    }

    private void initExpandableListView() {
        orderListAdapter = new MyAllOrderListAdapter(getActivity());
        orderListAdapter.setOnListener(new MyAllOrderListAdapter.OnListener() {
            @Override
            public void onPay(int orderId) {
                // On success the pay result is sent to CashierActivity as the Serializable extra
                // "order".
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
                // Deletes the order by id, then shows a toast and refetches through onResume,
                // which reloads from the first page.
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
        // Enables refresh and load-more. The listener that handles them is set further down.
        myorderLv.setLoadMoreEnabled(true);
        myorderLv.setReFreshEnabled(true);
        myorderLv.setAdapter(orderListAdapter);
        // groups stay expanded; clicking a group header does nothing
        myorderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Consumes group clicks, so groups cannot be collapsed by the user.
                return true;
            }
        });
        myorderLv.setRefreshAndLoadMoreListener(new YExpandableListView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at 1, so the data is replaced.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request. It is lowered again if that page fails.
                page++;
                getData();
            }
        });
    }

    private void expanedAll() {
        // Expands each group the adapter currently reports.
        for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
            myorderLv.expandGroup(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view. Calling it twice would throw.
        unbinder.unbind();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_myorderlist;
    }
}
