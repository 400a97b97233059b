/*
 * Shows the user's bonus products in a paged vertical list that has load-more but no refresh:
 * refresh is turned off and its callback is empty. The adapter is created once over the fragment's
 * data list. getData fetches myBonusProducts for the current page and either replaces the
 * adapter's list (page 1) or appends to it. onResume fetches only while page is still 1, and a
 * failed later page steps the counter back. Tapping a row opens ProductActivity for that product.
 */
package com.obmero.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.ProductActivity;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestListProductVO;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ContextHolder;
import com.obmero.util.DensityUtil;
import com.obmero.view.FullyLinearLayoutManager;
import com.obmero.view.RoundImageView;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.obmero.view.recycleview.productRefresh.YRecycleview;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShopMyBonesFragment extends BaseFragment {

    @BindView(R.id.yrv)
    YRecycleview yrv;
    Unbinder unbinder;

    private InAdapter adapter;
    /**
     * Starts as an empty list, so the adapter can report zero rows before the first response comes
     * in.
     */
    private List<RestListProductVO> data = new ArrayList<>();
    /**
     * Raised by load-more before the request and lowered again if that request fails. While it is
     * still 1, each resume fetches the first page.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Uses FullyLinearLayoutManager instead of the plain LinearLayoutManager; only the
        // vertical orientation is set here.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yrv.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(
                DensityUtil.dip2px(12), DensityUtil.dip2px(12), DensityUtil.dip2px(12), 0);
        yrv.addItemDecoration(decoration);
        // Turns off pull-to-refresh, so onRefresh below never resets page; only load-more changes
        // it.
        yrv.setReFreshEnabled(false);
        // The adapter starts on the initial empty list, and the first successful getData swaps in
        // the response.
        adapter = new InAdapter(getActivity(), data);
        yrv.setAdapter(adapter);
        yrv.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raises page before the request; onFailure lowers it again if the request fails.
                page++;
                getData();
            }
        });
        return view;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_shop_my_bonus;
    }

    private void getData() {
        RetrofitUtils.getApiUrl()
                .myBonusProducts(page)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestListProductVO>>() {

                    @Override
                    public void onSuccess(List<RestListProductVO> o) {
                        // Page 1 swaps the adapter onto the response list itself. From then on
                        // data and the adapter share one list, and later pages append to it.
                        if (page == 1) {
                            data = o;
                            adapter.setData(data);
                        } else if (o == null || o.size() == 0) {
                            yrv.setNoMoreData(true);
                        } else {
                            // Appends to the list the adapter already holds, then calls setData so
                            // every row is redrawn.
                            data.addAll(o);
                            adapter.setData(data);
                            yrv.setloadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // A failed page 1 leaves page at 1, so the next resume tries again. For
                        // example, if page 2 fails, page goes back to 1 and the next load-more
                        // asks for 2 again.
                        if (page > 1) {
                            page--;
                            yrv.setloadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Static, so it takes the context in its constructor instead of reading the fragment's fields.
     */
    static class InAdapter extends RecyclerView.Adapter<InAdapter.ViewHolder> {
        private Context context;
        private List<RestListProductVO> data;

        public InAdapter(Context context, List<RestListProductVO> data) {
            this.context = context;
            this.data = data;
        }

        /**
         * Swaps the list and redraws every row, whether the new list is the same object or a
         * different one.
         */
        public void setData(List<RestListProductVO> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_my_bonus, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Passes the adapter's context down so the row can load its image and start the
            // product screen.
            holder.setData(data.get(position), context);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.my_bonus_iv)
            RoundImageView myBonusIv;
            @BindView(R.id.my_bonus_title)
            TextView myBonusTitle;
            @BindView(R.id.my_bonus_name)
            TextView myBonusName;
            @BindView(R.id.my_bonus_price)
            TextView myBonusPrice;
            @BindView(R.id.item_home_product_tag_new_product)
            ImageView itemHomeProductTagNewProduct;
            @BindView(R.id.item_home_product_tag_fruit)
            ImageView itemHomeProductTagFruit;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Sets the rounded image's type and a 6 dp corner radius, converted to pixels,
                // once per holder rather than on every bind.
                myBonusIv.setType(1);
                myBonusIv.setRoundRadius(
                        DensityUtil.dip2px(ContextHolder.getContext(), 6)
                );
            }

            public void setData(final RestListProductVO o, final Context context) {
                myBonusTitle.setText(o.getTitle());
                myBonusName.setText(o.getName());
                myBonusPrice.setText(o.getBonusPrice());
                // ic_water shows while the image loads and also when it fails, then the image is
                // scaled to fill the view and cropped.
                Picasso.with(context)
                        .load(o.getPicUrl())
                        .placeholder(R.drawable.ic_water)
                        .error(R.drawable.ic_water)
                        .fit()
                        .centerCrop()
                        .into(myBonusIv);
                // Tag 1 shows the fruit icon, tag 2 shows the new-product icon, and any other
                // value hides both. Each branch sets both icons, because holders are reused
                // between products.
                switch (o.getTag()) {
                    case 1:
                        itemHomeProductTagNewProduct.setVisibility(View.INVISIBLE);
                        itemHomeProductTagFruit.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        itemHomeProductTagNewProduct.setVisibility(View.VISIBLE);
                        itemHomeProductTagFruit.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        itemHomeProductTagNewProduct.setVisibility(View.INVISIBLE);
                        itemHomeProductTagFruit.setVisibility(View.INVISIBLE);
                        break;
                }
                // The listener is set again on every bind, so it always refers to the product
                // currently shown in this row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the product id to ProductActivity under the key productId.
                        bundle.putInt("productId",o.getProductId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the yrv reference back to null; onCreateView binds a fresh one.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume requests page 1 again only while no later page has been loaded.
        if (page == 1) {
            getData();
        }
    }
}
