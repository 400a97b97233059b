/*
 * Loads the hot words once in onCreate and turns each one into a clickable TextView in the hot
 * row. Every search path ends in search(), which hides the keyboard, queries the server and
 * switches between the result list and the no_message view. The result list starts empty and is
 * filled only by a non-empty search result.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.index.ProductListForIndexAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.recycleview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search. The hot words fill the hint (the first one) and a row of shortcuts; a keyword
 * from the field, the Enter key or a hot word is searched and the results open ProductActivity.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.hot)
    LinearLayout hot;
    @BindView(R.id.no_message)
    TextView noMessage;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ProductListForIndexAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(16), DensityUtil.dip2px(12), 0));
        adapter = new ProductListForIndexAdapter(mContext, new ArrayList<RestListProductVO>());
        rv.setAdapter(adapter);
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts both the keyboard's search action and a hardware Enter key. For Enter
                // only ACTION_DOWN counts, so pressing and releasing the key does not search
                // twice. keyEvent is null when the action comes from the keyboard, hence the null
                // check. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(searchTv.getText().toString());
                    return true;
                }
                return false;
            }
        });
        getHot();
    }

    private void getHot() {
        RetrofitUtils.getApiUrl().searchHot()
                .compose(RxHelper.<List<String>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<String>>(this, false) {
                    @Override
                    public void onSuccess(List<String> words) {
                        // A missing or empty list leaves the hint and the hot row as the layout
                        // defines them.
                        if (words == null || words.size() == 0) {
                            return;
                        }
                        // Only the first word becomes the hint. It is not put into the field, so
                        // pressing search while the field is empty still sends nothing.
                        searchTv.setHint(words.get(0));
                        // The row is added to, not cleared; getHot runs once from onCreate, so
                        // each word appears once.
                        for (final String word : words) {
                            TextView tv = new TextView(mContext);
                            tv.setText(word);
                            tv.setTextColor(getResources().getColor(R.color.title_black));
                            tv.setBackgroundColor(getResources().getColor(R.color.background));
                            // The padding of 10dp at the sides and 4dp above and below, with an
                            // 8dp right margin, sets the words apart as separate tags.
                            tv.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(4), DensityUtil.dip2px(10), DensityUtil.dip2px(4));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, DensityUtil.dip2px(8), 0);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The word goes into the field first, so the field shows what
                                    // was searched and a later tap on the search button repeats
                                    // it.
                                    searchTv.setText(word);
                                    search(word);
                                }
                            });
                            hot.addView(tv, params);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    /**
     * An empty keyword sends nothing and leaves the screen as it is.
     */
    private void search(String keyword) {
        if (StringUtils.isNull(keyword)) {
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchTv.getWindowToken(), 0);
        RetrofitUtils.getApiUrl().search(keyword)
                .compose(RxHelper.<List<RestListProductVO>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestListProductVO>>(this, true) {
                    @Override
                    public void onSuccess(List<RestListProductVO> products) {
                        // Non-empty results replace the list and show it. A null or empty result
                        // hides the list and shows no_message; the earlier results stay in the
                        // adapter, out of sight.
                        if (products != null && products.size() > 0) {
                            noMessage.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            adapter.setData(products);
                        } else {
                            noMessage.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.search_btn)
    public void onSearchBtnClicked() {
        // Takes the same path as the Enter key: the field's text is searched, never the hint.
        search(searchTv.getText().toString());
    }
}
