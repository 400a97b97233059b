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

import static com.obmero.stub.server.Helpers.json;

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
        storeRoute("GET index", Store::home); storeRoute("GET index/popup", Store::popup); storeRoute("POST score/share", Store::addScore); storeRoute("GET news", Store::news);
        storeRoute("POST search", Store::search); storeRoute("GET search", Store::searchHot); storeRoute("GET index/bottom/category/{}", Store::homeBottom);
        storeRoute("GET allproducts", Store::allProducts); storeRoute("GET categories", Store::categories);
        storeRoute("GET category/products/{}", Store::categoryProducts); storeRoute("GET queryProduct/{}", Store::product);
        storeRoute("GET queryProductOptions/{}", Store::productOptions); storeRoute("GET my/bonusProducts", Store::myBonusProducts);
        storeRoute("GET bonusProducts", Store::bonusProducts); storeRoute("GET products/rank", Store::rank); storeRoute("GET topic/products/{}", Store::topic);
        storeRoute("GET fresher/products", Store::newCustomer); storeRoute("POST fresher/coupon", Store::newCustomerCoupon);
        storeRoute("GET pay/success/products", Store::paySuccessProducts); storeRoute("POST checkVersion", Store::checkUpdate); storeRoute("GET share", Store::invite);
        storeRoute("GET my/orderEvaluate/{}", Store::productEvaluations); storeRoute("POST boxCustomize/addApply", Store::boxApply);
        storeRoute("POST addCart", Store::addCart); storeRoute("GET getCart", Store::getCart); storeRoute("POST cart/changeAllSelect", Store::selectAll);
        storeRoute("POST cart/changeInitiatorSelect", Store::selectInitiator); storeRoute("POST cart/changeProductSelect", Store::selectProduct);
        storeRoute("POST cart/selectOption", Store::selectOption); storeRoute("POST cart/changeProductCount", Store::changeCount);
        storeRoute("POST cart/delete", Store::deleteCart); storeRoute("GET cart/count", Store::cartCount); storeRoute("POST code/message/login", Store::loginMessage);
        storeRoute("POST login", Store::login); storeRoute("POST wxBindCheck", Store::wxBindCheck); storeRoute("POST loginToken", Store::loginToken);
        storeRoute("POST logout", Store::logout); storeRoute("GET my/account", Store::account); storeRoute("GET my/account/pics", Store::accountPics);
        storeRoute("GET my/coupons", Store::coupons); storeRoute("POST addUserAddress", Store::addAddress); storeRoute("GET queryUserAddressList", Store::addresses);
        storeRoute("GET queryUserAddress/{}", Store::getAddress); storeRoute("GET address/area", Store::area);
        storeRoute("POST changeUserAddress/{}", Store::changeAddress); storeRoute("POST deleteUserAddress/{}", Store::deleteAddress);
        storeRoute("GET score/index", Store::scoreIndex); storeRoute("POST score/receive", Store::receiveScore); storeRoute("GET score/record", Store::scoreRecords);
        storeRoute("GET score/products", Store::scoreProducts); storeRoute("GET shop", Store::shopAccount); storeRoute("POST openShop", Store::openShop);
        storeRoute("POST shop/changeShopName", Store::changeShopName); storeRoute("GET shop/withdraw", Store::withdrawInfo);
        storeRoute("POST shop/withdraw", Store::withdraw); storeRoute("GET shop/withdrawRecord", Store::withdrawRecords);
        storeRoute("POST shop/addBankCard", Store::addBankCard); storeRoute("GET my/customers", Store::customers); storeRoute("GET my/shops", Store::myShops);
        storeRoute("GET my/shopOrders", Store::shopOrders); storeRoute("GET shop/products", Store::homeShop); storeRoute("POST shop/shareProduct", Store::shareProduct);
        ordersRoute("POST newOrder", Orders::orderCart); ordersRoute("POST newScoreOrder", Orders::orderScore); ordersRoute("GET createOrderCoupons", Orders::draftCoupons);
        ordersRoute("POST createOrderChangeCoupon", Orders::changeCoupon); ordersRoute("POST createOrderChangeProductCoupon", Orders::changeProductCoupon);
        ordersRoute("POST createOrderUseBalance", Orders::useBalance); ordersRoute("POST createOrderUseScore", Orders::useScore);
        ordersRoute("POST createOrderBuyCoupon", Orders::buyCoupon); ordersRoute("POST createOrder", Orders::createOrder);
        ordersRoute("POST createScoreOrder", Orders::createScoreOrder); ordersRoute("POST my/orderPay", Orders::payOrder); ordersRoute("GET my/orders", Orders::myOrders);
        ordersRoute("GET my/ordersSearch", Orders::searchOrders); ordersRoute("GET my/order", Orders::orderDetail); ordersRoute("POST my/orderDelete", Orders::deleteOrder);
        ordersRoute("GET my/orderRefundApply", Orders::getRefund); ordersRoute("POST my/orderRefundApply", Orders::postRefund);
        ordersRoute("POST my/orderRefundApplyWithPic", Orders::postRefund); ordersRoute("POST my/orderEvaluate", Orders::evaluate);
        ordersRoute("POST my/orderEvaluateWithPic", Orders::evaluate); ordersRoute("GET my/orderEvaluate", Orders::myEvaluations);
        ordersRoute("GET my/orderExpress", Orders::expressList); ordersRoute("GET my/orderExpressByNumber", Orders::express);
        ordersRoute("GET my/orderReceiptDetail", Orders::receipt); ordersRoute("POST my/orderReceipt", Orders::receiptPost);
        ordersRoute("GET my/giftSendOrders", Orders::sendOrders); ordersRoute("GET my/giftReceiveOrders", Orders::receiveOrders);
        ordersRoute("GET my/scoreOrders", Orders::scoreOrders); ordersRoute("GET my/giftReceiveBox", Orders::receiveBoxes);
        ordersRoute("POST newReceiveOrder", Orders::receiveCheck); ordersRoute("GET newReceiveOrder", Orders::receiveConfirm);
        ordersRoute("POST createReceiveOrder", Orders::receiveCreate); ordersRoute("POST giftCardC/codeCheck", Orders::giftCardCheck);
        ordersRoute("GET giftCard/itemList", Orders::giftCardItems); ordersRoute("GET giftCard/{}/confirm", Orders::giftCardConfirm);
        ordersRoute("POST giftCard/{}/confirm", Orders::giftCardConfirmPost); ordersRoute("POST giftCard/{}/createOrder", Orders::giftCardCreate);
        ordersRoute("GET my/chargeCard", Orders::balance); ordersRoute("POST my/chargeCard", Orders::chargeCard);
        http.createContext("/", this::handle);
        http.start();
    }

    private void storeRoute(String key, BiFunction<Store, Req, Object> h) {
        routes.put(key.replace(" ", " rest/"), h);
    }

    private void ordersRoute(String key, BiFunction<Orders, Req, Object> h) {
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
                    out = Helpers.png("qr:" + r.param("page") + "?" + r.param("scene"), 120);
                    type = "image/png";
                } else if (r.route.equals("rest/verifyCode")) {
                    out = Helpers.captcha(store.newCaptcha(r.intParam("type")));
                    type = "image/png";
                } else if (r.path.startsWith("sns/")) {
                    out = Helpers.GSON.toJson(store.wechat(r)).getBytes(StandardCharsets.UTF_8);
                } else if (!r.path.startsWith("rest/")) {
                    String html = store.pages.get(r.path);
                    status = html == null ? 404 : 200;
                    out = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    out = Helpers.GSON.toJson(envelope(store, r)).getBytes(StandardCharsets.UTF_8);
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
            if (h == null && data == null) throw new Helpers.Fail(404, "接口不存在");
            return json("code", 200, "msg", "", "data", data);
        } catch (Helpers.Fail f) {
            return json("code", f.code, "msg", f.getMessage());
        }
    }

    /** One request: path, the route key (numbers in the path become {} and go to ids), query + form + multipart fields, token. */
    static final class Req {
        final String method, path, route, token;
        final Map<String, String> fields = new HashMap<>();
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
                fields.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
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
                else if (m.find()) fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String param(String k) {
            return fields.getOrDefault(k, "").trim();
        }

        int intParam(String k) {
            try {
                return Integer.parseInt(param(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int id() {
            return ids.isEmpty() ? 0 : ids.get(0);
        }

        Store.Account acc() {
            if (acc == null) throw new Helpers.Fail(401, "请先登录");
            return acc;
        }
    }
}
