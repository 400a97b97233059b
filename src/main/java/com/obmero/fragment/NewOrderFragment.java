/*
 * Shows the order confirmation screen and drives every change the user makes before the order is
 * submitted. The order data shared with the hosting CreateOrderActivity is drawn into a header
 * (address), an expandable product list and a footer (coupons, score, balance, totals). Each
 * footer toggle or coupon choice sends one request, and on success refreshOrder() fetches the
 * whole order again and redraws header, footer and list, so the server stays the only source of
 * totals. onCreateView must finish, with views bound and holders built, before the visibility hint
 * may refresh. Submitting builds the order and opens either the finish screen or the cashier
 * depending on the amount due.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.AddressActivity;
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

public class NewOrderFragment extends BaseFragment {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.order_btn)
    TextView orderBtn;
    @BindView(R.id.order_lv)
    ExpandableListView orderLv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.new_order_view)
    ConstraintLayout newOrderView;
    /**
     * Holds the fragment's own view binding; it is released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Starts as the activity's order object and is replaced by each refreshed order; every draw
     * method reads from it.
     */
    private RestCreateOrder order;

    public int check_id = 0;
    /**
     * True only between the end of onCreateView and onDestroyView, so a visibility change
     * refreshes only while the views exist.
     */
    private Boolean init = false;
    /**
     * Sent with every refresh and order creation, and passed to the address picker as the current
     * check_id; the default 0 is sent when no value has been set.
     */
    public int addressId = 0;

    /**
     * Header and footer holders are created once in initView and reused on every redraw.
     */
    private HeadViewHolder headView;
    private FootViewHolder footview;
    private NewOrderAdapter newOrderAdapter;
    /**
     * Mirrors the order's buy-coupon type (0 none, 1 first, 2 second); it is read by the toggles,
     * the whole-order coupon lookup and the create request.
     */
    private int selectBuyCoupon = 0;
    private CreateOrderActivity activity;
    private List<RestCoupon> couponSelects;
    /**
     * Keeps the open coupon popup so the confirm callback can dismiss it.
     */
    private CouponPopupWindow sizePopWin;

    public NewOrderFragment() {

    }


    /**
     * Order matters: views are bound first because initView uses topbar and orderLv, and initView
     * builds the holders that initData draws into.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Casts the host to CreateOrderActivity, so this fragment throws a ClassCastException
        // inside any other activity.
        order = ((CreateOrderActivity) getActivity()).order;
        activity = ((CreateOrderActivity) getActivity());
        initView();
        initData();
        // Set last, so a visibility hint that arrives during creation does not refresh against
        // half-built views.
        init = true;
        return view;
    }


    /**
     * Loads the selectable coupons and opens the picker once they arrive. The per-product path
     * passes (product_id, 0) and the whole-order path passes (0, selectBuyCoupon). On failure no
     * popup opens.
     */
    private void getCoupons(int product_id, int type) {
        // Reset before the request so a stale list from an earlier lookup is not kept if this one
        // fails.
        couponSelects = new ArrayList<>();
        RetrofitUtils.getApiUrl().orderGetCoupons(product_id, type)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCoupon>>(mContext, false) {
                    @Override
                    public void onSuccess(List<RestCoupon> data) {
                        couponSelects = data;
                        // product_id is carried into the popup so its confirm callback can hand it
                        // back to chooseCoupon.
                        showPopupwindow(couponSelects, product_id);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }

                });
    }

    /**
     * Builds the popup, shows it anchored to the bottom of the root layout, dims the window to 0.4
     * alpha and restores full alpha when the popup is dismissed.
     */
    private void showPopupwindow(List<RestCoupon> data, int product_id) {
        sizePopWin = new CouponPopupWindow(mContext, "确定", data, product_id);
        // On confirm the popup is dismissed first, which through the dismiss listener restores the
        // background, and then the choice is sent.
        sizePopWin.setOnConfirmListener(new CouponPopupWindow.OnConfirmListener() {//确定
            @Override
            public void onConfirm(int product_id, int couponId) {
                //请求选择
                if (sizePopWin != null) {
                    sizePopWin.dismiss();
                }

                chooseCoupon(couponId, product_id);
            }
        });
        sizePopWin.getContentView();
        sizePopWin.showAtLocation(newOrderView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        darkenBackgroud(0.4f);
        // Registered after the popup is shown; the listener only restores the alpha and does not
        // read the choice.
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Lowers or restores the alpha of the whole activity window, for example 0.4f while a popup is
     * up and 1f afterwards.
     */
    private void darkenBackgroud(float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Sends the chosen coupon and redraws from a fresh order. A couponId above zero changes the
     * coupon of product_id alone; zero or below takes the whole-order path with product_id only.
     * Either success calls refreshOrder.
     */
    private void chooseCoupon(int couponId, int product_id) {
        if (couponId > 0) {//单个更换优惠券
            RetrofitUtils.getApiUrl().orderChangeProductCoupon(couponId, product_id)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(mContext, false) {
                        @Override
                        public void onSuccess(String data) {
                            refreshOrder();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String errMsg) {

                        }

                    });
        } else {//整单选择
            // Reached when the popup reports no positive coupon id; only product_id is sent.
            RetrofitUtils.getApiUrl().orderChangeCoupon(product_id)
                    .compose(RxHelper.observableIO2Main(this))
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


    }

    /**
     * The only way to submit; it goes straight to createOrder.
     */
    @OnClick(R.id.order_btn)
    public void onViewClicked() {
        //提交订单
        createOrder();
    }

    /**
     * Submits the order. Without a delivery address it shows a toast and sends nothing; otherwise
     * it builds the request from the current order and moves on to payment.
     */
    private void createOrder() {
        if (order.getCustomerAddresses() == null) {
            Toast.makeText(mContext, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The two lists stay in the same order, so index i of the property list belongs to index i
        // of the product list.
        List<String> propertyIds = new ArrayList<>();
        List<Integer> product_ids = new ArrayList<>();
        for (RestCreateOrder.Product good : order.getProductList()) {
            product_ids.add(good.getProductId());
            // Reads the property id stored under the product id as key; a product with nothing
            // stored contributes an empty string.
            propertyIds.add((String) SharedPreferencesUtil.getData(mContext, String.valueOf(good.getProductId()), ""));
        }
        // Both lists are sent as JSON strings together with the activity's type, the address and
        // the buy-coupon choice.
        RetrofitUtils.getApiUrl().orderCreate(StringUtils.obj2Json(product_ids), StringUtils.obj2Json(propertyIds), null, ((CreateOrderActivity) getActivity()).type, null, 0, addressId, selectBuyCoupon
        )
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestOrderPay>(mContext, true) {
                    @Override
                    public void onSuccess(RestOrderPay data) {
                        // Clears the adapter's stored data for these products once the order
                        // exists.
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        // The amount text is parsed to double and then BigDecimal; compareTo
                        // ignores scale, so "0" and "0.00" both count as nothing due and go to the
                        // finish screen, while "12.50" goes to the cashier. A non-numeric amount
                        // throws NumberFormatException here.
                        if (BigDecimal.valueOf(Double.valueOf(data.getPayAmount())).compareTo(BigDecimal.ZERO) == 0) {//应付金额为零
                            Intent intent = new Intent(mContext, PayFinishActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", data.getOrderId());
                            bundle.putInt("orderType", data.getOrderType());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Each branch finishes the host activity, so going back from payment
                            // does not return to this form.
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(mContext, CashierActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", data);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }

                });
    }


    /**
     * Draws the header, fills the product list, then the footer and the notes banner.
     */
    private void initData() {
        setHeadView();
        newOrderAdapter = new NewOrderAdapter(mContext, order.getProductList());
        // The type argument from the adapter is ignored; each product coupon lookup passes 0 as
        // the type.
        newOrderAdapter.setOnCouponSelectListener(new NewOrderAdapter.OnCouponSelectListener() {
            @Override
            public void onCouponSelect(int product_id, String type) {//多优惠券的订单，选择单个的优惠券
                getCoupons(product_id, 0);
            }
        });
        // Quantity changes are routed to changeCount, which has an empty body, so a count change
        // sends nothing.
        newOrderAdapter.setOnChangeCountListener(new NewOrderAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(int product_id, int num) {
                changeCount(product_id, num);
            }
        });
        // Header and footer were added in initView before this call; on older Android versions
        // addHeaderView must precede setAdapter.
        orderLv.setAdapter(newOrderAdapter);
        setFootView();
        // Every group is opened once here; the click listener below then keeps them open.
        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
            orderLv.expandGroup(i);
        }

        // Returning true consumes the group click, so the user can never collapse a group.
        orderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // The notes banner shows only when the order carries notes text.
        if (StringUtils.isNull(order.getNodes())) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            tips.setText(order.getNodes());
        }
    }

    /**
     * Sets up the top bar, whose left button closes the host activity, then inflates the header
     * and footer and attaches them to the list. It runs once for each view creation, so the list
     * gets exactly one header and one footer each time.
     */
    private void initView() {
        topbar.init("确认订单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                getActivity().finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        View head = View.inflate(mContext, R.layout.headview_new_order, null);
        headView = new HeadViewHolder(head);
        orderLv.addHeaderView(head);

        View foot = View.inflate(mContext, R.layout.footview_new_order, null);
        footview = new FootViewHolder(foot);
        orderLv.addFooterView(foot);

    }

    /**
     * Redraws every footer section from the current order and replaces the click listeners each
     * time, since setOnClickListener keeps only the latest one. It runs after the first load and
     * after every refresh.
     */
    private void setFootView() {
        // The whole-order coupon row appears only when the order carries coupon text; a tap loads
        // whole-order coupons with product id 0 and the current buy-coupon choice.
        if (StringUtils.isNotNull(order.getOrderCoupon())) {
            footview.orderConscoupon.setVisibility(View.VISIBLE);
            footview.orderCoupon.setText(order.getOrderCoupon());
            footview.orderConscoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCoupons(0, selectBuyCoupon);
                }
            });
        } else {
            footview.orderConscoupon.setVisibility(View.GONE);
        }


        if (StringUtils.isNotNull(order.getScoreDesc())) {//乐券
            footview.scoreCons.setVisibility(View.VISIBLE);
            footview.scoreTv.setText(order.getScoreDesc());
            // The score state picks both the icon and the request sent on tap: 1 shows the
            // selected icon and a tap sends 2, 2 shows the unselected icon and a tap sends 1, 0
            // hides the icon. Any other value leaves the icon as it was.
            if (order.getScoreAmountSelect() == 1) {//使用乐券
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_selected);
                footview.scoreIv.setOnClickListener(new View.OnClickListener() {//不使用乐券
                    @Override
                    public void onClick(View v) {
                        changeScoreFlag(2);
                    }
                });
            } else if (order.getScoreAmountSelect() == 2) {//不使用乐券
                footview.scoreIv.setVisibility(View.VISIBLE);
                footview.scoreIv.setImageResource(R.drawable.ic_unselected);
                footview.scoreIv.setOnClickListener(new View.OnClickListener() {//使用乐券
                    @Override
                    public void onClick(View v) {
                        changeScoreFlag(1);
                    }
                });
            } else if (order.getScoreAmountSelect() == 0) {//无满足乐券
                footview.scoreIv.setVisibility(View.INVISIBLE);

            }
            // The info icon opens an explanation popup over the window's decor view and dims the
            // background through that popup.
            footview.scoreDesc.setOnClickListener(new View.OnClickListener() {//说明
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
        // Copied before the listeners are built, so the toggles below compare against the state of
        // this order.
        selectBuyCoupon = order.getBuyCouponType();

        // The buy-coupon block is hidden when the list is null or empty; otherwise the code reads
        // the first two entries.
        if (order.getBuyCoupons() == null || order.getBuyCoupons().size() == 0) {//购买优惠券
            footview.consBuyCoupon.setVisibility(View.GONE);
        } else {
            footview.consBuyCoupon.setVisibility(View.VISIBLE);
            RestCoupon coupon1 = order.getBuyCoupons().get(0);
            RestCoupon coupon2 = order.getBuyCoupons().get(1);
            footview.buyCoupon1Limit.setText(coupon1.getLimitTitle());
            footview.buyCoupon1Amount.setText(coupon1.getLimitAmount());
            footview.buyCoupon2Limit.setText(coupon2.getLimitTitle());
            footview.buyCoupon2Amount.setText(coupon2.getLimitAmount());
            // Maps the type to the two check icons: 0 leaves both unselected, 1 selects the first,
            // 2 selects the second. Other values leave the icons unchanged.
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
            // Each icon acts as a toggle with one choice at most. With selectBuyCoupon 1, tapping
            // the first sends 0 to clear it; with 0 or 2, tapping the first sends 1. The second
            // icon follows the same rule with 2.
            footview.buyCoupon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectBuyCoupon == 1) {//当前是第一张选中操作
                        changeBuyCouponFlag(0);
                    } else {
                        changeBuyCouponFlag(1);
                    }
                }
            });
            footview.buyCoupon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectBuyCoupon == 2) {//当前是第二张选中操作
                        changeBuyCouponFlag(0);
                    } else {
                        changeBuyCouponFlag(2);
                    }
                }
            });
        }

        // The divider shows only when both the coupon row and the score row are visible.
        if (StringUtils.isNotNull(order.getOrderCoupon()) && StringUtils.isNotNull(order.getScoreDesc())) {
            footview.line.setVisibility(View.VISIBLE);
        } else {
            footview.line.setVisibility(View.GONE);
        }

        // Old discount rows are removed first, so repeated redraws do not pile up duplicate rows.
        footview.discount.removeAllViews();
        if (order.getDiscounts() != null && order.getDiscounts().size() > 0) {//优惠明细
            for (RestDiscount discount : order.getDiscounts()) {
                // Each discount gets its own inflated row and its own holder, which fills the
                // three texts.
                View view = View.inflate(mContext, R.layout.item_order_discount, null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.setData(discount);
                footview.discount.addView(view);
            }
        }


        footview.goodsAmountTv.setText(order.getProductsAmount());

        if (StringUtils.isNotNull(order.getCouponAmount())) {//优惠券抵扣
            footview.couponAmount.setVisibility(View.VISIBLE);
            footview.couponAmountTv.setVisibility(View.VISIBLE);
            footview.couponAmountTv.setText(order.getCouponAmount());
        } else {
            footview.couponAmount.setVisibility(View.GONE);
            footview.couponAmountTv.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(order.getScoreAmount())) {//乐券抵扣
            footview.scoreAmount.setVisibility(View.VISIBLE);
            footview.scoreAmountTv.setVisibility(View.VISIBLE);
            footview.scoreAmountTv.setText(order.getScoreAmount());
        } else {
            footview.scoreAmount.setVisibility(View.GONE);
            footview.scoreAmountTv.setVisibility(View.GONE);
        }

        footview.fareAmountTv.setText(order.getFreightAmount());
        // With no freight tip the tip becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (StringUtils.isNull(order.getFreightTip())) {//选择包邮商品
            footview.fareTips.setVisibility(View.INVISIBLE);
        } else {
            footview.fareTips.setVisibility(View.VISIBLE);
            footview.fareTips.setText(order.getFreightTip());
            // A tap on the tip opens the main screen with index 0 and closes the order flow.
            footview.fareTips.setOnClickListener(new View.OnClickListener() {//点击跳转到首页
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        }


        // The balance row appears only when the order carries an account amount. A select value of
        // 1 shows the selected icon and a tap sends 2; any other value shows the unselected icon
        // and a tap sends 1.
        if (StringUtils.isNotNull(order.getAccountAmount())) {
            footview.ownAmountCons.setVisibility(View.VISIBLE);
            footview.ownAmountTv.setText(order.getAccountAmount());
            if (order.getAccountAmountSelect() == 1) {//使用余额
                footview.ownAmountIv.setImageResource(R.drawable.ic_selected);
                footview.ownAmountCons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBalanceFlag(2);
                    }
                });

            } else {
                footview.ownAmountIv.setImageResource(R.drawable.ic_unselected);
                footview.ownAmountCons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBalanceFlag(1);
                    }
                });
            }
        } else {
            footview.ownAmountCons.setVisibility(View.GONE);
        }
        // The bottom total is always taken from the server's pay amount and never worked out on
        // the device.
        orderAmount.setText(order.getPayAmount());
    }

    /**
     * Keeps the gift row hidden and shows either the no-address prompt or the current address.
     * Both blocks open the address picker for a result with request code 3, and only the existing
     * address also passes addressId as check_id.
     */
    private void setHeadView() {
        headView.gift.setVisibility(View.GONE);//赠品
        if (order.getCustomerAddresses() == null) {//没有地址
            headView.noaddress.setVisibility(View.VISIBLE);
            headView.address.setVisibility(View.GONE);
            headView.noaddress.setOnClickListener(new View.OnClickListener() {//点击跳转地址列表
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("order_join", true);
                    intent.putExtras(bundle);
                    // Started through the activity rather than the fragment, so the result is
                    // delivered to the activity.
                    activity.startActivityForResult(intent, 3);
                }
            });
        } else {
            headView.noaddress.setVisibility(View.GONE);
            headView.address.setVisibility(View.VISIBLE);
            headView.addressName.setText(order.getCustomerAddresses().getName());
            headView.addressPhone.setText(order.getCustomerAddresses().getPhone());
            // District name and address are joined with no separator.
            headView.addressAddress.setText(order.getCustomerAddresses().getDistrictName() + order.getCustomerAddresses().getAddress());
            headView.address.setOnClickListener(new View.OnClickListener() {//点击跳转地址列表
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("order_join", true);
                    bundle.putInt("check_id", addressId);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 3);
                }
            });

        }

    }

    /**
     * Refreshes the order each time the fragment becomes visible again, for example after
     * returning to its page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without the init check a hint that arrives before onCreateView or after onDestroyView
        // would redraw through null views.
        if (isVisibleToUser && init) {
            refreshOrder();
        }
    }


    /**
     * Fetches the complete order again and redraws header, footer, notes and product list from it;
     * every change request ends here. It is public, so code outside this class can also trigger
     * it.
     */
    public void refreshOrder() {
        // The type comes from activity.getType() here, while createOrder reads the type field
        // directly.
        RetrofitUtils.getApiUrl().orderCart(2, activity.getType(), 0, 0, 0, ((CreateOrderActivity) getActivity()).orderId, addressId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(mContext) {
                    @Override
                    public void onSuccess(RestCreateOrder data) {
                        // The new order replaces the old one before any draw method runs, because
                        // all of them read this field.
                        order = data;
                        setHeadView();
                        setFootView();
                        if (StringUtils.isNull(order.getNodes())) {
                            tips.setVisibility(View.GONE);
                        } else {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText(order.getNodes());
                        }
                        // The adapter receives the new product list; the groups are not expanded
                        // again here.
                        newOrderAdapter.updateItemsData(data.getProductList());

                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errMsg) {

                    }

                });

    }


    /**
     * Sends the balance choice, 1 or 2 as chosen by setFootView, and redraws through refreshOrder
     * only on success.
     */
    private void changeBalanceFlag(int flag) {
        RetrofitUtils.getApiUrl().orderChangeBalanceFlag(flag)
                .compose(RxHelper.observableIO2Main(this))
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
     * Sends the score choice, 1 or 2 from the footer icon, and on success redraws from a fresh
     * order.
     */
    private void changeScoreFlag(int flag) {
        RetrofitUtils.getApiUrl().orderChangeScoreFlag(flag)
                .compose(RxHelper.observableIO2Main(this))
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
     * Sends the buy-coupon choice 0, 1 or 2; the local selectBuyCoupon changes only when the
     * refreshed order is drawn.
     */
    private void changeBuyCouponFlag(int flag) {
        RetrofitUtils.getApiUrl().orderChangeBuyCouponFlag(flag)
                .compose(RxHelper.observableIO2Main(this))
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


    private void changeCount(int product_id, int num) {

    }


    @Override
    public int setLayoutId() {
        return R.layout.act_order;
    }

    /**
     * init is cleared before unbinding, so a later visibility hint cannot refresh into views whose
     * fields are being nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        init = false;
        unbinder.unbind();
    }


    /**
     * Holds the header's views; the bind call in its constructor fills the fields from the
     * inflated header or throws if one is missing.
     */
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
     * Holds every footer view that setFootView writes to; it is built once in initView and reused
     * on every redraw.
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
     * Holds one discount row; a new holder is created for each discount each time the footer is
     * drawn.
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

        /**
         * Copies the discount's type text, content and amount into the row as they are, with no
         * formatting.
         */
        void setData(RestDiscount discount) {
            itemDiscountType.setText(discount.getTypeText());
            itemDiscountContent.setText(discount.getContent());
            itemDiscountAmount.setText(discount.getAmount());
        }
    }

}
