/*
 * Shows the products of one category as a vertical list followed by a "more" row. The caller gives
 * the category id and name through setId and setName; onCreate restores them from saved state and
 * onSaveInstanceState writes them back under the same keys, so they survive recreation.
 * onCreateView builds the list and requests the category's products with homeBottom(id), and a
 * successful response installs a new adapter. Product rows open a product screen, and their cart
 * icon either adds the only option at once or opens an option picker. The footer row opens a
 * category product screen with the same id and name.
 */
package com.obmero.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.activity.CategoryProductActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestProductOption;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ContextHolder;
import com.obmero.util.DensityUtil;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.OptionPopupWindow;
import com.obmero.view.RoundImageView;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryFragment extends Fragment {

    /**
     * Set in onCreateView; setData installs each new adapter on it.
     */
    RecyclerView recyclerView;
    private InAdapter productListForIndexAdapter;
    /**
     * Category id sent to homeBottom and handed to the footer's screen; stays 0 unless setId ran
     * or saved state held a value.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }


    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the default, so a bundle without the key keeps what setId gave.
            id = savedInstanceState.getInt("categoryId", id);
            name = savedInstanceState.getString("categoryName", name);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("categoryId", id);
        outState.putString("categoryName", name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.fra_recyclerview, container, false);
        recyclerView = v.findViewById(R.id.fra_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextHolder.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The same 16dp value in the second argument position is given for ordinary, first and
        // last items, so every row gets equal spacing.
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, DensityUtil.dip2px(16), 0, 0);
        decoration.firstItemDecoration(0, DensityUtil.dip2px(16), 0, 0);
        decoration.lastItemDecoration(0, DensityUtil.dip2px(16), 0, 0);
        recyclerView.addItemDecoration(decoration);
        // Called on every view creation, so the list is requested again whenever the view is
        // rebuilt.
        getData();
        return v;
    }


    private void getData() {

        // Only onSuccess acts; onFailure has an empty body, so after an error the list keeps
        // whatever adapter it had, or none.
        RetrofitUtils.getApiUrl().homeBottom(id)
                .compose(RxHelper.observableIO2Main(getActivity()))
                .subscribe(new LoadingObserver<List<RestListProductVO>>(getActivity(), false) {
                    @Override
                    public void onSuccess(List<RestListProductVO> entities) {
                        CategoryFragment.this.setData(entities);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    private void setData(List<RestListProductVO> list) {
        // A fresh adapter replaces the old one on each response instead of going through
        // InAdapter.setData.
        productListForIndexAdapter = new InAdapter(getActivity(), list);
        recyclerView.setAdapter(productListForIndexAdapter);
    }


    /**
     * Lays out data items at positions 0 to size-1 and one footer at position size; the view type
     * picks which holder is built and bound.
     */
    public class InAdapter extends RecyclerView.Adapter {
        private Context context;
        private int TYPE_FOOTER = 1;
        private int TYPE_PRODUCT = 2;
        private List<RestListProductVO> data;

        public InAdapter(Context context, List<RestListProductVO> data) {
            this.context = context;
            this.data = data;
        }

        public void setData(List<RestListProductVO> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every type other than TYPE_FOOTER gets a product row.
            if (viewType == TYPE_FOOTER) {
                MoreViewHolder moreViewHolder = new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_more_layout, parent, false));
                return moreViewHolder;
            } else {
                ProductViewHolder productViewHolder = new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout, parent, false));
                return productViewHolder;
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ProductViewHolder) {
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.itemView.setFocusableInTouchMode(false);
                // Safe to index here: the only position equal to data.size() is the footer, which
                // gets a MoreViewHolder.
                productViewHolder.setData(data.get(position), context);
            }
            if (holder instanceof MoreViewHolder) {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                // id and name are read from the fragment at click time, not when the row is bound.
                moreViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CategoryProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("categoryId", CategoryFragment.this.id);
                        bundle.putString("categoryName", CategoryFragment.this.name);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the footer: 3 products give 4 rows, and an empty list still shows
            // the footer alone.
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 products, positions 0 to 2 are products and position 3 is the footer.
            if (position == data.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_PRODUCT;
            }
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor; setData fills them again for
         * whichever product the recycled row now shows.
         */
        public class ProductViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_home_product_iv)
            RoundImageView itemHomeProductIv;
            @BindView(R.id.item_home_product_title)
            TextView itemHomeProductTitle;
            @BindView(R.id.item_home_product_name)
            TextView itemHomeProductName;
            @BindView(R.id.item_home_product_labels)
            LinearLayout itemHomeProductLabels;
            @BindView(R.id.item_home_product_price)
            TextView itemHomeProductPrice;
            @BindView(R.id.item_home_product_standard)
            TextView itemHomeProductStandard;
            @BindView(R.id.item_home_product_cart)
            public ImageView itemHomeProductCart;
            @BindView(R.id.item_home_product_tag_new_product)
            ImageView itemHomeProductTagNewProduct;
            @BindView(R.id.item_home_product_tag_fruit)
            ImageView itemHomeProductTagFruit;

            public ProductViewHolder(View itemView) {
                super(itemView);
                // Must run before the next lines, since the fields are null until bound.
                ButterKnife.bind(this, itemView);
                itemHomeProductIv.setType(1);
                // Corner radius of 6dp converted to pixels.
                itemHomeProductIv.setRoundRadius(DensityUtil.dip2px(ContextHolder.getContext(), 6));
            }

            public void setData(final RestListProductVO product, final Context context) {
                itemHomeProductTitle.setText(product.getTitle());
                itemHomeProductName.setText(product.getName());
                itemHomeProductPrice.setText(product.getSellPrice());
                itemHomeProductStandard.setText(product.getStandard());
                // The water icon is shown while loading and when the picture fails; fit and
                // centerCrop scale the image to the view's size.
                Picasso.with(context).load(product.getPicUrl()).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).fit().centerCrop().into(itemHomeProductIv);
                addLabels(product.getLabels(), context);
                // Tag 1 shows the fruit badge, tag 2 the new product badge, any other value hides
                // both; both views are set every time because a recycled row may still show the
                // previous product's badge. INVISIBLE keeps their space in the layout.
                switch (product.getTag()) {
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
                }
                // Replaced on each bind so a recycled row opens the product it now shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", product.getProductId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                itemHomeProductCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With exactly one option, one unit of it is added straight away; any
                        // other count goes to the picker.
                        if (product.getOptions().size() == 1) {
                            chooseSpes(product.getProductId(), product.getOptions().get(0).getOptionId(), 1, context);
                        } else {
                            showPopupwindow(product.getProductId(), product.getOptions(), context);
                        }
                    }
                });
            }

            /**
             * Needs a non-empty option list because of get(0). Resets the select flag on the
             * product's own option objects and marks the first, so the picker opens with the first
             * option chosen; the change stays on the product's list.
             */
            private void showPopupwindow(final int productId, List<RestProductOption> options, final Context context) {
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIs_select(false);
                }
                options.get(0).setIs_select(true);
                OptionPopupWindow window = new OptionPopupWindow(context, productId, "加入购物车", options, true);
                window.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the screen behind the popup to 0.4.
                window.darkenBackgroud(0.4f);
            }

            /**
             * Sends addCart with the device id, product, option and quantity. On success it shows
             * a toast and, when the context is a MainActivity, asks it to refresh the cart;
             * failures are ignored.
             */
            private void chooseSpes(int productId, int optionId, int num, final Context context) {
                RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionId, num)
                        .compose(RxHelper.observableIO2Main(context)).subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    public void onSuccess(String s) {
                        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).refreshCart();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
            }

            private void addLabels(List<String> labels, Context context) {
                // Cleared first so a recycled row drops the previous product's labels, even when
                // the new list is null or empty.
                itemHomeProductLabels.removeAllViews();
                if (labels == null || labels.size() <= 0) {
                    return;
                }
                for (int i = 0; i < labels.size(); i++) {
                    TextView tv = new TextView(context);
                    tv.setTextSize(10);
                    tv.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.remind_red));
                    tv.setText(labels.get(i));
                    tv.setBackgroundResource(R.drawable.shape_label);
                    // Only the first label has no left margin; each later one gets 2dp, so three
                    // labels sit at margins 0, 2dp and 2dp.
                    if (i == 0) {
                        itemHomeProductLabels.addView(tv);
                    } else {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtil.dip2px(2), 0, 0, 0);
                        tv.setLayoutParams(layoutParams);
                        itemHomeProductLabels.addView(tv);
                    }
                }
            }

        }

        /**
         * Footer row with a single text view found by id; its click listener is attached in
         * onBindViewHolder.
         */
        public class MoreViewHolder extends RecyclerView.ViewHolder {
            public TextView more;

            public MoreViewHolder(View itemView) {
                super(itemView);
                more = itemView.findViewById(R.id.item_home_more_tv);
            }
        }
    }
}
