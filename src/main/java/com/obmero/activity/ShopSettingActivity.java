/*
 * Shows a shop's settings screen. Phone, name and icon URL arrive as intent extras under the keys
 * "phone", "shopName" and "shopPhotoUrl", and onCreate shows them in the bound views. Tapping the
 * name row forwards the current name to ShopChangeNameActivity. The views are filled by
 * ShopSettingActivity_ViewBinding, so they must be bound before the code after super.onCreate
 * touches them.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;
import com.squareup.picasso.Picasso;

/**
 * @desc 商铺设置
 */
public class ShopSettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;private String phoneNum;
    private String shop_name;
    private String shopPhotoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_setting;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the three strings stay null, those nulls are passed to setText, and the
        // screen still opens.
        if ( getIntent().getExtras()!=null){
            phoneNum=getIntent().getExtras().getString("phone");
            shopPhotoUrl=getIntent().getExtras().getString("shopPhotoUrl");
           shop_name= getIntent().getExtras().getString("shopName");
        }
        topbar.init("设置","",true,false,new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        phone.setText(phoneNum);
        shopName.setText(shop_name);
        // Picasso loads the icon only when StringUtils.isNotNull accepts the URL; otherwise the
        // ImageView is left as the layout defines it.
        if (StringUtils.isNotNull(shopPhotoUrl)){
            Picasso.with(mContext).load(shopPhotoUrl).into(shopIcon);
        }
    }

    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.phone)
    TextView phone;

    @OnClick(R.id.shop_icon_cons)
    public void onShopIconConsClicked() {
    }

    @OnClick(R.id.shop_name_cons)
    public void onShopNameConsClicked() {
        // Passes the name read from the extras under the same "shopName" key this screen reads, so
        // the rename screen can use the same lookup.
        Bundle bundle=new Bundle();
        bundle.putString("shopName",shop_name);
        startActivity(ShopChangeNameActivity.class,bundle);
    }

    @BindView(R.id.shop_icon_cons)
    ConstraintLayout shopIconCons;
    @BindView(R.id.shop_name_cons)
    ConstraintLayout shopNameCons;
}
