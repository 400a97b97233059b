/*
 * Covers the points screens for a logged-in account: claiming pending records, the paged history,
 * the points store and redemption, the ways to earn, and the coupon list. logIn runs before each
 * test; it saves the token from the shared store and keeps that account so tests can seed or read
 * its score and record lists directly. Tests that change the account do so under the store lock
 * before opening a screen. They then check both the visible text and the account's state.
 */
package com.obmero.score;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.MyCouponActivity;
import com.obmero.activity.MyOrderEvaluateActivity;
import com.obmero.activity.NewScoreOrderActivity;
import com.obmero.activity.PayFinishActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.ScoreActivity;
import com.obmero.activity.ScoreDetailActivity;
import com.obmero.activity.ScoreStoreActivity;
import com.obmero.activity.ShopIntroduceActivity;
import com.obmero.activity.StartPageActivity;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points: claim, history, store and redeem; and the coupon wallet. */
@RunWith(ServerTestRunner.class)
public class ScoreTest {
    private final AppHost host = new AppHost();
    private Store store;
    /**
     * The store's own record for the logged-in phone number; the tests expect screen actions to
     * change its score and lists.
     */
    private Store.Account account;

    @Before
    public void logIn() {
        store = ShopServer.shared().store;
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
        account = store.accounts.get("13800138000");
    }

    /**
     * Opens a screen directly with an explicit intent instead of navigating to it.
     */
    private void start(Class<?> screen) {
        host.start(new Intent(host.app(), screen));
    }

    /**
     * Reads the account's score under the store lock.
     */
    private int points() {
        synchronized (store) {
            return account.score;
        }
    }

