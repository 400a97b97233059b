/*
 * Runs a two-stage flow inside one fragment. A captcha image is fetched on a background thread and
 * posted to the main thread through codehandler. The first receiveOrder call checks the typed code
 * and captcha, and refreshOrder then loads the order and swaps the form for the order view. The
 * address picker reports back through onActivityResult, which stores addressId and reloads the
 * order. Confirming sends product ids and per-product messages read from SharedPreferences to
 * receiveOrderCreate. giftPackCode, addressId and order are the state these steps share.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.AddressActivity;
import com.obmero.activity.PayFinishActivity;
import com.obmero.adapter.NewOrderAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestOrderPay;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拆礼盒: the gift-pack code and captcha are checked, then the box's products are shown with the
 * delivery address, and confirming creates the receive order (PayFinishActivity type 3).
 */
public class MyBoxOpenFragment extends BaseFragment {

    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.verify_code)
    ImageView verifyCode;
    @BindView(R.id.result_message)
    TextView resultMessage;
    @BindView(R.id.box_open_form)
    LinearLayout boxOpenForm;
    @BindView(R.id.box_open_order)
    LinearLayout boxOpenOrder;
    @BindView(R.id.new_receive_order_lv)
    ExpandableListView newReceiveOrderLv;
    Unbinder unbinder;

    /**
     * Holder for the header inflated in onCreateView; setHeadView refills its address rows after
     * every order load.
     */
    private NewOrderFragment.HeadViewHolder headView;
    /**
     * Null until refreshOrder succeeds, and replaced on each reload, including after an address
     * change.
     */
    private RestCreateOrder order;
    /**
     * Copied from the input only after the code check succeeds, so later calls use the checked
     * code even if the text field is edited afterwards.
     */
    private String giftPackCode;
    /**
     * Starts at 0 and is replaced only by an AddressActivity result; it is also passed to the
     * picker as check_id.
     */
    private int addressId = 0;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public MyBoxOpenFragment() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_box_open;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by super, so it must come after that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Inflated with no parent, so it is attached only as the list header below.
        View head = View.inflate(mContext, R.layout.headview_new_order, null);
        headView = new NewOrderFragment.HeadViewHolder(head);
        headView.gift.setVisibility(View.GONE);
        // Added before refreshOrder sets any adapter, which older ListView versions require.
        newReceiveOrderLv.addHeaderView(head);
        newReceiveOrderLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups stay expanded the way
                // refreshOrder leaves them.
                return true;
            }
        });
        // Loads the first captcha image as soon as the view exists.
        getVerifyCode();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads the captcha stream on a new thread so the blocking read stays off the main thread,
     * then hands the decoded Bitmap to codehandler. An IOException is only printed, which leaves
     * the previous image in place.
     */
    private void getVerifyCode() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    InputStream in = RetrofitUtils.createVerifyCode(3);
                    try {
                        Message msg = new Message();
                        // decodeStream returns null when the data is not an image; the handler
                        // then sets a null bitmap, which clears the view.
                        msg.obj = BitmapFactory.decodeStream(in);
                        codehandler.sendMessage(msg);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created while the fragment is constructed on the main thread, so handleMessage runs there
     * and may touch views. The null check covers an image that arrives after onDestroyView has
     * unbound verifyCode.
     */
    private Handler codehandler = new Handler() {
        public void handleMessage(Message msg) {
            if (verifyCode != null) {
                verifyCode.setImageBitmap((Bitmap) msg.obj);
            }
        }
    };

    @OnClick(R.id.verify_code)
    public void onVerifyCodeClicked() {
        getVerifyCode();
    }

    /**
     * First stage: uses receiveOrder's two-String overload. On success the String result is not
     * used; only the code is recorded before moving on to refreshOrder.
     */
    @OnClick(R.id.btn)
    public void onBtnClicked() {
        final String code = codeEt.getText().toString();
        String verify = verifyCodeEt.getText().toString();
        // An empty code or captcha stops here with a toast and no request.
        if (StringUtils.isNull(code) || StringUtils.isNull(verify)) {
            Toast.makeText(mContext, "请输入礼盒码和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitUtils.getApiUrl().receiveOrder(code, verify)
                .compose(RxHelper.<String>observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(mContext, true) {
                    @Override
                    public void onSuccess(String data) {
                        giftPackCode = code;
                        refreshOrder();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // Only error code 303 shows the message in resultMessage; other codes
                        // leave it unchanged. Every failure loads a fresh captcha image so the
                        // user can retry.
                        if (errorCode == 303) {
                            resultMessage.setText(msg);
                        }
                        getVerifyCode();
                    }
                });
    }

    /**
     * Reads the box's order for the chosen address (0: the server's default) and shows it in place
     * of the code form.
     */
    private void refreshOrder() {
        // Called after the code check and after each address pick, using the (String, int)
        // overload. An empty onFailure keeps the previous order and view as they were.
        RetrofitUtils.getApiUrl().receiveOrder(giftPackCode, addressId)
                .compose(RxHelper.<RestCreateOrder>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(mContext) {
                    @Override
                    public void onSuccess(RestCreateOrder data) {
                        order = data;
                        // The panels are swapped on every success, which changes nothing on a
                        // reload because the form is already hidden.
                        boxOpenForm.setVisibility(View.GONE);
                        boxOpenOrder.setVisibility(View.VISIBLE);
                        setHeadView();
                        // A new adapter is built from each fresh product list and every group is
                        // then expanded. Because group clicks are consumed, the groups cannot be
                        // collapsed.
                        NewOrderAdapter newOrderAdapter = new NewOrderAdapter(mContext, order.getProductList());
                        newReceiveOrderLv.setAdapter(newOrderAdapter);
                        for (int i = 0; i < newOrderAdapter.getGroupCount(); i++) {
                            newReceiveOrderLv.expandGroup(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    /**
     * Shows either the no-address row or the filled address row, depending on whether the order
     * has a customer address. The district and street are joined with no separator, so district
     * "Center" and address "Road 1" appear as "CenterRoad 1". Both rows get the same listener.
     */
    private void setHeadView() {
        boolean none = order.getCustomerAddresses() == null;
        headView.noaddress.setVisibility(none ? View.VISIBLE : View.GONE);
        headView.address.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            headView.addressName.setText(order.getCustomerAddresses().getName());
            headView.addressPhone.setText(order.getCustomerAddresses().getPhone());
            headView.addressAddress.setText(order.getCustomerAddresses().getDistrictName() + order.getCustomerAddresses().getAddress());
        }
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("order_join", true);
                bundle.putInt("check_id", addressId);
                intent.putExtras(bundle);
                // Started from the fragment, so the result comes back to onActivityResult here.
                startActivityForResult(intent, 3);
            }
        };
        headView.noaddress.setOnClickListener(pick);
        headView.address.setOnClickListener(pick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with result code 2 is handled; any other pair, including a cancelled
        // picker, keeps the current address. A missing addressId extra gives 0.
        if (resultCode == 2 && requestCode == 3) {
            addressId = data.getIntExtra("addressId", 0);
            refreshOrder();
        }
    }

    /**
     * Second stage, which needs refreshOrder to have succeeded because order is read at once. It
     * requires an address, then builds two parallel lists in product order: the ids, and the
     * message saved under each product id (empty if none). For products 5 and 9 with a note saved
     * only for 9, the lists are [5, 9] and ["", note] before conversion to JSON.
     */
    @OnClick(R.id.new_receive_order_btn)
    public void onViewClicked() {
        if (order.getCustomerAddresses() == null) {
            Toast.makeText(mContext, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> messages = new ArrayList<>();
        List<Integer> productIds = new ArrayList<>();
        for (RestCreateOrder.Product product : order.getProductList()) {
            messages.add((String) SharedPreferencesUtil.getData(mContext, String.valueOf(product.getProductId()), ""));
            productIds.add(product.getProductId());
        }
        RetrofitUtils.getApiUrl().receiveOrderCreate(giftPackCode, StringUtils.obj2Json(productIds), StringUtils.obj2Json(messages), addressId)
                .compose(RxHelper.<RestOrderPay>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestOrderPay>(mContext, true) {
                    @Override
                    public void onSuccess(RestOrderPay data) {
                        // The saved messages are cleared only on success, so a failed attempt
                        // leaves them in place for a retry.
                        NewOrderAdapter.clearMessages(mContext, order.getProductList());
                        Intent intent = new Intent(mContext, PayFinishActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", data.getOrderId());
                        bundle.putInt("orderType", data.getOrderType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The hosting activity finishes right after PayFinishActivity starts, so
                        // going back does not return to this screen.
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }
}
