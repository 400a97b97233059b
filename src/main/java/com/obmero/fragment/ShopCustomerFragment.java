/*
 * Lists either the user's customers (type 0, from myCustomers) or shops (any other type, from
 * myShops) in a vertical RecyclerView, and fetches again on every resume. Each successful response
 * builds a new InAdapter over the returned list. The noMessage layout shows when that list is null
 * or empty. The inner adapter also reads the fragment's type, showing the order price for type 0
 * and the order count for any other type.
 */
package com.obmero.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestShopCustomer;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopCustomerFragment extends BaseFragment {
    /**
     * Chooses both the endpoint and which amount each row shows; it stays 0 unless setType is
     * called.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @BindView(R.id.shop_customer_rv)
    RecyclerView shopCustomerRv;
    @BindView(R.id.no_message)
    ConstraintLayout noMessage;
    Unbinder unbinder;

    private InAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.fra_shop_customer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // mContext is set up by the base class, which is why it can be used here without a local
        // assignment.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopCustomerRv.setLayoutManager(linearLayoutManager);
        // Adds 12 dp of spacing on three sides and 0 on the fourth, converted to pixels.
        SpacesItemDecoration decoration = new SpacesItemDecoration(
                DensityUtil.dip2px(12), DensityUtil.dip2px(12), DensityUtil.dip2px(12), 0);
        shopCustomerRv.addItemDecoration(decoration);
        return view;
    }

    private void getData() {
        // Type 0 loads customers and any other value loads shops. Both branches handle the
        // response the same way.
        if (type == 0) {
            RetrofitUtils.getApiUrl()
                    .myCustomers()
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<List<RestShopCustomer>>(getActivity()) {
                        @Override
                        public void onSuccess(List<RestShopCustomer> o) {
                            // A new adapter is made for each response instead of updating the old
                            // one, so a resume replaces the list completely.
                            adapter = new InAdapter(o);
                            shopCustomerRv.setAdapter(adapter);
                            // Null and empty both count as no entries. INVISIBLE hides the
                            // placeholder but keeps its space in the layout.
                            if (o == null || o.size() == 0) {
                                noMessage.setVisibility(View.VISIBLE);
                            } else {
                                noMessage.setVisibility(View.INVISIBLE);
                            }
                        }

                        // On failure nothing changes: the previous adapter and the placeholder
                        // stay as they were.
                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }
                    });
        } else {
            RetrofitUtils.getApiUrl()
                    .myShops()
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<List<RestShopCustomer>>(getActivity()) {
                        @Override
                        public void onSuccess(List<RestShopCustomer> o) {
                            adapter = new InAdapter(o);
                            shopCustomerRv.setAdapter(adapter);
                            if (o == null || o.size() == 0) {
                                noMessage.setVisibility(View.VISIBLE);
                            } else {
                                noMessage.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }
                    });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // No condition here, so each resume fires a new request for the current type.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Non-static, so it can read the fragment's mContext and type without being passed them.
     */
    class InAdapter extends RecyclerView.Adapter<InAdapter.ViewHolder> {
        private List<RestShopCustomer> data;

        public InAdapter(List<RestShopCustomer> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_customer, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // With no URL, any pending Picasso load for this reused view is cancelled and the
            // image is cleared. Without that, a reused row could show the previous entry's
            // picture.
            if (StringUtils.isNotNull(data.get(i).getCustomerUrl())) {
                Picasso.with(mContext)
                        .load(data.get(i).getCustomerUrl())
                        .into(viewHolder.icon);
            } else {
                Picasso.with(mContext).cancelRequest(viewHolder.icon);
                viewHolder.icon.setImageDrawable(null);
            }
            viewHolder.name.setText(data.get(i).getCustomerName());
            // Reads the fragment's type when the row is bound: price for customers (0), count for
            // shops.
            if (type == 0) {
                viewHolder.amount.setText(data.get(i).getOrderPrice());
            } else {
                viewHolder.amount.setText(data.get(i).getOrderCount());
            }
        }

        @Override
        public int getItemCount() {
            // the list may be null when there are no entries
            return data == null ? 0 : data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.icon)
            RoundImageView icon;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.amount)
            TextView amount;

            ViewHolder(View view) {
                super(view);
                // Fills icon, name and amount from the inflated row layout.
                ButterKnife.bind(this, view);
            }
        }
    }
}
