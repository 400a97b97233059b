/*
 * Runs order confirmation, submission and payment through AppHost against the ShopServer store,
 * then checks the order the store recorded. Most tests begin with confirmCart, which logs a phone
 * in, puts one selected apple line in the cart kept under DEVICE_ID, and checks out from the 购物车
 * tab. Helpers that change the store's cart or read its order list hold the store's lock while
 * they do it. newest() returns the head of the order list as the order just submitted.
 */
package com.obmero.order;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmero.activity.CashierActivity;
import com.obmero.activity.CreateOrderActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.NewGiftOrderActivity;
import com.obmero.activity.NewOrderActivity;
import com.obmero.activity.PayFinishActivity;
import com.obmero.activity.StartPageActivity;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.Orders;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.constants.UrlConstants;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Confirm an order (own use or gift), pay it, see the result. The tall screen shows the whole order list. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrderJobTest {
    private static final String CUSTOMER = "13800138000";
    private final AppHost host = new AppHost();
    private final Store store = ShopServer.shared().store;

    /** 烟台红富士苹果 5斤装 (39.90, freight 10.00), selected, as cart line lineId. */
    private void putInCart(int lineId) {
        JsonObject line = new JsonObject();
        line.addProperty("id", lineId);
        line.addProperty("productId", 1);
        line.addProperty("optionId", 101);
        line.addProperty("count", 1);
        line.addProperty("flag", 1);
        synchronized (store) {
            // The cart is keyed by DEVICE_ID, so the line added here is the one the app's cart tab
            // shows.
            store.cart(UrlConstants.DEVICE_ID).add(line);
        }
    }

    /** Logs phone in with the cart line above, and opens 确认订单 from the cart. */
    private void confirmCart(String phone) {
        // The phone selects the account. 13900000001 has no saved address, which the address test
        // relies on.
        SharedPreferencesUtil.saveData(host.app(), "token", store.login(phone));
        BaseApplication.login = true;
        putInCart(1);
        host.launch(StartPageActivity.class);
        host.tap("同意");
        host.tap("购物车");
        host.tap("结算");
        host.top(CreateOrderActivity.class);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private Orders.Order newest() {
        synchronized (store) {
            // Relies on the store keeping its newest order first.
            return store.orders.all.get(0);
        }
    }

    @Test
    public void cartOrderPaidByBalanceEndsOnPayFinishAndIsStored() {
        confirmCart(CUSTOMER);
        // 39.90 for the apples plus 10.00 freight gives 49.90.
        assertEquals("49.90", text("order_amount"));
        // Paying with the balance covers the whole amount, leaving 0.00. Submitting then skips the
        // cashier and goes straight to PayFinish.
        host.tap("own_amount_cons");
        assertEquals("0.00", text("order_amount"));
        host.tap("order_btn");
        PayFinishActivity finish = host.top(PayFinishActivity.class);
        assertTrue(host.texts().contains("支付成功"));
        Orders.Order o = newest();
        assertEquals(o.id, finish.getIntent().getIntExtra("orderId", 0));
        assertEquals(2, o.status);
        // Store amounts are in cents. The 50.00 balance is 5000, and taking 4990 leaves 10.
        assertEquals(4990, o.balance);
        assertEquals(10, store.account().balance);
        assertTrue(store.cart(UrlConstants.DEVICE_ID).isEmpty());
    }

    @Test
    public void couponChosenInThePopupLowersTheAmountAndTakenOffRemovesItsRow() {
        confirmCart(CUSTOMER);
        // The 1张可用 entry opens the coupon popup. Choosing the coupon and confirming takes 5.00
        // off: 49.90 − 5.00 = 44.90.
        host.tap("1张可用");
        host.tap("红富士专享满30减5");
        host.tap("coupon_btn");
        assertEquals("44.90", text("order_amount"));
        assertEquals("-￥5.00", text("item_order_coupon"));
        assertTrue(host.texts().contains("商品券"));
        // Tapping the coupon row reopens the popup, and tapping the chosen coupon again deselects
        // it. The amount returns to 49.90 and the 商品券 row disappears.
        host.tap("-￥5.00");
        host.tap("红富士专享满30减5");
        host.tap("coupon_btn");
        assertEquals("49.90", text("order_amount"));
        assertFalse(host.texts().contains("商品券"));
    }

    /** Points, then a coupon pack, each change sent and the draft read again; tapping the chosen pack drops it. */
    @Test
    public void pointsAndCouponPackSwitchesChangeTheAmount() {
        confirmCart(CUSTOMER);
        host.tap("score_iv");
        // Points take 12.00 off, so 49.90 becomes 37.90. Adding the pack adds 9.90 (47.80), and a
        // second tap removes it again.
        assertEquals("37.90", text("order_amount"));
        host.tap("buy_coupon1");
        assertEquals("47.80", text("order_amount"));
        host.tap("buy_coupon1");
        assertEquals("37.90", text("order_amount"));
        host.tap("score_desc");
        assertTrue(host.texts().contains("积分说明"));
    }

    @Test
    public void submittingWithoutAnAddressIsRefused() {
        confirmCart("13900000001");
        // The count before submitting shows that the refused submit created no order.
        int before = store.orders.all.size();
        host.tap("order_btn");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        host.top(CreateOrderActivity.class);
        assertEquals(before, store.orders.all.size());
    }

    /** The cashier keeps the order for the pay callback; WeChat's stand-in never pays, so the test pays in its place. */
    @Test
    public void orderWithAnAmountGoesToTheCashierAndAPaidResponseOpensPayFinish() {
        confirmCart(CUSTOMER);
        host.tap("order_btn");
        host.top(CashierActivity.class);
        assertTrue(host.texts().contains("￥49.90"));
        Orders.Order o = newest();
        // The cashier stores orderId and orderType 1 in preferences for the pay callback to read.
        assertEquals(o.id, SharedPreferencesUtil.getData(host.app(), "orderId", 0));
        assertEquals(1, SharedPreferencesUtil.getData(host.app(), "orderType", 0));
        // By default the pay hook returns an unpaid response, so the app reports 支付取消 and the
        // order stays at status 1.
        host.tap("确认支付");
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        host.top(CashierActivity.class);
        assertEquals(1, o.status);

        // Replaces the pay hook: it marks the order paid (status 2) in the store and returns a
        // PayResp, after which the app opens PayFinish.
        host.weChat.pay = req -> {
            o.status = 2;
            return new PayResp();
        };
        host.tap("确认支付");
        PayFinishActivity finish = host.top(PayFinishActivity.class);
        assertEquals(o.id, finish.getIntent().getIntExtra("orderId", 0));
        // Going back from PayFinish lands on MainActivity, not on the cashier.
        host.back();
        host.top(MainActivity.class);
    }

    @Test
    public void giftTabSendsSenderAndBlessing() {
        confirmCart(CUSTOMER);
        host.tap("送亲友");
        host.type("headview_new_gift_order_blessing_person", "小明");
        host.tap("生日快乐，心想事成！");
        host.tap("new_gift_order_btn");
        host.top(CashierActivity.class);
        Orders.Order o = newest();
        // A gift order is stored with type 2, while the own-use order above was saved with type 1.
        assertEquals(2, o.type);
        assertEquals("小明", o.sender);
        assertEquals("生日快乐，心想事成！", o.comment);
    }

    /** The gift screen opened from a product has no address to pick, and needs none. */
    @Test
    public void giftScreenFromAProductSubmitsWithoutAnAddress() {
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13900000002"));
        BaseApplication.login = true;
        host.open("com.obmero.activity.ProductActivity?productId=1");
        host.tap("product_gift");
        host.tap("option_btn");
        host.top(NewGiftOrderActivity.class);
        host.tap("new_gift_order_btn");
        // Without a sender and a blessing, submitting only shows a toast. The check asks for no
        // address.
        assertEquals("请填写送礼人和祝福语", ShadowToast.getTextOfLatestToast());
        host.type("headview_new_gift_order_blessing_person", "小红");
        host.tap("身体健康，万事如意！");
        host.tap("new_gift_order_btn");
        host.top(CashierActivity.class);
        Orders.Order o = newest();
        assertEquals("小红", o.sender);
        assertEquals("身体健康，万事如意！", o.comment);
    }

    /** G13: the message typed for a product goes with its order only. */
    @Test
    public void aMessageIsSentWithItsOrderOnly() {
        confirmCart(CUSTOMER);
        host.type("item_order_message", "放门口");
        host.tap("order_btn");
        // The typed message is stored on the first item of the submitted order.
        assertEquals("放门口", newest().items.get(0).message);
        host.back();
        // Uses a new line id, because the first line was ordered and has left the cart.
        putInCart(2);
        // Leaving through 首页 and returning to 购物车 shows the new line before checkout.
        host.tap("首页");
        host.tap("购物车");
        host.tap("结算");
        // The second checkout starts with an empty message field and submits an empty message, so
        // nothing carries over from the first order.
        assertEquals("", text("item_order_message"));
        host.tap("order_btn");
        assertEquals("", newest().items.get(0).message);
    }

    /** A server route opens the own-use confirmation without an order: it is built from the cart. */
    @Test
    public void routedOrderScreenBuildsTheOrderFromTheCart() {
        confirmCart(CUSTOMER);
        // Opened with no order data. The screen builds its draft from the same cart line, giving
        // the same 49.90 and the saved address.
        host.open("com.obmero.activity.NewOrderActivity");
        host.top(NewOrderActivity.class);
        assertEquals("49.90", text("order_amount"));
        assertTrue(host.texts().contains("张三"));
    }
}
