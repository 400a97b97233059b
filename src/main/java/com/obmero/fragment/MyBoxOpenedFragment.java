/*
 * Shows the user's received gift orders in an ExpandableListView whose groups stay expanded, using
 * the list returned by myReceiveOrder(0). onCreateView binds the views, installs a
 * MyOrderListAdapter and consumes group taps. onResume calls getData. A successful non-empty reply
 * replaces the adapter data and expands every group. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.obmero.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.adapter.MyOrderListAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestMyOrderList;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;

import java.util.List;

/**
 * 已收礼盒: the received gift orders (MyReceiveOrderActivity's list, for all orders), reloaded on
 * every resume. Rows open MyReceiveOrderDetailActivity through the adapter's type 2.
 */
public class MyBoxOpenedFragment extends BaseFragment {

    @BindView(R.id.send_order_lv)
    ExpandableListView sendOrderLv;
    Unbinder unbinder;

    private MyOrderListAdapter orderListAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MyBoxOpenedFragment() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_box_opened;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        orderListAdapter = new MyOrderListAdapter(mContext);
        orderListAdapter.setType(2);
        sendOrderLv.setAdapter(orderListAdapter);
        // Returning true consumes group taps, so the groups expanded in getData cannot be
        // collapsed by the user.
        sendOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must run exactly once for each onCreateView.
        unbinder.unbind();
    }

    private void getData() {
        RetrofitUtils.getApiUrl().myReceiveOrder(0)
                .compose(RxHelper.<List<RestMyOrderList>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestMyOrderList>>(getActivity(), false) {
                    @Override
                    public void onSuccess(List<RestMyOrderList> list) {
                        // A null or empty reply leaves the adapter as it was. Groups are expanded
                        // only after setData, because getGroupCount then reflects the new list.
                        if (list != null && list.size() > 0) {
                            orderListAdapter.setData(list);
                            for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
                                sendOrderLv.expandGroup(i);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }
}
