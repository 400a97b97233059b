/*
 * Hosts an order confirmation screen with two tabbed pages and reads an order, a type and an order
 * id from the launching intent. The two fragments are created once and passed, with the titles, to
 * a tab adapter on the ViewPager. The tab strip is then attached to that pager. A result with
 * request code 3 and result code 2 carries an address id, which is put into the first fragment
 * before that fragment is told to reload the order. The order, type and orderId fields are public
 * and also have matching getters and setters.
 */
package com.obmero.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCreateOrder;
import com.obmero.fragment.NewGiftOrderFragment;
import com.obmero.fragment.NewOrderFragment;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

public class CreateOrderActivity extends BaseActivity {
    /**
     * Passed to the adapter together with fragmentList; both hold two entries in the same order.
     */
    private  String[] mTitles = {"自用", "送亲友"};
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.topbar)
    TopBar topbar;

    /**
     * Rebuilt on every call to itemAddContent; the two page fields keep references so
     * onActivityResult can reach the first page.
     */
    private ArrayList<Fragment> fragmentList;
    private NewOrderFragment newOrderFragment;
    private NewGiftOrderFragment newGiftOrderFragment;

    public RestCreateOrder order;
    /**
     * These defaults apply only when the intent has no extras at all: type 1, orderId 0, order
     * null.
     */
    public int type = 1;
    public int orderId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_create_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When extras exist but a key is absent, getInt returns 0, so type becomes 0 rather than
        // keeping its default of 1.
        if (getIntent().getExtras() != null){
            order = (RestCreateOrder) getIntent().getExtras().getSerializable("order");
            type = getIntent().getExtras().getInt("type");
            orderId = getIntent().getExtras().getInt("orderId");
        }
        // The left button closes the screen and the right button does nothing.
        topbar.init("确认订单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        //放入布局
        itemAddContent();

    }

    //把两个界面放入集合中
    private void itemAddContent() {
        fragmentList = new ArrayList<>();
        newOrderFragment = new NewOrderFragment();
        newGiftOrderFragment = new NewGiftOrderFragment();
        fragmentList.add(newOrderFragment);
        fragmentList.add(newGiftOrderFragment);
        // getFragmentManager() is the framework manager, which matches the android.app.Fragment
        // entries in fragmentList.
        viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));
        tabLayout.setViewPager(viewpager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with these codes must carry an Intent, because data is used directly; if the
        // addressId extra is missing, the value is 0.
        if (resultCode == 2 && requestCode == 3 ){
            newOrderFragment.addressId = data.getIntExtra("addressId",0);
            // addressId is assigned before refreshOrder so that the reload uses the newly picked
            // address.
            newOrderFragment.refreshOrder();
        }
    }

    public RestCreateOrder getOrder() {
        return order;
    }

    public void setOrder(RestCreateOrder order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
