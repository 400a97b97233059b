/*
 * Lets the user edit the shop name and send it to the server. The field is prefilled from the
 * shopName intent extra when extras exist. Tapping the button calls changeName, which checks the
 * text and then calls the changeShopName endpoint through RxHelper.observableIO2Main. On success
 * it shows a toast and closes the screen; in every other case the screen stays open with the text
 * intact.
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

public class ShopChangeNameActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_change_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, the field keeps its layout text. If extras exist but the shopName key is
        // missing, getString returns null.
        if(getIntent().getExtras()!=null){
            nameEt.setText(getIntent().getExtras().getString("shopName"));
        }
        topbar.init("编辑店铺名称", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void changeName(){
        String name = nameEt.getText().toString();
        // Only text that StringUtils.isNotNull accepts is sent. Otherwise a toast asks for a name
        // and no request is made.
        if(StringUtils.isNotNull(name)){
            RetrofitUtils.getApiUrl().changeShopName(name)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
                            // finish runs only in the success branch, so after a failed request
                            // the user is still on the form.
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {

                        }
                    });
        }else{
            Toast.makeText(mContext,"店铺名称不能为空",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        changeName();
    }
}
