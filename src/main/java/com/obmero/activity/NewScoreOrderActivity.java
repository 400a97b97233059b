/*
 * Confirms a points order built from a server draft. onCreate reads the draft and the product
 * selection from the extras, adds the shared address header and renders through setData, which
 * redraws totals, notes, address and products from the current draft each time. Quantity buttons
 * and address picks both go through refreshOrder, which replaces the draft and the count only when
 * the server accepts them. The confirm button gathers the per-product messages from the
 * preferences and submits them with the address.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.NewOrderAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms a points redemption started by ProductActivity ("order", "productId", "optionId",
 * "count"). A new address or quantity asks orderScore again for the draft; 立即兑换 creates the
 * order with orderScoreCreate and opens the result page.
 */
public class NewScoreOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.score_order_lv)
    ExpandableListView scoreOrderLv;
    @BindView(R.id.score_order_num)
    TextView scoreOrderNum;
    @BindView(R.id.score_order_amount)
    TextView scoreOrderAmount;

    /**
     * Header holder borrowed from NewGiftCardOrderActivity; its gift row is hidden on this screen.
     */
    private NewGiftCardOrderActivity.HeadViewHolder headView;
    private NewOrderAdapter newOrderAdapter;
    /**
     * The current draft; refreshOrder replaces it whole and nothing edits it in place.
     */
    private RestCreateOrder order;
    private int productId;
    private int optionId;
    /**
     * The extra overwrites this with a default of 1, and it changes afterwards only on a
     * successful refresh.
     */
    private int count = 1;
    /**
     * 0 until the user picks an address. The address shown may come from the draft itself while
     * this is still 0, and orderScore and orderScoreCreate then both receive 0.
     */
    private int addressId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_score_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Precondition: the "order" extra must be present; without it the adapter set-up below
        // fails on null.
        order = (RestCreateOrder) extras.getSerializable("order");
        productId = extras.getInt("productId");
        optionId = extras.getInt("optionId");
        count = extras.getInt("count", 1);
        topbar.init("确认兑换", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Added before setAdapter, which older ListViews require.
        View view = View.inflate(this, R.layout.headview_new_order, null);
        headView = new NewGiftCardOrderActivity.HeadViewHolder(view);
        scoreOrderLv.addHeaderView(view);
        // The adapter starts with the draft's product list; setData hands it each later list.
        newOrderAdapter = new NewOrderAdapter(mContext, order.getProductList());
        scoreOrderLv.setAdapter(newOrderAdapter);
        // Returning true consumes group clicks, so groups can't be collapsed; together with the
        // expand loop in setData, every group stays open.
        scoreOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        setData();
    }

    private void setData() {
        scoreOrderNum.setText(String.valueOf(count));
        // The amount shown is the server's figure for the draft, not computed here from count.
        scoreOrderAmount.setText(order.getScoreAmount());
        if (StringUtils.isNotNull(order.getNodes())) {
            tips.setVisibility(View.VISIBLE);
            tips.setText(order.getNodes());
        } else {
            tips.setVisibility(View.GONE);
        }
        // The gift row is always hidden for points orders.
        headView.gift.setVisibility(View.GONE);
        // No address on the draft shows the prompt row; otherwise the filled row shows. Either row
        // opens the picker.
        if (order.getCustomerAddresses() == null) {
            headView.noaddress.setVisibility(View.VISIBLE);
            headView.address.setVisibility(View.GONE);
            headView.noaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseAddress();
                }
            });
        } else {
            headView.noaddress.setVisibility(View.GONE);
            headView.address.setVisibility(View.VISIBLE);
            headView.addressName.setText(order.getCustomerAddresses().getName());
            headView.addressPhone.setText(order.getCustomerAddresses().getPhone());
            // District and street are joined with no separator between them.
            headView.addressAddress.setText(order.getCustomerAddresses().getDistrictName() + order.getCustomerAddresses().getAddress());
            headView.address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseAddress();
                }
            });
        }
        // After each update every group is expanded again, so a new draft never shows collapsed.
        newOrderAdapter.updateItemsData(order.getProductList());
        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
            scoreOrderLv.expandGroup(i);
        }
    }

    private void chooseAddress() {
        Intent intent = new Intent(mContext, AddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("order_join", true);
        // check_id tells the picker which address to mark; the reply is matched by request code 3
        // in onActivityResult.
        bundle.putInt("check_id", addressId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for request 3 with result code 2; any other result leaves the address and
        // draft unchanged.
        if (resultCode == 2 && requestCode == 3) {
            addressId = data.getIntExtra("addressId", 0);
            // The new address shows only after the server returns a draft for it with the current
            // count.
            refreshOrder(count);
        }
    }

    /**
     * Asks for the draft again with the current address and the given quantity, which is kept only
     * when the server accepts it.
     */
    private void refreshOrder(final int num) {
        // Example: count 2, tap + → refreshOrder(3). On success count becomes 3 and the draft is
        // replaced. On failure count stays 2, and only code 303 shows the server's message.
        RetrofitUtils.getApiUrl().orderScore(1, productId, optionId, num, addressId)
                .compose(RxHelper.<RestCreateOrder>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(this, false) {
                    @Override
                    public void onSuccess(RestCreateOrder createOrder) {
                        order = createOrder;
                        count = num;
                        setData();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {
                        if (code == 303) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick(R.id.score_order_subtract)
    public void onSubtractClicked() {
        // The lower bound of 1 is kept here; there is no upper bound here, so a too-large count
        // only surfaces as a server failure.
        if (count > 1) {
            refreshOrder(count - 1);
        }
    }

    @OnClick(R.id.score_order_add)
    public void onAddClicked() {
        refreshOrder(count + 1);
    }

    @OnClick(R.id.score_order_btn)
    public void onViewClicked() {
        // The check is on the draft's address, so a default address from the server is enough to
        // proceed.
        if (order.getCustomerAddresses() == null) {
            Toast.makeText(mContext, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Message i belongs to product i; messages are kept in the preferences under the product id.
        List<Integer> ids = new ArrayList<>();
        List<String> messages = new ArrayList<>();
        for (RestCreateOrder.Product product : order.getProductList()) {
            ids.add(product.getProductId());
            // Each message is stored under the product id as text; "" is the default, so both
            // lists always have one entry per product.
            messages.add((String) SharedPreferencesUtil.getData(mContext, String.valueOf(product.getProductId()), ""));
        }
        // Both lists go as JSON arrays, e.g. ids [12,15] with messages ["","gift wrap"].
        RetrofitUtils.getApiUrl().orderScoreCreate(StringUtils.obj2Json(ids), StringUtils.obj2Json(messages), addressId)
                .compose(RxHelper.<RestOrderPay>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestOrderPay>(this, true) {
                    @Override
                    public void onSuccess(RestOrderPay restOrderPay) {
                        // Messages are cleared only after success, so a failed submit keeps what
                        // the user typed.
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", restOrderPay.getOrderId());
                        bundle.putInt("orderType", restOrderPay.getOrderType());
                        startActivity(PayFinishActivity.class, bundle);
                        // Closing this page after opening the result means Back does not return to
                        // an order already placed.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {
                        if (code == 303) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
