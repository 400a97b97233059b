/*
 * Walks the home page and the screens it opens, driving the app through AppHost against the shared
 * shop server store. Covered are sections, popups, banners, update checks, topics, ranking,
 * category icons, cart icons, and the new-customer, invite and share tiles. Tests first set store
 * state such as popups, updateUrl or a login token, then call home() to launch past the start
 * page. They check on-screen texts, the top activity's extras, the store's cart and account,
 * outgoing intents, and the WeChat requests AppHost records. Helpers reach views by scrolling the
 * home list, by position after the ActiveAdapter, or by searching rows for a product name.
 */
package com.obmero.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.CategoryProductActivity;
import com.obmero.activity.InviteActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.NewCustomerActivity;
import com.obmero.activity.NewsListActivity;
import com.obmero.activity.RankActivity;
import com.obmero.activity.SettingActivity;
import com.obmero.activity.StartPageActivity;
import com.obmero.activity.TopicActivity;
import com.obmero.activity.WebActivity;
import com.obmero.adapter.index.ActiveAdapter;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home page and the screens it links to, against the shop server stand-in. */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobTest {
    private final AppHost host = new AppHost();
    private final Store store = ShopServer.shared().store;

    /**
     * Saves a store-issued token and sets the login flag; tests call it before home() or between
     * visits, when a screen needs a logged-in user.
     */
    private void logIn() {
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
    }

    /**
     * Queues a home popup of type 0 whose link is redirectUrl; tests add popups before calling
     * home().
     */
    private void addHomePopup(int id, String redirectUrl) {
        JsonObject pop = new JsonObject();
        pop.addProperty("id", id);
        pop.addProperty("type", 0);
        pop.addProperty("redirectUrl", redirectUrl);
        store.popups.add(pop);
    }

    /**
     * Launches the start page, accepts its prompt and returns the MainActivity that follows.
     */
    private MainActivity home() {
        host.launch(StartPageActivity.class);
        host.tap("同意");
        return host.top(MainActivity.class);
    }

    private RecyclerView list() {
        return host.top().findViewById(R.id.rv);
    }

    /** Scrolls the home list down until a view showing the text is laid out, and returns it. */
    private View scrollTo(String text) {
        // Each step scrolls a third of the list's height, so no row is passed unseen; after 40
        // steps it stops, and returns whatever find gives, which is null when the text never
        // appeared.
        for (int i = 0; i < 40 && host.find(text) == null; i++) {
            list().scrollBy(0, list().getHeight() / 3);
            host.settle();
        }
        return host.find(text);
    }

    /** Taps the n-th action tile of the home page. */
    private void tapTile(int n) {
        // Walks the home adapter to the first position served by ActiveAdapter and clicks the item
        // n positions further on, so the tiles are taken to be consecutive items from that
        // position.
        DelegateAdapter adapter = (DelegateAdapter) list().getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.findAdapterByPosition(p).second instanceof ActiveAdapter) {
                AppHost.click(list().findViewHolderForAdapterPosition(p + n).itemView);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no action tiles");
    }

    /** Taps the cart icon (by id name) of the list row that shows the product name. */
    private void tapCartOf(String name, String cartId) {
        // Resolves the id name at run time and fails with the product's name if no row showing it
        // has that icon.
        View cart = cartOf(list(), name, host.app().getResources().getIdentifier(cartId, "id", host.app().getPackageName()));
        assertNotNull("no cart icon for " + name, cart);
        AppHost.click(cart);
        host.settle();
    }

    /** The cart icon in the innermost list row under v that shows the product name. */
    private static View cartOf(View v, String name, int cartId) {
        // Searches depth first and tries a child's subtree before the child itself, so with nested
        // lists, such as a horizontal list inside a home row, the innermost row showing the name
        // wins; a row counts only when its parent is a RecyclerView, and a row without the cart id
        // yields null, so the search goes on.
        if (!(v instanceof ViewGroup)) {
            return null;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i), found = cartOf(row, name, cartId);
            if (found == null && g instanceof RecyclerView && shows(row, name)) {
                found = row.findViewById(cartId);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * True when v or any descendant is a TextView whose whole text equals text; partial matches
     * don't count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return text.equals(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for each item only after the match of the one before, so repeated texts are fine; with
     * texts A, B, A and items A, A the first A is at 0, so at becomes 0, the next search starts at
     * 1 and finds A one further on, and at becomes 2.
     */
    private static void assertInOrder(List<String> texts, String... items) {
        int at = -1;
        for (String item : items) {
            int i = texts.subList(at + 1, texts.size()).indexOf(item);
            assertTrue(item + " after the one before in " + texts, i >= 0);
            at += i + 1;
        }
    }

    @Test
    public void homeListShowsTheIndexSectionsInOrder() {
        home();
        // Texts are gathered after each half-height scroll until the list can't scroll further, so
        // rows seen twice appear twice; assertInOrder copes, as it only searches forward.
        List<String> texts = new ArrayList<>(host.texts());
        while (list().canScrollVertically(1)) {
            list().scrollBy(0, list().getHeight() / 2);
            host.settle();
            texts.addAll(host.texts());
        }
        assertTrue(texts.containsAll(List.of("苹果梨", "柑橘橙柚", "水果礼盒", "新品", "积分")));
        assertInOrder(texts, "烟台红富士苹果", "￥29.90", "赣南脐橙", "海南金煌芒", // 新人 prices
                "新品上市", "四川丑橘", "特别推荐", "鲜果礼盒",
                "小果园", "小果园春季采摘开放", "查看更多", "年货礼盒", "每日坚果礼盒",
                "苹果梨", "柑橘橙柚", "肉禽蛋", "销售排行榜", "散养土鸡蛋", "赣南脐橙", "烟台红富士苹果", "查看完整榜单", "— 我是有底线的 —");
    }

    @Test
    public void popupNamingAnActivityOpensItWithIntAndStringExtras() {
        // The link names an activity class with a query; the numeric value arrives as an int extra
        // and the text value as a string extra.
        addHomePopup(1, TopicActivity.class.getName() + "?topicId=39&topicName=小果园");
        home();
        // The last window is the newest popup, whose image is android.R.id.icon; back on home only
        // the main window remains, so tapping closed the popup.
        List<View> windows = host.windows();
        AppHost.click(windows.get(windows.size() - 1).findViewById(android.R.id.icon));
        host.settle();
        Bundle extras = AppHost.extras(host.top(TopicActivity.class).getIntent());
        assertEquals(39, extras.getInt("topicId"));
        assertEquals("小果园", extras.getString("topicName"));
        assertTrue(host.texts().containsAll(List.of("自家果园，当季直供", "烟台红富士苹果")));
        host.back();
        assertEquals("the popup closed when tapped", 1, host.windows().size());
    }

    @Test
    public void popupLinkWithAParameterWithoutValueStillOpensItsScreen() {
        // The valueless share parameter does not stop the link from opening its screen with
        // topicId 38.
        addHomePopup(1, TopicActivity.class.getName() + "?topicId=38&share");
        home();
        List<View> windows = host.windows();
        AppHost.click(windows.get(windows.size() - 1).findViewById(android.R.id.icon));
        host.settle();
        assertEquals(38, host.top(TopicActivity.class).getIntent().getIntExtra("topicId", 0));
    }

    @Test
    public void popupsRouteMiniProgramPathsToWeChatAndOtherLinksToTheWebScreen() {
        addHomePopup(1, "pages/topic/normalTopic?scene=id=38");
        addHomePopup(2, "html/h5/notice.html");
        home();
        List<View> windows = host.windows();
        // The web popup is on top and opens WebActivity with its relative link unchanged as url;
        // the mini-program popup beneath goes to WeChat as a launch query carrying its path, and
        // afterwards both popups are gone.
        assertEquals("both popups show", 3, windows.size());
        AppHost.click(windows.get(2).findViewById(android.R.id.icon));
        host.settle();
        assertEquals("html/h5/notice.html", AppHost.extras(host.top(WebActivity.class).getIntent()).getString("url"));
        host.back();
        AppHost.click(host.windows().get(1).findViewById(android.R.id.icon));
        host.settle();
        List<String> queries = host.weChat.queries;
        assertTrue(queries.toString(), queries.stream().anyMatch(q -> q.startsWith("launchWXMiniprogram") && q.contains("pages/topic/normalTopic?scene=id=38")));
        assertEquals(1, host.windows().size());
    }

    @Test
    public void bannersRouteToTheActivityTheyNameOrTheWebScreen() {
        home();
        // In the banner row, the child at index 1 opens TopicActivity for topic 38, and the child
        // at index 2 opens the web screen with boxCustomize as its url.
        ViewGroup row = (ViewGroup) ((ViewGroup) host.top().findViewById(R.id.lsv)).getChildAt(0);
        AppHost.click(row.getChildAt(1));
        host.settle();
        Bundle extras = AppHost.extras(host.top(TopicActivity.class).getIntent());
        assertEquals(38, extras.getInt("topicId"));
        assertEquals("新品上市", extras.getString("topicName"));
        host.back();
        AppHost.click(row.getChildAt(2));
        host.settle();
        assertEquals("boxCustomize", AppHost.extras(host.top(WebActivity.class).getIntent()).getString("url"));
    }

    @Test
    public void updateReplyOpensTheDialogWhoseButtonOpensTheLink() {
        // With updateUrl set, the version check reports an update and the dialog appears at home;
        // its button, and the one reached from settings, each send one external ACTION_VIEW for
        // that URI, two in all, and the dialog is closed afterwards.
        store.updateUrl = "http://127.0.0.1/obmero-2.7.0.apk";
        home();
        assertTrue(host.texts().contains("发现新版本"));
        host.tap("立即更新");
        host.open(SettingActivity.class.getName());
        host.tap("setting_update");
        host.tap("立即更新");
        assertEquals(2, host.external.size());
        for (Intent view : host.external) {
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(store.updateUrl), view.getData());
        }
        assertFalse(host.texts().contains("发现新版本"));
    }

    @Test
    public void noUpdateShowsNoDialogAndSettingsSaysUpToDate() {
        // Without an updateUrl no dialog appears, and the settings check reports up to date in a
        // toast.
        home();
        host.open(SettingActivity.class.getName());
        host.tap("setting_update");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("发现新版本"));
    }

    @Test
    public void topicBlockOpensTheTopicWhoseNewsStripOpensTheNews() {
        home();
        // 查看更多 in the topic block opens topic 39, whose page shows header, news strip and products
        // in that order; the strip, with id fast, opens the news list.
        AppHost.click(scrollTo("查看更多"));
        host.settle();
        TopicActivity topic = host.top(TopicActivity.class);
        assertEquals(39, topic.getIntent().getIntExtra("topicId", 0));
        assertInOrder(host.texts(), "小果园", "自家果园，当季直供", "快讯", "小果园春季采摘开放", "烟台红富士苹果", "砀山酥梨", "赣南脐橙");
        host.tap("fast");
        host.top(NewsListActivity.class);
        assertTrue(host.texts().containsAll(List.of("小果园春季采摘开放", "赣南脐橙上新")));
    }

    @Test
    public void topicOpenedWithOnlyAnIdOrNothingShowsWithoutCrashing() {
        // The page is loaded from the store's base address, and topic("40") opens TopicActivity
        // with only an id; a second TopicActivity started with no extras at all must still open.
        host.open(WebActivity.class.getName() + "?url=" + store.base + "html/h5/about.html");
        ((WebActivity) host.top()).topic("40"); // the page's JS bridge
        host.settle();
        host.top(TopicActivity.class);
        assertInOrder(host.texts(), "年货礼盒", "鲜果礼盒", "每日坚果礼盒", "泰国金枕榴莲", "— 已经到底啦 —");
        host.start(new Intent(host.app(), TopicActivity.class));
        host.top(TopicActivity.class);
    }

    @Test
    public void rankingMoreOpensTheFullRankingBySales() {
        home();
        // The ranking's full-list link opens RankActivity, ordered by sales with places 1 to 3.
        AppHost.click(scrollTo("查看完整榜单"));
        host.settle();
        host.top(RankActivity.class);
        assertInOrder(host.texts(), "销售排行榜", "1", "散养土鸡蛋", "2", "赣南脐橙", "3", "烟台红富士苹果");
    }

    @Test
    public void categoryIconOpensTheCategorysProducts() {
        home();
        // The 苹果梨 icon opens that category with categoryId 101, listing only its products down to
        // the end marker.
        host.tap("苹果梨");
        CategoryProductActivity screen = host.top(CategoryProductActivity.class);
        assertEquals(101, screen.getIntent().getIntExtra("categoryId", 0));
        List<String> texts = host.texts();
        assertInOrder(texts, "苹果梨", "烟台红富士苹果", "砀山酥梨", "— 已经到底啦 —");
        assertFalse(texts.contains("赣南脐橙"));
    }

    @Test
    public void cartIconAddsSingleOptionProductsAtOnceAndAsksForTheOptionOtherwise() {
        home();
        // The cart is read under the app's installation id, the key the home page's adds are
        // stored under.
        String device = BaseApplication.getInstallationId();
        scrollTo("小果园春季采摘开放");
        // The pear has a single option and is added at once; the orange opens the option popup, so
        // the cart keeps one line until 10斤装 is chosen, its count raised to 2 and the choice
        // confirmed.
        tapCartOf("砀山酥梨", "item_home_product_cart");
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        tapCartOf("赣南脐橙", "item_home_product_cart");
        assertEquals(1, store.cart(device).size());
        host.tap("10斤装");
        host.tap("option_add");
        host.tap("加入购物车");
        List<JsonObject> cart = store.cart(device);
        assertEquals(2, cart.size());
        // Each line is rendered as productId/optionId x count, so the orange joins as product 3,
        // option 302, count 2; the badge on the third bottom tab shows 3, the sum of counts 1 + 2.
        assertEquals(List.of("2/201x1", "3/302x2"), cart.stream()
                .map(l -> l.get("productId").getAsInt() + "/" + l.get("optionId").getAsInt() + "x" + l.get("count").getAsInt())
                .collect(Collectors.toList()));
        ViewGroup tabs = host.top().findViewById(R.id.bottomNavigationBar);
        assertEquals("3", ((TextView) tabs.getChildAt(2).findViewById(R.id.bnb_badge)).getText().toString());
    }

    @Test
    public void newCustomerTileAsksToLogInThenClaimsTheCouponOnce() {
        home();
        // Logged out, the first tile's page asks to log in and the account stays marked fresher;
        // once logged in, claiming adds the 新人专享券 coupon and clears fresher, and a later visit
        // shows 已领取.
        tapTile(0);
        host.top(NewCustomerActivity.class);
        assertInOrder(host.texts(), "新人礼包", "请登录", "烟台红富士苹果", "赣南脐橙", "海南金煌芒");
        host.tap("请登录");
        assertTrue(store.account().fresher);
        host.back();
        logIn();
        tapTile(0);
        host.tap("领取");
        assertEquals("领取成功，已放入您的优惠券", ShadowToast.getTextOfLatestToast());
        assertFalse(store.account().fresher);
        assertTrue(store.account().coupons.stream().anyMatch(c -> c.get("limitTitle").getAsString().equals("新人专享券")));
        host.back();
        tapTile(0);
        assertTrue(host.texts().contains("已领取"));
    }

    @Test
    public void inviteSharesTheInviteCodeAsMiniProgramCardOrMomentsPoster() {
        // Logged in, the second tile opens the invite page; a friend gets a mini-program card
        // whose path carries the account's invite code, Moments gets a timeline share with image
        // data, and the page stays open.
        logIn();
        home();
        tapTile(1);
        host.top(InviteActivity.class);
        host.tap("invite");
        host.tap("微信好友");
        host.tap("invite");
        host.tap("朋友圈");
        List<SendMessageToWX.Req> sent = host.weChat.shares;
        assertEquals(2, sent.size());
        assertEquals("pages/newPeople/newPeople.html?scene=inviteCode=" + store.account().inviteCode, ((WXMiniProgramObject) sent.get(0).message.mediaObject).path);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        assertNotNull(((WXImageObject) sent.get(1).message.mediaObject).imageData);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        host.top(InviteActivity.class);
    }

    @Test
    public void inviteSaysSoAndClosesWhenItsCodeCannotBeHad() {
        // Without a login the invite page gets no code, so it shows a toast and closes, leaving
        // MainActivity on top.
        home();
        tapTile(1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        host.top(MainActivity.class);
    }

    @Test
    public void shareTileSendsTheShopMiniProgramCard() {
        // The third tile sends the shop's home mini-program page to a WeChat friend.
        home();
        tapTile(2);
        host.tap("微信好友");
        List<SendMessageToWX.Req> sent = host.weChat.shares;
        assertEquals(1, sent.size());
        assertEquals("pages/index/index.html", ((WXMiniProgramObject) sent.get(0).message.mediaObject).path);
    }
}
