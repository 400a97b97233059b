package com.obmero.web;

import android.content.Intent;
import android.webkit.WebView;

import com.obmero.R;
import com.obmero.activity.WebActivity;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H9DbgTest {
    @Test
    public void run() {
        AppHost host = new AppHost();
        host.start(new Intent(host.app(), WebActivity.class).putExtra("url", "boxCustomize"));
        WebView web = host.top().findViewById(R.id.web);
        WebActivity js = (WebActivity) shadowOf(web).getJavascriptInterface("js");
        js.xcxPage("pages/index/index");
        host.settle();
        System.out.println("DBG xcx " + host.external + " " + host.texts());
        js.share("x");
        host.settle();
        System.out.println("DBG share " + host.texts());
        host.tap("朋友圈");
        System.out.println("DBG pyq " + host.texts());
        js.share("x"); host.settle();
        host.tap("微信好友");
        System.out.println("DBG xcx2 " + host.texts());
        try { host.screenshot(new java.io.File("/tmp/h9-share.png")); } catch (Exception e) { e.printStackTrace(); }
    }
}
