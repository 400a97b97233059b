/*
 * Receives WeChat SDK payment callbacks and acts only on responses of type 5. It reads the orderId
 * and orderType saved in shared preferences and shows a toast for the outcome. On success it opens
 * PayFinishActivity with both values and closes CashierActivity. onNewIntent sends the intent of a
 * reused instance through the same handler, so each payment result reaches onResp.
 */
package com.obmero.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.obmero.activity.CashierActivity;
import com.obmero.activity.PayFinishActivity;
import com.obmero.base.FinishActivityManager;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.constants.WxConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final int RETURN_MSG_TYPE_PAY = 5; //支付

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the login entry, this uses the two-argument factory call and leaves the
        // signature-check flag at the SDK's default.
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newer one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信支付结果回调，支付成功后跳转到支付完成页并关闭收银台。
     */
    @Override
    public void onResp(BaseResp resp) {

        // Responses of any other type are ignored, and the activity is not finished for them.
        if (resp.getType() == RETURN_MSG_TYPE_PAY) {
            Log.e("支付回调","onPayFinish,errCode=" + resp.errCode);
            // Defaults to 0 when no value was stored; the cast expects the stored value to be an
            // Integer.
            int orderId = (int) SharedPreferencesUtil.getData(WXPayEntryActivity.this, "orderId", 0);
            int orderType = (int) SharedPreferencesUtil.getData(WXPayEntryActivity.this, "orderType", 0);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                    Toast.makeText(WXPayEntryActivity.this, "支付被拒绝", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                    Toast.makeText(WXPayEntryActivity.this, "支付取消", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK: //用户同意
                    Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(WXPayEntryActivity.this, PayFinishActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putInt("orderType", orderType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // CashierActivity is closed only after PayFinishActivity has been started, so
                    // the payer ends up on the completion screen.
                    FinishActivityManager.getManager().finishActivity(CashierActivity.class);
                    finish();
                    break;
                default:
                    Toast.makeText(WXPayEntryActivity.this, "支付返回", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    }
}
