/*
 * Lists the shop's withdrawal records in a RecyclerView and shows the no_message text when there
 * are none. onCreateView binds the views and sets a vertical layout; getData then fetches the
 * records whenever the fragment resumes or becomes visible to the user. Each successful load
 * replaces the adapter with a new one over the returned list. The result is delivered on the main
 * thread and disposed when the fragment detaches.
 */
package com.obmero.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.adapter.QuickAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestShopWithdrawRecord;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 已提现: the shop's withdrawal records, reloaded on every resume.
 */
public class ShopWithdrawRecordFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.no_message)
    TextView noMessage;
    /**
     * Holds the bindings from onCreateView until onDestroyView releases them.
     */
    Unbinder unbinder;

    @Override
    public int setLayoutId() {
        return R.layout.fra_shop_withdraw_record;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A RecyclerView shows no rows without a layout manager, so this is set before any adapter
        // arrives.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /** The records page is built beside the withdraw page, so it reloads when shown after a withdrawal. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null rv means the views are not bound yet or were already unbound, so no load is
        // started then.
        if (isVisibleToUser && rv != null) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv and noMessage, which the visibility check above relies on.
        unbinder.unbind();
    }

    private void getData() {
        // The RxFragment overload of observableIO2Main is used, so a non-200 code becomes an error
        // and the callbacks stop once the fragment detaches.
        RetrofitUtils.getApiUrl().shopWithdrawRecord()
                .compose(RxHelper.<List<RestShopWithdrawRecord>>observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestShopWithdrawRecord>>() {
                    @Override
                    public void onSuccess(List<RestShopWithdrawRecord> list) {
                        // A null list is treated as empty: no_message shows and the adapter has no
                        // rows.
                        if (list == null) list = new ArrayList<>();
                        noMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        rv.setAdapter(new QuickAdapter<RestShopWithdrawRecord>(list) {
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_shop_withdraw_record;
                            }

                            @Override
                            public void convert(VH vh, RestShopWithdrawRecord data, int position) {
                                // Each row shows the getters' values unchanged, with the amount
                                // prefixed by ￥.
                                vh.setText(R.id.withdraw_amount, "￥" + data.getWithdrawAmount());
                                vh.setText(R.id.withdraw_time, data.getWithdrawTime());
                                vh.setText(R.id.withdraw_bank_card, data.getWithdrawBankCard());
                                vh.setText(R.id.withdraw_status, data.getWithdrawStatus());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }
}
