/*
 * Builds the gift-order checkout inside CreateOrderActivity. It shows the activity's draft order
 * in an ExpandableListView with a blessing header and a price footer, lets the user change coupon,
 * account-amount, score and buy-coupon choices, and submits the order. Every change takes one
 * path: a footer or adapter click calls a change endpoint through refreshAfter. A successful reply
 * then triggers refreshOrder, which fetches the whole draft, replaces order and redraws the footer
 * and product rows. The init flag ties setUserVisibleHint to the view lifecycle. createOrder
 * validates the header, sends the order and hands off to PayFinishActivity or CashierActivity
 * before finishing the host.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.CashierActivity;
import com.obmero.activity.CreateOrderActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.PayFinishActivity;
import com.obmero.adapter.NewOrderAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestCoupon;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestDiscount;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.BaseResponse;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.CouponPopupWindow;
import com.obmero.view.popupwindow.ScoreTipsPopupWindow;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The 送亲友 tab of CreateOrderActivity, the fragment form of NewGiftOrderActivity. The order goes
 * out with the sender and blessing as giftName / giftComment and no address, since the receiver
 * gives one when opening the gift. Footer and discount rows reuse NewOrderFragment's holders.
 */
public class NewGiftOrderFragment extends BaseFragment {

    @BindView(R.id.new_gift_order_lv)
    ExpandableListView newGiftOrderLv;
    @BindView(R.id.new_gift_order_amount)
    TextView newGiftOrderAmount;
    @BindView(R.id.new_gift_order_view)
    ConstraintLayout newGiftOrderView;
    Unbinder unbinder;

    /**
     * Starts as the activity's draft and is replaced by each refreshOrder reply. setFootView and
     * createOrder both read it, so it must be current before either runs.
     */
    private RestCreateOrder order;
    private CreateOrderActivity activity;
    /**
     * True only from the end of onCreateView until onDestroyView. setUserVisibleHint can arrive
     * while no view exists, and this flag keeps refreshOrder away from unbound views then.
     */
    private boolean init = false;
    /**
     * The chosen buy coupon: 0 for none, 1 or 2 for the first or second entry of getBuyCoupons.
     * setFootView reloads it from the draft, and orderCreate receives it as its last argument.
     */
    private int selectBuyCoupon = 0;
    private HeadViewHolder headview;
    private NewOrderFragment.FootViewHolder footview;
    private NewOrderAdapter newOrderAdapter;
    /**
     * Kept so the confirm callback can dismiss the window it belongs to.
     */
    private CouponPopupWindow sizePopWin;

