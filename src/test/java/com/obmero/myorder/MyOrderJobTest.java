/*
 * Walks the order screens with AppHost against the ShopServer store and its seeded orders,
 * checking both what each screen shows and what the store records after an action. Before each
 * test, a session is forced for one phone and the four seeded orders are picked out by status, so
 * tests refer to them by role instead of by id. The list helpers read the ExpandableListView
 * adapter's groups rather than the drawn rows, so comparisons do not depend on scrolling. The
 * tall-screen qualifier gives the rows room, so the text lookups can find them.
 */
package com.obmero.myorder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.CashierActivity;
import com.obmero.activity.CreateOrderActivity;
import com.obmero.activity.EvaluateActivity;
import com.obmero.activity.LogisticsActivity;
import com.obmero.activity.LogisticsListActivity;
import com.obmero.activity.MyOrderDetailActivity;
import com.obmero.activity.MyOrderEvaluateActivity;
import com.obmero.activity.MyOrderListActivity;
import com.obmero.activity.MyRefundDetailActivity;
import com.obmero.activity.MyRefundOrderActivity;
import com.obmero.activity.ReceiptActivity;
import com.obmero.activity.SearchOrderActivity;
import com.obmero.activity.StartPageActivity;
import com.obmero.base.BaseApplication;
import com.obmero.bean.RestMyOrderList;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: tabs, search, detail, invoice, logistics, evaluation and refunds against the seeded orders. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MyOrderJobTest {
    private final AppHost host = new AppHost();
    private final Store store = ShopServer.shared().store;
    /** Seeded orders by status: 1 durian (to pay), 2 apples (to ship), 3 oranges + eggs (shipped), 7 mango (done). */
    private Orders.Order unpaid, toShip, shipped, done;

    @Before
    public void logIn() {
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
        // If several orders share a status, the last one in store order is kept.
        for (Orders.Order o : store.orders.all) {
            if (o.status == 1) unpaid = o;
            if (o.status == 2) toShip = o;
            if (o.status == 3) shipped = o;
            if (o.status == 7) done = o;
        }
    }

    private void openOrders() {
        host.start(new Intent(host.app(), MyOrderListActivity.class));
    }

    /** The orders the shown list holds, in order. */
    private List<RestMyOrderList> groups() {
        // Reads the adapter's groups, not the visible rows, so orders scrolled out of view still
        // count.
        ExpandableListAdapter a = ((ExpandableListView) host.find("myorder_lv")).getExpandableListAdapter();
        List<RestMyOrderList> l = new ArrayList<>();
        for (int i = 0; i < a.getGroupCount(); i++) l.add((RestMyOrderList) a.getGroup(i));
        return l;
    }

    private List<Integer> listed() {
        // Order ids in list order, which the assertions compare with the seeded orders' ids.
        return groups().stream().map(RestMyOrderList::getOrderId).collect(Collectors.toList());
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        // Reaches the list the way a user does, through the 我的 tab. The 全部 tab must show the four
        // seeded orders in the order unpaid, toShip, shipped, done.
        host.launch(StartPageActivity.class);
        host.tap("同意");
        host.tap("我的");
        host.tap("全部订单");
        host.top(MyOrderListActivity.class);
        assertEquals(List.of(unpaid.id, toShip.id, shipped.id, done.id), listed());
        host.tap("待付款");
        assertEquals(List.of(unpaid.id), listed());
        assertTrue(host.texts().containsAll(List.of("泰国金枕榴莲", "去付款")));
        host.tap("待发货");
        assertEquals(List.of(toShip.id), listed());
        host.tap("待收货");
        assertEquals(List.of(shipped.id), listed());
        assertTrue(host.texts().containsAll(List.of("赣南脐橙", "散养土鸡蛋", "查看物流")));
        host.tap("已完成");
        assertEquals(List.of(done.id), listed());
        assertFalse(host.texts().contains("赣南脐橙"));
        host.tap("全部");
        // Returning to the first tab after the others must reload it, not keep the previous tab's
        // list.
        assertEquals("the first tab comes back filled", 4, listed().size());
        // Going back to 我的 and choosing a status there opens the list already on that tab.
        host.back();
        host.tap("待收货");
        assertEquals("我的 → 待收货 opens that tab", List.of(shipped.id), listed());
    }

    @Test
    public void searchListsTheMatchingOrdersAndDeletingThereSearchesAgain() {
        openOrders();
        // A product name matches the shipped order that holds it. Searching again by order number
        // replaces the results.
        host.type("search_tv", "脐橙");
        host.tap("搜索");
        host.top(SearchOrderActivity.class);
        assertEquals(List.of(shipped.id), listed());
        host.type("search_tv", done.no);
        host.tap("搜索");
        assertEquals(List.of(done.id), listed());
        // Deleting from the results marks the order deleted in the store and reruns the search,
        // which finds nothing and shows the empty view.
        host.tap("删除订单");
        assertTrue(store.orders.order(done.id).deleted);
        assertFalse("the deleted order leaves the results", host.texts().contains("海南金煌芒"));
        assertTrue(host.find("no_message").isShown());
    }

    @Test
    public void detailShowsTheAmountsAndDeletingRemovesTheOrder() {
        openOrders();
        host.tap("已完成");
        host.tap("海南金煌芒");
        host.top(MyOrderDetailActivity.class);
        List<String> t = host.texts();
        // The full text list is the failure message, so a miss shows what was on screen. The
        // figures follow from the seed: 32.90 plus 10.00 gives the 42.90 shown as paid.
        assertTrue(t.toString(), t.containsAll(List.of("交易成功", "张三", done.no, "32.90", "10.00", "实付款", "42.90", "申请开票")));
        host.tap("再次购买");
        assertEquals(3, host.top(CreateOrderActivity.class).getIntent().getIntExtra("type", 0));
        host.back();
        // Deleting from the detail screen returns to the list, where the 已完成 tab is now empty.
        host.tap("删除订单");
        host.top(MyOrderListActivity.class);
        assertTrue(store.orders.order(done.id).deleted);
        assertEquals(List.of(), listed());
        assertFalse("the deleted order leaves the tab", host.texts().contains("海南金煌芒"));
    }

    @Test
    public void unpaidDetailCountsDownAndPayOpensTheCashier() {
        openOrders();
        host.tap("待付款");
        host.tap("泰国金枕榴莲");
        assertTrue(host.texts().contains("等待付款"));
        // The timer may show 30 or 29 minutes depending on how much time has passed, with any
        // number of seconds.
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(s -> s.matches("支付剩余时间：(29|30)分\\d+秒")));
        assertFalse("an unpaid order takes no invoice", host.texts().contains("申请开票"));
        host.tap("myorder_detail_paybtn");
        host.top(CashierActivity.class);
        host.back();
        host.top(MyOrderListActivity.class);
    }

    @Test
    public void anInvoiceRequestIsThenShownReadOnly() {
        openOrders();
        host.tap("已完成");
        host.tap("海南金煌芒");
        host.tap("申请开票");
        host.top(ReceiptActivity.class);
        // Choosing the company title makes the credit code required. Without it, submitting only
        // toasts and the store keeps no invoice.
        host.tap("company");
        host.type("company_name_et", "乐店科技有限公司");
        host.type("email_et", "inv@shop.example");
        host.tap("receipt_btn");
        assertEquals("请填写信用代码", ShadowToast.getTextOfLatestToast());
        assertNull(store.orders.order(done.id).invoice);
        host.type("company_code_et", "91110000123456789X");
        host.type("phone_et", "13800138000");
        host.tap("receipt_btn");
        host.top(MyOrderDetailActivity.class);
        JsonObject inv = store.orders.order(done.id).invoice;
        assertEquals("乐店科技有限公司", inv.get("title").getAsString());
        assertEquals("91110000123456789X", inv.get("code").getAsString());
        assertEquals(2, inv.get("type").getAsInt());
        host.back();
        host.tap("海南金煌芒");
        // Once an invoice exists, the detail screen offers 发票详情, which opens ReceiptActivity
        // read-only: no submit button and disabled fields.
        host.tap("发票详情");
        ReceiptActivity receipt = host.top(ReceiptActivity.class);
        assertTrue(host.texts().containsAll(List.of("发票详情", "乐店科技有限公司", "91110000123456789X", "13800138000", "inv@shop.example")));
        assertFalse(host.texts().contains("提交"));
        assertFalse(receipt.findViewById(R.id.email_et).isEnabled());
    }

    @Test
    public void logisticsScreensShowTheParcelsAndTheTimeline() {
        openOrders();
        host.tap("待收货");
        host.tap("查看物流");
        host.top(LogisticsListActivity.class);
        // The shipped order lists two parcels, each with its carrier and tracking number. Tapping
        // a number opens that parcel's timeline.
        assertTrue(host.texts().containsAll(List.of("顺丰速运", "SF1234567890", "中通快递", "ZT5550001")));
        host.tap("SF1234567890");
        host.top(LogisticsActivity.class);
        List<String> t = host.texts();
        assertTrue(t.toString(), t.containsAll(List.of("张三", "顺丰速运", "SF1234567890", "派送中，快递员 王师傅 电话 13911112222",
                "到达北京朝阳营业部", "已揽收", "联系快递")));
        // The copy view puts the tracking number on the system clipboard.
        host.tap("copy");
        ClipboardManager cm = (ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());
        host.tap("联系快递");
        // The last intent sent outside the app is a dial intent carrying the courier number shown
        // in the trace.
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());
    }

    @Test
    public void anEvaluationWithoutPhotosIsStoredAndShowsUnderEvaluated() {
        // Opened directly. Its first tab lists the orders still to evaluate, which here is only
        // the completed one.
        host.start(new Intent(host.app(), MyOrderEvaluateActivity.class));
        assertEquals(List.of(done.id), listed());
        host.tap("评价");
        host.top(EvaluateActivity.class);
        assertTrue(host.texts().containsAll(List.of("海南金煌芒", "3斤装")));
        // This choice is stored as grade 2 and later shown as 满意.
        host.tap("satisfied_select_ll");
        host.type("content", "又香又甜");
        host.tap("提交");
        host.top(MyOrderEvaluateActivity.class);
        // The store writes the evaluation onto the order's first item, so the test reads it
        // through its own reference, done.
        JsonObject e = done.items.get(0).evaluation;
        assertEquals(2, e.get("grade").getAsInt());
        assertEquals("又香又甜", e.get("content").getAsString());
        // After evaluation the to-evaluate tab is empty and the order shows under 已评价.
        assertEquals(List.of(), listed());
        host.tap("已评价");
        assertTrue(host.texts().containsAll(List.of("海南金煌芒", "满意", "又香又甜")));
    }

    @Test
    public void aRefundWithAReasonIsStoredAndItsViewShowsTheStatus() {
        openOrders();
        host.tap("待收货");
        host.tap("申请售后");
        host.top(MyRefundDetailActivity.class);
        // Submitting before a reason is chosen only shows a toast.
        host.tap("提交");
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The reason comes from a popup: open it, choose a reason, confirm.
        host.tap("refund_reason_cons");
        host.tap("质量问题");
        host.tap("确定");
        host.type("refund_justification", "有两个坏果");
        host.tap("提交");
        host.top(MyOrderListActivity.class);
        JsonObject r = shipped.items.get(0).refund;
        assertEquals("质量问题", r.get("reason").getAsString());
        assertEquals("有两个坏果", r.get("justification").getAsString());
        // Back on the list, the order shows its refund state and a 售后详情 entry.
        assertTrue(host.texts().contains("退款审核中"));
        host.tap("售后详情");
        assertTrue(host.texts().containsAll(List.of("审核中", "质量问题", "有两个坏果")));
        host.back();
        host.start(new Intent(host.app(), MyRefundOrderActivity.class));
        // The refund list holds the new refund beside the two seeded ones. The 售后详情 tapped next
        // leads to the refused seeded refund and its reason.
        assertEquals("beside the seeded refused and refunded ones", List.of(toShip.id, shipped.id, done.id), listed());
        host.tap("售后详情");
        assertTrue(host.texts().containsAll(List.of("已驳回", "商品已打包出库，请收货后再申请")));
    }

    @Test
    public void aRefundFromAProductRowCarriesThatProductsItemAndPicture() {
        openOrders();
        ExpandableListView lv = (ExpandableListView) host.find("myorder_lv");
        // Selecting the group brings the shipped order into view so its product rows exist as
        // child views, and settle lets the layout run.
        lv.setSelectedGroup(listed().indexOf(shipped.id));
        host.settle();
        // The shipped order's second product. Its image and amount are what the refund intent must
        // carry.
        RestMyOrderList.Product eggRow = groups().get(listed().indexOf(shipped.id)).getProducts().get(1);
        // Only laid-out rows are children of the list. The loop finds the row that shows the eggs
        // and clicks that row's own refund button, not the first one on screen.
        for (int i = 0; i < lv.getChildCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            lv.getChildAt(i).findViewsWithText(hits, "散养土鸡蛋", View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) AppHost.click(lv.getChildAt(i).findViewById(R.id.btn_refund));
        }
        host.settle();
        MyRefundDetailActivity refund = host.top(MyRefundDetailActivity.class);
        Orders.Item eggs = shipped.items.get(1);
        assertEquals(eggs.id, refund.getIntent().getIntExtra("orderItemId", 0));
        assertEquals(eggRow.getProductUrl(), refund.getIntent().getStringExtra("productImage"));
        assertEquals(eggRow.getOrderAmount(), refund.getIntent().getStringExtra("orderAmount"));
        Drawable shown = ((ImageView) refund.findViewById(R.id.iv_photo)).getDrawable();
        // The photo must not still be the placeholder resource.
        assertNotEquals("the product's picture, not the placeholder", R.drawable.ic_water, shadowOf(shown).getCreatedFromResId());
        host.tap("refund_reason_cons");
        host.tap("发错货了");
        host.tap("确定");
        host.tap("提交");
        assertEquals("发错货了", eggs.refund.get("reason").getAsString());
        // The refund lands on the eggs item only, and the first item keeps none.
        assertNull("the first product keeps no refund", shipped.items.get(0).refund);
    }

    @Test
    public void comingBackAfterLoadingTheSecondPageListsEachOrderOnce() {
        // Seven new orders plus the four seeded ones make 11, so a page size of 10 leaves exactly
        // one order on page two.
        for (int i = 0; i < 7; i++) { // 11 orders: a second page of one
            // blockingFirst waits for each call to finish, so every order exists before the list
            // opens.
            RetrofitUtils.getApiUrl().orderCart(1, 2, 1, 101, 1, 0, 0).blockingFirst();
            RetrofitUtils.getApiUrl().orderCreate("[1]", "[\"\"]", null, 2, null, 0, 0, 0).blockingFirst();
        }
        openOrders();
        // Scrolling the list to its end triggers loading of the next page.
        for (int i = 0; i < 4; i++) host.scroll("myorder_lv");
        assertEquals("the second page is loaded", 11, listed().size());
        host.tap("赣南脐橙");
        host.top(MyOrderDetailActivity.class);
        host.back();
        List<Integer> shown = listed();
        // Comparing the ids with their de-duplicated copy fails if any order is listed twice after
        // coming back from detail.
        assertEquals("each order once", shown.stream().distinct().collect(Collectors.toList()), shown);
    }
}
