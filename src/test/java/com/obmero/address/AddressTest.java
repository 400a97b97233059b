/*
 * Robolectric UI tests that drive the address screens through AppHost. They check both the shown
 * texts and the account's address records in the shared ShopServer store. Each test first logs in
 * by saving the server's token for a fixed phone number and setting BaseApplication.login, and
 * expects the account to hold one address. pickRegion drives the three NumberPicker columns of the
 * region dialog, and addresses reads a snapshot of the stored list.
 */
package com.obmero.address;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.obmero.activity.AddAddressActivity;
import com.obmero.activity.AddressActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: list, add with the region picker, edit, delete, and picking one for an order. */
@RunWith(ServerTestRunner.class)
public class AddressTest {
    private final AppHost host = new AppHost();
    private Store store;

    @Before
    public void logIn() {
        // Every test uses the one shared server store. The token is saved under the "token"
        // preference key, alongside the static login flag.
        store = ShopServer.shared().store;
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
    }

    private List<JsonObject> addresses() {
        // Copies the list under the store's lock, so later assertions read a snapshot rather than
        // the live list.
        synchronized (store) {
            return new ArrayList<>(store.accounts.get("13800138000").addresses);
        }
    }

    /**
     * Depth-first walk that collects NumberPickers in child order, so the first three found are
     * taken as the three columns.
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns the picker's three columns to the given names, as a finger would (each change refills the next column). */
    private void pickRegion(String... names) {
        host.tap("addaddress_area_et");
        List<NumberPicker> columns = new ArrayList<>();
        List<View> windows = host.windows();
        // The dialog opened by the tap is taken to be the last window.
        pickers(windows.get(windows.size() - 1), columns);
        for (int i = 0; i < 3; i++) {
            NumberPicker column = columns.get(i);
            // indexOf gives -1 for a name that is not shown, so each name must exactly match a
            // displayed value of its column.
            int old = column.getValue(), to = Arrays.asList(column.getDisplayedValues()).indexOf(names[i]);
            column.setValue(to);
            // setValue does not call the change listener, so it is called by hand. This lets the
            // app refill the next column before the loop reads it.
            shadowOf(column).getOnValueChangeListener().onValueChange(column, old, to);
        }
        host.tap("确定");
    }

    private void fill(String name, String phone, String detail) {
        host.type("addaddress_name_et", name);
        host.type("addaddress_phone_et", phone);
        host.type("addaddress_detail_et", detail);
    }

    private void openList() {
        host.start(new Intent(host.app(), AddressActivity.class));
    }

    @Test
    public void addingWithARegionFromTheThreeColumnsShowsItInTheListAsTheNewDefault() {
        openList();
        host.tap("新增收货地址");
        fill("李四", "13900139000", "科技园1号");
        pickRegion("广东省", "深圳市", "南山区");
        assertTrue(host.texts().contains("广东省深圳市南山区"));
        host.tap("default_flag");
        host.tap("保存");
        host.top(AddressActivity.class);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("李四", "13900139000", "广东省深圳市南山区科技园1号")));
        // Counts the texts that exactly equal the default label, so the starting address must have
        // lost its mark.
        assertEquals("only the new one is marked default", 1, texts.stream().filter("默认"::equals).count());
        // Index 1 is the new address, stored after the starting one. Flag 1 on it and 2 on the old
        // one show that saving moved the default.
        JsonObject added = addresses().get(1);
        assertEquals(440305, added.get("areaCode").getAsInt());
        assertEquals(1, added.get("defaultFlag").getAsInt());
        assertEquals(2, addresses().get(0).get("defaultFlag").getAsInt());
    }

    @Test
    public void editingPrefillsTheFormAndChangesTheAddress() {
        openList();
        host.tap("编辑");
        assertEquals("编辑收货地址", host.texts().get(0));
        assertTrue(host.texts().containsAll(List.of("张三", "13800138000", "北京市朝阳区", "建国路88号", "(x) 设为默认地址")));
        host.type("addaddress_detail_et", "建国路99号");
        host.tap("保存");
        host.top(AddressActivity.class);
        assertTrue(host.texts().contains("北京市朝阳区建国路99号"));
        assertEquals(1, addresses().size());
        assertEquals("建国路99号", addresses().get(0).get("address").getAsString());
        // The region picker is never opened, so the area code stays as prefilled.
        assertEquals("the region kept from the prefill", 110105, addresses().get(0).get("areaCode").getAsInt());
    }

    @Test
    public void deletingRemovesTheAddress() {
        openList();
        host.tap("删除");
        assertFalse(host.texts().contains("张三"));
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void inOrderModeTheTappedOrAddedAddressGoesBackToTheCaller() throws Exception {
        // Opens the product page from a class name with a query string, then enters the address
        // list in order mode.
        host.open("com.obmero.activity.ProductActivity?productId=1");
        host.tap("address_send_cons");
        host.tap("新增收货地址");
        fill("李四", "13900139000", "天河路1号");
        pickRegion("广东省", "广州市", "天河区");
        host.tap("保存");
        host.top(ProductActivity.class);
        assertTrue("the added address is handed back", host.texts().contains("广东省广州市天河区天河路1号"));
        host.tap("address_send_cons");
        // In order mode, tapping an existing entry returns to ProductActivity instead of opening
        // the edit form.
        host.tap("张三");
        host.top(ProductActivity.class);
        assertTrue(host.texts().contains("北京市朝阳区建国路88号"));
        assertEquals(2, addresses().size());
    }

    @Test
    public void aSaveWithAnEmptyFieldIsRefused() {
        openList();
        host.tap("新增收货地址");
        fill("", "13900139000", "科技园1号");
        pickRegion("广东省", "深圳市", "南山区");
        host.tap("保存");
        // The form staying on top shows the save was refused. The second attempt fills the name
        // but clears the detail.
        host.top(AddAddressActivity.class);
        host.type("addaddress_name_et", "李四");
        host.type("addaddress_detail_et", "");
        host.tap("保存");
        host.top(AddAddressActivity.class);
        // Neither refused attempt reached the store.
        assertEquals(1, addresses().size());
    }
}
