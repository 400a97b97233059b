/*
 * Shows the shop's bonus orders of one type in an expandable list that pages through results from
 * the myShopOrders endpoint. The list's refresh and load-more callbacks set the page counter and
 * call getData. Its observer replaces the data on page 1 or appends it on later pages, then
 * expands every group. A failed later page steps the counter back so that page is asked for again.
 * The adapter gets the type only once, when the view is built, so setType has to be called before
 * that to reach it.
 */
package com.obmero.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.adapter.ShopBonusOrderAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestMyShopOrderList;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.expandableListView.YExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ShopBonusOrderFragment extends BaseFragment {
    /**
     * Sent with every request and handed to the adapter; it stays 0 unless setType is called.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @BindView(R.id.exlv)
    YExpandableListView exlv;
    Unbinder unbinder;

    private ShopBonusOrderAdapter orderListAdapter;
    private List<RestMyShopOrderList> data = new ArrayList<>();

    /**
     * Page counter starting at 1: refresh and resume reset it to 1, and load-more raises it before
     * the request goes out.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.fra_shop_bonus_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initExpandableListView, which uses exlv straight away.
        unbinder = ButterKnife.bind(this, view);
        initExpandableListView();
        return view;
    }

    private void getData() {
        RetrofitUtils.getApiUrl()
                .myShopOrders(type, page)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestMyShopOrderList>>(getActivity()) {

                    @Override
                    public void onSuccess(List<RestMyShopOrderList> o) {
                        // Page 1 replaces the whole list with the response. For example, after
                        // pages 1 to 3 have loaded, a refresh drops back to only page 1's rows.
                        if (page == 1) {
                            data = o;
                            orderListAdapter.setData(data);
                            exlv.setReFreshComplete();
                        } else if (o == null || o.size() == 0) {
                            exlv.setNoMoreData(true);
                        } else {
                            // Appends to the list that the earlier page 1 response put in place,
                            // then hands it back to the adapter.
                            data.addAll(o);
                            orderListAdapter.setData(data);
                            exlv.setloadMoreComplete();
                        }
                        // Runs after every successful response, so groups that were just added
                        // also open.
                        expanedAll();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        if (page == 1) {
                            exlv.setReFreshComplete();
                        } else {
                            // Undoes the increment made by onLoadMore, so the next scroll asks for
                            // the same page again: if page 3 fails, page goes back to 2 and the
                            // next load-more requests 3.
                            page--;
                            exlv.setloadMoreComplete();
                        }
                    }
                });
    }

    private void initExpandableListView() {
        orderListAdapter = new ShopBonusOrderAdapter(getActivity());
        orderListAdapter.setType(type);
        exlv.setLoadMoreEnabled(true);
        exlv.setReFreshEnabled(true);
        exlv.setAdapter(orderListAdapter);
        exlv.setRefreshAndLoadMoreListener(new YExpandableListView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    //展开所有
    private void expanedAll() {
        // The group count is read from the adapter after setData, so it covers every loaded group.
        for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
            exlv.expandGroup(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound exlv reference; onCreateView binds a fresh one.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list from page 1.
        page = 1;
        getData();
    }
}
