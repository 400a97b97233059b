/*
 * Lists points products from getScoreProducts in a RecyclerView and reloads the whole list
 * whenever the sort radio group or the filter checkbox changes. Each load reads the current state
 * of both controls, takes the server's list as it stands and hands it to the adapter, with no
 * paging. The adapter subclass reuses the home product row but shows the points price where the
 * row normally shows its price.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.index.ProductListForIndexAdapter;
import com.obmero.adapter.index.ProductViewHolderForIndex;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.view.bar.TopBar;
import com.obmero.view.recycleview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城: points products by sort (the checked button's index: 0 综合, 1 销量, 2 积分) and filter
 * (screen 1 = only what the user's points can buy). A product opens ProductActivity, where it is
 * redeemed.
 */
public class ScoreStoreActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.sort)
    RadioGroup sort;
    @BindView(R.id.screen)
    CheckBox screen;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<RestListProductVO> products = new ArrayList<>();
    private ProductListForIndexAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_score_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("积分商城", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(16), DensityUtil.dip2px(12), 0));
        adapter = new ProductListForIndexAdapter(mContext, products) {
            @Override
            public void onBindViewHolder(@NonNull ProductViewHolderForIndex holder, int position) {
                // The base binding runs first, so the points price set below overwrites whatever
                // it wrote into item_home_product_price.
                super.onBindViewHolder(holder, position);
                // Priced in points and redeemed on the product page, so no cart button.
                ((TextView) holder.itemView.findViewById(R.id.item_home_product_price)).setText(products.get(position).getSellScore());
                holder.itemHomeProductCart.setVisibility(View.GONE);
            }
        };
        rv.setAdapter(adapter);
        sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getData();
            }
        });
        screen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // The sort type is the checked button's position inside the group, not its id: the third
        // child gives 2. The buttons must be direct children of the group in layout order. With
        // nothing checked, the id is -1, findViewById returns null and indexOfChild gives -1.
        int sortType = sort.indexOfChild(sort.findViewById(sort.getCheckedRadioButtonId()));
        RetrofitUtils.getApiUrl().getScoreProducts(sortType, screen.isChecked() ? 1 : 0)
                .compose(RxHelper.<List<RestListProductVO>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestListProductVO>>(this, false) {
                    @Override
                    public void onSuccess(List<RestListProductVO> data) {
                        // products is pointed at the new list, so the price lookup in
                        // onBindViewHolder indexes the list just passed to setData rather than the
                        // first, empty one.
                        products = data;
                        adapter.setData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }
}
