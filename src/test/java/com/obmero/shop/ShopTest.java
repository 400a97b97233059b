/*
 * Exercises the shop owner screens for a logged-in account whose shop is a JSON object in the
 * shared store. logIn saves the token and stores firststart as false, so the privacy dialog does
 * not cover the screens. fromMyPage reaches ShopActivity through the 我的 tab; the other screens are
 * opened by route string through host.open. Tests seed or read the shop object directly, writing
 * under the store lock, and compare it with what the screens show.
 */
package com.obmero.shop;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obmero.activity.BankCardActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ShopActivity;
import com.obmero.activity.ShopChangeNameActivity;
import com.obmero.activity.ShopIntroduceActivity;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop owner area (乐店) against the shop server stand-in; the screens only routing opens are opened as a route would. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {
    private final AppHost host = new AppHost();
    private Store store;
    /**
     * Read again after screen actions, so each change made through a screen must appear in this
     * object.
     */
    private JsonObject shop;

    @Before
    public void logIn() {
        store = ShopServer.shared().store;
        shop = store.account().shop;
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
        host.app().getSharedPreferences("permission", 0).edit().putBoolean("firststart", false).commit();
    }

    private void fromMyPage() {
        host.start(new Intent(host.app(), MainActivity.class));
        host.tap("我的");
        host.tap("乐店");
        host.top(ShopActivity.class);
    }

    /**
     * On failure, the message lists every on-screen text, which shows what was there instead.
     */
    private void assertShows(String text) {
        assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
    }

    @Test
    public void applyingFromStatus3TurnsTheShopToApplied() {
        synchronized (store) {
            // With status 3 the apply button is shown. Applying sets the status to 1, and the
            // banner then leads to the introduction screen, which shows the same submitted notice.
            shop.addProperty("status", 3);
        }
        fromMyPage();
        host.tap("申请成为店主");
        assertShows("开店申请已提交，请耐心等待");
        assertEquals(1, shop.get("status").getAsInt());
        host.tap("item_shop_banner_iv");
        host.top(ShopIntroduceActivity.class);
        assertShows("开店申请已提交，请耐心等待");
    }

    @Test
    public void openShopShowsItsFiguresAndOffersTheShopApp() {
        fromMyPage();
        // The open shop's name, two amounts and a count of 2 are shown, and the apply button is
        // absent.
        assertShows("小乐的乐店");
        assertShows("128.50");
        assertShows("300.00");
        assertShows("2");
        assertFalse(host.texts().contains("申请成为店主"));
        host.tap("全部订单");
        // The download is handed to an external app. host.external records that intent, and the
        // first recorded intent carries the app's download link.
        host.tap("下载");
        assertEquals("https://www.shop.example/static/Shop.apk", host.external.get(0).getData().toString());
    }

    @Test
    public void addingABankCardShowsItOnTheWithdrawPage() {
        // Opened by route. After submitting, the new card's bank name and number show on the
        // withdraw page.
        host.open("com.obmero.activity.ShopWithdrawActivity");
        host.tap("+ 添加银行卡");
        host.top(BankCardActivity.class);
        host.type("real_name", "张三");
        host.type("id_card", "110105199001011234");
        host.type("bank_card_no", "6222020200112233445");
        host.type("bank_name", "工商银行");
        host.tap("提交");
        assertShows("工商银行");
        assertShows("6222020200112233445");
    }

    @Test
    public void withdrawingPartShowsInRecordsAndMoreThanTheBonusShowsTheMessage() {
        synchronized (store) {
            JsonObject bank = new JsonObject();
            bank.addProperty("bankName", "工商银行");
            bank.addProperty("bankCardNo", "6222020200112233445");
            bank.addProperty("realName", "张三");
            bank.addProperty("idCard", "110105199001011234");
            shop.add("bank", bank);
        }
        host.open("com.obmero.activity.ShopWithdrawActivity");
        // The available bonus is 128.50, and withdrawing 28.50 leaves 100.00, which then appears
        // under 已提现 as ￥28.50. A further 500 exceeds the remaining 100.00, so it is refused and
        // remained stays at 10000.
        assertShows("￥128.50");
        host.type("withdraw_et", "28.50");
        host.tap("申请提现");
        assertShows("￥100.00");
        host.tap("已提现");
        assertShows("￥28.50");
        host.tap("可提现");
        host.type("withdraw_et", "500");
        host.tap("申请提现");
        assertEquals("提现金额不能超过可提现佣金", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, shop.get("remained").getAsLong());
    }

    @Test
    public void changingTheShopNameIsStored() {
        // The route passes the phone number and the current name as query parameters. Saving
        // writes the new name into the shop object.
        host.open("com.obmero.activity.ShopSettingActivity?phone=13800138000&shopName=小乐");
        host.tap("店铺名称");
        host.top(ShopChangeNameActivity.class);
        host.type("name_et", "大乐");
        host.tap("保存");
        assertEquals("大乐", shop.get("shopName").getAsString());
    }

    @Test
    public void eachOrderTabListsItsOrders() {
        // Each status tab filters the list to its own order, and 全部 shows all three. 钱七 appears in
        // none of the order tabs.
        host.open("com.obmero.activity.ShopOrdersActivity?position=1");
        assertShows("烟台红富士苹果");
        host.tap("结算中");
        assertShows("鲜果礼盒");
        assertFalse(host.texts().contains("烟台红富士苹果"));
        host.tap("已退货");
        assertShows("赣南脐橙");
        host.tap("全部");
        assertTrue(host.texts().containsAll(Arrays.asList("烟台红富士苹果", "鲜果礼盒", "赣南脐橙")));
        assertFalse(host.texts().contains("钱七"));
    }

    @Test
    public void bonusAndCustomerTabsListTheirRows() {
        host.open("com.obmero.activity.ShopBonusActivity");
        // 钱七 appears among the reward commission rows and again as an invited owner, while 356.00
        // and 12 come from the customer screen.
        host.tap("奖励佣金");
        assertShows("钱七");
        host.open("com.obmero.activity.ShopCustomerActivity");
        assertShows("356.00");
        host.tap("我邀请的店主");
        assertShows("钱七");
        assertShows("12");
    }
}
