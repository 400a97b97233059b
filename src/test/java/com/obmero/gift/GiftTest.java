/*
 * Covers gift orders, gift boxes, charge cards and package cards reached from the 我的 tab, with a
 * user logged in before every test. The @Before step saves a store-issued token, sets the login
 * flag and clears the first-start flag, so MainActivity opens directly and server calls carry that
 * user. Tests then act through AppHost and check on-screen texts, toasts, the top activity, and
 * the store's account, orders, boxes and cards. Valid captchas are taken from store.captcha, while
 * the code 0000 is refused.
 */
package com.obmero.gift;

import android.content.Intent;
import android.widget.TextView;

import com.obmero.activity.GiftCardListActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.MyReceiveOrderActivity;
import com.obmero.activity.MySendGiftOrderDetailActivity;
import com.obmero.activity.NewGiftCardOrderActivity;
import com.obmero.activity.PayFinishActivity;
import com.obmero.base.BaseApplication;
import com.obmero.internet.RetrofitUtils;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.Orders;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Gifts sent and received, package cards and charge cards, from 我的 against the shop server stand-in. */
@RunWith(ServerTestRunner.class)
public class GiftTest {
    private final AppHost host = new AppHost();
    private Store store;

    @Before
    public void logIn() {
        store = ShopServer.shared().store;
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
        host.app().getSharedPreferences("permission", 0).edit().putBoolean("firststart", false).commit();
    }

    /**
     * Starts MainActivity and switches to the 我的 tab, which leads to every gift entry.
     */
    private void myPage() {
        host.start(new Intent(host.app(), MainActivity.class));
        host.tap("我的");
    }

    /**
     * On failure the message lists the texts that were on screen.
     */
    private void assertShows(String text) {
        assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
    }

    @Test
    public void giftOrderShowsInSentListWithItsBlessingAndCanBeDeleted() {
        // placed as the gift order screen places it (buy now, then a sender and a blessing), unpaid
        RetrofitUtils.getApiUrl().orderCart(1, 2, 1, 101, 1, 0, 0).blockingFirst();
        // Placing the order through the app's own API before the page opens means the 我的 page
        // already counts it; blockingFirst waits for each reply, so the order exists before myPage
        // runs.
        RetrofitUtils.getApiUrl().orderCreate("[1]", "[\"\"]", "小明", 2, "生日快乐", 0, 0, 0).blockingFirst();
        myPage();
        assertEquals("待付款 counts what its list shows, not gift orders", "1", ((TextView) host.find("unpay_count")).getText().toString());
        host.tap("送礼订单");
        assertShows("待付款");
        // The sent list opens the order's detail with the sender and blessing given at creation;
        // after going back, deleting from the list removes the order.
        host.tap("烟台红富士苹果");
        host.top(MySendGiftOrderDetailActivity.class);
        assertShows("小明");
        assertShows("生日快乐");
        host.back();
        host.tap("删除订单");
        assertFalse(host.texts().contains("烟台红富士苹果"));
    }

    @Test
    public void openingABoxEndsOnReceivedPageAndListsTheBox() {
        myPage();
        host.tap("收礼订单");
        // A wrong captcha is refused with a message; with the store's captcha the box shows its
        // sender, and claiming it ends on the finish page, records the logged-in account as the
        // box's receiver and lists the box under received gifts.
        host.type("code_et", "GB2024000001");
        host.type("verify_code_et", "0000");
        host.tap("btn");
        assertShows("验证码错误");
        host.type("verify_code_et", store.captcha(3));
        host.tap("btn");
        assertShows("张三");
        host.tap("确认领取");
        host.top(PayFinishActivity.class);
        assertShows("领取成功");
        assertEquals("13800138000", store.orders.giftBoxes.get("GB2024000001").get("receiver").getAsString());
        host.tap("查看已收礼盒");
        host.top(MyReceiveOrderActivity.class);
        assertShows("鲜果礼盒");
    }

    @Test
    public void chargeCardRaisesBalanceAndWrongCaptchaShowsMessage() {
        myPage();
        host.tap("卡兑换");
        // A card number of the wrong length is refused by toast; the right length with a wrong
        // captcha leaves the balance at 5000, and a valid captcha adds 10000 to reach 15000.
        host.type("code_et", "66000000001");
        host.type("verify_code_et", "0000");
        host.tap("立即激活");
        assertEquals("请输入正确卡号", ShadowToast.getTextOfLatestToast());
        host.type("code_et", "6600000000000001");
        host.tap("立即激活");
        assertShows("验证码错误");
        assertEquals(5000, store.account().balance);
        host.type("verify_code_et", store.captcha(1));
        host.tap("立即激活");
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(15000, store.account().balance);
    }

    @Test
    public void chargeCardScreenShowsTheBalanceAndCharges() {
        // Opened by class name, the screen shows the current balance, 50.00, which reads 100.00
        // after one card is charged.
        host.open("com.obmero.activity.ChargeCardActivity");
        assertShows("50.00");
        host.type("code_et", "6600000000000002");
        host.type("verify_code_et", store.captcha(2));
        host.tap("立即充值");
        assertShows("100.00");
    }

    @Test
    public void packageCardLeadsToOrderWithoutPayment() {
        myPage();
        host.tap("卡兑换");
        // A package card code leads to its gift list, and claiming ends on the finish page with no
        // payment step; the store then holds an order of type 4 and status 2, and marks the card
        // used.
        host.type("code_et", "880000000000000001");
        host.type("verify_code_et", store.captcha(1));
        host.tap("立即激活");
        host.top(GiftCardListActivity.class);
        assertShows("赣南脐橙");
        host.tap("btn");
        host.top(NewGiftCardOrderActivity.class);
        host.tap("确认领取");
        host.top(PayFinishActivity.class);
        assertShows("兑换成功");
        Orders.Order o = store.orders.all.get(0);
        assertEquals(4, o.type);
        assertEquals(2, o.status);
        assertTrue(store.orders.giftCards.get("880000000000000001").has("used"));
    }

    @Test
    public void giftCardDetailShowsItsItemAndOrdersIt() {
        // The detail screen is opened directly with masterId, giftCardCode and id in the query, so
        // no card list comes before it; choosing the package leads to its order screen.
        host.open("com.obmero.activity.GiftCardDetailActivity?masterId=1&giftCardCode=880000000000000002&id=12");
        assertShows("海南金煌芒 5斤装 x1");
        host.tap("选择此礼包");
        host.top(NewGiftCardOrderActivity.class);
        assertShows("海南金煌芒");
    }
}
