/*
 * Shows a gift order prepared elsewhere and lets the buyer adjust coupons, points and account
 * balance before submitting it with a sender name and blessing. The order arrives as a
 * serializable RestCreateOrder extra. initView builds the list's header and footer, then initData
 * fills the adapter and draws the footer from that order. Each change the buyer makes is sent to
 * the server. On success refreshOrder fetches the whole order again, replaces the field and
 * redraws the footer and product list, so the screen shows the server's totals. Submitting checks
 * the header, creates the order and opens either the finished page or the cashier, depending on
 * the amount due.
 */
package com.obmero.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.CouponPopupWindow;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.ScoreTipsPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewGiftOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.new_gift_order_lv)
    ExpandableListView newGiftOrderLv;
    @BindView(R.id.new_gift_order_pay)
    TextView newGiftOrderPay;
    @BindView(R.id.new_gift_order_amount)
    TextView newGiftOrderAmount;
    @BindView(R.id.new_gift_order_btn)
    TextView newGiftOrderBtn;
    @BindView(R.id.new_gift_order_view)
    ConstraintLayout newGiftOrderView;
    /**
     * Current order, first from the intent and then replaced whole by each successful refresh.
     * setFootView and createOrder both read it.
     */
    private RestCreateOrder order;
    /**
     * type and orderId come from the intent and are passed unchanged to refreshOrder; type also
     * goes to orderCreate.
     */
    private int type = 1;
    private int orderId = 0;
    /**
     * Chosen buy-coupon: 0 none, 1 the first, 2 the second. Resynced from the order on every
     * footer redraw and sent with the new order.
     */
    private int selectBuyCoupon = 0;
    private int selectCouponPosition = 0;
    /**
     * Coupons last returned by getCoupons and handed to the popup.
     */
    private List<RestCoupon> couponSelects;
    /**
     * Kept in a field so the confirm callback can dismiss the popup it belongs to.
     */
    private CouponPopupWindow sizePopWin;

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_gift_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key. When extras exist but lack "type", the
        // default of 1 becomes 0.
        if (getIntent().getExtras() != null) {
            order = (RestCreateOrder) getIntent().getExtras().getSerializable("order");
            type = getIntent().getExtras().getInt("type");
            orderId = getIntent().getExtras().getInt("orderId");
        }
        // initView must come first: it creates headview and footview, which initData and
        // setFootView use. initData also reads order, so the intent has to carry it.
        initView();
        initData();
    }

    private List<RestCreateOrder.Product> data;
    private NewOrderAdapter newOrderAdapter;

    private void initData() {
        setHeadView();
        // The adapter reports per-product coupon taps and quantity changes back through the two
        // listeners below.
        newOrderAdapter = new NewOrderAdapter(this, order.getProductList());
        newOrderAdapter.setOnCouponSelectListener(new NewOrderAdapter.OnCouponSelectListener() {
            @Override
            public void onCouponSelect(int p, String coupons) {
                // p is passed on as the product id. The buy-coupon id 0 requests that product's
                // coupons alone. The coupons string is not used.
                getCoupons(p, 0);
            }
        });
        newOrderAdapter.setOnChangeCountListener(new NewOrderAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int p, int count) {
                changeCount(p, count);
            }
        });
        // expandGroup acts on the list's current adapter, so the loop below must follow
        // setAdapter.
        newGiftOrderLv.setAdapter(newOrderAdapter);
        setFootView();
        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
            newGiftOrderLv.expandGroup(i);
        }
        newGiftOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;// 消费点击，分组保持展开
            }
        });
    }

    private void changeCount(int p, int count) {
        // TODO: 更改商品数量
    }

    /**
     * Created in initView; createOrder reads the sender and blessing from it.
     */
    private HeadViewHolder headview;

    private void setHeadView() {
        // Nothing to draw from the order: the header holds only the sender and blessing typed in
        // it, which the presets fill through HeadViewHolder.
    }

    /**
     * Holds the header inputs and the preset blessings. Tapping a preset makes it the only
     * highlighted one and copies its text into the blessing field, where the user can still edit
     * it.
     */
    static class HeadViewHolder {
        @BindView(R.id.headview_new_gift_order_blessing_person)
        EditText headviewNewGiftOrderBlessingPerson;
        @BindView(R.id.headview_new_gift_order_blessing_content)
        EditText headviewNewGiftOrderBlessingContent;
        @BindView(R.id.headview_new_gift_order_blessing0)
        TextView headviewNewGiftOrderBlessing0;
        @BindView(R.id.headview_new_gift_order_blessing1)
        TextView headviewNewGiftOrderBlessing1;
        @BindView(R.id.headview_new_gift_order_blessing2)
        TextView headviewNewGiftOrderBlessing2;
        @BindView(R.id.headview_new_gift_order_blessing3)
        TextView headviewNewGiftOrderBlessing3;
        @BindView(R.id.headview_new_gift_order_blessing4)
        TextView headviewNewGiftOrderBlessing4;
        @BindView(R.id.headview_new_gift_order_blessing5)
        TextView headviewNewGiftOrderBlessing5;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.headview_new_gift_order_blessing1)
        public void onHeadviewNewGiftOrderBlessing1Clicked() {
            // The reset runs first so only one preset stays highlighted. For example, tapping 3
            // after 1 greys 1 and turns 3 red.
            headViewReset();
            headviewNewGiftOrderBlessing1.setTextColor(UrlConstants.COLORBUTTONTEXTWHITE);
            headviewNewGiftOrderBlessing1.setBackgroundResource(R.drawable.shape_blessing_red);
            headviewNewGiftOrderBlessingContent.setText(headviewNewGiftOrderBlessing1.getText().toString());
        }

        @OnClick(R.id.headview_new_gift_order_blessing2)
        public void onHeadviewNewGiftOrderBlessing2Clicked() {
            headViewReset();
            headviewNewGiftOrderBlessing2.setTextColor(UrlConstants.COLORBUTTONTEXTWHITE);
            headviewNewGiftOrderBlessing2.setBackgroundResource(R.drawable.shape_blessing_red);
            headviewNewGiftOrderBlessingContent.setText(headviewNewGiftOrderBlessing2.getText().toString());
        }

        @OnClick(R.id.headview_new_gift_order_blessing3)
        public void onHeadviewNewGiftOrderBlessing3Clicked() {
            headViewReset();
            headviewNewGiftOrderBlessing3.setTextColor(UrlConstants.COLORBUTTONTEXTWHITE);
            headviewNewGiftOrderBlessing3.setBackgroundResource(R.drawable.shape_blessing_red);
            headviewNewGiftOrderBlessingContent.setText(headviewNewGiftOrderBlessing3.getText().toString());
        }

        @OnClick(R.id.headview_new_gift_order_blessing4)
        public void onHeadviewNewGiftOrderBlessing4Clicked() {
            headViewReset();
            headviewNewGiftOrderBlessing4.setTextColor(UrlConstants.COLORBUTTONTEXTWHITE);
            headviewNewGiftOrderBlessing4.setBackgroundResource(R.drawable.shape_blessing_red);
            headviewNewGiftOrderBlessingContent.setText(headviewNewGiftOrderBlessing4.getText().toString());
        }

        @OnClick(R.id.headview_new_gift_order_blessing5)
        public void onHeadviewNewGiftOrderBlessing5Clicked() {
            headViewReset();
            headviewNewGiftOrderBlessing5.setTextColor(UrlConstants.COLORBUTTONTEXTWHITE);
            headviewNewGiftOrderBlessing5.setBackgroundResource(R.drawable.shape_blessing_red);
            headviewNewGiftOrderBlessingContent.setText(headviewNewGiftOrderBlessing5.getText().toString());
        }

        /**
         * Puts presets one to five back to black text on grey; label zero is left untouched.
         */
        private void headViewReset() {
            headviewNewGiftOrderBlessing1.setTextColor(UrlConstants.COLORTITLEBLACK);
            headviewNewGiftOrderBlessing2.setTextColor(UrlConstants.COLORTITLEBLACK);
            headviewNewGiftOrderBlessing3.setTextColor(UrlConstants.COLORTITLEBLACK);
            headviewNewGiftOrderBlessing4.setTextColor(UrlConstants.COLORTITLEBLACK);
            headviewNewGiftOrderBlessing5.setTextColor(UrlConstants.COLORTITLEBLACK);
            headviewNewGiftOrderBlessing1.setBackgroundResource(R.drawable.shape_blessing_gray);
            headviewNewGiftOrderBlessing2.setBackgroundResource(R.drawable.shape_blessing_gray);
            headviewNewGiftOrderBlessing3.setBackgroundResource(R.drawable.shape_blessing_gray);
            headviewNewGiftOrderBlessing4.setBackgroundResource(R.drawable.shape_blessing_gray);
            headviewNewGiftOrderBlessing5.setBackgroundResource(R.drawable.shape_blessing_gray);
        }
    }

    /**
     * Footer holder created in initView and redrawn in full by each setFootView call.
     */
    private FootViewHolder footview;

    /**
     * Redraws the footer from order. It runs at start and after each refresh, so most rows set
     * their visibility, text and listener explicitly rather than relying on the last state. A new
     * setOnClickListener call replaces the earlier listener.
     */
    private void setFootView() {
        // The order-level coupon row shows only when the order has coupon text. Tapping it asks
        // for coupons with product id 0 and the current buy-coupon choice.
        if (StringUtils.isNotNull(order.getOrderCoupon())) {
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
        if (StringUtils.isNotNull(order.getScoreDesc())) {
            footview.scoreCons.setVisibility(View.VISIBLE);
            footview.scoreTv.setText(order.getScoreDesc());
            // Points use 1 for on and 2 for off, and a tap sends the opposite: 1 sends 2, and 2
            // sends 1. With 0 the icon is hidden but keeps its space, and the tap listener is
            // removed.
            if (order.getScoreAmountSelect() == 1) {
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_selected);
                footview.scoreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeScoreFlag(2);
                    }
                });
            } else if (order.getScoreAmountSelect() == 2) {
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_unselected);
                footview.scoreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeScoreFlag(1);
                    }
                });
            } else if (order.getScoreAmountSelect() == 0) {
                footview.scoreIv.setVisibility(View.INVISIBLE);
                footview.scoreTv.setOnClickListener(null);
            }
            // The info icon opens the points explanation popup at the bottom and darkens the
            // background through the popup's own method.
            footview.scoreDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScoreTipsPopupWindow scoreTipsPopupWindow = new ScoreTipsPopupWindow(mContext);
                    scoreTipsPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    scoreTipsPopupWindow.darkenBackgroud(0.4f);
                }
            });
        } else {
            footview.scoreCons.setVisibility(View.GONE);
        }
        // Read back from the server on each redraw. The taps below therefore compare against the
        // order's current choice.
        selectBuyCoupon = order.getBuyCouponType();
        if (order.getBuyCoupons() != null && order.getBuyCoupons().size() != 0) {
            footview.consBuyCoupon.setVisibility(View.VISIBLE);
            RestCoupon buyCoupon1 = order.getBuyCoupons().get(0);
            RestCoupon buyCoupon2 = order.getBuyCoupons().get(1);
            footview.buyCoupon1Limit.setText(buyCoupon1.getLimitTitle());
            footview.buyCoupon1Amount.setText(buyCoupon1.getLimitAmount());
            footview.buyCoupon2Limit.setText(buyCoupon2.getLimitTitle());
            footview.buyCoupon2Amount.setText(buyCoupon2.getLimitAmount());
            // The two tick icons mirror the type; any value other than 0, 1 or 2 leaves them as
            // they were.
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
            // Tapping the chosen coupon clears it, and tapping the other selects it. With 1
            // chosen, tapping the first sends 0 and tapping the second sends 2.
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
        } else {
            footview.consBuyCoupon.setVisibility(View.GONE);
        }
        // The separator appears only when both the coupon row and the points row are shown.
        if (StringUtils.isNotNull(order.getOrderCoupon()) && StringUtils.isNotNull(order.getScoreDesc())) {
            footview.line.setVisibility(View.VISIBLE);
        } else {
            footview.line.setVisibility(View.GONE);
        }
        // Discount rows are rebuilt from scratch. Without this, each refresh would append another
        // copy of every row.
        footview.discount.removeAllViews();
        if (order.getDiscounts() != null && order.getDiscounts().size() > 0) {
            for (RestDiscount discount : order.getDiscounts()) {
                // Inflated without a parent because addView attaches it right after.
                @SuppressLint("InflateParams") View discountView = View.inflate(this, R.layout.item_order_discount, null);
                ViewHolder viewHolder = new ViewHolder(discountView);
                viewHolder.setData(discount);
                footview.discount.addView(discountView);
            }
        }
        // Amounts are shown as the server's strings; no sums are computed here.
        footview.goodsAmountTv.setText(order.getProductsAmount());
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
        // An empty tip uses INVISIBLE, which keeps the row's space, unlike the GONE used for the
        // other rows.
        if (StringUtils.isNull(order.getFreightTip())) {
            footview.fareTips.setVisibility(View.INVISIBLE);
        } else {
            footview.fareTips.setVisibility(View.VISIBLE);
            footview.fareTips.setText(order.getFreightTip());
            // Tapping the tip opens MainActivity with index 0 and closes this screen.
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
        // Balance uses 1 for on, and any other value counts as off. A tap sends the opposite: 2
        // when on, 1 when off.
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
        // The total due sits outside the list, in the bottom bar.
        newGiftOrderAmount.setText(order.getPayAmount());
    }

    /**
     * Fetches the coupons usable for product p (0 for the whole order) and shows them in the
     * picker. buyCouponId is the footer's buy-coupon choice, or 0 when the adapter asks.
     */
    private void getCoupons(int p, int buyCouponId) {
        final int product_id = p;
        // Replaced before the request, so the previous list is not kept while it runs.
        couponSelects = new ArrayList<>();
        RetrofitUtils.getApiUrl().orderGetCoupons(product_id, buyCouponId)
                .compose(RxHelper.<List<RestCoupon>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCoupon>>(this, false) {
                    @Override
                    public void onSuccess(List<RestCoupon> restCoupons) {
                        couponSelects = restCoupons;
                        // product_id goes into the popup so onConfirm can hand it back.
                        showPopupwindow(couponSelects, product_id);

                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }

    /**
     * Shows the coupon picker at the bottom and dims the window. Confirming dismisses it and
     * applies the choice, and any dismissal restores full opacity.
     */
    private void showPopupwindow(List<RestCoupon> couponSelects, int p) {
        sizePopWin = new CouponPopupWindow(this, "确定", couponSelects, p);
        sizePopWin.setOnConfirmListener(new CouponPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm(int p, int couponId) {
                if (null != sizePopWin)
                    sizePopWin.dismiss();
                // This p comes back from the popup; it is not the outer method's parameter.
                chooseCoupon(couponId, p);
            }
        });
        sizePopWin.getContentView();
        sizePopWin.showAtLocation(newGiftOrderView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        darkenBackgroud(0.4f);
        // Confirm calls dismiss, so this listener restores opacity on that path as well as on any
        // other dismissal.
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                darkenBackgroud(1.0f);
            }
        });
    }

    /**
     * Sets the whole activity window's opacity: 0.4 while a popup is up, 1.0 to restore.
     * FLAG_DIM_BEHIND is added on each call and never cleared here.
     */
    private void darkenBackgroud(float bgAlpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * A positive couponId assigns that coupon to the product. 0 or below calls orderChangeCoupon
     * with only the product id. Either way a successful reply triggers a full refresh.
     */
    private void chooseCoupon(int couponId, int p) {
        final int product_id = p;
        if (couponId > 0) {
            RetrofitUtils.getApiUrl().orderChangeProductCoupon(couponId, product_id)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this, false) {
                        @Override
                        public void onSuccess(String string) {
                            refreshOrder();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }

                    });
        } else {
            RetrofitUtils.getApiUrl().orderChangeCoupon(product_id)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this, false) {
                        @Override
                        public void onSuccess(String string) {
                            refreshOrder();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }

                    });
        }
    }

    /**
     * Footer views: order and buy coupons, points, balance, discount rows and the amount lines.
     */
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
     * One discount row; setFootView makes a new holder for each discount on every redraw.
     */
    static class ViewHolder {
        @BindView(R.id.item_discount_type)
        TextView itemDiscountType;
        @BindView(R.id.item_discount_content)
        TextView itemDiscountContent;
        @BindView(R.id.item_discount_amount)
        TextView itemDiscountAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void setData(RestDiscount restDiscount) {
            itemDiscountType.setText(restDiscount.getTypeText());
            itemDiscountContent.setText(restDiscount.getContent());
            itemDiscountAmount.setText(restDiscount.getAmount());
        }
    }

    /**
     * Reloads the order with the intent's type and orderId. On success it replaces order, redraws
     * the footer and hands the new product list to the adapter. On failure the screen keeps the
     * previous order.
     */
    private void refreshOrder() {
        RetrofitUtils.getApiUrl().orderCart(2, type, 0, 0, 0, orderId, 0)
                .compose(RxHelper.<RestCreateOrder>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(this) {
                    @Override
                    public void onSuccess(RestCreateOrder restCreateOrder) {
                        order = restCreateOrder;
                        setHeadView();
                        setFootView();
                        newOrderAdapter.updateItemsData(order.getProductList());
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }


    /**
     * Builds the top bar and attaches the header and footer. This runs before initData's
     * setAdapter because older Android versions reject ListView headers and footers added after
     * the adapter is set.
     */
    private void initView() {
        // Only the left button acts, closing the screen.
        topbar.init("送亲友服务", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        View head = View.inflate(this, R.layout.headview_new_gift_order, null);
        headview = new HeadViewHolder(head);
        newGiftOrderLv.addHeaderView(head);
        View foot = View.inflate(this, R.layout.footview_new_order, null);
        footview = new FootViewHolder(foot);
        newGiftOrderLv.addFooterView(foot);

    }


    @OnClick(R.id.new_gift_order_btn)
    public void onViewClicked() {
        createOrder();
    }

    /**
     * Checks the input, then submits the order. Sender and message must both be non-empty; each
     * failed check shows a toast and sends nothing. No address is sent (0): the receiver gives one
     * when opening the gift.
     */
    private void createOrder() {
        String blessing_person = headview.headviewNewGiftOrderBlessingPerson.getText().toString();
        String blessing_content = headview.headviewNewGiftOrderBlessingContent.getText().toString();
        if (StringUtils.isNull(blessing_person)) {
            Toast.makeText(mContext, "请填写送礼人和祝福语", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isNull(blessing_content)) {
            Toast.makeText(mContext, "请填写送礼人和祝福语", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both lists follow getProductList order, so entry i of each describes the same product.
        // Each product's text is read from shared preferences under its id as the key, with an
        // empty string as the default.
        List<String> productInfos = new ArrayList<>();
        List<Integer> productId = new ArrayList<>();
        for (RestCreateOrder.Product product : order.getProductList()) {
            productInfos.add((String) SharedPreferencesUtil.getData(mContext, String.valueOf(product.getProductId()), ""));
            productId.add(product.getProductId());
        }
        // Ids and per-product texts go as JSON arrays. The buy-coupon choice is the last argument.
        RetrofitUtils.getApiUrl().orderCreate(StringUtils.obj2Json(productId), StringUtils.obj2Json(productInfos), blessing_person, type, blessing_content, 0, 0, selectBuyCoupon)
                .compose(RxHelper.<RestOrderPay>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestOrderPay>(this, false) {
                    @Override
                    public void onSuccess(RestOrderPay restOrderPay) {
                        // Stored per-product texts are cleared only once the order exists, so a
                        // failed request keeps what the user typed.
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        // The amount due arrives as a string. compareTo ignores scale, so "0.00"
                        // counts as zero and goes to PayFinishActivity, while "0.01" opens the
                        // cashier with the payment object.
                        if (BigDecimal.valueOf(Double.valueOf(restOrderPay.getPayAmount())).compareTo(BigDecimal.ZERO) == 0) {
                            Intent intent = new Intent(NewGiftOrderActivity.this, PayFinishActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", restOrderPay.getOrderId());
                            bundle.putInt("orderType", restOrderPay.getOrderType());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Both paths close this screen, so Back does not return to an order
                            // that has already been created.
                            finish();
                        } else {
                            Intent intent = new Intent(NewGiftOrderActivity.this, CashierActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", restOrderPay);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }

    /**
     * Sends the buy-coupon choice (0 none, 1 first, 2 second) and refreshes on success. The footer
     * then reads the result from the new order.
     */
    private void changeBuyCouponFlag(int i) {
        RetrofitUtils.getApiUrl().orderChangeBuyCouponFlag(i)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String string) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }

    /**
     * Sends whether the balance is applied, 1 on and 2 off, and refreshes on success.
     */
    private void changeBalanceFlag(int i) {
        RetrofitUtils.getApiUrl().orderChangeBalanceFlag(i)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String string) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }

    /**
     * Sends whether points are applied, 1 on and 2 off, and refreshes on success.
     */
    private void changeScoreFlag(int i) {
        RetrofitUtils.getApiUrl().orderChangeScoreFlag(i)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String string) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }

}
