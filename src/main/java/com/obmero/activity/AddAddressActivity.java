/*
 * Screen for creating a delivery address or editing an existing one. On create it reads its extras
 * and starts loading the province, city and district tree. When an address id is passed, it also
 * loads that address into the form. Tapping the area field opens a wheel picker over the loaded
 * tree, and the picker stores the three region codes. The submit button sends an add or a change
 * request with the form text, the codes and the default flag. When the screen was opened from the
 * order flow, it returns the address id with result code 2 before closing.
 */
package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCustomerAddress;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.TopBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.addaddress_name_et)
    EditText addaddressNameEt;
    @BindView(R.id.addaddress_phone_et)
    EditText addaddressPhoneEt;
    @BindView(R.id.addaddress_area_et)
    TextView addaddressAreaEt;
    @BindView(R.id.addaddress_detail_et)
    EditText addaddressDetailEt;
    @BindView(R.id.addaddress_btn)
    TextView addaddressBtn;
    @BindView(R.id.default_flag)
    Switch defaultFlag;

    /**
     * True when the caller wants the saved address id back as a result (result code 2 with the
     * addressId extra); otherwise the screen just closes after saving.
     */
    private Boolean order_join = false;
    /**
     * Region codes sent with the add or change request. They stay empty strings until the picker
     * or a loaded address fills them, so a new address submitted without choosing an area sends
     * empty codes.
     */
    private String provCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Set once the area tree has loaded. The area click does nothing while it is false, and it
     * stays false if the load failed. This Boolean is separate from the finish() method.
     */
    private Boolean finish = false;
    /**
     * 1 marks the address as default and 2 as not default; the switch listener writes only these
     * two values.
     */
    private int default_flag = 2;
    /**
     * 0 means add mode; any other value is the id of the address being edited, read from the
     * extras.
     */
    private int id;
    private List<CustomCityData> mProvinceListData=new ArrayList<>();
    private CustomCityPicker customCityPicker =null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are optional. Without them the title stays the add title, order_join stays
        // false and id stays 0, so the screen is in add mode.
        String title="添加收货地址";
        if (getIntent().getExtras() != null) {
            title=getIntent().getExtras().getString("title","添加收货地址");
            order_join = getIntent().getExtras().getBoolean("order_join",false);
            id = getIntent().getExtras().getInt("id",0);
        }

        topbar.init(title, "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // The listener is attached before the edit load starts, so a setChecked call that changes
        // the switch there also runs it and rewrites default_flag.
        defaultFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    default_flag = 1;
                } else {
                    default_flag = 2;
                }
            }
        });

        // The area tree loads alongside any edit load; the picker cannot open until this one
        // succeeds.
        getArea();

        if (id!=0){
            RetrofitUtils.getApiUrl().getAddress(id).compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<RestCustomerAddress>(this) {
                        @Override
                        public void onSuccess(RestCustomerAddress restCustomerAddress) {
                            addaddressNameEt.setText(restCustomerAddress.getName());
                            addaddressPhoneEt.setText(restCustomerAddress.getPhone());
                            addaddressAreaEt.setText(restCustomerAddress.getDistrictName());
                            addaddressDetailEt.setText(restCustomerAddress.getAddress());

                            // The loaded codes are turned into strings with String.valueOf, so
                            // they are sent the same way as codes picked from the wheel.
                            provCode = String.valueOf(restCustomerAddress.getProvCode());
                            cityCode = String.valueOf(restCustomerAddress.getCityCode());
                            areaCode = String.valueOf(restCustomerAddress.getAreaCode());
                            default_flag = restCustomerAddress.getDefaultFlag();

                            // Only 1 checks the switch. The loaded flag stays in default_flag as
                            // read, and the listener overwrites it only when the switch state
                            // actually changes.
                            if (default_flag == 1) {
                                defaultFlag.setChecked(true);
                            } else {
                                defaultFlag.setChecked(false);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }
                    });
        }
    }

    /**
     * Fetches the full region tree used as picker data. On success it replaces mProvinceListData
     * and sets the gate flag; on failure nothing changes and the picker stays closed.
     */
    private void getArea(){
        RetrofitUtils.getApiUrl().getArea().compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<CustomCityData>>(this,false) {
                    @Override
                    public void onSuccess(List<CustomCityData> customCityDatas) {
                        mProvinceListData = customCityDatas;

                        finish = true;
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_addaddress;
    }

    @OnClick(R.id.addaddress_area_et)
    public void onAddaddressAreaEtClicked() {
        // Hides the soft keyboard left open by the text fields so it does not cover the wheel
        // picker.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // A fresh config and picker are built on every tap from the loaded tree.
        if (finish){
            CustomConfig customConfig = new CustomConfig.Builder()
                    .title("请选择")//标题
                    .visibleItemsCount(7)//显示的item条目
                    .confirTextColor("FF000A")
                    .setLineHeigh(1)
                    .titleBackgroundColor("F6F6F6")
                    .setLineColor("D8D8D8")
                    .setCityData(mProvinceListData)
                    .provinceCyclic(false)//省份滚轮是否可以循环滚动
                    .cityCyclic(false)//城市滚轮是否可以循环滚动
                    .districtCyclic(false)//区县滚轮是否循环滚动
                    .build();

            customCityPicker = new CustomCityPicker(this);
            customCityPicker.setCustomConfig(customConfig);

            customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                @Override
                public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                    // Codes change only when all three levels are selected. Otherwise the field
                    // shows an error text and the previous codes are kept. Names are joined with
                    // no separator, so province A, city B and district C show as ABC.
                    if (province != null && city != null && area != null) {
                        provCode = province.getId();
                        cityCode = city.getId();
                        areaCode = area.getId();
                        addaddressAreaEt.setText(province.getName() + city.getName() + area.getName());
                    } else {
                        addaddressAreaEt.setText("结果出错！");
                    }

                }
            });

            customCityPicker.showCityPicker();
        }

    }

    @OnClick(R.id.addaddress_btn)
    public void onAddaddressBtnClicked() {
        add();
    }

    /**
     * Reads the three text fields as typed, with no checks, and picks the request by id: 0 adds a
     * new address, and any other value changes the address with that id.
     */
    private void add(){
        String name = addaddressNameEt.getText().toString();
        String phone = addaddressPhoneEt.getText().toString();
        String address = addaddressDetailEt.getText().toString();

        if (id==0){
            RetrofitUtils.getApiUrl().addAddress(name, phone, provCode, cityCode, areaCode, address, default_flag)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this) {
                        @Override
                        public void onSuccess(String addressId) {
                            if (order_join) {
                                Intent intent = new Intent();
                                // The add response body is the new id as text. Integer.valueOf
                                // parses it and throws NumberFormatException if the text is not a
                                // decimal integer.
                                intent.putExtra("addressId", Integer.valueOf(addressId));
                                setResult(2, intent);
                            }
                            // Closes the screen whether or not a result was set; a failed request
                            // leaves it open with the form intact.
                            AddAddressActivity.this.finish();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {
                        }
                    });
        }else {
            RetrofitUtils.getApiUrl().changeAddress(name, phone, provCode, cityCode, areaCode, address, default_flag,id)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this) {
                        @Override
                        public void onSuccess(String addressId) {
                            if (order_join) {
                                Intent intent = new Intent();
                                // The change path returns the id already being edited rather than
                                // the response body.
                                intent.putExtra("addressId", id);
                                setResult(2, intent);
                            }
                            AddAddressActivity.this.finish();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {
                        }
                    });
        }
    }
}
