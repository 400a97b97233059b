/*
 * Checks app start-up: the splash screen leading to MainActivity, the privacy dialog and its
 * stored agreement flag, switching among the four bottom tabs, and the cart badge. shownFragment
 * is the shared tab check; it returns the class of the one visible fragment and fails if two are
 * visible. Most tests launch StartPageActivity through the host, while one builds MainActivity
 * with Robolectric directly so that it can be recreated.
 */
package com.obmero.start;

import android.app.Activity;
import android.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.StartPageActivity;
import com.obmero.activity.WebActivity;
import com.obmero.base.BaseApplication;
import com.obmero.fragment.CartFragment;
import com.obmero.fragment.HeadFragment;
import com.obmero.fragment.HomeFragment;
import com.obmero.fragment.ShowCategoryFragment;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Start, privacy terms, tabs and the cart badge. */
@RunWith(ServerTestRunner.class)
public class StartJobTest {
    private final AppHost host = new AppHost();

    /**
     * Walks every fragment the activity's fragment manager holds and returns null when none is
     * visible.
     */
    private static Class<?> shownFragment(Activity main) {
        Class<?> shown = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown at once", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void splashOpensMainWhoseFourTabsEachShowTheirFragment() {
        host.launch(StartPageActivity.class);
        MainActivity main = host.top(MainActivity.class);
        // Start-up stores the version string under the key v.
        assertEquals("A2.6.1", SharedPreferencesUtil.getData(main, "v", ""));
        assertTrue(host.texts().containsAll(List.of("首页", "分类", "购物车", "我的")));
        assertTrue("the 同意 button has a width on a screen under 360 px wide", host.find("同意").getWidth() > 0);
        host.tap("同意");
        assertEquals(HomeFragment.class, shownFragment(main));
        host.tap("分类");
        assertEquals(ShowCategoryFragment.class, shownFragment(main));
        host.tap("购物车");
        assertEquals(CartFragment.class, shownFragment(main));
        host.tap("我的");
        assertEquals(HeadFragment.class, shownFragment(main));
        // Takes the first fragment after all four tabs have been shown; returning to 首页 must reuse
        // that object, not add a new one.
        Fragment home = main.getFragmentManager().getFragments().get(0);
        host.tap("首页");
        assertSame("the home fragment is created once and then shown", home, main.getFragmentManager().getFragments().get(0));
    }

    @Test
    public void aRecreatedMainTakesBackItsTabsAndShowsOneAtATime() {
        // Builds and recreates MainActivity outside the host. After recreation only the home
        // fragment may be visible, and shownFragment fails if restored tabs show together.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        assertEquals(HomeFragment.class, shownFragment(main.get()));
    }

    @Test
    public void agreeingStoresTheFlagAndTheDialogDoesNotComeBack() {
        host.launch(StartPageActivity.class);
        assertTrue(host.texts().contains("用户协议与隐私政策"));
        host.tap("《用户协议与隐私政策》");
        // The protocol link opens WebActivity, and going back returns to the dialog, which is
        // still open.
        assertEquals(WebActivity.class, host.top().getClass());
        host.back();
        assertTrue("the protocol leaves the dialog open", host.texts().contains("同意"));
        host.tap("同意");
        // Agreeing writes firststart as false. The read's default of true makes the check fail if
        // the flag was never written.
        assertFalse(host.app().getSharedPreferences("permission", MODE_PRIVATE).getBoolean("firststart", true));
        assertFalse(host.texts().contains("用户协议与隐私政策"));
        // Finishing and relaunching the splash goes straight to MainActivity with no dialog,
        // because the flag is now stored.
        host.top().finish();
        host.settle();
        host.launch(StartPageActivity.class);
        assertEquals(MainActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("用户协议与隐私政策"));
    }

    @Test
    public void decliningClosesTheApp() {
        host.launch(StartPageActivity.class);
        host.tap("不同意");
        // Declining leaves no activity on top. The flag still reads as its default of true, since
        // it is never written as false.
        assertNull(host.top());
        assertTrue(host.app().getSharedPreferences("permission", MODE_PRIVATE).getBoolean("firststart", true));
    }

    @Test
    public void cartBadgeShowsThisDevicesCountAndProductCartIconOpensTheCartTab() {
        host.launch(StartPageActivity.class);
        host.tap("同意");
        JsonObject line = new JsonObject();
        line.addProperty("id", 900);
        line.addProperty("productId", 1);
        line.addProperty("optionId", 0);
        line.addProperty("count", 3);
        line.addProperty("flag", 1);
        // Seeds a line with count 3 into the cart keyed by this installation's id, so the badge
        // count comes from this device's cart.
        ShopServer.shared().store.cart(BaseApplication.getInstallationId()).add(line);
        MainActivity main = host.top(MainActivity.class);
        host.open(ProductActivity.class.getName() + "?productId=1");
        host.tap("product_cart");
        // The product screen's cart icon brings back the existing MainActivity on the cart tab.
        assertSame("the running MainActivity comes back", main, host.top());
        assertEquals(CartFragment.class, shownFragment(main));
        ViewGroup bar = main.findViewById(R.id.bottomNavigationBar);
        // Child 2 of the bottom bar is the third tab, 购物车, and its badge shows the seeded count of
        // 3.
        TextView badge = bar.getChildAt(2).findViewById(R.id.bnb_badge);
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());
    }
}