    @Test
    public void claimingOneRecordRaisesTheTotalByItsPointsAndRemovesIt() {
        // The account starts at 1200 points and has a pending 每日签到 record.
        start(ScoreActivity.class);
        assertTrue(host.texts().containsAll(List.of("1200", "每日签到")));
        // Claiming that one record adds its 10 points, so 1200 becomes 1210. The new total also
        // shows as 12.10 and in the 可用积分 line, and one pending record remains.
        host.tap("item_apple");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().containsAll(List.of("1210", "12.10", "可用积分 1210")));
        assertFalse(host.texts().contains("每日签到"));
        assertEquals(1210, points());
        assertEquals(1, account.scoreRecords.size());
    }

    @Test
    public void claimingAllEmptiesTheList() {
        start(ScoreActivity.class);
        // Claiming all adds every pending record at once: 1200 becomes 1260, so the pending
        // records are worth 60 together.
        host.tap("一键领取");
        assertTrue(host.texts().contains("1260"));
        assertFalse("the claim section is hidden", host.texts().contains("待领取积分"));
        assertTrue(account.scoreRecords.isEmpty());
    }

    @Test
    public void theHistoryListsTheRecordsPageByPage() {
        synchronized (store) {
            // Inserts 13 records at index 0 one after another, so 签到13 ends up at the head of the
            // history.
            for (int i = 1; i <= 13; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", 9000 + i);
                r.addProperty("score", "+" + i);
                r.addProperty("source", "签到" + i);
                r.addProperty("content", "");
                account.scoreHistory.add(0, r);
            }
        }
        start(ScoreActivity.class);
        host.tap("积分明细");
        ListView lv = host.top(ScoreDetailActivity.class).findViewById(R.id.lv);
        assertTrue(host.texts().contains("签到13  +13"));
        // The list first holds 10 rows. Selecting the last row and settling, done twice, loads the
        // rest: the 13 seeded records plus 2 existing ones, 15 in all, including 开通乐店 +1000 and
        // 店主奖励.
        assertEquals("the first page", 10, lv.getCount());
        lv.setSelection(lv.getCount() - 1);
        host.settle();
        lv.setSelection(lv.getCount() - 1);
        host.settle();
        assertEquals(15, lv.getCount());
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("开通乐店  +1000", "店主奖励")));
    }

    @Test
    public void redeemingWithEnoughPointsEndsOnSuccessAndLowersThePoints() {
        start(ScoreStoreActivity.class);
        host.tap("积分兑换·保温杯");
        host.tap("product_score");
        host.top(NewScoreOrderActivity.class);
        assertTrue(host.texts().containsAll(List.of("张三", "北京市朝阳区建国路88号", "500积分")));
        // Raising the count to 2 doubles the cost from 500 to 1000 points. Redeeming then leaves
        // 1200 - 1000 = 200 points and puts -1000 at the head of the history.
        host.tap("score_order_add");
        assertTrue(host.texts().containsAll(List.of("2", "1000积分")));
        host.tap("立即兑换");
        host.top(PayFinishActivity.class);
        assertTrue(host.texts().contains("兑换成功"));
        assertEquals(200, points());
        assertEquals("-1000", account.scoreHistory.get(0).get("score").getAsString());
    }

    @Test
    public void redeemingWithTooFewPointsShowsTheServersMessage() throws Exception {
        synchronized (store) {
            // With 300 points, the 500-point item is 200 short, which the server's message states.
            // The score stays at 300 and the order screen stays on top.
            account.score = 300;
        }
        host.open("com.obmero.activity.ProductActivity?productId=13");
        host.tap("product_score");
        host.tap("立即兑换");
        assertEquals("积分不足，还差200积分", ShadowToast.getTextOfLatestToast());
        host.top(NewScoreOrderActivity.class);
        assertEquals(300, points());
    }

    @Test
    public void aDeliverablePointsProductIsNotBoughtForMoney() {
        // Product 13 is a points product, so 立即购买 does not open the quantity popup used for buying
        // with money.
        host.open("com.obmero.activity.ProductActivity?productId=13");
        host.tap("立即购买");
        assertFalse("no buy popup", host.texts().contains("购买数量"));
        host.top(ProductActivity.class);
    }

    @Test
    public void theStoreSortsBySalesAndFiltersToWhatThePointsBuy() {
        // With 300 points, the 可兑换 filter keeps 帆布袋 and drops 保温杯, which costs 500. The default
        // order lists 保温杯 first, while sorting by 销量 puts 帆布袋 first.
        synchronized (store) {
            account.score = 300;
        }
        start(ScoreStoreActivity.class);
        List<String> texts = host.texts();
        assertTrue(texts.indexOf("积分兑换·保温杯") < texts.indexOf("积分兑换·帆布袋"));
        host.tap("销量");
        texts = host.texts();
        assertTrue("52 sold before 35 sold", texts.indexOf("积分兑换·帆布袋") < texts.indexOf("积分兑换·保温杯"));
        host.tap("可兑换");
        assertTrue(host.texts().contains("积分兑换·帆布袋"));
        assertFalse(host.texts().contains("积分兑换·保温杯"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWaysToEarnOpenTheirScreens() {
        start(ScoreActivity.class);
        host.tap("去分享");
        assertTrue(host.texts().containsAll(List.of("朋友圈", "微信好友")));
        host.back();
        host.tap("去评价");
        host.top(MyOrderEvaluateActivity.class);
        host.back();
        ((RecyclerView) host.find("rv")).scrollToPosition(4);
        host.settle();
        host.tap("去开店");
        host.top(ShopIntroduceActivity.class);
        host.back();
        host.tap("去购物");
        host.top(MainActivity.class);
    }

    @Test
    public void theCouponPagesListTheAccountsCouponsByStatus() {
        start(MyCouponActivity.class);
        List<String> texts = host.texts();
        // The unused tab lists three coupons, each with its own 去使用 button, and leaves out the
        // used coupon.
        assertTrue(texts.containsAll(List.of("全品类满59减10", "红富士专享满30减5", "礼盒满99减15")));
        assertEquals(3, texts.stream().filter("去使用"::equals).count());
        assertFalse(texts.contains("全品类满49减8"));
        host.tap("已使用");
        assertTrue(host.texts().containsAll(List.of("8.00", "全品类满49减8", "已使用")));
        assertFalse(host.texts().contains("去使用"));
        host.tap("已过期");
        assertTrue(host.texts().containsAll(List.of("3.00", "全品类满20减3")));
        assertFalse(host.texts().contains("全品类满49减8"));
    }

    @Test
    public void useGoesBackToTheHomeTab() {
        // Reaches the coupons through the start page and the 我的 tab, so MainActivity already
        // exists. 去使用 returns to it on the home tab, shown by the home content and the absence of
        // 全部订单 from the 我的 tab.
        host.launch(StartPageActivity.class);
        host.tap("同意");
        host.tap("我的");
        host.tap("优惠券");
        host.top(MyCouponActivity.class);
        host.tap("去使用");
        host.top(MainActivity.class);
        assertFalse(host.texts().contains("全部订单"));
        assertTrue(host.texts().contains("烟台红富士苹果"));
    }
}
