/*
 * Drives the cart tab end to end through AppHost against the shared shop server store. Each test
 * seeds cart lines straight into the store for the fixed device id, opens the app past the start
 * page and taps controls inside cart rows. It then checks both the texts on screen and each line
 * as the store now holds it. Lines are seeded before launch, so the cart's first load already sees
 * them. Every write and read of the store's cart happens while holding the store's monitor.
 */
package com.obmero.cart;

import android.view.View;
import android.view.ViewParent;

import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.CreateOrderActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart tab: select, count, option, delete and 结算. Lines: 1 = 烟台红富士苹果 5斤装 (39.90, 果园直发), 2 = 舟山带鱼 (68.00, 乐店自营). */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CartTest {
    private static final String APPLE = "烟台红富士苹果", FISH = "舟山带鱼";
    private final AppHost host = new AppHost();
    private final Store store = ShopServer.shared().store;

    /**
     * Adds one line under the given line id, with count 1 and flag 1; the product and option ids
     * pick what the store resolves it to, such as product 1 with option 101 for the apple.
     */
    private void line(int id, int productId, int optionId) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("productId", productId);
        l.addProperty("optionId", optionId);
        l.addProperty("count", 1);
        l.addProperty("flag", 1);
        synchronized (store) {
            store.cart(UrlConstants.DEVICE_ID).add(l);
        }
    }

    /**
     * Seeds the apple line, and the fish line too when both is true, then launches the start page,
     * accepts its prompt and switches to the cart tab.
     */
    private void openCart(boolean both) {
        line(1, 1, 101);
        if (both) {
            line(2, 9, 901);
        }
        host.launch(StartPageActivity.class);
        host.tap("同意");
        host.tap("购物车");
    }

    /**
     * Returns a deep copy, so later store changes can't alter what a test checks, or null once the
     * line is gone from the store.
     */
    private JsonObject stored(int id) {
        synchronized (store) {
            for (JsonObject l : store.cart(UrlConstants.DEVICE_ID)) {
                if (l.get("id").getAsInt() == id) {
                    return l.deepCopy();
                }
            }
        }
        return null;
    }

    /** Taps the view idName in the cart row of the product. */
    private void tapIn(String product, String idName) {
        // Climbs from the text's view through its parents to the row layout item_cons, so the text
        // must sit inside a cart row; the id name is then resolved at run time, so one helper
        // reaches any control in that row.
        View v = host.find(product);
        while (v.getId() != R.id.item_cons) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        AppHost.click(v.findViewById(host.app().getResources().getIdentifier(idName, "id", host.app().getPackageName())));
        // Settling lets the click's round trip and redraw finish before the caller reads texts or
        // the store.
        host.settle();
    }

    @Test
    public void deselectingALineAGroupOrAllChangesTheTotal() {
        openCart(true);
        // Both lines start selected, so the total is 39.90 + 68.00 = 107.90; dropping the fish
        // leaves 39.90 and writes flag 2 to its stored line, tapping the shop header selects it
        // again, and select all then toggles everything off to 0.00.
        assertTrue(host.texts().contains("107.90"));
        tapIn(FISH, "item_select_iv");
        assertTrue(host.texts().contains("39.90"));
        assertEquals(2, stored(2).get("flag").getAsInt());
        host.tap("乐店自营");
        assertTrue(host.texts().contains("107.90"));
        host.tap("ll_select_all");
        assertTrue(host.texts().contains("0.00"));
        assertEquals(2, stored(1).get("flag").getAsInt());
    }

    @Test
    public void changingACountAndAnOptionChangesTheLine() {
        openCart(false);
        // One add makes the count 2 and the line total 2 x 39.90 = 79.80; after switching to 10斤装
        // the price is 69.90, the total 2 x 69.90 = 139.80, and the store holds option 102 with
        // the count still 2.
        tapIn(APPLE, "item_add");
        assertTrue(host.texts().containsAll(List.of("2", "79.80", "￥29.90")));
        tapIn(APPLE, "item_option_ll");
        host.tap("10斤装");
        host.tap("确定");
        List<String> t = host.texts();
        assertTrue(t.containsAll(List.of("10斤装", "￥69.90", "139.80")));
        assertFalse(t.contains("￥29.90"));
        assertEquals(102, stored(1).get("optionId").getAsInt());
        assertEquals(2, stored(1).get("count").getAsInt());
        // Tapping the product picture opens that product's page.
        tapIn(APPLE, "item_product_pic");
        host.top(ProductActivity.class);
        assertTrue(host.texts().contains(APPLE));
    }

    @Test
    public void deletingInEditModeRemovesOnlyTheChosenLines() {
        openCart(true);
        // The edit-mode tick is not written to the store, since the fish line keeps flag 1;
        // deleting then removes the apple line, which stayed chosen, keeps the fish line, and the
        // footer shows 编辑 and 结算 again.
        host.tap("编辑");
        tapIn(FISH, "item_select_iv");
        assertEquals(1, stored(2).get("flag").getAsInt());
        host.tap("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> t = host.texts();
        assertTrue(t.containsAll(List.of(FISH, "编辑", "结算")));
        assertFalse(t.contains(APPLE));
        assertEquals(null, stored(1));
    }

    @Test
    public void editModeStaysAfterOpeningAProductAndComingBack() {
        openCart(false);
        host.tap("编辑");
        // Leaving for a product page and coming back keeps the edit state, so the footer still
        // offers 完成 and 删除 rather than 结算.
        tapIn(APPLE, "item_product_pic");
        host.back();
        List<String> t = host.texts();
        assertTrue(t.containsAll(List.of("完成", "删除")));
        assertFalse(t.contains("结算"));
    }

    @Test
    public void anEmptiedCartOffersEditingAgainOnceItHoldsALine() {
        host.launch(StartPageActivity.class);
        host.tap("同意");
        host.tap("购物车");
        // An empty cart offers no 编辑; the line seeded afterwards only shows once switching to the
        // home tab and back reloads the cart.
        assertFalse(host.texts().contains("编辑"));
        line(1, 1, 101);
        host.tap("首页");
        host.tap("购物车");
        assertTrue(host.texts().containsAll(List.of(APPLE, "编辑")));
    }

    @Test
    public void checkoutOpensTheOrderConfirmationWithTheSelectedLinesOnly() {
        // Checkout needs a logged-in user, so a store-issued token is saved where the app reads it
        // and the login flag is set before launch.
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
        openCart(true);
        // Lines start selected, so this tap clears them all and 结算 is refused with a toast; after
        // ticking only the apple, checkout opens the order screen with type 1, listing the apple
        // but not the fish.
        host.tap("ll_select_all");
        host.tap("结算");
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        host.top(MainActivity.class);
        tapIn(APPLE, "item_select_iv");
        host.tap("结算");
        CreateOrderActivity order = host.top(CreateOrderActivity.class);
        assertEquals(1, order.getIntent().getIntExtra("type", 0));
        List<String> t = host.texts();
        assertTrue(t.contains(APPLE));
        assertFalse(t.contains(FISH));
    }
}
