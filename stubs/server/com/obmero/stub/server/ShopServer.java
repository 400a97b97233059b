// Stand-in for the app's shop server: the HTTP front (every ApiUrl endpoint) over Store and Orders.
package com.obmero.stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obmero.stub.server.J.o;

/**
 * Stand-in of the app's shop server (the backend behind com.obmero.internet.ApiUrl), for tests and the start
 * command; not part of the app. It serves every ApiUrl endpoint on 127.0.0.1 with the envelope
 * {"code","msg","data"} (200 = success, 303 = a message the app shows, 401 = not logged in) from state kept in
 * memory ({@link Store}, seeded from seed.json beside this file). Besides: placeholder PNGs under /img/, the QR
 * image (GET /rest/qrcode?page=&scene=) and captcha image showing its code (GET /rest/verifyCode?type=) behind RetrofitUtils,
 * raw HTML pages, and WeChat's two OAuth calls (/sns/oauth2/access_token, /sns/userinfo) with a made-up identity.
 * Tests: {@code ShopServer s = ShopServer.start(0); s.baseUrl(); s.store ...; s.stop();}
 */
public class ShopServer {
    private final HttpServer http;
    /** The state; replaced by {@link #reset()}. */
    public volatile Store store;
    private final Map<String, BiFunction<Store, Req, Object>> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        r("GET index", Store::home); r("GET index/popup", Store::popup); r("POST score/share", Store::addScore); r("GET news", Store::news);
        r("POST search", Store::search); r("GET search", Store::searchHot); r("GET index/bottom/category/{}", Store::homeBottom);
        r("GET allproducts", Store::allProducts); r("GET categories", Store::categories);
        r("GET category/products/{}", Store::categoryProducts); r("GET queryProduct/{}", Store::product);
        r("GET queryProductOptions/{}", Store::productOptions); r("GET my/bonusProducts", Store::myBonusProducts);
        r("GET bonusProducts", Store::bonusProducts); r("GET products/rank", Store::rank); r("GET topic/products/{}", Store::topic);
        r("GET fresher/products", Store::newCustomer); r("POST fresher/coupon", Store::newCustomerCoupon);
        r("GET pay/success/products", Store::paySuccessProducts); r("POST checkVersion", Store::checkUpdate); r("GET share", Store::invite);
        r("GET my/orderEvaluate/{}", Store::productEvaluations); r("POST boxCustomize/addApply", Store::boxApply);
        r("POST addCart", Store::addCart); r("GET getCart", Store::getCart); r("POST cart/changeAllSelect", Store::selectAll);
        r("POST cart/changeInitiatorSelect", Store::selectInitiator); r("POST cart/changeProductSelect", Store::selectProduct);
        r("POST cart/selectOption", Store::selectOption); r("POST cart/changeProductCount", Store::changeCount);
        r("POST cart/delete", Store::deleteCart); r("GET cart/count", Store::cartCount); r("POST code/message/login", Store::loginMessage);
        r("POST login", Store::login); r("POST wxBindCheck", Store::wxBindCheck); r("POST loginToken", Store::loginToken);
        r("POST logout", Store::logout); r("GET my/account", Store::account); r("GET my/account/pics", Store::accountPics);
        r("GET my/coupons", Store::coupons); r("POST addUserAddress", Store::addAddress); r("GET queryUserAddressList", Store::addresses);
        r("GET queryUserAddress/{}", Store::getAddress); r("GET address/area", Store::area);
        r("POST changeUserAddress/{}", Store::changeAddress); r("POST deleteUserAddress/{}", Store::deleteAddress);
        r("GET score/index", Store::scoreIndex); r("POST score/receive", Store::receiveScore); r("GET score/record", Store::scoreRecords);
        r("GET score/products", Store::scoreProducts); r("GET shop", Store::shopAccount); r("POST openShop", Store::openShop);
        r("POST shop/changeShopName", Store::changeShopName); r("GET shop/withdraw", Store::withdrawInfo);
        r("POST shop/withdraw", Store::withdraw); r("GET shop/withdrawRecord", Store::withdrawRecords);
        r("POST shop/addBankCard", Store::addBankCard); r("GET my/customers", Store::customers); r("GET my/shops", Store::myShops);
        r("GET my/shopOrders", Store::shopOrders); r("GET shop/products", Store::homeShop); r("POST shop/shareProduct", Store::shareProduct);
        d("POST newOrder", Orders::orderCart); d("POST newScoreOrder", Orders::orderScore); d("GET createOrderCoupons", Orders::draftCoupons);
        d("POST createOrderChangeCoupon", Orders::changeCoupon); d("POST createOrderChangeProductCoupon", Orders::changeProductCoupon);
        d("POST createOrderUseBalance", Orders::useBalance); d("POST createOrderUseScore", Orders::useScore);
        d("POST createOrderBuyCoupon", Orders::buyCoupon); d("POST createOrder", Orders::createOrder);
        d("POST createScoreOrder", Orders::createScoreOrder); d("POST my/orderPay", Orders::payOrder); d("GET my/orders", Orders::myOrders);
        d("GET my/ordersSearch", Orders::searchOrders); d("GET my/order", Orders::orderDetail); d("POST my/orderDelete", Orders::deleteOrder);
        d("GET my/orderRefundApply", Orders::getRefund); d("POST my/orderRefundApply", Orders::postRefund);
        d("POST my/orderRefundApplyWithPic", Orders::postRefund); d("POST my/orderEvaluate", Orders::evaluate);
        d("POST my/orderEvaluateWithPic", Orders::evaluate); d("GET my/orderEvaluate", Orders::myEvaluations);
        d("GET my/orderExpress", Orders::expressList); d("GET my/orderExpressByNumber", Orders::express);
        d("GET my/orderReceiptDetail", Orders::receipt); d("POST my/orderReceipt", Orders::receiptPost);
        d("GET my/giftSendOrders", Orders::sendOrders); d("GET my/giftReceiveOrders", Orders::receiveOrders);
        d("GET my/scoreOrders", Orders::scoreOrders); d("GET my/giftReceiveBox", Orders::receiveBoxes);
        d("POST newReceiveOrder", Orders::receiveCheck); d("GET newReceiveOrder", Orders::receiveConfirm);
        d("POST createReceiveOrder", Orders::receiveCreate); d("POST giftCardC/codeCheck", Orders::giftCardCheck);
        d("GET giftCard/itemList", Orders::giftCardItems); d("GET giftCard/{}/confirm", Orders::giftCardConfirm);
        d("POST giftCard/{}/confirm", Orders::giftCardConfirmPost); d("POST giftCard/{}/createOrder", Orders::giftCardCreate);
        d("GET my/chargeCard", Orders::balance); d("POST my/chargeCard", Orders::chargeCard);
        http.createContext("/", this::handle);
        http.start();
    }

    private void r(String key, BiFunction<Store, Req, Object> h) {
        routes.put(key.replace(" ", " rest/"), h);
    }

    private void d(String key, BiFunction<Orders, Req, Object> h) {
        routes.put(key.replace(" ", " rest/"), (s, q) -> h.apply(s.orders, q));
    }

    /** Drops all changes: a fresh state from the seed, same port. */
    public void reset() {
        store = new Store(store.base);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static ShopServer shared;

    /** One server for the whole JVM (started on a free port at the first call), for test runners. */
    public static synchronized ShopServer shared() {
        if (shared == null) shared = start(0);
        return shared;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs it standalone: {@code java ... ShopServer [port]} (default 8080). */
    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[shop-server] listening at " + s.baseUrl());
    }

    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone;

    /** True while a request is being served or one ended less than quietMillis ago (the host waits for the app). */
    public boolean busy(long quietMillis) {
        return inFlight.get() > 0 || System.currentTimeMillis() - lastDone < quietMillis;
    }

    /** The shared server, or null when none was started. */
    public static synchronized ShopServer running() {
        return shared;
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            serve(ex);
        } finally {
            lastDone = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req r = new Req(ex);
            Store store = this.store;
            synchronized (store) {
                if (r.path.startsWith("img/")) {
                    out = store.image(r.path.substring(4));
                    type = r.path.startsWith("img/u") ? "image/jpeg" : "image/png";
                } else if (r.route.equals("rest/qrcode")) {
                    out = J.png("qr:" + r.s("page") + "?" + r.s("scene"), 120);
                    type = "image/png";
                } else if (r.route.equals("rest/verifyCode")) {
                    out = J.captcha(store.newCaptcha(r.i("type")));
                    type = "image/png";
                } else if (r.path.startsWith("sns/")) {
                    out = J.G.toJson(store.wechat(r)).getBytes(StandardCharsets.UTF_8);
                } else if (!r.path.startsWith("rest/")) {
                    String html = store.pages.get(r.path);
                    status = html == null ? 404 : 200;
                    out = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    out = J.G.toJson(envelope(store, r)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject envelope(Store store, Req r) {
        store.identify(r);
        BiFunction<Store, Req, Object> h = routes.get(r.method + " " + r.route);
        try {
            Object data = h != null ? h.apply(store, r) : r.method.equals("GET") ? store.page(r.path.substring(5)) : null;
            if (h == null && data == null) throw new J.Fail(404, "接口不存在");
            return o("code", 200, "msg", "", "data", data);
        } catch (J.Fail f) {
            return o("code", f.code, "msg", f.getMessage());
        }
    }

    /** One request: path, the route key (numbers in the path become {} and go to ids), query + form + multipart fields, token. */
    static final class Req {
        final String method, path, route, token;
        final Map<String, String> p = new HashMap<>();
        final List<Integer> ids = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();
        Store.Account acc;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            StringBuilder rt = new StringBuilder();
            for (String s : path.split("/")) {
                if (s.isEmpty()) continue;
                if (s.matches("\\d{1,9}")) {
                    ids.add(Integer.parseInt(s));
                    s = "{}";
                }
                rt.append(rt.length() > 0 ? "/" : "").append(s);
            }
            route = rt.toString();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
            String t = ex.getRequestHeaders().getFirst("token");
            token = t == null ? "" : t;
        }

        private void form(String q) {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (head.contains("filename=")) files.add(bytes);
                else if (m.find()) p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            return p.getOrDefault(k, "").trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int id() {
            return ids.isEmpty() ? 0 : ids.get(0);
        }

        Store.Account acc() {
            if (acc == null) throw new J.Fail(401, "请先登录");
            return acc;
        }
    }
}
