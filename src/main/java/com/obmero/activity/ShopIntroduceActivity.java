/*
 * Shows an introduction image plus an agreement link and an action button, whose state depends on
 * the status intent extra. Status 0 hides both. Status 1 and status 2 show them with a disabled
 * button and fixed text. Status 3 shows an enabled button that sends the openShop request. Tapping
 * the agreement opens WebActivity with a page address in the bundle. After a successful request,
 * the button switches to the same disabled look as status 1.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.TopBar;
import com.squareup.picasso.Picasso;

public class ShopIntroduceActivity extends BaseActivity{

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.introduce)
    ImageView introduce;
    @BindView(R.id.shop_agreement)
    TextView shopAgreement;
    @BindView(R.id.shop_btn)
    TextView shopBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_introduce;
    }

    private int shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picasso loads the image asynchronously into the bound ImageView, so the rest of onCreate
        // does not wait for it.
        Picasso.with(mContext).load("https://www.storefront.example/img/shop/shop_intro.png").into(introduce);
        if(getIntent().getExtras()!=null){
            // If extras exist but have no status key, getInt falls back to 0, so both views are
            // hidden. A value outside 0 to 3 matches no case and leaves the views as the layout
            // defines them. With no extras at all, nothing here changes them.
            int s = getIntent().getExtras().getInt("status",0);
            switch (s){
                case 0:
                    shopAgreement.setVisibility(View.GONE);
                    shopBtn.setVisibility(View.GONE);
                    break;
                case 1:
                    shopAgreement.setVisibility(View.VISIBLE);
                    shopBtn.setVisibility(View.VISIBLE);
                    shopBtn.setText("开店申请已提交，请耐心等待");
                    shopBtn.setBackgroundResource(R.drawable.shape_shop_button_30);
                    // With clicking turned off, taps on the button no longer reach
                    // onShopBtnClicked in this state.
                    shopBtn.setClickable(false);
                    break;
                case 2:
                    shopAgreement.setVisibility(View.VISIBLE);
                    shopBtn.setVisibility(View.VISIBLE);
                    shopBtn.setText("已驳回");
                    shopBtn.setBackgroundResource(R.drawable.shape_shop_button_30);
                    shopBtn.setClickable(false);
                    break;
                case 3:
                    shopAgreement.setVisibility(View.VISIBLE);
                    shopBtn.setVisibility(View.VISIBLE);
                    shopBtn.setText("申请成为店主");
                    shopBtn.setBackgroundResource(R.drawable.shape_shop_button);
                    // Only this case turns clicking back on, so status 3 is the only state from
                    // which the user can start openShop here.
                    shopBtn.setClickable(true);
                    break;
            }
        }
        topbar.init("乐店简介", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

    }

    @OnClick(R.id.shop_agreement)
    public void onShopAgreementClicked() {
        Bundle bundle = new Bundle();
        // The page address travels under the url key of the bundle passed to WebActivity.
        bundle.putString("url", "https://www.storefront.example/rest/h5/shop/protocol");
        startActivity(WebActivity.class,bundle);
    }

    @OnClick(R.id.shop_btn)
    public void onShopBtnClicked() {
        openShop();
    }

    private void openShop(){
        RetrofitUtils.getApiUrl().openShop("")
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Success repeats the status 1 text, background and clickable settings,
                        // which also stops this button from sending a second request.
                        shopBtn.setText("开店申请已提交，请耐心等待");
                        shopBtn.setBackgroundResource(R.drawable.shape_shop_button_30);
                        shopBtn.setClickable(false);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }
}
