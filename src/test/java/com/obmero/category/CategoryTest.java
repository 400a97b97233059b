/*
 * Exercises the category tab: choosing level-1 and level-2 categories, adding to the cart from
 * product rows, and stepping between level-1 categories by pulling the product list. Each test
 * clears the first-start flag in the permission preferences and starts MainActivity directly,
 * rather than passing through the start page, then switches to the tab. Checks read on-screen
 * texts, tab text colours, the store's cart for the fixed device id, and the extras of the top
 * activity.
 */
package com.obmero.category;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.SearchActivity;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.recycleview.refresh.YRecycleview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 分类 tab (ShowCategoryFragment): level-1 list, level-2 tabs, products grouped under titles. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryTest {
    private final AppHost host = new AppHost();

    @Before
    public void openCategoryTab() {
        host.app().getSharedPreferences("permission", MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
        host.start(new Intent(host.app(), MainActivity.class));
        host.tap("分类");
    }

    /**
     * Matches a row whose name view shows exactly the name, looking only at rows the RecyclerView
     * currently has attached, so a product scrolled well off screen is not found; the failure
     * lists every visible text.
     */
    private View row(String name) {
        RecyclerView list = (RecyclerView) host.find("fra_show_category_products");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_show_category_product_name);
            if (t != null && t.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + host.texts());
    }

    /**
     * Compares the tab's current text colour with the resolved colour resource; this is how the
     * chosen level-2 tab is told from the others.
     */
    private boolean tabIs(String tabText, int color) {
        return ((TextView) host.find(tabText)).getCurrentTextColor() == host.app().getResources().getColor(color);
    }

    @Test
    public void choosingLevelOneThenLevelTwoShowsThatCategorysProducts() {
        // 生鲜 shows its own level-2 titles and products, and none from 水果.
        host.tap("生鲜");
        List<String> t = host.texts();
        assertTrue(t.toString(), t.containsAll(List.of("肉禽蛋", "海鲜水产", "散养土鸡蛋", "舟山带鱼")));
        assertFalse(t.contains("烟台红富士苹果"));
        host.tap("水果");
        // Choosing a level-2 tab scrolls the list to that section, so the apple rows above it are
        // no longer laid out; the chosen tab turns remind_red while the others stay title_black,
        // and tapping 脐橙 opens the search screen.
        host.tap("柑橘橙柚");
        t = host.texts();
        assertTrue(t.toString(), t.containsAll(List.of("赣南脐橙", "四川丑橘")));
        assertFalse("the list scrolled to the tapped section", t.contains("烟台红富士苹果"));
        assertTrue("the tabs take room", host.find("fra_show_category_level2").getHeight() > 0);
        assertTrue(tabIs("柑橘橙柚", R.color.remind_red));
        assertTrue(tabIs("苹果梨", R.color.title_black));
        host.tap("脐橙");
        host.top(SearchActivity.class);
    }

    @Test
    public void aRowOpensItsProductAndTheCartIconAddsOrAsksForTheOption() {
        // The pear is added at once with a toast; the apple asks for its option in a popup with
        // the first option preselected, so after the pear's line with option 201 the cart holds
        // the apple with option 101.
        AppHost.click(row("砀山酥梨").findViewById(R.id.item_show_category_product_cart));
        host.settle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        AppHost.click(row("烟台红富士苹果").findViewById(R.id.item_show_category_product_cart));
        host.settle();
        assertTrue(host.texts().containsAll(List.of("5斤装", "10斤装")));
        host.tap("加入购物车");
        List<JsonObject> cart = ShopServer.shared().store.carts.get(UrlConstants.DEVICE_ID);
        assertEquals(2, cart.size());
        assertEquals(201, cart.get(0).get("optionId").getAsInt());
        assertEquals("the popup opens with the first option chosen", 101, cart.get(1).get("optionId").getAsInt());
        // Tapping the row itself, not its cart icon, opens the product page with productId 1.
        AppHost.click(row("烟台红富士苹果"));
        host.settle();
        assertEquals(1, host.top(ProductActivity.class).getIntent().getExtras().getInt("productId"));
    }

    @Test
    public void pullingAtTheEndsStepsThroughLevelOneCategories() throws Exception {
        // The pull listener is a private field of YRecycleview, so reflection reads it from the
        // product list and the test calls its load-more and refresh callbacks as a pull gesture
        // would.
        java.lang.reflect.Field f = YRecycleview.class.getDeclaredField("refreshAndLoadMoreListener");
        f.setAccessible(true);
        YRecycleview.OnRefreshAndLoadMoreListener pull = (YRecycleview.OnRefreshAndLoadMoreListener) f.get(host.find("fra_show_category_products"));
        // Load more moves on to the next level-1 category, here the one holding 肉禽蛋; at 礼盒 there
        // is no further one, and a toast says so.
        pull.onLoadMore();
        host.settle();
        assertTrue(host.texts().containsAll(List.of("肉禽蛋", "散养土鸡蛋")));
        host.tap("礼盒");
        pull.onLoadMore();
        host.settle();
        assertEquals("没有更多分类了", ShadowToast.getTextOfLatestToast());
        // Refresh steps back one level-1 category per call; at the first one it reloads the
        // level-1 list and shows 水果's content again.
        pull.onRefresh();
        host.settle();
        assertTrue(host.texts().containsAll(List.of("肉禽蛋", "散养土鸡蛋")));
        pull.onRefresh();
        host.settle();
        pull.onRefresh();
        host.settle();
        assertTrue("at the first one it reloads the level-1 list", host.texts().containsAll(List.of("水果", "苹果梨", "烟台红富士苹果")));
    }
}
