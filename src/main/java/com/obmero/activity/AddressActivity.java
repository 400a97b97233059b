package com.obmero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.QuickAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestCustomerAddress;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's delivery addresses, lets each one be edited or deleted, and has a button to add
 * a new one. When the screen is opened from the order flow, rows show a selection mark and tapping
 * a row returns its id with result code 2. Otherwise the mark is hidden and rows offer only edit
 * and delete. Add and edit open the address form with request code 3, and a result 2 from the form
 * is forwarded to this screen's caller. The list is reloaded from the server on create, on every
 * resume and after each delete.
 */
public class AddressActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    @BindView(R.id.add_btn)
    TextView addBtn;

    /**
     * Passed on to the form so that a newly saved address can come back through onActivityResult.
     */
    private Boolean order_join = false;
    private QuickAdapter<RestCustomerAddress> addressAdapter;
    private List<RestCustomerAddress> data;
    /**
     * Id of the address the caller has currently chosen. 0, which is also the default when the
     * extra is absent, means none, and then the first row is shown as selected.
     */
    private int check_id = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            order_join = getIntent().getExtras().getBoolean("order_join",false);
            check_id = getIntent().getExtras().getInt("check_id");
        }

        topbar.init("收货地址", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        addressRv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
        addressRv.addItemDecoration(divider);

        // Starts empty; the adapter is created over this list, and real rows arrive in get().
        data = new ArrayList<>();
        // There are two adapter variants. The order-join one shows the selection icon and adds a
        // whole-row click that returns the address. The other hides the icon with INVISIBLE, so
        // the row layout keeps the same size.
        if (order_join) {
            addressAdapter = new QuickAdapter<RestCustomerAddress>(data) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_address;
                }

                @Override
                public void convert(VH holder, RestCustomerAddress restCustomerAddress, int position) {
                    holder.setText(R.id.item_address_name, restCustomerAddress.getName());
                    holder.setText(R.id.item_address_tv, restCustomerAddress.getDistrictName() + restCustomerAddress.getAddress());
                    holder.setText(R.id.item_address_phone, restCustomerAddress.getPhone());
                    if (restCustomerAddress.getDefaultFlag() == 1) {
                        holder.setViewVisible(R.id.item_address_default, View.VISIBLE);
                    } else {
                        holder.setViewVisible(R.id.item_address_default, View.INVISIBLE);
                    }

                    holder.setViewVisible(R.id.item_address_iv, View.VISIBLE);

                    // With check_id 0, only position 0 is marked; otherwise only the row whose id
                    // equals check_id is marked. For example, check_id 57 with rows of ids 12 and
                    // 57 marks the second row, and if no row has id 57, no row is marked.
                    if (check_id == 0 && position == 0 || check_id != 0 && check_id == restCustomerAddress.getId()) {
                        holder.setImage(R.id.item_address_iv, R.drawable.ic_selected);
                    } else {
                        holder.setImage(R.id.item_address_iv, R.drawable.ic_unselected);
                    }

                    // The id and position are captured when the row is bound, so each listener
                    // acts on the address shown at bind time.
                    int id = restCustomerAddress.getId();
                    holder.getView(R.id.item_address_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkItem(id,position);
                        }
                    });

                    holder.getView(R.id.item_address_edit_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            edit(id,position);
                        }
                    });

                    holder.getView(R.id.item_address_delete_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete(id);
                        }
                    });
                }
            };
        }else {
            addressAdapter = new QuickAdapter<RestCustomerAddress>(data) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_address;
                }

                @Override
                public void convert(VH holder, RestCustomerAddress restCustomerAddress, int position) {
                    holder.setText(R.id.item_address_name, restCustomerAddress.getName());
                    holder.setText(R.id.item_address_tv, restCustomerAddress.getDistrictName() + restCustomerAddress.getAddress());
                    holder.setText(R.id.item_address_phone, restCustomerAddress.getPhone());
                    if (restCustomerAddress.getDefaultFlag() == 1) {
                        holder.setViewVisible(R.id.item_address_default, View.VISIBLE);
                    } else {
                        holder.setViewVisible(R.id.item_address_default, View.INVISIBLE);
                    }

                    holder.setViewVisible(R.id.item_address_iv, View.INVISIBLE);

                    int id = restCustomerAddress.getId();
                    holder.getView(R.id.item_address_edit_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            edit(id,position);
                        }
                    });

                    holder.getView(R.id.item_address_delete_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete(id);
                        }
                    });
                }
            };
        }
        addressRv.setAdapter(addressAdapter);

        get();
    }

    /**
     * Replaces the list reference, refreshes the adapter with it and sets the adapter again; a
     * failed request leaves the old rows shown.
     */
    private void get(){
        RetrofitUtils.getApiUrl().getAddress().compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestCustomerAddress>>(this) {
                    @Override
                    public void onSuccess(List<RestCustomerAddress> restCustomerAddresses) {
                        data = restCustomerAddresses;
                        addressAdapter.refresh(data);
                        addressRv.setAdapter(addressAdapter);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                    }
                });
    }

    /**
     * After a successful delete, the whole list is fetched again instead of the row being removed
     * locally, so order and default marks come from the server.
     */
    private void delete(int id){
        RetrofitUtils.getApiUrl().deleteAddress(id).compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        AddressActivity.this.get();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                    }
                });
    }

    /**
     * Opens the form in edit mode with the address id and the edit title. The form returns result
     * 2 only when order_join is true.
     */
    private void edit(int id,int position){
        Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("order_join",order_join);
        bundle.putString("title","编辑收货地址");
        bundle.putInt("id",id);
        intent.putExtras(bundle);
        startActivityForResult(intent,3);
    }

    /**
     * Returns the tapped address to the caller with result code 2 and the addressId extra, then
     * closes.
     */
    private void checkItem(int id,int position){
        Intent intent = new Intent();
        intent.putExtra("addressId", id);
        setResult(2,intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_address;
    }

    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("order_join",order_join);
        bundle.putString("title","添加收货地址");
        intent.putExtras(bundle);
        startActivityForResult(intent,3);
    }

    /**
     * Only result 2 for request 3 is handled. The id the form saved is passed up with the same
     * result code, so the caller receives a new or edited address in one step. Any other result
     * falls through, and onResume reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 3) {
            // The form sets result 2 only together with an intent holding addressId, so data is
            // present here; 0 is read if the extra is missing.
            int addressId = data.getIntExtra("addressId", 0);
            Intent intent = new Intent();
            intent.putExtra("addressId", addressId);
            setResult(2, intent);
            finish();
        }
    }

    /**
     * This also runs right after onCreate, so the first launch requests the list twice. Later
     * resumes, such as returning from the form, pick up added or changed addresses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get();
    }
}