    public NewGiftOrderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The cast requires the host to be CreateOrderActivity; its order, getType and getOrderId
        // feed this fragment.
        activity = (CreateOrderActivity) getActivity();
        order = activity.order;
        // initView must come before initData. The header and footer have to be in the list before
        // initData sets the adapter, and setFootView in initData writes into footview.
        initView();
        initData();
        init = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbind so that a later visibility change no longer starts a refresh.
        init = false;
        unbinder.unbind();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_new_gift_order;
    }

    /**
     * The draft is shared with the own-use tab, so it is read again whenever this tab shows.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && init) {
            refreshOrder();
        }
    }

    /**
     * ListView on older platform versions throws when a header or footer is added after an adapter
     * is set, which is why initView runs before initData.
     */
    private void initView() {
        // Header and footer go in before setAdapter.
        View head = View.inflate(mContext, R.layout.headview_new_gift_order, null);
        headview = new HeadViewHolder(head);
        newGiftOrderLv.addHeaderView(head);
        View foot = View.inflate(mContext, R.layout.footview_new_order, null);
        footview = new NewOrderFragment.FootViewHolder(foot);
        newGiftOrderLv.addFooterView(foot);
    }

    private void initData() {
        // The adapter starts with the product list of the draft read in onCreateView; later drafts
        // reach it through updateItemsData.
        newOrderAdapter = new NewOrderAdapter(mContext, order.getProductList());
        // The coupons string is not used. The tapped product p is sent with type 0 to fetch the
        // coupon list.
        newOrderAdapter.setOnCouponSelectListener(new NewOrderAdapter.OnCouponSelectListener() {
            @Override
            public void onCouponSelect(int p, String coupons) {
                getCoupons(p, 0);
            }
        });
        newGiftOrderLv.setAdapter(newOrderAdapter);
        setFootView();
        // Expansion runs after setAdapter because groups exist only once the adapter is attached.
        // With the group click consumed below, every group stays open.
        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
            newGiftOrderLv.expandGroup(i);
        }
        newGiftOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Redraws the footer from the current order and rebinds its click listeners. refreshOrder
     * calls it again after every accepted change, so each listener captures the state of the draft
     * it was drawn from. Rows whose source value fails StringUtils.isNotNull are hidden.
     */
    private void setFootView() {
        if (StringUtils.isNotNull(order.getOrderCoupon())) {
            footview.orderConscoupon.setVisibility(View.VISIBLE);
            footview.orderCoupon.setText(order.getOrderCoupon());
            footview.orderConscoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order-level coupon list is requested with product 0 and the current
                    // buy-coupon choice as the type.
                    getCoupons(0, selectBuyCoupon);
                }
            });
        } else {
            footview.orderConscoupon.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(order.getScoreDesc())) {
            footview.scoreCons.setVisibility(View.VISIBLE);
            footview.scoreTv.setText(order.getScoreDesc());
            // With getScoreAmountSelect 1 the icon shows selected and a tap sends 2. With 2 it
            // shows unselected and a tap sends 1. With 0 the icon is INVISIBLE, so it keeps its
            // space but takes no taps.
            if (order.getScoreAmountSelect() == 1) {
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_selected);
                footview.scoreIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeScoreFlag(2);
                    }
                });
            } else if (order.getScoreAmountSelect() == 2) {
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_unselected);
                footview.scoreIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeScoreFlag(1);
                    }
                });
            } else if (order.getScoreAmountSelect() == 0) {
                footview.scoreIv.setVisibility(View.INVISIBLE);
            }
            footview.scoreDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScoreTipsPopupWindow popupWindow = new ScoreTipsPopupWindow(mContext);
                    popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    popupWindow.darkenBackgroud(0.4f);
                }
            });
        } else {
            footview.scoreCons.setVisibility(View.GONE);
        }
        // Re-read on every redraw, so a change sent through changeBuyCouponFlag shows only after
        // the refreshed draft arrives.
        selectBuyCoupon = order.getBuyCouponType();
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
            footview.buyCoupon1Select.setImageResource(selectBuyCoupon == 1 ? R.drawable.ic_selected : R.drawable.ic_unselected);
            footview.buyCoupon2Select.setImageResource(selectBuyCoupon == 2 ? R.drawable.ic_selected : R.drawable.ic_unselected);
            // Tapping the chosen coupon clears it (0); tapping the other one chooses that one.
            footview.buyCoupon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeBuyCouponFlag(selectBuyCoupon == 1 ? 0 : 1);
                }
            });
            footview.buyCoupon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeBuyCouponFlag(selectBuyCoupon == 2 ? 0 : 2);
                }
            });
        }
        // The divider appears only when both the order-coupon row and the score row are shown.
        if (StringUtils.isNotNull(order.getOrderCoupon()) && StringUtils.isNotNull(order.getScoreDesc())) {
            footview.line.setVisibility(View.VISIBLE);
        } else {
            footview.line.setVisibility(View.GONE);
        }
        // Cleared first because setFootView runs on every refresh; without this the discount rows
        // would pile up.
        footview.discount.removeAllViews();
        if (order.getDiscounts() != null && order.getDiscounts().size() > 0) {
            for (RestDiscount discount : order.getDiscounts()) {
                View view = View.inflate(mContext, R.layout.item_order_discount, null);
                new NewOrderFragment.ViewHolder(view).setData(discount);
                footview.discount.addView(view);
            }
        }
        footview.goodsAmountTv.setText(order.getProductsAmount());
        // Label and value are shown or hidden as a pair, so a missing coupon amount leaves no bare
        // caption.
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
        // INVISIBLE rather than GONE keeps the tip's space in the row when there is no tip text.
        if (StringUtils.isNull(order.getFreightTip())) {
            footview.fareTips.setVisibility(View.INVISIBLE);
        } else {
            footview.fareTips.setVisibility(View.VISIBLE);
            footview.fareTips.setText(order.getFreightTip());
            footview.fareTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MainActivity with index 0 and finishes the host activity, which leaves
                    // checkout.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        }
        if (StringUtils.isNotNull(order.getAccountAmount())) {
            footview.ownAmountCons.setVisibility(View.VISIBLE);
            footview.ownAmountTv.setText(order.getAccountAmount());
            // used is fixed when the footer is drawn. With select 1 a tap sends 2, otherwise it
            // sends 1, and the icon changes only when the refreshed draft redraws the footer.
            final boolean used = order.getAccountAmountSelect() == 1;
            footview.ownAmountIv.setImageResource(used ? R.drawable.ic_selected : R.drawable.ic_unselected);
            footview.ownAmountCons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeBalanceFlag(used ? 2 : 1);
                }
            });
        } else {
            footview.ownAmountCons.setVisibility(View.GONE);
        }
        // The bottom-bar total comes from the draft's payAmount, so it too changes only after a
        // refresh.
        newGiftOrderAmount.setText(order.getPayAmount());
    }

    /**
     * Fetches the coupon list for product_id and type and opens the chooser with it. product_id is
     * final so the callback can hand it to the popup.
     */
    private void getCoupons(final int product_id, int type) {
        RetrofitUtils.getApiUrl().orderGetCoupons(product_id, type)
                .compose(RxHelper.<List<RestCoupon>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCoupon>>(mContext, false) {
                    @Override
                    public void onSuccess(List<RestCoupon> data) {
                        showPopupwindow(data, product_id);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }
                });
    }

    /**
     * Each call builds a new CouponPopupWindow and replaces sizePopWin. The window is dimmed to
     * 0.4 while the popup shows and restored to 1 on any dismissal, whether by confirm or
     * otherwise.
     */
    private void showPopupwindow(List<RestCoupon> data, int product_id) {
        sizePopWin = new CouponPopupWindow(mContext, "确定", data, product_id);
        sizePopWin.setOnConfirmListener(new CouponPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm(int p, int couponId) {
                if (sizePopWin != null) {
                    sizePopWin.dismiss();
                }
                // The popup reports (p, couponId), and chooseCoupon takes them in the opposite
                // order.
                chooseCoupon(couponId, p);
            }
        });
        // newGiftOrderView serves only as the anchor whose window token the popup needs.
        sizePopWin.showAtLocation(newGiftOrderView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        darkenBackgroud(0.4f);
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Sets the activity window's alpha: 0.4 dims the screen behind the popup and 1 restores it.
     */
    private void darkenBackgroud(float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * A positive couponId changes the coupon of product_id. A couponId of 0 or less calls
     * orderChangeCoupon with only product_id. Example: confirming coupon 15 for product 3 calls
     * orderChangeProductCoupon(15, 3).
     */
    private void chooseCoupon(int couponId, int product_id) {
        if (couponId > 0) {
            refreshAfter(RetrofitUtils.getApiUrl().orderChangeProductCoupon(couponId, product_id));
        } else {
            refreshAfter(RetrofitUtils.getApiUrl().orderChangeCoupon(product_id));
        }
    }

    /**
     * These three toggles differ only in the endpoint. Each sends the flag value the footer chose,
     * and the footer redraws after the refresh.
     */
    private void changeBalanceFlag(int flag) {
        refreshAfter(RetrofitUtils.getApiUrl().orderChangeBalanceFlag(flag));
    }

    private void changeScoreFlag(int flag) {
        refreshAfter(RetrofitUtils.getApiUrl().orderChangeScoreFlag(flag));
    }

    private void changeBuyCouponFlag(int flag) {
        refreshAfter(RetrofitUtils.getApiUrl().orderChangeBuyCouponFlag(flag));
    }

    /**
     * Sends one change of the draft and, when the server accepts it, reads the draft again.
     */
    private void refreshAfter(Observable<BaseResponse<String>> change) {
        // On failure the draft is not reread, so the footer keeps showing the previous selection.
        change.compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(mContext, false) {
                    @Override
                    public void onSuccess(String data) {
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }
                });
    }

    /**
     * Re-fetches the whole draft with the host's type and order id. The reply replaces order,
     * redraws the footer and updates the product rows in place. This observer uses
     * LoadingObserver's single-argument constructor, unlike the change calls.
     */
    private void refreshOrder() {
        RetrofitUtils.getApiUrl().orderCart(2, activity.getType(), 0, 0, 0, activity.getOrderId(), 0)
                .compose(RxHelper.<RestCreateOrder>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(mContext) {
                    @Override
                    public void onSuccess(RestCreateOrder data) {
                        // order must be replaced before setFootView, which reads it.
                        order = data;
                        setFootView();
                        newOrderAdapter.updateItemsData(data.getProductList());
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }
                });
    }

    @OnClick(R.id.new_gift_order_btn)
    public void onViewClicked() {
        createOrder();
    }

    /**
     * Sender and blessing are required; the address is not (addressId 0).
     */
    private void createOrder() {
        // Both values come from the header's EditTexts. If either is null per StringUtils.isNull,
        // a toast asks for them and nothing is sent.
        String blessing_person = headview.headviewNewGiftOrderBlessingPerson.getText().toString();
        String blessing_content = headview.headviewNewGiftOrderBlessingContent.getText().toString();
        if (StringUtils.isNull(blessing_person) || StringUtils.isNull(blessing_content)) {
            Toast.makeText(mContext, "请填写送礼人和祝福语", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> productInfos = new ArrayList<>();
        List<Integer> productId = new ArrayList<>();
        // Builds two parallel lists in product order: each product id, and the text stored in
        // SharedPreferences under that id as a string, with "" as the default. Both go out as JSON
        // arrays, for example ids [12, 40] with texts ["", "hi"].
        for (RestCreateOrder.Product product : order.getProductList()) {
            productInfos.add((String) SharedPreferencesUtil.getData(mContext, String.valueOf(product.getProductId()), ""));
            productId.add(product.getProductId());
        }
        RetrofitUtils.getApiUrl().orderCreate(StringUtils.obj2Json(productId), StringUtils.obj2Json(productInfos), blessing_person, activity.getType(), blessing_content, 0, 0, selectBuyCoupon)
                .compose(RxHelper.<RestOrderPay>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestOrderPay>(mContext, true) {
                    @Override
                    public void onSuccess(RestOrderPay data) {
                        // clearMessages runs only after the server accepts the order, so a failed
                        // submit leaves those entries in place.
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        Bundle bundle = new Bundle();
                        Intent intent;
                        // payAmount is a string parsed through Double, and compareTo ignores
                        // scale. So "0" and "0.00" both count as zero and go to PayFinishActivity
                        // with the order id and type, while "12.50" opens CashierActivity with the
                        // whole RestOrderPay.
                        if (BigDecimal.valueOf(Double.valueOf(data.getPayAmount())).compareTo(BigDecimal.ZERO) == 0) {
                            intent = new Intent(mContext, PayFinishActivity.class);
                            bundle.putInt("orderId", data.getOrderId());
                            bundle.putInt("orderType", data.getOrderType());
                        } else {
                            intent = new Intent(mContext, CashierActivity.class);
                            bundle.putSerializable("order", data);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The host activity is finished in both cases, so back does not return to
                        // checkout.
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }
                });
    }

    /**
     * The blessing header: sender and message, and five presets that fill the message when tapped.
     */
    static class HeadViewHolder {
        @BindView(R.id.headview_new_gift_order_blessing_person)
        EditText headviewNewGiftOrderBlessingPerson;
        @BindView(R.id.headview_new_gift_order_blessing_content)
        EditText headviewNewGiftOrderBlessingContent;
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

        /**
         * Resets all five presets to black text on gray, then marks the tapped one white on red
         * and copies its text into the message field, replacing whatever was typed there. v must
         * be one of the five TextViews, as the cast requires.
         */
        @OnClick({R.id.headview_new_gift_order_blessing1, R.id.headview_new_gift_order_blessing2, R.id.headview_new_gift_order_blessing3,
                R.id.headview_new_gift_order_blessing4, R.id.headview_new_gift_order_blessing5})
        public void onBlessingClicked(View v) {
            for (TextView preset : new TextView[]{headviewNewGiftOrderBlessing1, headviewNewGiftOrderBlessing2,
                    headviewNewGiftOrderBlessing3, headviewNewGiftOrderBlessing4, headviewNewGiftOrderBlessing5}) {
                preset.setTextColor(UrlConstants.COLORTITLEBLACK);
                preset.setBackgroundResource(R.drawable.shape_blessing_gray);
            }
            TextView chosen = (TextView) v;
            chosen.setTextColor(UrlConstants.COLORBUTTONTEXTWHITE);
            chosen.setBackgroundResource(R.drawable.shape_blessing_red);
            headviewNewGiftOrderBlessingContent.setText(chosen.getText().toString());
        }
    }
}
