/*
 * Shows a three-pane category browser: a vertical list of top-level categories, a horizontal strip
 * of level-2 categories, and a vertical product list with a header row per level-2 category.
 * setViewData creates the shared lists and attaches an adapter to each pane. It then loads the
 * top-level categories, and a successful load fetches the first category's products through
 * getData. getData rebuilds products, categories2 and categoryFlags in place from one response, so
 * the adapters holding those same list objects stay aligned with the offsets. Tapping the strip
 * scrolls the products to a section, scrolling the products highlights the matching strip entry,
 * and pulling the product list down or up steps selectId to the previous or next top-level
 * category.
 */
package com.obmero.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Log;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.SearchActivity;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestCategoryProductsVO;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestProductOption;
import com.obmero.bean.RestShowCategoryVO;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ContextHolder;
import com.obmero.util.DensityUtil;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.OptionPopupWindow;
import com.obmero.view.RoundImageView;
import com.obmero.view.recycleview.SmoothScrollLayoutManager;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.obmero.view.recycleview.refresh.YRecycleview;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShowCategoryFragment extends BaseFragment {

    @BindView(R.id.fra_show_category_level1)
    RecyclerView fraShowCategoryLevel1;
    @BindView(R.id.fra_show_category_level2)
    RecyclerView fraShowCategoryLevel2;
    @BindView(R.id.fra_show_category_products)
    YRecycleview fraShowCategoryProducts;
    @BindView(R.id.fra_show_category_search)
    ConstraintLayout fraShowCategorySearch;
    @BindView(R.id.item_home_search_history)
    TextView itemHomeSearchHistory;
    /**
     * Top-level categories for the left list. getCategoryOnes replaces this with the server's list
     * object on success and hands the level-1 adapter the same reference, so the field and the
     * adapter always read one list.
     */
    private List<RestShowCategoryVO> categories1;
    /**
     * Level-2 categories of the top-level category whose products are shown, one per header row in
     * products and in the same order. The level-2 adapter reads this very object, so getData
     * refills it instead of replacing it.
     */
    private List<RestShowCategoryVO> categories2;
    /**
     * Flat rows of the product pane, shared by reference with the product adapter. Each level-2
     * category contributes a header entry followed by its products.
     */
    private List<RestListProductVO> products;
    private ShowCategoryLevel1Adapter showCategoryLevel1Adapter;
    private ShowCategoryLevel2Adapter showCategoryLevel2Adapter;
    // positions in products where each level-2 section starts, plus an end marker
    private List<Integer> categoryFlags;
    /**
     * Holds the binding made in findViewById; released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Index into categories1 that is highlighted and most recently requested. It changes before
     * getData answers and is set back from shownSelectId if that request fails.
     */
    private int selectId = 0;
    // Index into categories1 of the category whose products are shown.
    private int shownSelectId = 0;

    private ShowCategoryProductAdapter showCategoryProductAdapter;
    /**
     * Holds the binding made in onCreateView. It is kept apart from unbinder because each
     * ButterKnife.bind call returns its own Unbinder.
     */
    Unbinder createViewUnbinder;

    @Override
    public int setLayoutId() {
        return R.layout.fra_show_category;
    }

    @Override
    public void findViewById(View rootView) {
        super.findViewById(rootView);
        // setViewData reads these bound views, so the binding must exist by the time it runs.
        unbinder=ButterKnife.bind(this,rootView);
    }

    @Override
    public void setViewData(View rootView) {
        super.setViewData(rootView);
        // Puts the first hot search term into the search bar's text. A null or empty result, or a
        // failure, leaves the text as laid out.
        RetrofitUtils.getApiUrl().searchHot().compose(RxHelper.<List<String>>observableIO2Main(this)).
                subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        if (strings!=null&&strings.size()>0){
                            itemHomeSearchHistory.setText(strings.get(0));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
        // The lists must exist before setLeft, setTop and setRight build adapters over these same
        // objects. getCategoryOnes comes last because it notifies the level-1 adapter that setLeft
        // creates.
        categories1 = new ArrayList<>();
        categories2 = new ArrayList<>();
        products = new ArrayList<>();
        categoryFlags = new ArrayList<>();
        setLeft();
        setTop();
        setRight();
        getCategoryOnes();

    }

    /**
     * Sets up the products pane as a vertical list with refresh and load-more enabled. Both
     * gestures change the top-level category rather than reload or page it, and a scroll listener
     * tracks which section is on top.
     */
    private void setRight() {
        SmoothScrollLayoutManager rightManager = new SmoothScrollLayoutManager(mContext);
        rightManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightManager.setSpeedFast();
        fraShowCategoryProducts.setLayoutManager(rightManager);
        showCategoryProductAdapter = new ShowCategoryProductAdapter(mContext, products);
        fraShowCategoryProducts.setAdapter(showCategoryProductAdapter);
        fraShowCategoryProducts.setLoadMoreEnabled(true);
        fraShowCategoryProducts.setReFreshEnabled(true);
        fraShowCategoryProducts.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            // pulling down moves to the previous level-1 category
            @Override
            public void onRefresh() {
                // selectId and the highlight move before the request returns. If getData fails,
                // its handler puts both back to shownSelectId.
                if (selectId != 0) {
                    selectId--;
                    showCategoryLevel1Adapter.setSelectItem(selectId);
                    // getData's result is what ends the refresh spinner.
                    getData(categories1.get(selectId).getId());
                } else {
                    // At the first category there is nothing before it, so the top-level list is
                    // reloaded instead; its success fetches category 0's products again. The
                    // spinner is stopped here at once rather than by getData.
                    getCategoryOnes();
                    fraShowCategoryProducts.setReFreshComplete();
                }
            }

            // pulling up moves to the next level-1 category
            @Override
            public void onLoadMore() {
                // Reached at the last category, including when categories1 has a single entry.
                // Setting no-more-data blocks further load-more until a later getData success
                // clears it.
                if (selectId == categories1.size() - 1) {
                    Toast.makeText(getActivity(), "没有更多分类了", Toast.LENGTH_SHORT).show();
                    fraShowCategoryProducts.setloadMoreComplete();
                    fraShowCategoryProducts.setNoMoreData(true);
                } else {
                    // An empty categories1 lands here, since its size minus one is -1 and never
                    // equals selectId. This guard then only ends the load-more indicator.
                    if (categories1!=null&&categories1.size()>0){
                        selectId++;
                        showCategoryLevel1Adapter.setSelectItem(selectId);
                        getData(categories1.get(selectId).getId());
                    }else {
                            fraShowCategoryProducts.setloadMoreComplete();
                    }
                }
            }
        });
        // Keeps the level-2 highlight and the strip's scroll position in step with the section at
        // the top of the product list.
        fraShowCategoryProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Finds the section whose range holds the first visible row. Example: sections of
                // 3 and 2 products give flags [0, 4, 8]. Positions 4 (its header) and 5 select tab
                // 1. The last flag is never at or below a position, so the short-circuit keeps
                // get(i + 1) from being read past the end.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // When nothing is laid out, RecyclerView returns NO_POSITION (-1), which is
                    // below the first flag of 0 and so matches no section.
                    int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    for (int i = 0; i < categoryFlags.size(); i++) {
                        if (categoryFlags.get(i) <= firstItem && firstItem < categoryFlags.get(i + 1)) {
                            // break stops at the first match because the ranges between
                            // consecutive flags do not overlap.
                            showCategoryLevel2Adapter.setSelectItem(i);
                            fraShowCategoryLevel2.smoothScrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the level-2 strip as a horizontal list whose taps drive the product pane's scroll
     * position.
     */
    private void setTop() {
        SmoothScrollLayoutManager topManager = new SmoothScrollLayoutManager(mContext);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topManager.setSpeedSlow();
        fraShowCategoryLevel2.setLayoutManager(topManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(DensityUtil.dip2px(8), 0, 0, 0);
        fraShowCategoryLevel2.addItemDecoration(itemDecoration);
        showCategoryLevel2Adapter = new ShowCategoryLevel2Adapter(mContext, categories2);
        // A tap highlights the entry and scrolls the products to that section's header row.
        // position can index categoryFlags directly because getData adds exactly one flag per
        // entry in categories2, plus the end marker.
        showCategoryLevel2Adapter.setOnItemClickLitener(new ShowCategoryLevel2Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                showCategoryLevel2Adapter.setSelectItem(position);
                fraShowCategoryProducts.smoothScrollToPosition(categoryFlags.get(position));
            }
        });
        fraShowCategoryLevel2.setAdapter(showCategoryLevel2Adapter);
    }

    /**
     * Builds the top-level list. The click listener is set before setAdapter, so every row is
     * bound with it; the adapter attaches row click handlers only when a listener is present.
     */
    private void setLeft() {
        LinearLayoutManager leftManager = new LinearLayoutManager(mContext);
        leftManager.setOrientation(LinearLayoutManager.VERTICAL);
        fraShowCategoryLevel1.setLayoutManager(leftManager);
        showCategoryLevel1Adapter = new ShowCategoryLevel1Adapter(mContext, categories1);
        showCategoryLevel1Adapter.setOnItemClickLitener(new ShowCategoryLevel1Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The highlight and selectId change at once. shownSelectId stays until getData
                // succeeds, so a failed load moves the highlight back to the category whose
                // products are still shown.
                showCategoryLevel1Adapter.setSelectItem(position);
                selectId = position;
                getData(categories1.get(position).getId());
            }
        });
        fraShowCategoryLevel1.setAdapter(showCategoryLevel1Adapter);
    }

    private void refresh() {
        showCategoryProductAdapter.setData(products);
        showCategoryLevel2Adapter.setData(categories2);
        fraShowCategoryProducts.smoothScrollToPosition(0);
        fraShowCategoryLevel2.smoothScrollToPosition(0);
        showCategoryLevel2Adapter.setSelectItem(0);
    }

    /**
     * Replaces the right-hand list with the products of level-1 category id. Each level-2 category
     * adds a header row followed by its products. On failure the products stay, and the level-1
     * selection returns to the category they belong to.
     */
    private void getData(int id) {
        RetrofitUtils.getApiUrl().getCategoryProducts(id).
                compose(RxHelper.<List<RestCategoryProductsVO>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCategoryProductsVO>>(getActivity()) {

                    @Override
                    public void onSuccess(List<RestCategoryProductsVO> restCategoryProductsVOS) {
                        // All three shared lists are cleared and rebuilt in one pass, so each
                        // flag, header row and level-2 entry line up by index.
                        products.clear();
                        categoryFlags.clear();
                        categories2.clear();
                        for (RestCategoryProductsVO category : restCategoryProductsVOS) {
                            // Offset of this section's header row, recorded before the header is
                            // added. For example, after a first section of 3 products this is 4.
                            categoryFlags.add(products.size());
                            // title row: an entry carrying only the category
                            RestListProductVO title = new RestListProductVO();
                            title.setCategoryId(category.getCategoryId());
                            title.setCategoryName(category.getCategoryName());
                            products.add(title);
                            // Strip entry for the same category. Its index in categories2 equals
                            // this section's index in categoryFlags, which the strip's click
                            // handler relies on.
                            RestShowCategoryVO category2 = new RestShowCategoryVO();
                            category2.setId(category.getCategoryId());
                            category2.setName(category.getCategoryName());
                            categories2.add(category2);
                            for (RestListProductVO product : category.getProducts()) {
                                products.add(product);
                            }
                        }
                        // The end marker is one more than the row count, for example 8 after 7
                        // rows, and gives the last section an upper bound in onScrolled. An empty
                        // response leaves products and categories2 empty and categoryFlags as [1].
                        categoryFlags.add(products.size()+1);
                        Log.e("categoryFlags: ",categoryFlags.toString());
                        // Only the product adapter gets setData. The strip shows the refilled
                        // categories2 because setSelectItem(0) below runs notifyDataSetChanged on
                        // its adapter.
                        showCategoryProductAdapter.setData(products);
                        fraShowCategoryProducts.smoothScrollToPosition(0);
                        fraShowCategoryLevel2.smoothScrollToPosition(0);
                        showCategoryLevel2Adapter.setSelectItem(0);
                        // Ends whichever of the refresh or load-more indicators started this load.
                        // Clearing no-more-data lets load-more step forward again after the toast
                        // case set it.
                        fraShowCategoryProducts.setReFreshComplete();
                        fraShowCategoryProducts.setloadMoreComplete();
                        fraShowCategoryProducts.setNoMoreData(false);
                        // This is set only here, so it always names the category the current rows
                        // came from.
                        shownSelectId = selectId;
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // Rolls the highlight back to the shown category. For example, while index
                        // 2 is shown, a pull-up sets selectId to 3, and a failure here returns it
                        // to 2 while the rows of index 2 stay in place.
                        selectId = shownSelectId;
                        showCategoryLevel1Adapter.setSelectItem(selectId);
                        fraShowCategoryProducts.setReFreshComplete();
                        fraShowCategoryProducts.setloadMoreComplete();
                    }
                });
    }

    private void getCategoryOnes() {
        // Snapshot taken before clearing, so a failed request can restore the old entries.
        final List<RestShowCategoryVO> previous = new ArrayList<>(categories1);
        // The left list is emptied while the request runs. selectId is reset to 0 so that a
        // success starts from the first category.
        categories1.clear();
        showCategoryLevel1Adapter.notifyDataSetChanged();
        selectId = 0;
        RetrofitUtils.getApiUrl().getCategoryOnes().compose(RxHelper.<List<RestShowCategoryVO>>
                observableIO2Main(this)).subscribe(new LoadingObserver<List<RestShowCategoryVO>>(getActivity()) {
            @Override
            public void onSuccess(List<RestShowCategoryVO> restShowCategoryVOS) {
                // The field now points to the server's list, and the adapter is given the same
                // object. Later index lookups in categories1 and the rows on screen therefore
                // agree.
                categories1 = restShowCategoryVOS;
                showCategoryLevel1Adapter.setData(categories1);
                // An empty result requests no products, so the product pane keeps its previous
                // rows.
                if (categories1!=null&&categories1.size()>0){
                    getData(categories1.get(0).getId());
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                // categories1 is still the object the adapter holds, so adding the snapshot back
                // and notifying restores the previous list.
                categories1.addAll(previous);
                showCategoryLevel1Adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setClickEvent(View rootView) {
        super.setClickEvent(rootView);
    }

    /**
     * Adapter for the level-2 strip. It reads the list it was given by reference, so changes to
     * that list appear after any notify call, including the one inside setSelectItem.
     */
    static class ShowCategoryLevel2Adapter extends RecyclerView.Adapter {
        private Context context;
        private List<RestShowCategoryVO> showCategorys;
        private OnItemClickLitener mOnItemClickLitener;
        /**
         * Position drawn highlighted. A value outside the list highlights no row.
         */
        private int selectItem = 0;

        public ShowCategoryLevel2Adapter(Context context, List<RestShowCategoryVO> showCategorys) {
            this.context = context;
            this.showCategorys = showCategorys;
        }

        public void setData(List<RestShowCategoryVO> showCategorys) {
            this.showCategorys = showCategorys;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_show_category_level2_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                final TextView itemShowCategoryLevel2Tv = ((ViewHolder) holder).itemShowCategoryLevel2Tv;
                itemShowCategoryLevel2Tv.setText(showCategorys.get(position).getName());
                // Both branches set text colour and background, because a recycled view may still
                // carry the other state.
                if (position == selectItem) {
                    itemShowCategoryLevel2Tv.setTextColor(context.getResources().getColor(R.color.remind_red));
                    itemShowCategoryLevel2Tv.setBackgroundResource(R.drawable.shape_item_show_category2_select);
                } else {
                    itemShowCategoryLevel2Tv.setTextColor(context.getResources().getColor(R.color.title_black));
                    itemShowCategoryLevel2Tv.setBackgroundResource(R.drawable.shape_item_show_category2);

                }
                // The listener is read when the row is bound, so it must be set before binding.
                // getLayoutPosition at click time gives the row's current place rather than the
                // position passed to this bind.
                if (mOnItemClickLitener != null) {
                    itemShowCategoryLevel2Tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.onItemClick(holder.itemView, pos);
                        }
                    });
                }
            }
        }

        /**
         * Redraws every row, so the old highlight is removed as well as the new one drawn.
         */
        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return showCategorys.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_show_category_level2_tv)
            TextView itemShowCategoryLevel2Tv;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        public interface OnItemClickLitener {
            void onItemClick(View view, int position);
        }


    }

    /**
     * Adapter for the top-level list. It uses the same selection and click scheme as the strip,
     * but clicks are taken on the whole row rather than on the text.
     */
    static class ShowCategoryLevel1Adapter extends RecyclerView.Adapter<ShowCategoryLevel1Adapter.ShowCategoryLevel1ViewHolder> {
        private Context context;
        private List<RestShowCategoryVO> showCategorys;
        private OnItemClickLitener mOnItemClickLitener;
        private int selectItem = 0;

        public ShowCategoryLevel1Adapter(Context context, List<RestShowCategoryVO> showCategorys) {
            this.context = context;
            this.showCategorys = showCategorys;
        }

        public void setData(List<RestShowCategoryVO> showCategorys) {
            this.showCategorys = showCategorys;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ShowCategoryLevel1ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_show_category_level1_layout, parent, false);
            return new ShowCategoryLevel1ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ShowCategoryLevel1ViewHolder holder, int position) {
            holder.itemShowCategoryLevel1Tv.setText(showCategorys.get(position).getName());
            TextPaint paint = holder.itemShowCategoryLevel1Tv.getPaint();
            // The selected row shows the indicator view, a white background and fake-bold text.
            // Other rows reset all three, and INVISIBLE keeps the indicator's space so the text
            // does not shift between states.
            if (position == selectItem) {
                holder.itemShowCategoryLevel1View.setVisibility(View.VISIBLE);
                holder.itemShowCategoryLevel1Tv.setBackgroundResource(R.color.white);
                paint.setFakeBoldText(true);
            } else {
                holder.itemShowCategoryLevel1View.setVisibility(View.INVISIBLE);
                holder.itemShowCategoryLevel1Tv.setBackgroundResource(R.color.background);
                paint.setFakeBoldText(false);
            }

            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }


        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return showCategorys.size();
        }

        static class ShowCategoryLevel1ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_show_category_level1_tv)
            TextView itemShowCategoryLevel1Tv;
            @BindView(R.id.item_show_category_level1_view)
            View itemShowCategoryLevel1View;

            ShowCategoryLevel1ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        public interface OnItemClickLitener {
            void onItemClick(View view, int position);
        }


    }

    /**
     * Renders the flat products list with two row kinds, a section header or a product card,
     * chosen per position by getItemViewType.
     */
    static class ShowCategoryProductAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<RestListProductVO> data;
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_PRODUCT = 2;


        public ShowCategoryProductAdapter(Context context, List<RestListProductVO> products) {
            this.context = context;
            this.data = products;
        }

        public void setData(List<RestListProductVO> products) {
            this.data = products;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than TYPE_TITLE gets the product layout.
            if (viewType == TYPE_TITLE) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.item_show_category_title_layout, parent, false);
                return new TitleViewHolder(view);
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.item_show_category_product_layout, parent, false);
                return new ProductViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header rows show only the category name that getData put on the entry.
            if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).itemShowCategoryTitle.setText(data.get(position).getCategoryName());
            }
            if (holder instanceof ProductViewHolder) {
                ((ProductViewHolder) holder).setData(data.get(position), context);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        // entries without a title are the category header rows
        @Override
        public int getItemViewType(int position) {
            if (data.get(position).getTitle() == null) {
                return TYPE_TITLE;
            } else {
                return TYPE_PRODUCT;
            }
        }

        static class TitleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_show_category_title)
            TextView itemShowCategoryTitle;

            TitleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds one product card. setData rebinds every view and listener for each product because
         * holders are reused across rows.
         */
        static class ProductViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_show_category_product_iv)
            RoundImageView itemShowCategoryProductIv;
            @BindView(R.id.item_show_category_product_title)
            TextView itemShowCategoryProductTitle;
            @BindView(R.id.item_show_category_product_name)
            TextView itemShowCategoryProductName;
            @BindView(R.id.item_show_category_product_labels)
            LinearLayout itemShowCategoryProductLabels;
            @BindView(R.id.item_show_category_product_price)
            TextView itemShowCategoryProductPrice;
            @BindView(R.id.item_show_category_product_standard)
            TextView itemShowCategoryProductStandard;
            @BindView(R.id.item_show_category_product_cart)
            ImageView itemShowCategoryProductCart;
            @BindView(R.id.item_home_product_tag_new_product)
            ImageView itemHomeProductTagNewProduct;
            @BindView(R.id.item_home_product_tag_fruit)
            ImageView itemHomeProductTagFruit;

            ProductViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The corner radius is 6dp converted to pixels through the app-wide context.
                itemShowCategoryProductIv.setType(1);
                itemShowCategoryProductIv.setRoundRadius(DensityUtil.
                        dip2px(ContextHolder.getContext(), 6));
            }

            public void setData(final RestListProductVO product, final Context context) {
                itemShowCategoryProductTitle.setText(product.getTitle());
                itemShowCategoryProductName.setText(product.getName());
                itemShowCategoryProductPrice.setText(product.getSellPrice());
                itemShowCategoryProductStandard.setText(product.getStandard());
                // The same drawable is shown while the image loads and when loading fails.
                Picasso.with(context).load(product.getPicUrl()).placeholder(R.drawable.ic_water).
                        error(R.drawable.ic_water).into(itemShowCategoryProductIv);
                addLabels(product.getLabels(), context);

                // Tag 1 shows the fruit badge, 2 the new-product badge, and any other value
                // neither. Every case sets both badges, so a recycled card never keeps an old one.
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
                        break;
                }
                // Tapping the card opens ProductActivity with the product's id under the key
                // productId.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", product.getProductId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                // An addCart value of 1 makes the cart button add to the cart. Any other value
                // shows a different icon and makes the button open the product page like the card
                // itself.
                if (product.getAddCart() == 1) {
                    itemShowCategoryProductCart.setImageResource(R.drawable.ic_cart);
                    itemShowCategoryProductCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With exactly one option, that option is added at once with quantity
                            // 1. Otherwise the option popup lets the user choose.
                            if (product.getOptions().size() == 1) {
                                chooseSpes(product.getProductId(), product.getOptions().get(0).getOptionId(), 1, context);
                            } else {
                                showPopupwindow(product.getProductId(), product.getOptions(), context);
                            }
                        }
                    });
                } else {
                    itemShowCategoryProductCart.setImageResource(R.drawable.ic_no_add_cart);
                    itemShowCategoryProductCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ProductActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("productId", product.getProductId());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                }
            }

            /**
             * Clears every option's selection and then marks the first, so the popup always opens
             * on the first option.
             */
            private void showPopupwindow(int productId, List<RestProductOption> options, Context context) {
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setIs_select(false);
                }
                options.get(0).setIs_select(true);
                OptionPopupWindow popupWindow = new OptionPopupWindow(context, productId, "加入购物车", options, true);
                popupWindow.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popupWindow.darkenBackgroud(0.4f);

            }

            /**
             * Sends an add-to-cart request for UrlConstants.DEVICE_ID. On success a toast confirms
             * it and, when the context is a MainActivity, that activity's cart is refreshed. A
             * failure shows nothing from this method.
             */
            private void chooseSpes(int productId, int optionId, int quantity, final Context context) {
                RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionId, quantity)
                        .compose(RxHelper.<String>observableIO2Main(context))
                        .subscribe(new LoadingObserver<String>(context, false) {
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

            /**
             * Rebuilds the label chips from scratch, removing any left from a previous product,
             * and leaves the row empty for a null or empty list.
             */
            private void addLabels(List<String> labels, Context context) {
                itemShowCategoryProductLabels.removeAllViews();
                if (labels != null && labels.size() > 0) {
                    for (int i = 0; i < labels.size(); i++) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(10);
                        textView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.remind_red));
                        textView.setText(labels.get(i));
                        textView.setBackgroundResource(R.drawable.shape_label);
                        // Only chips after the first get a 2dp left margin, so spacing appears
                        // between chips but not before the first. For three labels the margins are
                        // 0, 2 and 2 dp.
                        if (i == 0) {
                            itemShowCategoryProductLabels.addView(textView);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(DensityUtil.dip2px(2), 0, 0, 0);
                            textView.setLayoutParams(params);
                            itemShowCategoryProductLabels.addView(textView);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in findViewById and onCreateView.
        unbinder.unbind();
        createViewUnbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
      // Binds this fragment's fields again to the view the base class returns and keeps the
      // Unbinder for onDestroyView.
      createViewUnbinder=  ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Tapping the search bar opens SearchActivity. ButterKnife wires this handler when it binds
     * the fragment.
     */
    @OnClick(R.id.fra_show_category_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
