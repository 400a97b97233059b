/*
 * Searches the user's orders by a text query and shows the results in an expandable list whose
 * groups are all kept open. A query can come from the "search" intent extra at start-up, from the
 * Enter key in the text box, or from the search button. All three go through search(), which calls
 * the searchOrder API and then shows either the list or the empty-result panel. The adapter's pay
 * and delete callbacks make their own API calls, and a successful delete runs search() again with
 * the box text so the list matches the server.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.MyOrderListAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestMyOrderList;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.StringUtils;
import com.obmero.view.expandableListView.YExpandableListView;

import java.util.List;

public class SearchOrderActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.no_message)
    ConstraintLayout noMessage;
    @BindView(R.id.myorder_lv)
    YExpandableListView myorderLv;
   
    /**
     * Created once in initExpandableListView and kept for the screen's life; each set of results
     * is pushed into it with setData rather than by replacing it.
     */
    private MyOrderListAdapter orderListAdapter;
    /**
     * Last non-empty result list; a null or empty response leaves it unchanged.
     */
    private List<RestMyOrderList> data;
    /**
     * Query taken from the "search" extra at start-up; later searches read the text box instead.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any search so that orderListAdapter is non-null when results arrive.
        initExpandableListView();
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only a key-down Enter with a real KeyEvent starts a search, so one press does
                // not search on both down and up; returning false otherwise leaves other editor
                // actions to default handling.
                if (keyEvent!=null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_DOWN) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard before searching so it does not cover the results.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(searchTv.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // When the screen is opened with a query, the box is pre-filled and the search runs
        // without waiting for user input.
        if (getIntent().getExtras()!=null) {
            content=getIntent().getExtras().getString("search",null);
            searchTv.setText(content);
            search(content);
        }
    }

    

    /**
     * Requests orders matching content and applies the response on the main thread via
     * observableIO2Main; text that StringUtils.isNotNull rejects sends no request and leaves the
     * screen as it is.
     */
    private void search(String content) {
        if (StringUtils.isNotNull(content)) {
            RetrofitUtils.getApiUrl().searchOrder(content)
                    .compose(RxHelper.<List< RestMyOrderList>>observableIO2Main(SearchOrderActivity.this))
                    .subscribe(new BaseObserver<List< RestMyOrderList>>() {
                        @Override
                        public void onSuccess(List< RestMyOrderList> restMyOrderList) {
                            // A non-empty list shows the results and hides the empty panel, while
                            // null or zero items do the reverse, so exactly one of the two is
                            // visible after each successful response.
                            if (restMyOrderList != null && restMyOrderList.size() > 0) {
                                myorderLv.setVisibility(View.VISIBLE);
                                noMessage.setVisibility(View.GONE);
                                data = restMyOrderList;
                                orderListAdapter.setData(data);
                                // Runs after setData so that getGroupCount already counts the new
                                // results.
                                expanedAll();
                            } else {
                                noMessage.setVisibility(View.VISIBLE);
                                myorderLv.setVisibility(View.GONE);
                            }
                        }
                        // A failed request changes nothing on screen, so the previous results or
                        // empty panel stay visible.
                        @Override
                        public void onFailure(Throwable e, int code, String message) { }
                    });
        }
    }
    /**
     * 初始化ExpandableListView
     */
    private void initExpandableListView() {
        orderListAdapter = new MyOrderListAdapter(mContext);
        orderListAdapter.setOnListener(new MyOrderListAdapter.OnListener() {
            @Override
            public void onShare(int shopId, String shopName) { }
            @Override
            public void onPay(int orderId) {
                // Fetches payment data for the order and passes it whole, serialized under the
                // "order" key, to CashierActivity.
                RetrofitUtils.getApiUrl().payOrder(orderId)
                        .compose(RxHelper.<RestOrderPay>observableIO2Main(mContext))
                        .subscribe(new LoadingObserver<RestOrderPay>(mContext) {
                            @Override
                            public void onSuccess(RestOrderPay restOrderPay) {
                                Intent intent = new Intent(mContext, CashierActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", restOrderPay);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            @Override
                            public void onFailure(Throwable e, int code, String message) {}
                        });
            }
            @Override
            public void onDelete(int orderId) {
                RetrofitUtils.getApiUrl().deleteOrder(orderId)
                        .compose(RxHelper.<String>observableIO2Main(mContext))
                        .subscribe(new LoadingObserver<String>(mContext) {
                            @Override
                            public void onSuccess(String s) {
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                // Re-runs the search with whatever text is in the box now, so the
                                // deleted order drops out of the list.
                                search(searchTv.getText().toString());
                            }
                            @Override
                            public void onFailure(Throwable e, int code, String message) {}
                        });
            }
        });
        // Load-more and refresh are switched off because each search delivers its full list in one
        // call.
        myorderLv.setLoadMoreEnabled(false);
        myorderLv.setReFreshEnabled(false);
        myorderLv.setAdapter(orderListAdapter);
        // Returning true consumes group clicks, so taps cannot collapse groups and the all-open
        // state set by expanedAll holds.
        myorderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Opens every group in the adapter's current data; with three result groups it expands indices
     * 0, 1 and 2.
     */
    private void expanedAll() {
        for (int i = 0; i < orderListAdapter.getGroupCount(); i++) {
            myorderLv.expandGroup(i);
        }
    }

   

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.search_btn)
    public void onSearchBtnClicked() {
         // Takes the same path as the Enter key, but leaves the keyboard as it is.
         search( searchTv.getText().toString() );}

    
}
