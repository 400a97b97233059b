/*
 * Shows a paged list of bonus products that loads more as it scrolls, and opens a product screen
 * when a row is tapped. getData asks the server for the page held in page, and the result is
 * handled on the main thread. Page 1 replaces the list, later pages append to it, and each result
 * goes to InAdapter, whose ViewHolder fills one row from one product. The page field is shared by
 * onResume, the load-more listener and the response callbacks: it is raised before a load-more
 * request and lowered again if that request fails.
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
import android.widget.LinearLayout;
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

public class ShopProductBonesFragment extends BaseFragment {

    /**
     * Set by ShopProductBonesFragment_ViewBinding when onCreateView binds, and null again after
     * onDestroyView unbinds.
     */
    @BindView(R.id.yrv)
    YRecycleview yrv;
    Unbinder unbinder;
    /**
     * Starts as an empty list so the adapter reports zero rows until the first response arrives;
     * after page 1 loads it is the list the server returned, and later pages are appended to that
     * same list.
     */
    private List<RestListProductVO> data = new ArrayList<>();

    private InAdapter adapter;
    /**
     * Number of the last page requested, starting at 1; onResume and onSuccess compare it with 1
     * to tell a first load from a load-more.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The bind has to come before yrv is used below, because yrv is only assigned by it.
        unbinder = ButterKnife.bind(this, v);

        final FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        yrv.setLayoutManager(manager);
        // Three spacings of 12 dp and one of 0, each converted to pixels for the current screen
        // density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(12), DensityUtil.dip2px(12), 0);
        yrv.addItemDecoration(decoration);
        // Pull-to-refresh is switched off here, so paging is driven only by the load-more
        // callback.
        yrv.setReFreshEnabled(false);
        adapter = new InAdapter(getActivity(), data);
        yrv.setAdapter(adapter);
        yrv.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raising page before the request lets getData send the next page number.
                // onFailure lowers it back, so after a failed page 2 the next load-more asks for
                // page 2 again.
                ShopProductBonesFragment.this.page += 1;
                getData();
            }
        });

        return v;
    }

    /**
     * Requests the page number currently in page; RxHelper delivers the result on the main thread,
     * where the callbacks touch views and the list.
     */
    private void getData() {
        RetrofitUtils.getApiUrl().bonusProducts(page)
                .compose(RxHelper.<List<RestListProductVO>>observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestListProductVO>>() {
                    @Override
                    public void onSuccess(List<RestListProductVO> data) {
                        // A first page replaces both the fragment's list and the adapter's list
                        // instead of appending, so reloading page 1 on a later resume does not
                        // duplicate rows.
                        if (page == 1) {
                            ShopProductBonesFragment.this.data = data;
                            adapter.setData(ShopProductBonesFragment.this.data);
                        } else {
                            // An empty or missing later page marks the end of the data. page keeps
                            // its raised value, for example 3 after an empty page 3.
                            if (data == null || data.size() == 0) {
                                yrv.setNoMoreData(true);
                            } else {
                                // Appending to the shared list and passing it to setData again
                                // redraws every row.
                                ShopProductBonesFragment.this.data.addAll(data);
                                adapter.setData(ShopProductBonesFragment.this.data);
                                yrv.setloadMoreComplete();
                            }
                        }

                    }

                    // A failure leaves the list as it is; a failed later page steps the counter
                    // back and ends the load-more.
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        if (page > 1) {
                            page -= 1;
                            yrv.setloadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches the first page on resume, not only on creation; later pages are already shown.
        if (page == 1) {
            getData();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_shop_product_bones;
    }

    /**
     * Adapter with one row per product; it keeps whichever list reference it last received, so
     * appends made by the fragment show up after the next notify.
     */
    static class InAdapter extends RecyclerView.Adapter<InAdapter.ViewHolder> {
        private List<RestListProductVO> data;
        private Context context;

        public InAdapter(Context context, List<RestListProductVO> data) {
            this.context = context;
            this.data = data;
        }

        /**
         * Replaces the list reference and redraws every row; the fragment calls it after a first
         * page and after each appended page.
         */
        public void setData(List<RestListProductVO> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_product_bonus, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each bind rewrites every view of the recycled row, including labels, badges and the
            // click listener, so nothing is carried over from the product shown there before.
            holder.setData(data.get(position), context);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.product_bonus_iv)
            RoundImageView productBonusIv;
            @BindView(R.id.product_bonus_title)
            TextView productBonusTitle;
            @BindView(R.id.product_bonus_name)
            TextView productBonusName;
            @BindView(R.id.product_bonus_labels)
            LinearLayout productBonusLabels;
            @BindView(R.id.product_bonus_price)
            TextView productBonusPrice;
            @BindView(R.id.product_bonus_standard)
            TextView productBonusStandard;
            @BindView(R.id.product_bonus_icon)
            ImageView productBonusIcon;
            @BindView(R.id.product_bonus_bonus)
            TextView productBonusBonus;
            @BindView(R.id.item_home_product_tag_new_product)
            ImageView itemHomeProductTagNewProduct;
            @BindView(R.id.item_home_product_tag_fruit)
            ImageView itemHomeProductTagFruit;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                productBonusIv.setType(1);
                productBonusIv.setRoundRadius(DensityUtil.dip2px(ContextHolder.getContext(), 6));
            }

            /**
             * Fills one row from one product; title, name, prices and standard are set as the
             * product returns them, with no formatting.
             */
            public void setData(final RestListProductVO p, final Context context) {
                productBonusTitle.setText(p.getTitle());
                productBonusName.setText(p.getName());
                productBonusPrice.setText(p.getSellPrice());
                productBonusStandard.setText(p.getStandard());
                productBonusBonus.setText(p.getBonusPrice());
                // The image is scaled to fill the view and cropped at the center; the same
                // drawable shows while loading and when loading fails.
                Picasso.with(context)
                        .load(p.getPicUrl())
                        .placeholder(R.drawable.ic_water)
                        .error(R.drawable.ic_water)
                        .fit()
                        .centerCrop()
                        .into(productBonusIv);
                addLabels(p.getLabels(), context);
                // Tag 1 shows the fruit badge and tag 2 the new-product badge; any other value
                // hides both. INVISIBLE keeps each badge's space in the layout.
                switch (p.getTag()) {
                    case 1:
                        itemHomeProductTagNewProduct.setVisibility(View.INVISIBLE);
                        itemHomeProductTagFruit.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        itemHomeProductTagNewProduct.setVisibility(View.VISIBLE);
                        itemHomeProductTagFruit.setVisibility(View.INVISIBLE);
                        break;
                    default://无标识
                        itemHomeProductTagNewProduct.setVisibility(View.INVISIBLE);
                        itemHomeProductTagFruit.setVisibility(View.INVISIBLE);
                        break;
                }

                // A new listener replaces the one from the previously bound product, so a tap
                // opens the product the row shows now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", p.getProductId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                });
            }

            /**
             * Rebuilds the label row from scratch: old label views are removed first, so a
             * recycled row does not keep another product's labels, and a null or empty list leaves
             * the row empty.
             */
            private void addLabels(List<String> labels, Context context) {
                productBonusLabels.removeAllViews();
                if (labels != null && labels.size() > 0) {
                    for (int i = 0; i < labels.size(); i++) {
                        TextView tv = new TextView(context);
                        tv.setTextSize(10);
                        tv.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.remind_red));
                        tv.setText(labels.get(i));
                        tv.setBackgroundResource(R.drawable.shape_label);
                        // Only labels after the first get a 2 dp left margin, which gives a gap
                        // between neighbours without indenting the first; three labels give two
                        // gaps.
                        if (i == 0) {
                            productBonusLabels.addView(tv);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(DensityUtil.dip2px(2), 0, 0, 0);
                            tv.setLayoutParams(params);
                            productBonusLabels.addView(tv);
                        }
                    }
                }

            }
        }
    }
}
