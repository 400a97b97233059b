/*
 * Screen that confirms a gift-card redemption and then places it as an order. onCreate reads the
 * card code and id from the extras and adds a header to the product list, and refreshOrder sends
 * id, code and addressId to the server for confirmation. The response fills the header with either
 * the delivery address or a prompt to add one, and it fills the expandable product list and an
 * optional tips line. Picking an address in AddressActivity sets addressId through
 * onActivityResult, and onResume then refreshes with it. The order button sends the products to be
 * created as an order, then opens PayFinishActivity.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class NewGiftCardOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.new_receive_order_lv)
    ExpandableListView newReceiveOrderLv;
    @BindView(R.id.new_receive_order_btn)
    TextView newReceiveOrderBtn;
    @BindView(R.id.tips)
    TextView tips;
    private HeadViewHolder headView;

    private NewOrderAdapter newOrderAdapter;
    /**
     * Starts as an empty object and is replaced by each confirm response; setHeadView and
     * createOrder read this field.
     */
    private RestCreateOrder order = new RestCreateOrder();
    /**
     * Stays 0 when the extras do not contain "id", because Bundle.getInt defaults to 0.
     */
    private int id = 0;
    private String giftCardCode;
    /**
     * 0 until an address is returned from AddressActivity, and it is sent with both the confirm
     * call and the create call.
     */
    private int addressId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, giftCardCode stays null and id stays 0, and the server calls go out with
        // those values.
        if (getIntent().getExtras() != null) {
            giftCardCode = getIntent().getExtras().getString("giftCardCode");
            id = getIntent().getExtras().getInt("id");
        }
        // initView must run first, because the confirm callback uses headView and the list header.
        initView();
        initData();
    }

    private void initData() {
        refreshOrder();

    }

    private void initView() {
        topbar.init("添加地址", "",
                true, false, new TopBar.OnLeftAndRightClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        NewGiftCardOrderActivity.this.finish();
                    }

                    @Override
                    public void onRightButtonClick() {
                    }
                });
        // Inflated with no parent and added as a list header, so it scrolls with the products. It
        // is added before any adapter is set, which older ListView versions require.
        View view = View.inflate(NewGiftCardOrderActivity.this, R.layout.headview_new_order, null);
        headView = new HeadViewHolder(view);
        newReceiveOrderLv.addHeaderView(view);
    }

    private void setHeadView() {
        // The gift panel in the shared header layout is always hidden on this screen.
        headView.gift.setVisibility(View.GONE);

        // A null address on the confirmed order shows the no-address panel, and tapping it opens
        // address selection.
        if (order.getCustomerAddresses() == null) {
            headView.noaddress.setVisibility(View.VISIBLE);
            headView.address.setVisibility(View.GONE);
            headView.noaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent(mContext, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("order_join", true);
                    intent2.putExtras(bundle);
                    // Request code 3 is the only one that onActivityResult acts on.
                    startActivityForResult(intent2, 3);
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
                    Intent intent2 = new Intent(mContext, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("order_join", true);
                    // Sends the current addressId as the checked entry; it is 0 unless an address
                    // was picked earlier on this screen.
                    bundle.putInt("check_id", addressId);
                    intent2.putExtras(bundle);
                    startActivityForResult(intent2, 3);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is taken only when AddressActivity returns result code 2 for request 3.
        // Android delivers this before onResume, so the refresh that follows already sends the new
        // id.
        if (resultCode == 2 && requestCode == 3) {
            addressId = data.getIntExtra("addressId", 0);
        }

    }

    private void createOrder() {
        // The two lists are filled in the same order, so index i of each refers to the same
        // product.
        List<String> productNames = new ArrayList<>();
        List<Integer> productIds = new ArrayList<>();
        for (RestCreateOrder.Product product : order.getProductList()) {
            // The name comes from SharedPreferences, keyed by the product id as a string, and
            // falls back to "" when nothing is stored.
            productNames.add((String) SharedPreferencesUtil.getData(mContext, String.valueOf(product.getProductId()), ""));
            productIds.add(product.getProductId());
        }
        // Both lists are sent as JSON strings along with the card id, card code and address.
        RetrofitUtils.getApiUrl().
                giftCardOrderCreate(id, giftCardCode, StringUtils.obj2Json(productIds), StringUtils.obj2Json(productNames), addressId)
                .compose(RxHelper.observableIO2Main(NewGiftCardOrderActivity.this))
                .subscribe(new LoadingObserver<RestOrderPay>(NewGiftCardOrderActivity.this, false) {

                    @Override
                    public void onSuccess(RestOrderPay restOrderPay) {
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        Intent intent = new Intent(mContext, PayFinishActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", restOrderPay.getOrderId());
                        bundle.putInt("orderType", restOrderPay.getOrderType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing here means Back from the payment result does not return to
                        // this order.
                        NewGiftCardOrderActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable t, int errcode, String msg) {

                    }
                });
    }

    static class HeadViewHolder {
        @BindView(R.id.gift)
        ConstraintLayout gift;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.address_phone)
        TextView addressPhone;
        @BindView(R.id.address_address)
        TextView addressAddress;
        @BindView(R.id.address)
        ConstraintLayout address;
        @BindView(R.id.noaddress)
        ConstraintLayout noaddress;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound to the order button through the binding class, which debounces the click.
     */
    @OnClick(R.id.new_receive_order_btn)
    public void onViewClicked() {
        createOrder();
    }

    private void refreshOrder() {
        RetrofitUtils.getApiUrl().giftCardConfirm(id, giftCardCode, addressId)
                .compose(RxHelper.observableIO2Main(NewGiftCardOrderActivity.this))
                .subscribe(new LoadingObserver<RestCreateOrder>(NewGiftCardOrderActivity.this) {

                    @Override
                    public void onSuccess(RestCreateOrder order) {
                        // The callback parameter shadows the field, so it is stored explicitly;
                        // setHeadView and createOrder read the field, not the parameter.
                        NewGiftCardOrderActivity.this.order = order;
                        setHeadView();
                        // A new adapter is built on every refresh, for example on each onResume.
                        newOrderAdapter = new NewOrderAdapter(mContext, order.getProductList());
                        newReceiveOrderLv.setAdapter(newOrderAdapter);
                        // Every group is expanded. The group-click listener below returns true and
                        // consumes the click, so the user cannot collapse a group.
                        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
                            newReceiveOrderLv.expandGroup(i);
                        }

                        newReceiveOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                return true;
                            }
                        });

                        // The tips line is shown with the server's nodes text only when
                        // StringUtils.isNotNull accepts it, and is hidden otherwise.
                        if (StringUtils.isNotNull(NewGiftCardOrderActivity.this.order.getNodes())){
                            tips.setVisibility(View.VISIBLE);
                            tips.setText(NewGiftCardOrderActivity.this.order.getNodes());
                        }else {
                            tips.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onFailure(Throwable t, int errcode, String msg) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first launch calls refreshOrder twice; later
        // calls pick up an address chosen in AddressActivity.
        refreshOrder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_receive_order;
    }
}
