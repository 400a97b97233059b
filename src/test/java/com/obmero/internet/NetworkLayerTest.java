/*
 * Runs the app's real API client against a JDK HTTP server bound to a free loopback port, checking
 * both the outcome an observer receives and the headers the request carried. setUp points the
 * static base URL at that server and saves the token and version values in preferences. tearDown
 * puts the original URL back. Each test sets the canned reply, then calls call(), which pumps the
 * main looper until a callback writes a result.
 */
package com.obmero.internet;

import android.os.Looper;

import com.obmero.stub.server.ServerTestRunner;
import com.obmero.util.SharedPreferencesUtil;
import com.obmero.util.constants.UrlConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RetrofitUtils.getApiUrl() as the app joins it (headers, envelope, RxHelper, BaseObserver) against a local server. */
@RunWith(ServerTestRunner.class)
public class NetworkLayerTest {
    private HttpServer server;
    private String savedBaseUrl;
    /**
     * Headers the server saw, keyed by lower-cased name, with repeated values joined by commas.
     * The map is concurrent because the server's handler thread writes it while the test thread
     * reads it.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    /**
     * Body sent for every request. It must be set before call(), because the handler reads it when
     * the request arrives.
     */
    private String reply;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, which getAddress() reports below. A backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                // Lower-casing makes lookups such as headers.get("token") work whatever case the
                // client or server uses for the name.
                headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // BaseUrl is a static shared by every test, so its value is kept here for tearDown to
        // restore.
        savedBaseUrl = UrlConstants.BaseUrl;
        UrlConstants.BaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "token", "tok-1");
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "v", "A2.6.1");
    }

    @After
    public void tearDown() {
        UrlConstants.BaseUrl = savedBaseUrl;
        server.stop(0);
    }

    private String[] call() throws InterruptedException {
        // A one-element array lets the anonymous observer write back to this method. While it
        // holds null, no callback has fired.
        String[] result = new String[1];
        RetrofitUtils.getApiUrl().searchHot()
                .compose(RxHelper.observableIO2Main(RuntimeEnvironment.getApplication()))
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> words) {
                        result[0] = "ok " + words;
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        result[0] = errorCode + " " + msg;
                    }
                });
        // Polls for at most 5 seconds. Each pass runs the tasks queued on the paused main looper,
        // where main-thread callbacks land, then sleeps 5 ms. On timeout result[0] stays null and
        // the caller's assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result;
    }

    @Test
    public void successReachesOnSuccessWithDataAndSendsHeaders() throws Exception {
        // An envelope code of 200 counts as success, so the data list reaches onSuccess and prints
        // as "ok [a, b]".
        reply = "{\"code\":200,\"msg\":\"\",\"data\":[\"苹果\",\"梨\"]}";
        assertEquals("ok [苹果, 梨]", call()[0]);
        assertEquals("tok-1", headers.get("token"));
        assertEquals("A2.6.1", headers.get("v"));
    }

    @Test
    public void serverErrorReachesOnFailureWithCodeAndMessage() throws Exception {
        // Any other code reaches onFailure with the envelope's code and msg, joined as "303 " +
        // msg.
        reply = "{\"code\":303,\"msg\":\"手机号有误\",\"data\":null}";
        assertEquals("303 手机号有误", call()[0]);
    }
}
