/*
 * Drives the product screen for product 1 through an AppHost against the shared shop server store,
 * and checks both what the screens show and what the store holds afterwards. Each test opens the
 * product by route through openApple, then taps views found by id or text. Cart and address checks
 * read or change the store directly while holding its lock. The four tests add an option to the
 * cart, choose an address outside the delivery area, tap the address row while logged out, and
 * filter reviews by grade.
 */
package com.obmero.product;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmero.activity.MainActivity;
import com.obmero.activity.MainPortraitActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.ProductEvaluateActivity;
import com.obmero.activity.StartPageActivity;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.constants.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** View a product, pick its delivery address, read its reviews and add it to the cart. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductTest {
    /**
     * The product screen shows this notice when the chosen address cannot be delivered to. Since
     * it is absent before the address changes, the default address is one that can be delivered
     * to.
     */
    private static final String NO_DELIVERY = "当前收货地址暂不支持配送";
    private final AppHost host = new AppHost();
    private final Store store = ShopServer.shared().store;

    /**
     * Opens product 1 with the same route string a link would use, then checks that
     * ProductActivity is on top.
     */
    private void openApple() throws Exception {
        host.open("com.obmero.activity.ProductActivity?productId=1");
        host.top(ProductActivity.class);
    }

    @Test
    public void addingAnOptionWithCountTwoPutsTheLineInTheCartAndRaisesTheBadge() throws Exception {
        host.launch(StartPageActivity.class);
        host.tap("同意");
        openApple();
        // No badge view exists while the cart is empty.
        assertNull(host.find("bnb_item_badge"));
        host.tap("product_addto_cart");
        // Picks the 10斤装 option, raises the count from 1 to 2 with option_add, and confirms. The
        // store then holds one line with optionId 102 and count 2, and the badge shows that count.
        host.tap("10斤装");
        host.tap("option_add");
        host.tap("option_btn");
        assertEquals("2", ((TextView) host.find("bnb_item_badge")).getText().toString());
        // The store is read while holding its monitor, so the checks do not interleave with other
        // code that synchronizes on it.
        synchronized (store) {
            List<JsonObject> cart = store.cart(UrlConstants.DEVICE_ID);
            assertEquals(1, cart.size());
            assertEquals(102, cart.get(0).get("optionId").getAsInt());
            assertEquals(2, cart.get(0).get("count").getAsInt());
        }
        host.tap("product_cart");
        host.top(MainActivity.class);
        assertTrue(host.texts().containsAll(List.of("烟台红富士苹果", "10斤装", "139.80")));
    }

    @Test
    public void anAddressOutsideTheDeliveryAreaDisablesBuying() throws Exception {
        // Logs in by saving the token returned by store.login and setting the static login flag.
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
        synchronized (store) {
            // Copies the account's first address and adds it as a further address with a new id,
            // other area codes and its own district and street text.
            JsonObject ad = store.account().addresses.get(0).deepCopy();
            ad.addProperty("id", 9001);
            ad.addProperty("provCode", 650000);
            ad.addProperty("cityCode", 650100);
            ad.addProperty("areaCode", 650102);
            ad.addProperty("districtName", "新疆维吾尔自治区乌鲁木齐市天山区");
            ad.addProperty("address", "人民路1号");
            ad.addProperty("defaultFlag", 2);
            store.account().addresses.add(ad);
        }
        openApple();
        assertFalse(host.texts().contains(NO_DELIVERY));
        host.tap("address_send_cons");
        host.tap("新疆维吾尔自治区乌鲁木齐市天山区人民路1号");
        host.top(ProductActivity.class);
        assertTrue(host.texts().containsAll(List.of("新疆维吾尔自治区乌鲁木齐市天山区人民路1号", NO_DELIVERY)));
        // With the undeliverable address chosen, neither buy button opens the quantity popup and
        // ProductActivity stays on top.
        host.tap("立即购买");
        host.tap("加入购物车");
        assertFalse(host.texts().contains("购买数量"));
        host.top(ProductActivity.class);
    }

    @Test
    public void theAddressRowAsksALoggedOutCustomerToLogIn() throws Exception {
        openApple();
        host.tap("address_send_cons");
        // While logged out, the address row leads to MainPortraitActivity.
        host.top(MainPortraitActivity.class);
    }

    @Test
    public void theEvaluationPageFiltersByGrade() throws Exception {
        openApple();
        host.tap("查看全部");
        host.top(ProductEvaluateActivity.class);
        assertEquals(List.of("很甜很脆，会回购", "个头均匀，包装完好", "有两个磕碰了"), reviews());
        // The grade headers act as toggles. Tapping suprise drops 很甜很脆, tapping unsatisfied then
        // also drops 有两个磕碰了, and tapping suprise again brings 很甜很脆 back while the unsatisfied
        // filter stays on. Through all of this the 3条评价 count keeps the full total.
        host.tap("item_product_evaluate_header_suprise_ll");
        assertEquals(List.of("个头均匀，包装完好", "有两个磕碰了"), reviews());
        host.tap("item_product_evaluate_header_unsatisfied_ll");
        assertEquals(List.of("个头均匀，包装完好"), reviews());
        host.tap("item_product_evaluate_header_suprise_ll");
        assertEquals(List.of("很甜很脆，会回购", "个头均匀，包装完好"), reviews());
        assertTrue(host.texts().contains("3条评价"));
    }

    /**
     * Keeps only the three known review texts, in the order host.texts() lists them, so a
     * filtered-out review shows up as a missing entry.
     */
    private List<String> reviews() {
        List<String> t = host.texts();
        t.retainAll(List.of("很甜很脆，会回购", "个头均匀，包装完好", "有两个磕碰了"));
        return t;
    }
}
