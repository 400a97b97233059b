/*
 * Runs the order confirmation screen: an expandable product list framed by an address header and a
 * footer of coupons, points, balance, discounts and totals. The data is one RestCreateOrder, taken
 * from the intent or fetched from the server. Each user choice is posted to the server and
 * followed by refreshOrder, which replaces order and redraws the header, footer, tips and list.
 * initView must attach the header and footer before initData sets the adapter. Submitting sends
 * the product ids, stored per-product JSON, the address and the buy-coupon choice, then opens a
 * payment or finish screen.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.NewOrderAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCoupon;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestDiscount;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.CouponPopupWindow;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.ScoreTipsPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewOrderActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.order_lv)
    ExpandableListView orderLv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.order_btn)
    TextView orderBtn;
    @BindView(R.id.new_order_view)
    ConstraintLayout newOrderView;
    /**
     * Holds the last coupon list fetched for the picker. It is reset to an empty list when a fetch
     * starts and replaced by the server's list on success.
     */
    private List<RestCoupon> couponSelects;
    /**
     * The current coupon picker. The confirm listener reads this field to dismiss it.
     */
    private CouponPopupWindow sizePopWin;
    private HeadViewHolder headView;
    private FootViewHolder footview;
    private int check_id = 0;
    /**
     * The order as the server last described it. It is null until it arrives from the intent or
     * the first refresh, and each refresh replaces it wholesale.
     */
    public RestCreateOrder order;
    private NewOrderAdapter newOrderAdapter;
    /**
     * The order type sent with cart, create and gift requests. It keeps the value 1 only when the
     * intent has no extras at all; with extras but no "type" key, getInt yields 0. orderId follows
     * the same rule with a default of 0.
     */
    private int type = 1;
    private int orderId = 0;
    /**
     * The address picked on the address screen, sent with refresh and create requests. It stays 0
     * until a result comes back.
     */
    private int addressId = 0;
    /**
     * The buy-coupon choice sent with createOrder and the order-coupon fetch: 0 means none, 1 the
     * first coupon, 2 the second. It is copied from order on each footer redraw and is never set
     * directly by a click.
     */
    private int selectBuyCoupon = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            order = (RestCreateOrder) getIntent().getExtras().getSerializable("order");
            type = getIntent().getExtras().getInt("type");
            orderId = getIntent().getExtras().getInt("orderId");
        }
        // initView must run before initData, because it creates the header and footer holders that
        // initData fills and adds those views to the list before the adapter is set.
        initView();
        // A server route carries no order: it is built (first=1) by the refresh in onResume.
        if (order != null) {
            initData();
        }
    }

    /**
     * Fetches the coupons available for one product (productId above 0 and buycoupons 0) or for
     * the whole order (productId 0 with the current buy-coupon choice), then opens the picker with
     * them. On failure no picker opens and couponSelects stays the empty list set here.
     */
    private void getCoupons(final int productId, int buycoupons) {
        couponSelects = new ArrayList<>();
        RetrofitUtils.getApiUrl()
                .orderGetCoupons(productId, buycoupons)
                .compose(RxHelper.<List<RestCoupon>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCoupon>>(this, false) {


                    @Override
                    public void onSuccess(List<RestCoupon> coupons) {
                        couponSelects = coupons;
                        showPopupwindow(couponSelects, productId);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    /**
     * Opens the coupon picker at the bottom of the screen and dims the window to 0.4 alpha. The
     * dismiss listener restores alpha 1, so any way of closing the picker undoes the dimming. On
     * confirm, the picker reports the chosen coupon id and the product id it was opened for, and
     * chooseCoupon applies them.
     */
    private void showPopupwindow(List<RestCoupon> couponSelects, final int productId) {
        sizePopWin = new CouponPopupWindow(NewOrderActivity.this, "确定", couponSelects, productId);
        sizePopWin.setOnConfirmListener(new CouponPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm(int id, int productId1) {
                if (sizePopWin != null) {
                    sizePopWin.dismiss();
                }
                chooseCoupon(productId1, id);
            }

        });
        sizePopWin.getContentView();
        sizePopWin.showAtLocation(newOrderView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        darkenBackgroud(0.4f);
        /** 设置pop关闭监听，用于改变背景透明度 */
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, where 0.4 dims it and 1 restores it. The change
     * to lp takes effect only when it is written back with setAttributes.
     */
    private void darkenBackgroud(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Applies a picked coupon. A positive productId changes that product's coupon; otherwise the
     * order-level coupon is changed. On success the order is refetched so totals and labels come
     * from the server; on failure the screen stays as it was.
     */
    private void chooseCoupon(int productId, int id) {
        if (productId > 0) {
            RetrofitUtils.getApiUrl().orderChangeProductCoupon(productId, id)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this, false) {


                        @Override
                        public void onSuccess(String str) {
                            refreshOrder();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String message) {

                        }
                    });
        } else {
            RetrofitUtils.getApiUrl().orderChangeCoupon(id)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this, false) {


                        @Override
                        public void onSuccess(String str) {
                            refreshOrder();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String message) {

                        }
                    });
        }

    }

    @OnClick(R.id.order_btn)
    public void onViewClicked() {
        createOrder();
    }

    /**
     * Submits the order. It returns without a word while no order has loaded, and shows a toast
     * when the order has no delivery address.
     */
    private void createOrder() {
        if (order == null) {
            return;
        }
        if (order.getCustomerAddresses() == null) {
            Toast.makeText(mContext, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // ids and orderStandardJson are filled in the same loop, so index i in each list refers to
        // the same product. The stored JSON is read from shared preferences under the product id
        // as a string, and a product with nothing stored adds an empty string.
        List<String> orderStandardJson = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (RestCreateOrder.Product product : order.getProductList()) {
            ids.add(product.getProductId());
            String json = (String) SharedPreferencesUtil.getData(mContext, String.valueOf(product.getProductId()), "");
            orderStandardJson.add(json);
        }
        RetrofitUtils.getApiUrl()
                .orderCreate(StringUtils.obj2Json(ids), StringUtils.obj2Json(orderStandardJson),
                        null, type, null, 0, addressId, selectBuyCoupon)
                .compose(RxHelper.<RestOrderPay>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestOrderPay>(this, true) {
                    @Override
                    public void onSuccess(RestOrderPay restOrderPay) {
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        // Both branches compare with compareTo, which unlike equals ignores scale,
                        // so BigDecimal.valueOf(0.0) counts as equal to new BigDecimal(0). A zero
                        // amount goes straight to the finish screen with the order id and type;
                        // any other amount goes to the cashier with the whole RestOrderPay. Both
                        // branches finish this activity, so back navigation skips it.
                        if (BigDecimal.valueOf(Double.valueOf(restOrderPay.getPayAmount())).compareTo(new BigDecimal(0)) == 0) {

                            Intent intent = new Intent(NewOrderActivity.this, PayFinishActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", restOrderPay.getOrderId());
                            bundle.putInt("orderType", restOrderPay.getOrderType());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(NewOrderActivity.this, CashierActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", restOrderPay);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    /**
     * Builds the list and fills the header, footer and tips from order. It runs once; after that,
     * refreshOrder redraws in place. A tap on a product's coupon opens the picker for that product
     * with no buy coupon.
     */
    private void initData() {
        setHeadView();
        newOrderAdapter = new NewOrderAdapter(NewOrderActivity.this, order.getProductList());
        newOrderAdapter.setOnCouponSelectListener(new NewOrderAdapter.OnCouponSelectListener() {
            @Override
            public void onCouponSelect(int productId, String desc) {
                getCoupons(productId, 0);
            }
        });
        newOrderAdapter.setOnChangeCountListener(new NewOrderAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int position, int count) {
                changeCount(position, count);
            }
        });
        orderLv.setAdapter(newOrderAdapter);
        setFootView();
        // Groups start collapsed, so every group is expanded once the adapter is set; the group
        // click handler below then keeps them open.
        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
            orderLv.expandGroup(i);
        }
        //让二级列表屏蔽收缩
        orderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        // The tips row shows the order's notes and is removed from the layout when there are none.
        // refreshOrder repeats this check.
        if (StringUtils.isNull(order.getNodes())) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            tips.setText(order.getNodes());
        }

    }

    /**
     * Sets up the title bar, whose left button closes the screen. The header and footer are
     * inflated without a parent and added before any adapter is set, which older
     * ExpandableListView versions require.
     */
    private void initView() {
        topbar.init("确认订单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        View headview = View.inflate(this, R.layout.headview_new_order, null);
        headView = new HeadViewHolder(headview);
        orderLv.addHeaderView(headview);
        View footview = View.inflate(this, R.layout.footview_new_order, null);
        this.footview = new FootViewHolder(footview);
        orderLv.addFooterView(footview);
    }

    /**
     * Redraws the footer from order on every refresh. The sections set visibility in both
     * directions, and setOnClickListener replaces any earlier listener instead of stacking a new
     * one.
     */
    private void setFootView() {

        //优惠券
        if (StringUtils.isNotNull(order.getOrderCoupon())) {
            // A tap on the order coupon row fetches order-level coupons, passing the buy-coupon
            // choice as it is at tap time.
            footview.orderConscoupon.setVisibility(View.VISIBLE);
            footview.orderCoupon.setText(order.getOrderCoupon());
            footview.orderConscoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCoupons(0, selectBuyCoupon);
                }
            });
        } else {
            footview.orderConscoupon.setVisibility(View.GONE);
        }
        //积分
        if (StringUtils.isNotNull(order.getScoreDesc())) {
            // In the points row, scoreAmountSelect 1 shows the selected icon and a tap asks the
            // server for 2. A value of 2 shows the unselected icon and a tap asks for 1. A value
            // of 0 hides the icon but keeps its space. Any other value leaves the icon as the
            // previous redraw set it.
            footview.scoreCons.setVisibility(View.VISIBLE);
            footview.scoreTv.setText(order.getScoreDesc());
            if (order.getScoreAmountSelect() == 1) {
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_selected);
                footview.scoreIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeScoreFlag(2);
                    }
                });
            } else if (order.getScoreAmountSelect() == 2) {
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_unselected);
                footview.scoreIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeScoreFlag(1);
                    }
                });
            } else if (order.getScoreAmountSelect() == 0) {
                footview.scoreIv.setVisibility(View.INVISIBLE);
            }
            footview.scoreDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ScoreTipsPopupWindow scoreTipsPopupWindow = new ScoreTipsPopupWindow(mContext);
                    scoreTipsPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    scoreTipsPopupWindow.darkenBackgroud(0.4f);
                }
            });
        } else {
            footview.scoreCons.setVisibility(View.GONE);
        }
        //买券
        selectBuyCoupon = order.getBuyCouponType();
        // selectBuyCoupon is reset from the server before the listeners below are set, and they
        // read the field at tap time. Tapping the selected coupon sends 0, and tapping the other
        // sends its number: with type 2, a tap on the first sends 1 and a tap on the second sends
        // 0. A non-empty list is read at positions 0 and 1 only, so it must hold at least two
        // coupons.
        if (order.getBuyCoupons() == null || order.getBuyCoupons().size() == 0) {
            footview.consBuyCoupon.setVisibility(View.GONE);
        } else {
            footview.consBuyCoupon.setVisibility(View.VISIBLE);
            RestCoupon coupon1 = order.getBuyCoupons().get(0);
            RestCoupon coupon2 = order.getBuyCoupons().get(1);
            footview.buyCoupon1Limit.setText(coupon1.getLimitTitle());
            footview.buyCoupon1Amount.setText(coupon1.getLimitAmount());
            footview.buyCoupon2Limit.setText(coupon2.getLimitTitle());
            footview.buyCoupon2Amount.setText(coupon2.getLimitAmount());
            // A type outside 0 to 2 leaves both marks as the last redraw drew them.
            switch (order.getBuyCouponType()) {
                case 0:
                    footview.buyCoupon1Select.setImageResource(R.drawable.ic_unselected);
                    footview.buyCoupon2Select.setImageResource(R.drawable.ic_unselected);
                    break;
                case 1:
                    footview.buyCoupon1Select.setImageResource(R.drawable.ic_selected);
                    footview.buyCoupon2Select.setImageResource(R.drawable.ic_unselected);
                    break;
                case 2:
                    footview.buyCoupon1Select.setImageResource(R.drawable.ic_unselected);
                    footview.buyCoupon2Select.setImageResource(R.drawable.ic_selected);
                    break;
            }
            footview.buyCoupon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectBuyCoupon == 1) {
                        changeBuyCouponFlag(0);
                    } else {
                        changeBuyCouponFlag(1);
                    }
                }
            });
            footview.buyCoupon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectBuyCoupon == 2) {
                        changeBuyCouponFlag(0);
                    } else {
                        changeBuyCouponFlag(2);
                    }
                }
            });
        }
        // 优惠券和积分的下划线
        if (StringUtils.isNotNull(order.getOrderCoupon()) && StringUtils.isNotNull(order.getScoreDesc())) {
            // The divider sits between the coupon and points rows, so it shows only when both of
            // them are present.
            footview.line.setVisibility(View.VISIBLE);
        } else {
            footview.line.setVisibility(View.GONE);
        }
        //优惠
        // Cleared before rebuilding, so repeated refreshes do not pile up duplicate discount
        // rows.
        footview.discount.removeAllViews();
        if ((order.getDiscounts() != null) && (order.getDiscounts().size() > 0)) {
            for (RestDiscount discount : order.getDiscounts()) {
                View view = View.inflate(this, R.layout.item_order_discount, null);
                NewOrderActivity.ViewHolder viewHolder = new NewOrderActivity.ViewHolder(view);
                viewHolder.setData(discount);
                footview.discount.addView(view);
            }
        }
        //商品金额
        footview.goodsAmountTv.setText(order.getProductsAmount());
        // The coupon and points amounts hide their label and value together, so a label never
        // shows without its amount.
        if (StringUtils.isNotNull(order.getCouponAmount())) {
            footview.couponAmount.setVisibility(View.VISIBLE);
            footview.couponAmountTv.setVisibility(View.VISIBLE);
            footview.couponAmountTv.setText(order.getCouponAmount());
        } else {
            footview.couponAmount.setVisibility(View.GONE);
            footview.couponAmountTv.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(order.getScoreAmount())) {
            footview.scoreAmount.setVisibility(View.VISIBLE);
            footview.scoreAmountTv.setVisibility(View.VISIBLE);
            footview.scoreAmountTv.setText(order.getScoreAmount());
        } else {
            footview.scoreAmount.setVisibility(View.GONE);
            footview.scoreAmountTv.setVisibility(View.GONE);
        }
        footview.fareAmountTv.setText(order.getFreightAmount());
        // An empty freight tip is made invisible rather than gone, so the freight row keeps its
        // layout. A tip that is present can be tapped; the tap opens the main screen with index 0
        // and closes this one.
        if (StringUtils.isNull(order.getFreightTip())) {
            footview.fareTips.setVisibility(View.INVISIBLE);
        } else {
            footview.fareTips.setVisibility(View.VISIBLE);
            footview.fareTips.setText(order.getFreightTip());
            footview.fareTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    startActivity(MainActivity.class, bundle);
                    finish();
                }
            });
        }
        // In the balance row, flag 1 draws the row as selected and a tap asks for 2; any other
        // flag draws it unselected and a tap asks for 1. Unlike the points row, the whole row
        // takes the tap.
        if (StringUtils.isNotNull(order.getAccountAmount())) {
            footview.ownAmountCons.setVisibility(View.VISIBLE);
            footview.ownAmountTv.setText(order.getAccountAmount());
            if (order.getAccountAmountSelect() == 1) {
                footview.ownAmountIv.setImageResource(R.drawable.ic_selected);
                footview.ownAmountCons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeBalanceFlag(2);
                    }
                });
            } else {
                footview.ownAmountIv.setImageResource(R.drawable.ic_unselected);
                footview.ownAmountCons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeBalanceFlag(1);
                    }
                });
            }
        } else {
            footview.ownAmountCons.setVisibility(View.GONE);
        }
        // The pay amount is shown exactly as the server formatted it; no arithmetic is done here.
        orderAmount.setText(order.getPayAmount());
    }


    /**
     * One discount row in the footer. setData copies the type text, content and amount of a
     * RestDiscount into it.
     */
    static class ViewHolder {
        @BindView(R.id.item_discount_type)
        TextView itemDiscountType;
        @BindView(R.id.item_discount_content)
        TextView itemDiscountContent;
        @BindView(R.id.item_discount_amount)
        TextView itemDiscountAmount;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        void setData(RestDiscount discount) {
            itemDiscountType.setText(discount.getTypeText());
            itemDiscountContent.setText(discount.getContent());
            itemDiscountAmount.setText(discount.getAmount());
        }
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

    static class FootViewHolder {
        @BindView(R.id.order_coupon)
        TextView orderCoupon;
        @BindView(R.id.order_conscoupon)
        ConstraintLayout orderConscoupon;
        @BindView(R.id.score_desc)
        ImageView scoreDesc;
        @BindView(R.id.score_iv)
        ImageView scoreIv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.score_cons)
        ConstraintLayout scoreCons;
        @BindView(R.id.discount_cons)
        ConstraintLayout discountCons;
        @BindView(R.id.goods_amount)
        TextView goodsAmount;
        @BindView(R.id.goods_amount_tv)
        TextView goodsAmountTv;
        @BindView(R.id.discount)
        LinearLayout discount;
        @BindView(R.id.coupon_amount)
        TextView couponAmount;
        @BindView(R.id.coupon_amount_tv)
        TextView couponAmountTv;
        @BindView(R.id.score_amount)
        TextView scoreAmount;
        @BindView(R.id.score_amount_tv)
        TextView scoreAmountTv;
        @BindView(R.id.fare_amount)
        TextView fareAmount;
        @BindView(R.id.fare_tips)
        TextView fareTips;
        @BindView(R.id.fare_amount_tv)
        TextView fareAmountTv;
        @BindView(R.id.amount_cons)
        ConstraintLayout amountCons;
        @BindView(R.id.own_amount_iv)
        ImageView ownAmountIv;
        @BindView(R.id.own_amount_tv)
        TextView ownAmountTv;
        @BindView(R.id.own_amount_cons)
        ConstraintLayout ownAmountCons;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.buy_coupon1)
        ImageView buyCoupon1;
        @BindView(R.id.buy_coupon2)
        ImageView buyCoupon2;
        @BindView(R.id.buy_coupon1_select)
        ImageView buyCoupon1Select;
        @BindView(R.id.buy_coupon2_select)
        ImageView buyCoupon2Select;
        @BindView(R.id.buy_coupon1_limit)
        TextView buyCoupon1Limit;
        @BindView(R.id.buy_coupon2_limit)
        TextView buyCoupon2Limit;
        @BindView(R.id.buy_coupon1_amount)
        TextView buyCoupon1Amount;
        @BindView(R.id.buy_coupon2_amount)
        TextView buyCoupon2Amount;
        @BindView(R.id.cons_buy_coupon)
        ConstraintLayout consBuyCoupon;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws the header from order and sets its click handlers. The gift entry hands the current
     * order and type to the gift order screen and closes this one.
     */
    private void setHeadView() {
        headView.gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewOrderActivity.this, NewGiftOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        // When there is no address, only the empty block shows. A tap on it opens the address
        // screen in order mode under request code 3, which onActivityResult matches.
        if (order.getCustomerAddresses() == null) {
            headView.noaddress.setVisibility(View.VISIBLE);
            headView.address.setVisibility(View.GONE);
            headView.noaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewOrderActivity.this, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("order_join", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
            });
        } else {
            headView.noaddress.setVisibility(View.GONE);
            headView.address.setVisibility(View.VISIBLE);
            headView.addressName.setText(order.getCustomerAddresses().getName());
            headView.addressPhone.setText(order.getCustomerAddresses().getPhone());
            headView.addressAddress.setText(order.getCustomerAddresses().getDistrictName() + order.getCustomerAddresses().getAddress());
            headView.address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewOrderActivity.this, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("order_join", true);
                    // check_id carries addressId, the last id returned by the address screen. It
                    // stays 0 until an address is picked from here, even when the order already
                    // has one.
                    bundle.putInt("check_id", addressId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }

            });
        }
    }

    /**
     * Only request 3 with result code 2 counts as a picked address. Android calls this method
     * before onResume, so the refresh that follows already sends the new addressId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 3) {
            addressId = data.getIntExtra("addressId", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshOrder();
    }

    /**
     * Asks the server for the current order, passing type, orderId and addressId, and redraws from
     * the answer. The first answer that arrives with no adapter yet goes through initData; later
     * answers redraw the header, footer and tips and hand the new product list to the adapter. On
     * failure the old order stays on screen.
     */
    private void refreshOrder() {
        RetrofitUtils.getApiUrl().orderCart(order == null ? 1 : 2, type, 0, 0, 0, orderId, addressId)
                .compose(RxHelper.<RestCreateOrder>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(this) {


                    @Override
                    public void onSuccess(RestCreateOrder createOrder) {
                        // The field is replaced before any redraw, because setHeadView and
                        // setFootView read the field and not the parameter.
                        order = createOrder;
                        if (newOrderAdapter == null) {
                            initData();
                            return;
                        }
                        setHeadView();
                        setFootView();
                        if (StringUtils.isNull(order.getNodes())) {
                            tips.setVisibility(View.GONE);
                        } else {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText(order.getNodes());
                        }
                        newOrderAdapter.updateItemsData(createOrder.getProductList());
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    /**
     * Each change method here posts one flag and refetches only on success. No local state changes
     * first, so the screen shows only what the server accepted.
     */
    private void changeBalanceFlag(int flag) {
        RetrofitUtils.getApiUrl().orderChangeBalanceFlag(flag)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String str) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    private void changeScoreFlag(int flag) {
        RetrofitUtils.getApiUrl().orderChangeScoreFlag(flag)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String str) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    /**
     * The values sent follow the buy-coupon numbering 0, 1 and 2. The refresh that follows copies
     * the server's choice back into selectBuyCoupon.
     */
    private void changeBuyCouponFlag(int flag) {
        RetrofitUtils.getApiUrl().orderChangeBuyCouponFlag(flag)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String str) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    private void changeCount(int position, int count) {

    }
}
