// Stand-in for the host's start command (the launcher starting the app, then a user's steps), run under Robolectric.
package com.obmero.stub.runner;

import com.obmero.activity.StartPageActivity;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command: runs the app under Robolectric (its host here) against the shop server stand-in, from its launcher
 * StartPageActivity through the splash, prints what the push stand-in was given, then performs the steps given in the
 * system property "steps", separated by ";": "tap:NAME" (a view by id name or visible text), "tap:@X,Y" (a touch at that
 * point of the screenshot), "scroll:ID" (a list or scroll view down by one screen), "type:ID=TEXT" ({sms} in TEXT stands
 * for the last SMS code the stand-in sent, {captcha} for the code of the last captcha image it served), "back",
 * "open:com.obmero.activity.X?k=v" (as a server route opens a screen), "js:NAME(ARG)" (the shown web page's script
 * calls NAME of its interface "js"). The host grants permissions the app asks for and answers an image pick with a
 * photo of its own. After the start and after each step it prints the screen's texts and writes target/screens/NN.png.
 * Run: mvn -q test -Dtest=AppStart -Dsteps="tap:同意;tap:分类"
 */
@RunWith(ServerTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.launch(StartPageActivity.class);
        show(host, 0, "start");
        System.out.println("[push] MiPushClient appId=" + MiPushClient.appId + " alias=" + MiPushClient.alias + " topic=" + MiPushClient.topic);
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            n++;
            if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("tap:@")) {
                String[] p = step.substring(5).split(",");
                host.tapAt(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
            } else if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.startsWith("scroll:")) {
                host.scroll(step.substring(7));
            } else if (step.startsWith("type:")) {
                String[] p = step.substring(5).split("=", 2);
                ShopServer s = ShopServer.shared();
                host.type(p[0], p.length > 1 ? p[1].replace("{sms}", String.valueOf(s.store.lastSmsCode))
                        .replace("{captcha}", String.valueOf(s.store.lastCaptcha)) : "");
            } else if (step.startsWith("open:")) {
                host.open(step.substring(5));
            } else if (step.startsWith("js:")) {
                Matcher m = Pattern.compile("js:(\\w+)\\((.*)\\)").matcher(step);
                if (!m.matches()) {
                    throw new IllegalArgumentException("not js:NAME(ARG): " + step);
                }
                host.js(m.group(1), m.group(2));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            show(host, n, step);
        }
    }

    private static void show(AppHost host, int n, String step) throws Exception {
        File png = host.screenshot(new File(String.format("target/screens/%02d.png", n)));
        System.out.println("== " + n + " " + step + " -> " + host.describeTop() + (png == null ? "" : " (" + png + ")"));
        for (String t : host.texts()) {
            System.out.println("   " + t);
        }
    }
}
