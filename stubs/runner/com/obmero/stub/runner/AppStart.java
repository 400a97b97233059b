// Stand-in for starting the app on a device: the start command (README), run as a test class.
package com.obmero.stub.runner;

import com.obmero.activity.StartPageActivity;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: runs the app under Robolectric (its host here) against the shop server stand-in, from its launcher
 * StartPageActivity through the splash, then performs the steps given in the system property "steps", separated by ";":
 * "tap:NAME" (a view by id name or visible text), "type:ID=TEXT" ({sms} in TEXT stands for the last SMS code the
 * stand-in sent), "back", "open:com.obmero.activity.X?k=v" (as a server
 * route opens a screen). After the start and after each step it prints the screen's texts and writes
 * target/screens/NN.png. Run: mvn -q test -Dtest=AppStart -Dsteps="tap:同意;tap:分类"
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
            } else if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                String[] p = step.substring(5).split("=", 2);
                host.type(p[0], p.length > 1 ? p[1].replace("{sms}", String.valueOf(ShopServer.shared().store.lastSmsCode)) : "");
            } else if (step.startsWith("open:")) {
                host.open(step.substring(5));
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
