/*
 * Lets the user request an invoice for one order, or view one that was already requested. onCreate
 * reads the order id and an applied flag from the launch extras. When applied is false, the
 * personal and company selector views toggle the company rows and set type, and the submit button
 * validates the form and posts it. When applied is true, getAddress loads the stored invoice,
 * fills the same fields, disables editing and hides the submit button. The type field is the state
 * shared between the selector handlers and the submit path.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestInvoice;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;

public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.personal)
    TextView personal;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.company_code)
    TextView companyCode;
    @BindView(R.id.company_code_et)
    EditText companyCodeEt;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.email_et)
    EditText emailEt;

    /**
     * Order the invoice belongs to. It stays 0 when the launch intent has no extras or no orderId
     * key, and that 0 is then sent to both requests.
     */
    private int orderId;
    /**
     * True when the invoice already exists, which switches the screen to read-only display. A
     * missing extra reads as false.
     */
    private Boolean applied = false;
    /**
     * Changed only by the two selector handlers. It decides which fields onReceiptBtnClicked
     * validates and what it sends.
     */
    private int type = 1; //发票类型 1个人 2公司

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("orderId", 0);
            applied = getIntent().getExtras().getBoolean("applied");
        }
        // The left button closes the screen; the right button has no action.
        topbar.init("申请开票", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Runs after topbar.init, so the detail title replaces the request title set there.
        if(applied){
            getAddress();
            topbar.setTitle("发票详情");
            receiptBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the invoice stored for orderId and mirrors it into the form as read-only. Type 1
     * hides the company name and code rows and fills only email and phone; type 2 shows and fills
     * all four fields. A null result, or any other type, leaves the form as the layout set it. In
     * both handled cases every editable field is disabled, including the hidden ones.
     */
    private void getAddress(){
        RetrofitUtils.getApiUrl().receipt(orderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestInvoice>(this) {
                    @Override
                    public void onSuccess(RestInvoice data) {
                        if(data != null) {
                            switch (data.getType()) {
                                case 1:
                                    company.setBackgroundResource(R.drawable.shape_black_stroke);
                                    personal.setBackgroundResource(R.drawable.shape_red_stroke);
                                    companyCode.setVisibility(View.GONE);
                                    companyCodeEt.setVisibility(View.GONE);
                                    companyName.setVisibility(View.GONE);
                                    companyNameEt.setVisibility(View.GONE);
                                    emailEt.setText(data.getEmail());
                                    phoneEt.setText(data.getPhone());

                                    companyCodeEt.setEnabled(false);
                                    companyNameEt.setEnabled(false);
                                    emailEt.setEnabled(false);
                                    phoneEt.setEnabled(false);

                                    break;
                                case 2:
                                    company.setBackgroundResource(R.drawable.shape_red_stroke);
                                    personal.setBackgroundResource(R.drawable.shape_black_stroke);
                                    companyCode.setVisibility(View.VISIBLE);
                                    companyCodeEt.setVisibility(View.VISIBLE);
                                    companyName.setVisibility(View.VISIBLE);
                                    companyNameEt.setVisibility(View.VISIBLE);

                                    companyCodeEt.setText(data.getCode());
                                    companyNameEt.setText(data.getTitle());
                                    emailEt.setText(data.getEmail());
                                    phoneEt.setText(data.getPhone());

                                    companyCodeEt.setEnabled(false);
                                    companyNameEt.setEnabled(false);
                                    emailEt.setEnabled(false);
                                    phoneEt.setEnabled(false);

                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
    }

    /**
     * Marks personal as selected by swapping the stroke drawables and hides the company rows. Text
     * already typed in those rows is kept but is not sent.
     */
    @OnClick(R.id.personal)
    public void onPersonalClicked() {
        company.setBackgroundResource(R.drawable.shape_black_stroke);
        personal.setBackgroundResource(R.drawable.shape_red_stroke);
        companyCode.setVisibility(View.GONE);
        companyCodeEt.setVisibility(View.GONE);
        companyName.setVisibility(View.GONE);
        companyNameEt.setVisibility(View.GONE);
        type = 1;
    }

    /**
     * Mirror of onPersonalClicked: highlights company, shows the name and credit code rows, and
     * sets type 2 so those rows become required.
     */
    @OnClick(R.id.company)
    public void onCompanyClicked() {
        company.setBackgroundResource(R.drawable.shape_red_stroke);
        personal.setBackgroundResource(R.drawable.shape_black_stroke);
        companyCode.setVisibility(View.VISIBLE);
        companyCodeEt.setVisibility(View.VISIBLE);
        companyName.setVisibility(View.VISIBLE);
        companyNameEt.setVisibility(View.VISIBLE);
        type = 2;
    }

    /**
     * Reads all four fields first, then checks company name before credit code, showing a toast
     * and stopping at the first empty one. Phone and email are passed through as typed.
     */
    @OnClick(R.id.receipt_btn)
    public void onReceiptBtnClicked() {
        String comCode = companyCodeEt.getText().toString();
        String comName = companyNameEt.getText().toString();
        String mPhone = phoneEt.getText().toString();
        String mEmail = emailEt.getText().toString();
        if(type == 2) {
            if (StringUtils.isNull(comName)) {
                Toast.makeText(mContext, "请填写公司名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtils.isNull(comCode)) {
                Toast.makeText(mContext, "请填写信用代码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // For a personal invoice the title becomes the fixed personal marker and the code becomes
        // empty, so leftovers from the company rows are dropped. For example, typing a company
        // name, tapping personal and then submitting sends the marker and an empty code.
        if(type == 1){
            comName = "个人";
            comCode = "";
        }
        RetrofitUtils.getApiUrl().receiptPost(orderId, comName, comCode, mPhone, mEmail)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this) {
                    // On success a toast confirms the request and the screen closes; nothing else
                    // is updated here.
                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
