/*
 * Shows the amount due for the order passed in the intent and pays it with a WeChat request built
 * from that order's prepared payment data. onCreate reads the order, shows the amount and an
 * optional time, and writes the order id and type to the preferences before any payment starts. It
 * then fills a one-row payment list. A tap on the button reads the order's WeChat model and hands
 * a PayReq to the shared WeChat API held by BaseApplication.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.CashierAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.bean.Cashier;
import com.obmero.bean.RestOrderPay;
import com.obmero.bean.RestWXPayVO;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台: shows the amount of the order in "order" (RestOrderPay) and pays it through WeChat. The
 * order id and type are kept in the preferences, where WXPayEntryActivity reads them back to open
 * the result page; it also closes this screen.
 */
public class CashierActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.cashier_lv)
    ListView cashierLv;
    @BindView(R.id.cashier_btn)
    TextView cashierBtn;

    /**
     * Set once in onCreate and read again on each button tap.
     */
    private RestOrderPay order;

    @Override
    protected int getLayoutId() {
        return R.layout.act_cashier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the intent must carry a RestOrderPay under "order"; with no extras or no
        // order this fails here or at the amount line below.
        order = (RestOrderPay) getIntent().getExtras().getSerializable("order");
        topbar.init("收银台", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        ((TextView) findViewById(R.id.cashier_amount)).setText("￥" + order.getPayAmount());
        // The time row is made visible only when the order has a non-empty time; otherwise it
        // keeps its layout visibility.
        if (StringUtils.isNotNull(order.getSubPayTime())) {
            TextView time = findViewById(R.id.cashier_time);
            time.setVisibility(View.VISIBLE);
            time.setText(order.getSubPayTime());
        }
        // Integers, because WXPayEntryActivity reads them with an int default.
        SharedPreferencesUtil.saveData(mContext, "orderId", order.getOrderId());
        SharedPreferencesUtil.saveData(mContext, "orderType", order.getOrderType());
        // WeChat is the only method the app can pay with.
        List<Cashier> cashiers = new ArrayList<>();
        // The single row is marked selected, but nothing reads the selection back: the button
        // always pays through WeChat.
        Cashier wechat = new Cashier();
        wechat.setPay_id(1);
        wechat.setPay_image(R.drawable.ic_pay_wechat);
        wechat.setPay_name("微信支付");
        wechat.setIs_selected(true);
        cashiers.add(wechat);
        cashierLv.setAdapter(new CashierAdapter(mContext, cashiers));
    }

    @OnClick(R.id.cashier_btn)
    public void onViewClicked() {
        RestWXPayVO wx = order.getWxPayModel();
        // A missing WeChat model means the server sent no prepay data, so a toast is shown and no
        // request goes out.
        if (wx == null) {
            Toast.makeText(mContext, "支付信息获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every field is copied unchanged from the server's object, because WeChat checks the
        // server-made signature against these values.
        PayReq req = new PayReq();
        req.appId = wx.getAppId();
        req.partnerId = wx.getPartnerId();
        req.prepayId = wx.getPrepayId();
        req.packageValue = wx.getPackageValue();
        req.nonceStr = wx.getNonceStr();
        req.timeStamp = wx.getTimeStamp();
        req.sign = wx.getSign();
        // Only hands the request to WeChat; the payment result does not come back to this method.
        BaseApplication.mWxApi.sendReq(req);
    }
}
