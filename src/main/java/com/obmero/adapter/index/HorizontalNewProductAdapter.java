/*
 * Supplies one section of a vlayout DelegateAdapter: a single row with a "more" link and a
 * horizontal RecyclerView of new products. Binding the row wires the link to a fixed topic page
 * and gives the inner list a horizontal layout manager, spacing and a fresh HotItemAdapter over
 * the shared product list. Detach saves the inner list's first visible item and its offset in
 * adapter fields, and attach scrolls back to them. Each card shows image, name and sell price,
 * shows at most one of two tag images chosen by the product's tag, and opens ProductActivity on
 * tap.
 */
package com.obmero.adapter.index;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.TopicActivity;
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

public class HorizontalNewProductAdapter extends DelegateAdapter.Adapter<HorizontalNewProductAdapter.NormalViewHolder> {

    private Context mContext;

    private LayoutHelper helper;

    /**
     * Product list shared by reference with each inner adapter; it must be non-null, since the
     * inner adapter reads its size.
     */
    private List<RestListProductVO> data ;

    public HorizontalNewProductAdapter(Context context, LayoutHelper helper, List<RestListProductVO> data) {
        this.mContext = context;
        this.helper = helper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Re-arms the flag read in onBindViewHolder, so the new row's inner list receives its
        // decoration on its first bind.
        first = true;
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_new_product_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(final NormalViewHolder holder, final int position) {

        // The link always opens the same topic, with a fixed id and title, whatever products are
        // shown.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TopicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("topicId", 38);
                bundle.putString("topicName", "新品上市");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // A new horizontal layout manager replaces the reused inner list's previous one on every
        // bind.
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(mContext);
        mLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv.setLayoutManager(mLayoutManger);
        // Only the first bind after a holder is created adds the decoration, so rebinding the same
        // RecyclerView does not stack spacing.
        if (first){
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(DensityUtil.dip2px(8),0,0,0);
            itemDecoration.firstItemDecoration(DensityUtil.dip2px(8),0,0,0);
            itemDecoration.lastItemDecoration(DensityUtil.dip2px(8),0,DensityUtil.dip2px(8),0);
            holder.rv.addItemDecoration(itemDecoration);
            first = false;
        }
        // A fresh inner adapter over the same list object on each bind, so list changes show after
        // a rebind.
        holder.rv.setAdapter(new HotItemAdapter(mContext,data));
    }

    private Boolean first = true;

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rv;
        public TextView more;
        public NormalViewHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.sc);
            // Both ids must exist in item_home_new_product_horizontal, because bind calls methods
            // on rv and more without null checks.
            more = itemView.findViewById(R.id.more);
        }
    }


    /**
     * Scroll state shared by the adapter, saved on detach and applied on attach; it starts at
     * position 0 with offset 0.
     */
    private int fixPosition = 0;
    private int xOffset = 0;

    @Override
    public void onViewAttachedToWindow(NormalViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Needs the LinearLayoutManager installed by onBindViewHolder; it puts item fixPosition
        // xOffset pixels from the left edge.
        if (holder instanceof NormalViewHolder) {
            ((LinearLayoutManager) holder.rv.getLayoutManager()).scrollToPositionWithOffset(fixPosition,
                    xOffset);
        }

    }

    @Override
    public void onViewDetachedFromWindow(NormalViewHolder holder) {
        if (holder instanceof NormalViewHolder) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) holder.rv.getLayoutManager();
            // When nothing is visible this is RecyclerView.NO_POSITION, no view is found, and
            // xOffset keeps its old value.
            fixPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = linearLayoutManager.findViewByPosition(
                    fixPosition);
            if (firstVisiableChildView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstVisiableChildView.getLayoutParams();
                // Measured from the outer edge of the decoration and margin. For example, a
                // decorated left of -30 with leftMargin 0 gives xOffset -30.
                xOffset = linearLayoutManager.getDecoratedLeft(firstVisiableChildView) -
                        layoutParams.leftMargin;
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // One row only; the products are items of the inner horizontal list.
        return 1;
    }


    public class HotItemAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Same list object as the outer data field; it must not be null, since size and get are
         * called on it directly.
         */
        private List<RestListProductVO> data = null;
        public HotItemAdapter(Context context, List<RestListProductVO> data){
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the outer mContext, which is also the value the outer bind passes in
            // as context.
            return new HotItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_newproduct_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HotItemViewHolder hotItemViewHolder = (HotItemViewHolder) holder;
            // The cast holds because only HotItemViewHolder instances are created.
            hotItemViewHolder.setData(data.get(position));

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class HotItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_home_new_product_iv)
            RoundImageView itemHomeNewProductIv;
            @BindView(R.id.item_home_new_product_title)
            TextView itemHomeNewProductTitle;
            @BindView(R.id.item_home_new_product_price)
            TextView itemHomeNewProductPrice;
            @BindView(R.id.item_home_product_tag_new_product)
            ImageView itemHomeProductTagNewProduct;
            @BindView(R.id.item_home_product_tag_fruit)
            ImageView itemHomeProductTagFruit;

            HotItemViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                itemHomeNewProductIv.setType(1);
                // The 4dp corner radius is converted to pixels for the screen density.
                itemHomeNewProductIv.setRoundRadius(DensityUtil.dip2px(mContext, 4));
            }

            public void setData(final RestListProductVO product) {
                // Image is fitted and centre-cropped; ic_water shows while loading and on failure.
                Picasso.with(mContext).load(product.getPicUrl())
                        .placeholder(R.drawable.ic_water)
                        .error(R.drawable.ic_water)
                        .fit().centerCrop()
                        .into(itemHomeNewProductIv);
                itemHomeNewProductTitle.setText(product.getName());
                itemHomeNewProductPrice.setText(product.getSellPrice());
                // Both tag views are set in every branch, so a recycled card never keeps the
                // previous product's tag. INVISIBLE keeps their space in the layout. For example,
                // tag 2 shows only the new-product image, and tag 0 hides both.
                switch (product.getTag()){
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

                // The listener is replaced on each bind, so it always opens the product currently
                // shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId",product.getProductId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }

            /**
             * 展示规格窗口
             * @param productId 商品ID
             * @param options 商品规格
             */
            private void showPopupwindow(final int productId, List<RestProductOption> options) {
                // Resets every option, then selects the first, so the popup opens on option 0;
                // options must hold at least one entry, and the product's own option objects are
                // changed.
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIs_select(false);
                }
                options.get(0).setIs_select(true);
                OptionPopupWindow pop = new OptionPopupWindow(context, productId, "加入购物车", options, true);
                // The popup is placed at the bottom centre of itemView's window with no offset.
                pop.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // 设置背景颜色
                pop.darkenBackgroud(0.4f);

            }

            /**
             * 选择规格
             * @param productId 商品ID
             * @param optionsId 商品规格ID
             * @param number 数量
             */
            @SuppressLint("CheckResult")
            private void chooseSpes(final int productId, int optionsId, int number){
                // Adds the given option in the given quantity for UrlConstants.DEVICE_ID; on
                // success a toast confirms it.
                RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionsId, number)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(new LoadingObserver<String>(context,false) {
                            @Override
                            public void onSuccess(String resultData) {
                                Toast.makeText(context,"加入成功",Toast.LENGTH_SHORT).show();
                                // The cart refresh runs only when the context is a MainActivity.
                                if (mContext instanceof MainActivity){
                                    ((MainActivity)mContext).refreshCart();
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
