/*
 * Shows a new-customer gift screen: a list whose first row is a header with two images and a claim
 * button, followed by one row per product. onCreate sets up the top bar and calls getData, whose
 * success callback passes the response to setData, which builds the RecyclerView's layout, spacing
 * and InAdapter. The header button calls getCoupon only when the response's type is 3, and a
 * successful claim shows the returned string in a toast.
 */
package com.obmero.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.adapter.index.ProductViewHolderForIndex;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestFresher;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.view.bar.TopBar;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

public class NewCustomerActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    protected int getLayoutId() {
        return R.layout.act_new_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // topbar must already be bound by super.onCreate at this point. The left button closes the
        // screen.
        topbar.init("新人礼包", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        getData();
    }

    /**
     * Requests the gift data once. The chain is composed through RxHelper with this activity and
     * observed by a LoadingObserver, and only onSuccess leads to the list being built.
     */
    private void getData() {
        RetrofitUtils.getApiUrl()
                .newCustomer()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestFresher>(this) {
                    @Override
                    public void onSuccess(RestFresher o) {
                        setData(o);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    /**
     * Runs once per successful response and sets up the whole list then, so the list has no
     * adapter until the request succeeds.
     */
    private void setData(RestFresher fresher) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(DensityUtil.dip2px(12),
                DensityUtil.dip2px(16),
                DensityUtil.dip2px(12),
                0);
        // The header row gets all-zero spacing, while the last row gets 16dp as the fourth value
        // where the middle rows have 0. For example, the first row is flush and the final product
        // gets extra 16dp padding.
        spacesItemDecoration.firstItemDecoration(0, 0, 0, 0);
        spacesItemDecoration.lastItemDecoration(DensityUtil.dip2px(12),
                DensityUtil.dip2px(16),
                DensityUtil.dip2px(12),
                DensityUtil.dip2px(16));
        rv.addItemDecoration(spacesItemDecoration);
        InAdapter inAdapter = new InAdapter(this, fresher);
        rv.setAdapter(inAdapter);

    }

    /**
     * Lays out one header at position 0 and the products after it. With 3 products, the count is
     * 4, and positions 1, 2 and 3 show products 0, 1 and 2.
     */
    class InAdapter extends RecyclerView.Adapter {
        private Context context;
        private RestFresher data;
        private final int TYPE_HEADER = 1;
        private final int TYPE_PRODECT = 2;

        public InAdapter(Context context, RestFresher data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than the header's produces a product holder, so only position 0 ever
            // gets the header layout.
            if (viewType == TYPE_HEADER) {
                return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_customer_header, parent, false));
            } else {
                return new ProductViewHolderForIndex(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof HeaderViewHolder) {
                Picasso.with(context).load(data.getTopUrl()).into(((HeaderViewHolder) holder).top);
                Picasso.with(context).load(data.getMiddleUrl()).into(((HeaderViewHolder) holder).middle);
                // Type codes 0 to 3 choose the button text. Only 3 also switches the background to
                // the orange-to-red shape, and any other value leaves the layout's text unchanged.
                switch (data.getType()) {
                    case 0:
                        ((HeaderViewHolder) holder).btn.setText("请登录");
                        break;
                    case 1:
                        ((HeaderViewHolder) holder).btn.setText("仅限新用户领取");
                        break;
                    case 2:
                        ((HeaderViewHolder) holder).btn.setText("已领取");
                        break;
                    case 3:
                        ((HeaderViewHolder) holder).btn.setBackgroundResource(R.drawable.shape_orangetored);
                        ((HeaderViewHolder) holder).btn.setText("领取");
                        break;
                }

                ((HeaderViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The type is read again at click time, so taps do nothing unless the
                        // response's type is 3.
                        if (data.getType() == 3) {
                            getCoupon();
                        }
                    }
                });
            }
            if (holder instanceof ProductViewHolderForIndex) {
                // Position 0 is the header, so products are shifted by one.
                ((ProductViewHolderForIndex) holder).setData(
                        data.getProducts().get(position - 1),
                        context);
            }
        }


        @Override
        public int getItemCount() {
            // getProducts must not be null. An empty product list still yields one row, the
            // header.
            return 1 + data.getProducts().size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else
                return TYPE_PRODECT;
        }


        /**
         * Its three views are filled by ButterKnife.bind in the constructor, so the holder is
         * usable as soon as onCreateViewHolder returns it.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.top)
            ImageView top;
            @BindView(R.id.btn)
            TextView btn;
            @BindView(R.id.middle)
            ImageView middle;

            HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Claims the new-customer coupon. The server's string reply is shown as a short toast using
     * the activity's mContext.
     */
    private void getCoupon() {
        RetrofitUtils.getApiUrl()
                .newCustomerCoupon()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String o) {
                        Toast.makeText(mContext, o, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });

    }
}
