/*
 * A form for a payee's real name, ID card number, bank card number and bank name, which it submits
 * to the server. When the activity is started with extras, it fills in the four fields and shows
 * the edit title; otherwise it shows the add title. The button validates the fields in order and
 * shows a toast for the first empty one. Only when all four have values does it send them through
 * the API, which runs off the main thread, and it finishes the activity on success.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;

public class BankCardActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.bank_card_no)
    EditText bankCardNo;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This title is only the starting value; the branch below replaces it depending on whether
        // extras were passed.
        topbar.init("银行卡", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Any extras bundle counts as edit mode. A missing key gives null, which setText shows as
        // an empty field.
        if(getIntent().getExtras() != null){
            bankCardNo.setText(getIntent().getExtras().getString("bankCardNo"));
            bankName.setText(getIntent().getExtras().getString("bankName"));
            idCard.setText(getIntent().getExtras().getString("idCard"));
            realName.setText(getIntent().getExtras().getString("realName"));
            topbar.setTitle("编辑银行卡");
        } else {
            topbar.setTitle("添加银行卡");
        }
    }

    /**
     * The checks run in the order name, ID card, account number, bank name. For example, with the
     * name filled and the ID empty, only the ID prompt appears and no request is sent.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
            String _realName = realName.getText().toString();
            if (StringUtils.isNull(_realName)) {
                Toast.makeText(mContext, "请输入收款人户名", Toast.LENGTH_SHORT).show();
                return;
            }
            String _idCard = idCard.getText().toString();
            if (StringUtils.isNull(_idCard)) {
                Toast.makeText(mContext, "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            String _bankCardNo = bankCardNo.getText().toString();
            if (StringUtils.isNull(_bankCardNo)) {
                Toast.makeText(mContext, "请输入收款人账号", Toast.LENGTH_SHORT).show();
                return;
            }
            String _bankName = bankName.getText().toString();
            if (StringUtils.isNull(_bankName)) {
                Toast.makeText(mContext, "请输入银行名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The argument order differs from the form order: name, card number, bank name, then
            // ID card. observableIO2Main runs the call on a background thread and delivers the
            // result on the main thread.
            RetrofitUtils.getApiUrl()
                    .addBankCard(_realName, _bankCardNo, _bankName, _idCard)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {

                        @Override
                        public void onSuccess(String s) {
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                            // Returns to the previous screen once the server accepts the card.
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }
                    });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bank_card;
    }
}
