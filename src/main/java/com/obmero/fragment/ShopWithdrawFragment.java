/*
 * Shows the shop's bonus balance and bank card, and submits withdrawals. Each resume calls
 * getData, which fetches the shop record and switches the screen between an add-card link and the
 * saved card details, storing those details in a shared Bundle. The change-card click hands that
 * Bundle to BankCardActivity. The withdraw button sends the typed amount and reloads the data on
 * success.
 */
package com.obmero.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.BankCardActivity;
import com.obmero.base.BaseFragment;
import com.obmero.bean.Shop;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.StringUtils;

public class ShopWithdrawFragment extends BaseFragment {
    @BindView(R.id.bank_card_add)
    TextView bankCardAdd;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.bank_card_no)
    TextView bankCardNo;
    @BindView(R.id.bank_card_change)
    TextView bankCardChange;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.withdraw_et)
    EditText withdrawEt;
    @BindView(R.id.btn)
    TextView btn;
    Unbinder unbinder;

    /**
     * Filled only when the shop has a bank name; each load overwrites the same keys, so the
     * change-card screen receives the most recently loaded card details.
     */
    Bundle bundle = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the card details and balance after the user returns
        // from BankCardActivity.
        getData();
    }

    private void getData() {
        RetrofitUtils.getApiUrl().shopWithdraw().compose(RxHelper.<Shop>observableIO2Main(this))
                .subscribe(new BaseObserver<Shop>() {
                    @Override
                    public void onSuccess(Shop shop) {
                        // No bank name means no card: only the add link is visible and clickable.
                        // Otherwise the add link is hidden and made unclickable, and the card
                        // fields are shown and filled.
                        if (StringUtils.isNull(shop.getBankName())) {
                            bankCardAdd.setVisibility(View.VISIBLE);
                            bankCardAdd.setClickable(true);
                            bankName.setVisibility(View.GONE);
                            bankCardNo.setVisibility(View.GONE);
                            name.setVisibility(View.GONE);
                            bankCardChange.setVisibility(View.GONE);

                        } else {
                            bankCardAdd.setVisibility(View.GONE);
                            bankCardAdd.setClickable(false);
                            bankName.setVisibility(View.VISIBLE);
                            bankCardNo.setVisibility(View.VISIBLE);
                            name.setVisibility(View.VISIBLE);
                            bankCardChange.setVisibility(View.VISIBLE);

                            bankName.setText(shop.getBankName());
                            bankCardNo.setText(shop.getBankCardNo());
                            name.setText(shop.getRealName());

                            // These four values go to BankCardActivity when the change link is
                            // tapped.
                            bundle.putString("bankName",shop.getBankName());
                            bundle.putString("bankCardNo",shop.getBankCardNo());
                            bundle.putString("realName",shop.getRealName());
                            bundle.putString("idCard",shop.getIdCard());

                        }

                        // The balance is shown in both branches, prefixed with a currency sign.
                        withdraw.setText("￥" + shop.getRemainedBonus());


                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // The server's message is shown as given, and the views keep what they
                        // showed before.
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_shop_withdraw;
    }


    @OnClick(R.id.bank_card_add)
    public void onBankCardAddClicked() {
        // Opens BankCardActivity with no extras, unlike the change link below, which passes the
        // saved card details.
        Intent i = new Intent(getActivity(), BankCardActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.bank_card_change)
    public void onBankCardChangeClicked() {
        Intent i = new Intent(getActivity(), BankCardActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    @OnClick(R.id.btn)
    public void onBtnClicked() {
        String money = withdrawEt.getText().toString();
        // Only checks that some text was typed; the string is sent unparsed, and any error message
        // from the server is shown as a toast.
        if (StringUtils.isNotNull(money)) {
            RetrofitUtils.getApiUrl().shopWithdraw(money).compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // Success shows a toast and reloads the balance shown.
                            Toast.makeText(getActivity(), "提现成功", Toast.LENGTH_SHORT).show();
                            getData();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Empty input gets a fixed prompt and no request is sent.
            Toast.makeText(getActivity(), "请输入提现金额，金额必须为整数", Toast.LENGTH_SHORT).show();
        }

    }
}
