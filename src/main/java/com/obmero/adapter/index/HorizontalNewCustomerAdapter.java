/*
 * Supplies one section of a vlayout DelegateAdapter: a single row that holds a horizontal
 * RecyclerView of new-customer products. Binding that row gives the inner list a horizontal
 * LinearLayoutManager, spacing decoration and a fresh HotItemAdapter over the shared product list.
 * Detach and attach hooks save and restore the inner list's scroll position in adapter fields, so
 * the row reappears where it was left. Each card shows image, name, prices and standard, and opens
 * ProductActivity on tap. Its cart icon either adds to the cart over the network, opens an option
 * picker, or opens the product page.
 */
package com.obmero.adapter.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestProductOption;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.OptionPopupWindow;
import com.obmero.view.RoundImageView;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalNewCustomerAdapter extends DelegateAdapter.Adapter<HorizontalNewCustomerAdapter.NormalViewHolder> {

    private Context mContext;

    private LayoutHelper helper;

    /**
     * Product list shared by reference with every inner HotItemAdapter; it must be non-null, since
     * the inner adapter sizes itself from it.
     */
    private List<RestListProductVO> data ;

    public HorizontalNewCustomerAdapter(Context context, LayoutHelper helper, List<RestListProductVO> data) {
        this.mContext = context;
        this.helper = helper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in, so the caller decides how vlayout lays out this single-row
        // section.
        return helper;
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Re-arms the flag read in onBindViewHolder, so the list inside this newly inflated row
        // gets its spacing decoration on its first bind.
        first = true;
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(final NormalViewHolder holder, final int position) {


        // A new layout manager is installed on every bind and replaces whatever the reused inner
        // list had before.
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(mContext);
        mLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv.setLayoutManager(mLayoutManger);
        // Only the first bind after a holder is created adds the decoration. Rebinding the same RecyclerView
        // would otherwise stack another decoration each time and grow the gaps.
        if (first) {
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(DensityUtil.dip2px(8), 0, 0, 0);
            itemDecoration.firstItemDecoration(DensityUtil.dip2px(12), 0, 0, 0);
            itemDecoration.lastItemDecoration(DensityUtil.dip2px(8), 0, DensityUtil.dip2px(12), 0);
            holder.rv.addItemDecoration(itemDecoration);
            first = false;
        }
        // A new inner adapter is made on every bind over the same list object, so changes to that
        // list appear once the row is bound again.
        holder.rv.setAdapter(new HotItemAdapter(mContext, data));
    }

    /**
     * Boxed Boolean, starts true. It is cleared after the decoration is added and set again when a
     * new holder is created.
     */
    private Boolean first = true;

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rv;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a RecyclerView with id sc; every bind and the attach and
            // detach hooks call methods on rv.
            rv = itemView.findViewById(R.id.sc);
        }
    }


    /**
     * Scroll state of the inner list, saved on detach and reapplied on attach. Both values start
     * at 0, so the first attach shows the list from its start.
     */
    private int fixPosition = 0;
    /**
     * Pixel offset of the saved item's decorated left edge; it is zero or negative once the list
     * has been scrolled.
     */
    private int xOffset = 0;

    @Override
    public void onViewAttachedToWindow(NormalViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Relies on onBindViewHolder having already installed a LinearLayoutManager. The call then
        // places item fixPosition xOffset pixels from the list's left edge.
        if (holder instanceof NormalViewHolder) {
            ((LinearLayoutManager) holder.rv.getLayoutManager()).scrollToPositionWithOffset(fixPosition,
                    xOffset);
        }

    }

    @Override
    public void onViewDetachedFromWindow(NormalViewHolder holder) {
        if (holder instanceof NormalViewHolder) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) holder.rv.getLayoutManager();
            // If no item is visible this is RecyclerView.NO_POSITION, no view is found, and
            // xOffset keeps its previous value.
            fixPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = linearLayoutManager.findViewByPosition(
                    fixPosition);
            if (firstVisiableChildView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstVisiableChildView.getLayoutParams();
                // Offset of the item's outer decoration and margin edge, not its content. For
                // example, a decorated left of -50 with leftMargin 0 gives xOffset -50, so the item
                // is restored 50px past the start.
                xOffset = linearLayoutManager.getDecoratedLeft(firstVisiableChildView) -
                        layoutParams.leftMargin;
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole product list lives inside the inner horizontal list rather
        // than as items of this section.
        return 1;
    }


    /**
     * Inner adapter showing one card per entry of the list it was given.
     */
    public class HotItemAdapter extends RecyclerView.Adapter {

        public Context context;

        /**
         * Same list object as the outer adapter's data. getItemCount and onBindViewHolder read it
         * directly, so it must not be null.
         */
        private List<RestListProductVO> data = null;

        public HotItemAdapter(Context context, List<RestListProductVO> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the outer mContext instead of the context field; the outer
            // onBindViewHolder passes mContext in, so both hold the same value.
            return new HotItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_newcustomer_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HotItemViewHolder hotItemViewHolder = (HotItemViewHolder) holder;
            // The cast holds because onCreateViewHolder creates only HotItemViewHolder instances.
            hotItemViewHolder.setData(data.get(position));

        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class HotItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_home_new_customer_iv)
            RoundImageView itemHomeNewCustomerIv;
            @BindView(R.id.item_home_new_customer_title)
            TextView itemHomeNewCustomerTitle;
            @BindView(R.id.item_home_new_customer_newprice)
            TextView itemHomeNewCustomerNewprice;
            @BindView(R.id.item_home_new_customer_standard)
            TextView itemHomeNewCustomerStandard;
            @BindView(R.id.item_home_new_customer_price)
            TextView itemHomeNewCustomerPrice;
            @BindView(R.id.item_home_new_customer_cart)
            ImageView itemHomeNewCustomerCart;

            HotItemViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                itemHomeNewCustomerIv.setType(1);
                // The 6dp corner radius is converted to pixels for the current screen density.
                itemHomeNewCustomerIv.setRoundRadius(DensityUtil.dip2px(mContext, 6));
                // setFlags replaces the paint's whole flag set, leaving only strike-through and
                // anti-aliasing, so the sell price is drawn crossed out beside the fresher price.
                itemHomeNewCustomerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            }

            public void setData(final RestListProductVO product) {
                // Picasso fits and centre-crops the image to the view; ic_water shows while
                // loading and again if the load fails.
                Picasso.with(mContext).load(product.getPicUrl())
                        .placeholder(R.drawable.ic_water)
                        .error(R.drawable.ic_water)
                        .fit().centerCrop()
                        .into(itemHomeNewCustomerIv);
                itemHomeNewCustomerTitle.setText(product.getName());
                itemHomeNewCustomerNewprice.setText(product.getFresherPrice());
                itemHomeNewCustomerStandard.setText(product.getStandard());
                itemHomeNewCustomerPrice.setText(product.getSellPrice());
                // Listeners are set again on every bind, so a recycled card always acts on the
                // product it currently shows.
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

                // Only an addCart value of 1 lets the cart icon add to the cart. Any other value
                // shows ic_no_add_cart and sends the tap to the product page instead.
                if (product.getAddCart() == 1) {
                    itemHomeNewCustomerCart.setImageResource(R.drawable.ic_cart);
                    itemHomeNewCustomerCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With exactly one option the item is added at once with quantity 1;
                            // with more, the user chooses an option in the popup.
                            if (product.getOptions().size() == 1) {
                                chooseSpes(product.getProductId(), product.getOptions().get(0).getOptionId(), 1);
                            } else {
                                showPopupwindow(product.getProductId(), product.getOptions());
                            }
                        }
                    });
                }else{
                    itemHomeNewCustomerCart.setImageResource(R.drawable.ic_no_add_cart);
                    itemHomeNewCustomerCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ProductActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("productId", product.getProductId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                }


            }

            /**
             * 展示规格窗口
             *
             * @param productId 商品ID
             * @param options   商品规格
             */
            private void showPopupwindow(final int productId, List<RestProductOption> options) {
                // Clears every option, then preselects the first, so the popup always opens on
                // option 0 whatever was picked last time. This changes the product's own option
                // objects, and options must hold at least one entry.
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIs_select(false);
                }
                options.get(0).setIs_select(true);
                OptionPopupWindow pop = new OptionPopupWindow(context, productId, "加入购物车", options, true);
                // showAtLocation uses itemView only to find the window to show in; the popup sits
                // at the bottom centre with no offset.
                pop.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // 设置背景颜色
                pop.darkenBackgroud(0.4f);

            }

            /**
             * 选择规格
             *
             * @param productId 商品ID
             * @param optionsId 商品规格ID
             * @param number    数量
             */
            @SuppressLint("CheckResult")
            private void chooseSpes(final int productId, int optionsId, int number) {
                // Sends the add-to-cart request keyed by UrlConstants.DEVICE_ID, with the product
                // and option ids taken from the tapped card.
                RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionsId, number)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(new LoadingObserver<String>(context, false) {
                            @Override
                            public void onSuccess(String resultData) {
                                Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                                // The cart refresh runs only when the adapter's context is a
                                // MainActivity; elsewhere only the toast appears.
                                if (mContext instanceof MainActivity) {
                                    ((MainActivity) mContext).refreshCart();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, int code, String message) {

                            }
                        });
            }

        }


    }


}
