/*
 * Tests WebActivity: loading a relative page from the server, the methods it exposes to JavaScript
 * under the name js, and redirects from home popups. openPage starts the activity with a url extra
 * and returns its WebView. js fetches the object registered as the interface, which is the
 * activity itself, so tests call its methods as page script would and then settle to let queued
 * work run. Submitted box applications and the popups are kept in the shared store.
 */
package com.obmero.web;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
import com.obmero.activity.TopicActivity;
import com.obmero.activity.WebActivity;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.constants.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity, its JavaScript interface "js", and server-driven routes. */
@RunWith(ServerTestRunner.class)
public class WebTest {
    private final AppHost host = new AppHost();
    private final Store store = ShopServer.shared().store;

    /**
     * The url extra is either a relative page name or a full link.
     */
    private WebView openPage(String url) {
        host.start(new Intent(host.app(), WebActivity.class).putExtra("url", url));
        return host.top(WebActivity.class).findViewById(R.id.web);
    }

    /**
     * The registered interface object is cast to WebActivity, so these calls reach the activity's
     * own methods.
     */
    private WebActivity js(WebView web) {
        return (WebActivity) shadowOf(web).getJavascriptInterface("js");
    }

    @Test
    public void aRelativePageIsFetchedAndShownAgainstTheServer() {
        // A relative name is fetched and shown with loadDataWithBaseURL against the app's base
        // URL, rather than being loaded as a URL.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(openPage("boxCustomize")).getLastLoadDataWithBaseURL();
        assertEquals(UrlConstants.BaseUrl, page.baseUrl);
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data, page.data.contains("企业礼盒定制"));
    }

    @Test
    public void confirmSubmitStoresTheApplication() {
        WebActivity js = js(openPage("boxCustomize"));
        // A full application with a contact name and phone is accepted and stored once, with its
        // fields kept as strings.
        js.confirmSubmit("{\"exclusivePackaging\":\"是\",\"perCapitaBudget\":\"200\",\"contactsName\":\"王五\",\"contactsPhone\":\"13900000000\"}");
        host.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.boxApplies.size());
        JsonObject a = store.boxApplies.get(0);
        assertEquals("王五", a.get("contactsName").getAsString());
        assertEquals("200", a.get("perCapitaBudget").getAsString());
    }

    @Test
    public void aRejectedApplicationShowsTheServerMessageAndIsNotStored() {
        WebActivity js = js(openPage("boxCustomize"));
        // With no phone, the server rejects the application and its message is shown as the toast;
        // nothing is stored.
        js.confirmSubmit("{\"contactsName\":\"王五\"}");
        host.settle();
        assertEquals("the server's message is shown", "请填写联系人和电话", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.boxApplies.size());
    }

    @Test
    public void productDetailAndTopicOpenTheirScreensWithTheId() {
        WebActivity js = js(openPage("boxCustomize"));
        // Each id arrives as a string and is passed on as an int extra: 1 as productId and 38 as
        // topicId.
        js.productDetail("1");
        host.settle();
        assertEquals(1, host.top(ProductActivity.class).getIntent().getExtras().getInt("productId"));
        host.back();
        js.topic("38");
        host.settle();
        assertEquals(38, host.top(TopicActivity.class).getIntent().getExtras().getInt("topicId"));
    }

    @Test
    public void makePhoneCallDialsAndSetClipBoardCopies() {
        WebActivity js = js(openPage("boxCustomize"));
        // Dialing goes to an external app as ACTION_DIAL with a tel: URI, which host.external
        // records. The clipboard receives the text, and a toast confirms the copy.
        js.makePhoneCall("4001234567");
        js.setClipBoard("GB2024000001");
        host.settle();
        Intent dial = host.external.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        ClipboardManager cm = (ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GB2024000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Through HomeFragment's popups: tapping a popup's picture follows its redirectUrl. */
    @Test
    public void aRouteOpensTheNamedScreenWithItsExtrasAndAPlainLinkOpensWebActivity() {
        // A link under the server base must open in WebActivity. A class name with query
        // parameters must open that screen, with each parameter as an extra.
        String link = store.base + "html/h5/score/score-rule.html";
        synchronized (store) {
            store.popups.add(popup(91, link));
            store.popups.add(popup(92, "com.obmero.activity.TopicActivity?topicId=38&topicName=x"));
        }
        // Stores firststart as false so that no privacy dialog sits above the popups.
        host.app().getSharedPreferences("permission", MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
        host.start(new Intent(host.app(), MainActivity.class));
        tapPopup();
        Bundle extras = host.top(TopicActivity.class).getIntent().getExtras();
        // topicId arrives as the int 38, while topicName stays a string.
        assertEquals(38, extras.get("topicId"));
        assertEquals("x", extras.get("topicName"));
        // Going back leaves the other popup in place, and its plain link then loads in the
        // WebView.
        host.back();
        tapPopup();
        assertEquals(link, shadowOf((WebView) host.top(WebActivity.class).findViewById(R.id.web)).getLastLoadedUrl());
    }

    /**
     * Builds a popup object of type 0 with the given id and redirect target.
     */
    private static JsonObject popup(int id, String url) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", 0);
        p.addProperty("redirectUrl", url);
        return p;
    }

    /**
     * Clicks the picture (android.R.id.icon) in the topmost window, the last one in
     * host.windows(), then settles so the navigation that follows can run.
     */
    private void tapPopup() {
        List<android.view.View> w = host.windows();
        AppHost.click(w.get(w.size() - 1).findViewById(android.R.id.icon));
        host.settle();
    }
}
