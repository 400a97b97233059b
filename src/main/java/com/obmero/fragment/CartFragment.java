/*
 * Shows the shopping cart as an expandable list of products grouped by initiator, and sends each
 * user action from ShoppingCarAdapter to the server or applies it locally. getData fetches the
 * cart, and initExpandableListViewData hands it to the adapter and switches between the list and
 * the empty-cart view. The deleteFlag field splits behaviour into two modes. In normal mode,
 * selection and count changes go to the server and are followed by another getData; in delete
 * mode, selection changes only alter the local cartData copy until the delete request runs.
 * Changing a product's option is a chain: onChangeSpes stores cart_id, getSpes loads the options,
 * the popup's confirm calls chooseSpes, which sends the choice.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.CreateOrderActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.adapter.ShoppingCarAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestCart;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestProductOption;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.OptionPopupWindow;
import com.obmero.view.bar.TopBar;
import com.obmero.view.listview.ExpandableListViewFroScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen fragment; its bound view fields are filled by ButterKnife.bind in onCreateView and
 * cleared in onDestroyView, so they are only usable between those two calls.
 */
public class CartFragment extends BaseFragment {

    private static final String TAG = "CartFragment";
    @BindView(R.id.cart_exlist)
    ExpandableListViewFroScrollView cartExlist;
    @BindView(R.id.cart_total_amount)
    TextView cartTotalAmount;
    @BindView(R.id.cart_total)
    LinearLayout cartTotal;
    @BindView(R.id.cart_btn_order)
    TextView cartBtnOrder;
    @BindView(R.id.cart_btn_delete)
    TextView cartBtnDelete;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.all_select)
    ImageView allSelect;
    @BindView(R.id.cart_back)
    ConstraintLayout cartBack;
    @BindView(R.id.topbar)
    TopBar topbar;
    Unbinder unbinder;
    @BindView(R.id.cart_view)
    ConstraintLayout cartView;
    @BindView(R.id.cart_bottom_cons)
    ConstraintLayout cartBottomCons;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * False means normal ordering mode and true means delete mode; editOrDelete is the only method
     * that toggles it, and most actions check it to choose between a server call and a local
     * change.
     */
    private Boolean deleteFlag = false;
    /**
     * Last cart received from getData, or a fresh empty RestCart after a failed fetch; delete-mode
     * selection changes mutate this object in place and pass it back to the adapter.
     */
    private RestCart cartData;
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Holds only the cart entry from the most recent onChangeSpes; chooseSpes reads it after the
     * option popup is confirmed, so a second change request before confirming overwrites it.
     */
    private int cart_id;
    /**
     * Options loaded by getSpes; the popup's confirm handler reads their is_select flags from this
     * field rather than from the popup.
     */
    private List<RestProductOption> optionBeans;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mRootView;
        mRootView = inflater.inflate(R.layout.fra_cart, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        topbar.init("购物车", "编辑", false, true);
        topbar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // The right-hand top bar button is the edit/done toggle between normal and delete
                // mode.
                editOrDelete();
            }
        });
        // The adapter is created before the first fetch so that shoppingCarAdapter is non-null
        // when the response callback calls setData.
        initExpandableListView();
        getData();
        return mRootView;
    }

    /**
     * Entering delete mode hides the order button and total and shows the delete button. Leaving
     * it restores them and calls getData, which replaces cartData with server state and so
     * discards any selections made only locally while in delete mode.
     */
    private void editOrDelete() {
        if (!deleteFlag) {
            topbar.setRightSetting("完成");
            cartBtnDelete.setVisibility(View.VISIBLE);
            cartBtnOrder.setVisibility(View.GONE);
            cartTotal.setVisibility(View.GONE);
            deleteFlag = true;
        } else if (deleteFlag) {
            topbar.setRightSetting("编辑");
            cartBtnDelete.setVisibility(View.GONE);
            cartBtnOrder.setVisibility(View.VISIBLE);
            cartTotal.setVisibility(View.VISIBLE);
            deleteFlag = false;
            getData();
        }
    }

    /**
     * Loads the cart for UrlConstants.DEVICE_ID. On failure, an empty RestCart is shown instead of
     * keeping the previous data, so the empty-cart layout appears whenever that new object's
     * initiator list is null or empty.
     */
    public void getData() {
        RetrofitUtils.getApiUrl()
                .getCart(UrlConstants.DEVICE_ID)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCart>(getActivity()) {
                    @Override
                    public void onSuccess(RestCart response) {
                            cartData = response;
                            initExpandableListViewData(cartData);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        cartData = new RestCart();
                        initExpandableListViewData(cartData);
                    }
                });
    }

    private void initExpandableListView() {
        // The adapter receives the select-all row, both buttons and the total views so it can
        // update them itself; the fragment only handles the events reported through the listener
        // below.
        shoppingCarAdapter = new ShoppingCarAdapter(getActivity(), llSelectAll, allSelect, cartBtnOrder, cartBtnDelete, cartTotal, cartTotalAmount);
        cartExlist.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnSelectAllListener(new ShoppingCarAdapter.OnSelectAllListener() {
            @Override
            public void onSelectAll(int flag) {
                updataSelectALL(flag);
            }

            @Override
            public void onSelectInitiator(int initiator_id, int flag, int groupPosition) {
                updataSelectInitiator(initiator_id, flag, groupPosition);
            }

            @Override
            public void onSelect(int goods_id, int flag, int groupPosition, int childPosition) {
                updataSelect(goods_id, flag, groupPosition, childPosition);
            }

            @Override
            public void onGoods(int goods_id, int option_id) {
                // Opens the product page, passing the chosen option and product ids as the
                // "optionId" and "productId" extras.
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("optionId", option_id);
                bundle.putInt("productId", goods_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onChangeSpes(int cart_id, int product_id, int option_id) {
                // The cart entry id must be stored before the options request, because chooseSpes
                // runs later from the popup and reads it from this field.
                CartFragment.this.cart_id = cart_id;
                getSpes(product_id, option_id);
            }

            @Override
            public void onChangeCount(int id, int count) {
                updataCount(id, count);
            }

            @Override
            public void onDelete(List<RestCart.Initiator.Product> list) {
                delete(list);
            }

            @Override
            public void onOrder(List<RestCart.Initiator.Product> list) {
                order(list);
            }
        });
    }

    /**
     * Collects the ids of products whose flag is 1, and sends the order request only if at least
     * one exists; an empty list or one with no selected product sends nothing. On success,
     * CreateOrderActivity is opened with the returned order as a Serializable extra and type 1.
     */
    private void order(List<RestCart.Initiator.Product> list) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFlag() == 1) {
                integers.add(list.get(i).getId());
            }
        }
        if (integers.size() != 0) {
            RetrofitUtils.getApiUrl()
                    .orderCart(1, 1, 0, 0, 0, 0, 0)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<RestCreateOrder>(getActivity()) {
                        @Override
                        public void onSuccess(RestCreateOrder order) {
                            Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", order);
                            bundle.putInt("type",1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {
                            Log.e(TAG, "onFailure: " + msg);
                        }
                    });
        }
    }

    /**
     * Sends the ids of products with flag 1 as the text of List.toString; for example, ids 3 and 7
     * become "[3, 7]". On success it calls editOrDelete, which, coming from delete mode, switches
     * back to normal mode and refetches the cart, and it asks MainActivity to refresh its cart
     * display when that is the host.
     */
    private void delete(List<RestCart.Initiator.Product> list) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFlag() == 1) {
                integers.add(list.get(i).getId());
            }
        }
        if (integers.size() != 0) {
            String cartIds = integers.toString();
            RetrofitUtils.getApiUrl()
                    .deleteCart(UrlConstants.DEVICE_ID, cartIds)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(getActivity()) {
                        @Override
                        public void onSuccess(String s) {
                            editOrDelete();
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            if (mContext instanceof MainActivity) {
                                ((MainActivity) mContext).refreshCart();
                            }

                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {

                        }
                    });
        }
    }

    /**
     * Count changes are ignored in delete mode. In normal mode the server updates the count and a
     * fresh getData redraws the list and totals from its response.
     */
    private void updataCount(int productId, int count) {
        if (!deleteFlag) {
            RetrofitUtils.getApiUrl()
                    .changeCount(UrlConstants.DEVICE_ID, productId, count)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(getActivity(), false) {
                        @Override
                        public void onSuccess(String response) {
                            getData();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {
                            Log.e(TAG, "onFailure: " + msg);
                        }
                    });
        }
    }

    /**
     * In normal mode the server stores the product's selection and the cart is refetched; in
     * delete mode only the product at the given group and child positions in cartData is changed.
     */
    private void updataSelect(int goods_id, int flag, int groupPosition, int childPosition) {
        if (!deleteFlag) {
            RetrofitUtils.getApiUrl()
                    .selectProduct(UrlConstants.DEVICE_ID, goods_id, flag)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(getActivity(), false) {
                        @Override
                        public void onSuccess(String response) {
                            getData();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {
                            Log.e(TAG, "onFailure: " + msg);
                        }
                    });
        } else {
            // In delete mode the selection is only kept locally
            cartData.getInitiatorList().get(groupPosition).getProducts().get(childPosition).setFlag(flag);
            shoppingCarAdapter.setData(cartData);
        }
    }

    /**
     * In delete mode, the group flag and the flag of every product in that group are set to the
     * same value, so a group tick selects or clears all of its products locally.
     */
    private void updataSelectInitiator(int initiatorId, int flag, int groupPositon) {
        if (!deleteFlag) {
            RetrofitUtils.getApiUrl()
                    .selectInitiator(UrlConstants.DEVICE_ID, initiatorId, flag)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(getActivity(), false) {
                        @Override
                        public void onSuccess(String response) {
                            getData();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {
                            Log.e(TAG, "onFailure: " + msg);
                        }
                    });
        } else {
            for (int i = 0; i < cartData.getInitiatorList().get(groupPositon).getProducts().size(); i++) {
               cartData.getInitiatorList().get(groupPositon).getProducts().get(i).setFlag(flag);
            }
            cartData.getInitiatorList().get(groupPositon).setFlag(flag);
            shoppingCarAdapter.setData(cartData);
        }
    }

    /**
     * In delete mode, the cart-level flag, each group flag and each product flag are all set to
     * flag before the adapter is refreshed.
     */
    private void updataSelectALL(int flag) {
        if (!deleteFlag) {
            RetrofitUtils.getApiUrl()
                    .selectAll(UrlConstants.DEVICE_ID, flag)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(getActivity(), false) {
                        @Override
                        public void onSuccess(String response) {
                            getData();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {
                            Log.e(TAG, "onFailure: " + msg);
                        }
                    });
        } else {
            cartData.setFlag(flag);
            for (int i = 0; i < cartData.getInitiatorList().size(); i++) {
                for (int j=0;j<cartData.getInitiatorList().get(i).getProducts().size();j++){
                    cartData.getInitiatorList().get(i).getProducts().get(j).setFlag(flag);
                }
                cartData.getInitiatorList().get(i).setFlag(flag);
            }
            shoppingCarAdapter.setData(cartData);
        }
    }

    /**
     * A cart with at least one group shows the list with every group expanded and the edit button
     * visible. The bottom buttons follow deleteFlag, so a refresh that lands during delete mode
     * keeps the delete button instead of the order button.
     */
    private void initExpandableListViewData(RestCart data) {
        if (data.getInitiatorList() != null && data.getInitiatorList().size() > 0) {
            shoppingCarAdapter.setData(data);
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                cartExlist.expandGroup(i);
            }
            // Groups stay expanded; clicks on a group header are consumed
            cartExlist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    return true;
                }
            });
            topbar.setRightButtonVisibility(true);
            cartBack.setVisibility(View.GONE);
            cartExlist.setVisibility(View.VISIBLE);
            cartTotal.setVisibility(deleteFlag ? View.GONE : View.VISIBLE);
            cartTotal.setVisibility(deleteFlag ? View.GONE : View.VISIBLE);
            cartBtnOrder.setVisibility(deleteFlag ? View.GONE : View.VISIBLE);
            cartBtnDelete.setVisibility(deleteFlag ? View.VISIBLE : View.GONE);
            cartBottomCons.setVisibility(View.VISIBLE);
            tips.setVisibility(View.VISIBLE);
        } else {
            // Hiding the edit button on an empty cart means delete mode cannot be entered while
            // there is nothing to delete.
            topbar.setRightButtonVisibility(false);
            cartBack.setVisibility(View.VISIBLE);
            cartExlist.setVisibility(View.GONE);
            cartTotal.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the bottom bar's space in the layout.
            cartBottomCons.setVisibility(View.INVISIBLE);
            tips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the product's options and marks only the one whose id equals option_id as selected;
     * for example, options 4, 5 and 6 with option_id 5 leave only the second one selected, and a
     * cart option missing from the list leaves none selected.
     */
    private void getSpes(int productId, int option_id) {
        RetrofitUtils.getApiUrl()
                .getProductOption(productId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestProductOption>>(getActivity(), false) {
                    @Override
                    public void onSuccess(List<RestProductOption> objectBeans) {
                        optionBeans = objectBeans;
                        for (int i = 0; i < optionBeans.size(); i++) {
                            if (optionBeans.get(i).getOptionId() == option_id) {
                                optionBeans.get(i).setIs_select(true);
                            } else {
                                optionBeans.get(i).setIs_select(false);
                            }
                        }
                        showPopupwindow(optionBeans);

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }

    /**
     * On confirm, the popup is dismissed and chooseSpes is called once for each option in
     * optionBeans whose is_select is true at that moment.
     */
    private void showPopupwindow(List<RestProductOption> specList) {
        final OptionPopupWindow sizePopWin = new OptionPopupWindow(getActivity(), "确定", specList, false);
        sizePopWin.setOnConfirmListener(new OptionPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm(String btn_label) {
                if (sizePopWin != null) {
                    sizePopWin.dismiss();
                }
                for (int i = 0; i < optionBeans.size(); i++) {
                    if (optionBeans.get(i).getIs_select()) {
                        chooseSpes(optionBeans.get(i).getOptionId());
                    }
                }
            }
        });
        sizePopWin.showAtLocation(cartView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sizePopWin.darkenBackgroud(0.4f);
    }

    /**
     * Sends the chosen option for the cart entry stored in cart_id, then refetches the cart so the
     * list shows the new option.
     */
    private void chooseSpes(int optionId) {
        RetrofitUtils.getApiUrl()
                .selectOption(UrlConstants.DEVICE_ID, cart_id, optionId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(getActivity(), false) {
                    @Override
                    public void onSuccess(String response) {
                        getData();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fra_cart;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone; calling it twice would throw from
        // the binding's unbind.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is reloaded every time the fragment resumes, including after returning from
        // ProductActivity or CreateOrderActivity.
        getData();

    }

}
