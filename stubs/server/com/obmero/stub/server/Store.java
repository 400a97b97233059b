// Stand-in for the app's shop server, part of ShopServer: its state and the catalog, cart, account, address, points
// and shop-owner endpoints.
package com.obmero.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmero.stub.server.ShopServer.Req;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import static com.obmero.stub.server.Helpers.intOf;
import static com.obmero.stub.server.Helpers.str;
import static com.obmero.stub.server.Helpers.cents;
import static com.obmero.stub.server.Helpers.fail;
import static com.obmero.stub.server.Helpers.list;
import static com.obmero.stub.server.Helpers.money;
import static com.obmero.stub.server.Helpers.json;

/**
 * The shop server stand-in's state (catalog, accounts, carts, cards, captchas ...) and its catalog, cart, account,
 * address, points and shop-owner endpoints; orders are in {@link Orders}. Requests are served holding this object's
 * lock: tests read or change the public members inside {@code synchronized (server.store) {...}} or through the
 * synchronized methods.
 */
public class Store {
    public final String base;
    final JsonObject seed;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>(), options = new HashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Account> tokens = new HashMap<>();
    /** Cart lines by deviceId: {id, productId, optionId, count, flag (1 selected, 2 not)}. */
    public final Map<String, List<JsonObject>> carts = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Captcha text by type (1 GiftCardActivity, 2 ChargeCardActivity); the image shows it. */
    public final Map<Integer, String> captchas = new HashMap<>();
    /** Every evaluation, seeded ones (no phone) and customers' ones, newest first. */
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** Popups {id, type (0 home, 1 pay finished), redirectUrl}; each is shown once per openId. */
    public final List<JsonObject> popups;
    public final List<JsonObject> boxApplies = new ArrayList<>();
    public final Map<String, String> pages = new HashMap<>();
    public String updateUrl, lastSmsCode, lastCaptcha;
    final Map<String, Set<Integer>> popupsShown = new HashMap<>();
    final Map<String, String> wxTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final Map<Integer, String> categoryNames = new HashMap<>();
    final Random rnd = new Random();
    public final Orders orders;
    final int perYuan;
    int seq = 1000;

    /** One customer. Money in cents, points as int. */
    public static final class Account {
        public String phone, nickName, unionId, inviteCode;
        public long balance;
        public int score;
        /** May still claim the new-customer coupons. */
        public boolean fresher = true;
        public final Set<String> devices = new LinkedHashSet<>();
        /** {id, amount, limitAmount, couponType (1 all, 2 products, 3 categories), products, cats, limitTitle, limitTime, status (1 usable, 2 used, 3 expired)} */
        public final List<JsonObject> coupons = new ArrayList<>();
        /** {id, name, phone, provCode, cityCode, areaCode, districtName, address, defaultFlag} */
        public final List<JsonObject> addresses = new ArrayList<>();
        /** Claimable {id, score, source, content}; history {id, score ("+10"/"-500"), source, content, time}. */
        public final List<JsonObject> scoreRecords = new ArrayList<>(), scoreHistory = new ArrayList<>();
        /** Gift-pack codes of the boxes this customer received; products this customer shared as shop owner. */
        public final List<String> boxes = new ArrayList<>();
        public final List<Integer> shared = new ArrayList<>();
        /** status (0 open, 1 applied, 2 rejected, 3 may apply), shopId, shopName, inviteShopCode, remained, withdrew (cents), bank, customers, shops, orders, withdrawals */
        public JsonObject shop;
        Orders.Draft draft, scoreDraft;
    }

    Store(String base) {
        this.base = base;
        seed = loadSeed();
        perYuan = intOf(seed, "scorePerYuan");
        for (JsonObject p : list(seed.get("products"))) {
            products.put(intOf(p, "id"), p);
            for (JsonObject op : list(p.get("options"))) {
                op.addProperty("pid", intOf(p, "id"));
                options.put(intOf(op, "id"), op);
            }
        }
        for (JsonObject c1 : list(seed.get("categories"))) {
            categoryNames.put(intOf(c1, "id"), str(c1, "name"));
            for (JsonObject c2 : list(c1.get("subs"))) categoryNames.put(intOf(c2, "id"), str(c2, "name"));
        }
        for (JsonObject e : list(seed.get("evaluations"))) {
            JsonObject op = options.get(intOf(e, "optionId"));
            List<String> pics = new ArrayList<>();
            for (int i = 0; i < intOf(e, "pics"); i++) pics.add(img("ev" + intOf(e, "productId") + "-" + i));
            evaluations.add(evaluation(0, products.get(intOf(e, "productId")), op, intOf(e, "grade"), str(e, "content"), null,
                    System.currentTimeMillis() - intOf(e, "days") * 86400000L, str(e, "serviceReply"), pics));
        }
        for (JsonElement w : seed.getAsJsonArray("hotWords")) hot.put(w.getAsString(), 0);
        popups = list(seed.get("popups"));
        updateUrl = str(seed, "updateUrl");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) pages.put(e.getKey(), e.getValue().getAsString());
        orders = new Orders(this);
        JsonObject sa = seed.getAsJsonObject("account");
        Account a = newAccount(str(sa, "phone"));
        a.nickName = str(sa, "nickName");
        a.unionId = str(sa, "unionId");
        a.inviteCode = str(sa, "inviteCode");
        a.balance = cents(str(sa, "balance"));
        a.score = intOf(sa, "score");
        a.fresher = sa.get("fresher").getAsBoolean();
        for (JsonObject cp : list(sa.get("coupons"))) a.coupons.add(coupon(cp));
        for (JsonObject ad : list(sa.get("addresses"))) a.addresses.add(address(++seq, str(ad, "name"), str(ad, "phone"), str(ad, "area"), str(ad, "address"), intOf(ad, "defaultFlag")));
        for (JsonObject r : list(sa.get("scoreRecords"))) a.scoreRecords.add(json("id", ++seq, "score", intOf(r, "score"), "source", str(r, "source"), "content", str(r, "content")));
        for (JsonObject r : list(sa.get("scoreHistory")))
            history(a, intOf(r, "score"), str(r, "source"), str(r, "content"), System.currentTimeMillis() - intOf(r, "days") * 86400000L);
        JsonObject sh = sa.getAsJsonObject("shop");
        a.shop = sh.deepCopy();
        a.shop.addProperty("remained", cents(str(sh, "remainedBonus")));
        a.shop.addProperty("withdrew", cents(str(sh, "withdrewBonus")));
        a.shop.add("withdrawals", new JsonArray());
        orders.seed(a, list(sa.get("orders")));
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json") != null ? Store.class.getResourceAsStream("seed.json")
                : new FileInputStream(System.getProperty("shop.seed", "stubs/server/com/obmero/stub/server/seed.json"))) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- for tests

    /** The seeded customer. */
    public synchronized Account account() {
        return accounts.get(str(seed.getAsJsonObject("account"), "phone"));
    }

    /** A token for the phone's account (created if new), as a login would give. */
    public synchronized String login(String phone) {
        Account a = accounts.containsKey(phone) ? accounts.get(phone) : newAccount(phone);
        String t = "tk" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        tokens.put(t, a);
        return t;
    }

    public synchronized String captcha(int type) {
        return captchas.get(type);
    }

    public synchronized int cartCount(String deviceId) {
        return cart(deviceId).stream().mapToInt(l -> intOf(l, "count")).sum();
    }

    public synchronized List<JsonObject> cart(String deviceId) {
        return carts.computeIfAbsent(deviceId, k -> new ArrayList<>());
    }

    // ---------------------------------------------------------------- shared

    void identify(Req r) {
        r.acc = tokens.get(r.token);
        if (r.acc != null && !r.param("deviceId").isEmpty()) r.acc.devices.add(r.param("deviceId"));
    }

    String img(String key) {
        return base + "img/" + key + ".png";
    }

    byte[] image(String name) {
        byte[] b = uploads.get(name);
        return b != null ? b : Helpers.png(name, 96);
    }

    String upload(byte[] b) {
        String name = "u" + (++seq) + ".jpg";
        uploads.put(name, b);
        return base + "img/" + name;
    }

    String newCaptcha(int type) {
        String t = String.valueOf(1000 + rnd.nextInt(9000));
        captchas.put(type, t);
        lastCaptcha = t;
        System.out.println("[shop-server] captcha " + type + ": " + t);
        return t;
    }

    void checkCaptcha(String v) {
        if (v.isEmpty() || !captchas.containsValue(v)) throw fail("验证码错误");
    }

    JsonObject wechat(Req r) {
        // Any non-empty code is accepted and can be exchanged again and again, and the appid,
        // secret and grant_type parameters are never read. WeChat itself checks those parameters
        // and lets each code be exchanged only once.
        if (r.route.endsWith("access_token")) {
            String code = r.param("code");
            if (code.isEmpty()) return json("errcode", 40029, "errmsg", "invalid code");
            wxTokens.put("at_" + code, code);
            return json("access_token", "at_" + code, "expires_in", 7200, "refresh_token", "rt_" + code, "openid", "openid_" + code,
                    "scope", "snsapi_userinfo", "unionid", "union_" + code);
        }
        // Tokens stored here never expire, even though the access_token answer states expires_in
        // 7200. WeChat rejects an access token once that time has passed. This lookup also ignores
        // the openid parameter.
        String code = wxTokens.get(r.param("access_token"));
        if (code == null) return json("errcode", 40001, "errmsg", "invalid credential");
        return json("openid", "openid_" + code, "nickname", "微信用户" + code, "unionid", "union_" + code, "headimgurl", img("wx-" + code));
    }

    String page(String name) {
        return pages.get(name);
    }

    Account newAccount(String phone) {
        Account a = new Account();
        a.phone = phone;
        a.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        a.inviteCode = "IV" + (++seq);
        a.shop = json("status", 3, "shopId", 0, "shopName", a.nickName, "inviteShopCode", "", "remained", 0, "withdrew", 0,
                "customers", new JsonArray(), "shops", new JsonArray(), "orders", new JsonArray(), "withdrawals", new JsonArray());
        accounts.put(phone, a);
        return a;
    }

    JsonObject coupon(JsonObject t) {
        JsonObject cp = t.deepCopy();
        cp.addProperty("id", ++seq);
        cp.addProperty("limitTime", Helpers.time(System.currentTimeMillis() + intOf(t, "days") * 86400000L).substring(0, 10));
        if (!cp.has("status")) cp.addProperty("status", 1);
        return cp;
    }

    void history(Account a, int score, String source, String content, long time) {
        a.scoreHistory.add(0, json("id", ++seq, "score", (score >= 0 ? "+" : "") + score, "source", source, "content", content, "time", Helpers.time(time)));
    }

    JsonObject prod(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    JsonObject opt(int pid, int oid) {
        JsonObject op = options.get(oid);
        if (op == null || intOf(op, "pid") != pid) op = oid == 0 ? first(prod(pid)) : null;
        if (op == null) throw fail("规格不存在");
        return op;
    }

    JsonObject first(JsonObject p) {
        return p.getAsJsonArray("options").get(0).getAsJsonObject();
    }

    String pic(JsonObject p) {
        return img("p" + intOf(p, "id") + "-0");
    }

    String initiator(JsonObject p) {
        for (JsonObject i : list(seed.get("initiators"))) if (intOf(i, "id") == intOf(p, "initiator")) return str(i, "name");
        return "";
    }

    static String yuan(String s) {
        return s == null ? null : "\uffe5" + s;
    }

    int stock(JsonObject p) {
        return list(p.get("options")).stream().mapToInt(op -> intOf(op, "stock")).sum();
    }

    int status(JsonObject p) {
        return p.has("status") ? intOf(p, "status") : stock(p) > 0 ? 1 : 2;
    }

    boolean scoreProduct(JsonObject p) {
        return intOf(p, "type") == 3 || intOf(p, "type") == 4;
    }

    JsonObject option(JsonObject p, JsonObject op) {
        return json("optionId", intOf(op, "id"), "optionTitle", str(op, "title"), "optionStandard", str(op, "title"), "optionSellPrice", yuan(str(op, "price")),
                "optionMarkedPrice", yuan(str(op, "marked")), "optionFresherPrice", yuan(str(op, "fresher")), "optionCommissionPrice", str(op, "commission"),
                "optionStatus", intOf(op, "stock") > 0 ? 1 : 2, "optionInventory", intOf(op, "stock"), "optionMinLimit", 1,
                "optionMaxLimit", intOf(p, "type") == 5 ? 1 : intOf(op, "stock"));
    }

    List<JsonObject> options(JsonObject p) {
        return list(p.get("options")).stream().map(op -> option(p, op)).collect(Collectors.toList());
    }

    /** RestListProductVO */
    JsonObject card(JsonObject p) {
        JsonObject op = first(p);
        return json("productId", intOf(p, "id"), "name", str(p, "name"), "title", str(p, "title"), "sellPrice", yuan(str(op, "price")),
                "sellScore", op.has("score") ? String.valueOf(intOf(op, "score")) : null, "standard", str(p, "standard"),
                "recommends", p.get("recommends"), "picUrl", pic(p), "labels", p.get("labels"), "fresherPrice", yuan(str(op, "fresher")),
                "bonusPrice", yuan(str(op, "commission")), "tag", intOf(p, "tag"), "options", options(p),
                "addCart", scoreProduct(p) || status(p) != 1 ? 0 : 1, "sellCount", String.valueOf(intOf(p, "sellCount")),
                "type", intOf(p, "type"), "attributeDesc", str(p, "attr"), "categoryId", intOf(p, "cat"));
    }

    List<JsonObject> cards(List<Integer> ids) {
        return ids.stream().filter(products::containsKey).map(i -> card(products.get(i))).collect(Collectors.toList());
    }

    List<Integer> inCategory(int cat) {
        List<Integer> l = new ArrayList<>();
        for (JsonObject p : products.values())
            if ((intOf(p, "cat") == cat || intOf(p, "cat") / 100 == cat) && status(p) != 3) l.add(intOf(p, "id"));
        return l;
    }

    List<Integer> bySales() {
        return products.values().stream().filter(p -> !scoreProduct(p) && status(p) != 3)
                .sorted(Comparator.comparingInt(p -> -intOf(p, "sellCount"))).map(p -> intOf(p, "id")).collect(Collectors.toList());
    }

    JsonObject evaluation(int itemId, JsonObject p, JsonObject op, int grade, String content, String phone, long time, String reply, List<String> pics) {
        return json("orderItemId", itemId, "productId", intOf(p, "id"), "phone", phone, "productPic", pic(p), "productName", str(p, "name"),
                "productOptionTitle", str(op, "title"), "time", Helpers.time(time), "content", content, "serviceReply", reply, "grade", grade, "pics", pics);
    }

    /** RestProductEvaluate of a product, only the grades whose flag is 1 listed. */
    JsonObject evaluations(int pid, List<Integer> grades) {
        int[] n = new int[4];
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject e : evaluations) {
            if (intOf(e, "productId") != pid) continue;
            n[intOf(e, "grade")]++;
            n[0]++;
            if (grades.size() < intOf(e, "grade") || grades.get(intOf(e, "grade") - 1) == 1) shown.add(e);
        }
        return json("count", n[0], "grade1Count", n[1], "grade2Count", n[2], "grade3Count", n[3], "restEvaluates", shown);
    }

    JsonObject topicVO(JsonObject t) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject n : list(seed.get("news"))) if (Helpers.ints(t.get("news")).contains(intOf(n, "id"))) news.add(n);
        return json("topicId", intOf(t, "id"), "topicName", str(t, "name"), "introduce", str(t, "introduce"), "products", cards(Helpers.ints(t.get("products"))), "news", news);
    }

    JsonObject pic(String kind, JsonObject j) {
        JsonObject r = j.deepCopy();
        r.addProperty("url", img(kind + intOf(j, "id")));
        r.addProperty("picUrl", img(kind + intOf(j, "id")));
        return r;
    }

    // ---------------------------------------------------------------- home, catalog

    Object home(Req r) {
        JsonObject h = seed.getAsJsonObject("home");
        List<JsonObject> topics = new ArrayList<>(), bottom = new ArrayList<>();
        for (JsonObject t : list(seed.get("topics"))) if (Helpers.ints(h.get("topics")).contains(intOf(t, "id"))) topics.add(topicVO(t));
        for (int cat : Helpers.ints(h.get("bottom")))
            bottom.add(json("categoryId", cat, "categoryName", categoryNames.get(cat), "products", cards(inCategory(cat))));
        List<Integer> fresh = Helpers.ints(h.get("fresh")), news = new ArrayList<>();
        for (JsonObject p : products.values()) if (intOf(p, "tag") == 2 && status(p) != 3) news.add(intOf(p, "id"));
        List<Integer> sales = bySales();
        List<JsonObject> ranks = cards(sales.subList(0, Math.min(5, sales.size())));
        return json("indexFocusPics", list(h.get("banners")).stream().map(b -> pic("banner", b)).collect(Collectors.toList()),
                "showCategories", list(h.get("showCategories")).stream().map(b -> pic("cat", b)).collect(Collectors.toList()),
                "acts", list(h.get("acts")).stream().map(b -> pic("act", b)).collect(Collectors.toList()),
                "freshProducts", cards(fresh), "newProducts", cards(news), "specialProducts", cards(Helpers.ints(h.get("special"))),
                "productRanks", ranks, "topics", topics, "bottomCategories", bottom, "lifePics", new ArrayList<>());
    }

    Object popup(Req r) {
        Set<Integer> shown = popupsShown.computeIfAbsent(r.param("openId"), k -> new HashSet<>());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : popups)
            if (intOf(p, "type") == r.intParam("type") && shown.add(intOf(p, "id"))) l.add(json("picUrl", img("popup" + intOf(p, "id")), "redirectUrl", str(p, "redirectUrl")));
        return l;
    }

    Object addScore(Req r) {
        Account a = r.acc();
        String today = Helpers.time(System.currentTimeMillis()).substring(0, 10);
        boolean done = a.scoreHistory.stream().anyMatch(h -> "每日分享".equals(str(h, "source")) && str(h, "time").startsWith(today))
                || a.scoreRecords.stream().anyMatch(h -> "每日分享".equals(str(h, "source")));
        if (!done) a.scoreRecords.add(json("id", ++seq, "score", 10, "source", "每日分享", "content", today));
        return done ? "今日已分享" : "分享成功";
    }

    Object news(Req r) {
        return list(seed.get("news")).stream().filter(n -> intOf(n, "type") == r.intParam("type")).collect(Collectors.toList());
    }

    Object search(Req r) {
        String k = r.param("search");
        if (k.isEmpty()) return new ArrayList<>();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : products.values())
            if (status(p) != 3 && (str(p, "name") + str(p, "title") + p.get("labels")).contains(k)) l.add(card(p));
        if (!l.isEmpty()) hot.merge(k, 1, Integer::sum);
        return l;
    }

    Object searchHot(Req r) {
        return hot.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(8).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    Object homeBottom(Req r) {
        return cards(inCategory(r.id()));
    }

    Object allProducts(Req r) {
        return products.values().stream().filter(p -> !scoreProduct(p) && status(p) != 3).map(this::card).collect(Collectors.toList());
    }

    Object categories(Req r) {
        return list(seed.get("categories")).stream().map(c1 -> json("id", intOf(c1, "id"), "name", str(c1, "name"))).collect(Collectors.toList());
    }

    /** A level-1 id (as /rest/categories lists) gets its sub-categories with their products; any other id a flat product list. */
    Object categoryProducts(Req r) {
        for (JsonObject c1 : list(seed.get("categories")))
            if (intOf(c1, "id") == r.id())
                return list(c1.get("subs")).stream().map(c2 -> json("categoryId", intOf(c2, "id"), "categoryName", str(c2, "name"),
                        "products", cards(inCategory(intOf(c2, "id"))))).collect(Collectors.toList());
        return cards(inCategory(r.id()));
    }

    Object product(Req r) {
        JsonObject p = prod(r.id()), op = first(p);
        JsonObject ad = r.acc == null ? null : address(r.acc, r.intParam("addressId"));
        boolean ok = deliverable(p, ad);
        List<String> images = new ArrayList<>();
        for (int i = 0; i < intOf(p, "pics"); i++) images.add(img("p" + intOf(p, "id") + "-" + i));
        JsonObject b = p.has("buyer") ? p.getAsJsonObject("buyer") : new JsonObject();
        JsonObject shop = seed.getAsJsonObject("shop");
        return json("productId", intOf(p, "id"), "productName", str(p, "name"), "productTitle", str(p, "title"), "productType", intOf(p, "type"),
                "productStatus", status(p), "addCart", scoreProduct(p) ? 0 : 1, "optionId", 0, "optionTitle", str(op, "title"),
                "optionSellPrice", yuan(str(op, "price")), "optionFresherPrice", yuan(str(op, "fresher")), "optionMarkedPrice", yuan(str(op, "marked")),
                "optionSellScore", op.has("score") ? intOf(op, "score") + "积分" : null, "options", options(p), "productImages", images,
                "shareUrl", pic(p), "discounts", p.has("discount") ? List.of(p.get("discount")) : new ArrayList<>(),
                "typeByAddress", ok ? 1 : 2, "statusTip", ok ? "" : "该地区暂不支持配送",
                "sendAddress", ad == null ? "请选择收货地址" : str(ad, "districtName") + str(ad, "address"), "productAttributeDesc", str(p, "attr"),
                "buyerName", str(b, "name"), "buyerTitle", str(b, "title"), "buyer_comment", str(b, "comment"), "buyerAvatar", b.has("name") ? img("buyer" + intOf(p, "id")) : null,
                "restProductEvaluate", evaluations(intOf(p, "id"), List.of(1, 1, 1)), "productInfo", str(p, "info"), "productSentTime", str(p, "sentTime"),
                "shopName", str(shop, "name"), "shopPhotoUrl", img("shop" + intOf(shop, "id")), "shopId", intOf(shop, "id"), "commissionPrice", str(op, "commission"));
    }

    boolean deliverable(JsonObject p, JsonObject ad) {
        return ad == null || !String.valueOf(p.get("noProv")).contains("\"" + intOf(ad, "provCode") + "\"");
    }

    Object productOptions(Req r) {
        return options(prod(r.id()));
    }

    Object productEvaluations(Req r) {
        List<Integer> g = new ArrayList<>();
        try {
            g = Helpers.ints(new JsonParser().parse(r.param("type")));
        } catch (RuntimeException ignored) {
        }
        return evaluations(r.id(), g);
    }

    Object rank(Req r) {
        List<JsonObject> l = cards(bySales());
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rankNum", String.valueOf(i + 1));
        return l.subList(0, Math.min(10, l.size()));
    }

    Object topic(Req r) {
        for (JsonObject t : list(seed.get("topics"))) if (intOf(t, "id") == r.id()) return topicVO(t);
        throw fail("专题不存在");
    }

    Object newCustomer(Req r) {
        Account a = r.acc;
        int type = a == null ? 0 : a.fresher ? 3 : a.coupons.stream().anyMatch(cp -> "新人专享券".equals(str(cp, "limitTitle"))) ? 2 : 1;
        return json("type", type, "products", cards(Helpers.ints(seed.getAsJsonObject("home").get("fresh"))),
                "topUrl", img("fresher-top"), "middleUrl", img("fresher-middle"));
    }

    Object newCustomerCoupon(Req r) {
        Account a = r.acc();
        if (!a.fresher) throw fail("您已领取过新人券");
        for (JsonObject t : list(seed.get("fresherCoupons"))) a.coupons.add(coupon(t));
        a.fresher = false;
        return "领取成功，已放入您的优惠券";
    }

    Object paySuccessProducts(Req r) {
        Orders.Order o = orders.find(r.intParam("orderId"));
        List<Integer> ids = bySales();
        if (o != null) for (Orders.Item i : o.items) ids.remove(Integer.valueOf(i.productId));
        return cards(ids.subList(0, Math.min(4, ids.size())));
    }

    Object checkUpdate(Req r) {
        return updateUrl == null ? "" : updateUrl;
    }

    Object invite(Req r) {
        return r.acc().inviteCode;
    }

    Object boxApply(Req r) {
        if (r.param("contactsName").isEmpty() || r.param("contactsPhone").isEmpty()) return "请填写联系人和电话";
        JsonObject a = new JsonObject();
        for (String k : List.of("exclusivePackaging", "deliveryMethod", "sceneMatching", "perCapitaBudget", "expectedTime", "contactsName", "contactsEmail", "contactsPhone"))
            a.addProperty(k, r.param(k));
        boxApplies.add(a);
        return "";
    }

    Object bonusProducts(Req r) {
        List<JsonObject> l = products.values().stream().filter(p -> first(p).has("commission") && status(p) != 3)
                .sorted(Comparator.comparingLong(p -> -cents(str(first(p), "commission")))).map(this::card).collect(Collectors.toList());
        return Helpers.page(l, r.intParam("page"));
    }

    Object myBonusProducts(Req r) {
        return Helpers.page(cards(r.acc().shared), r.intParam("page"));
    }

    Object scoreProducts(Req r) {
        Account a = r.acc;
        List<JsonObject> l = products.values().stream().filter(p -> scoreProduct(p) && status(p) != 3)
                .filter(p -> r.intParam("screen") != 1 || a != null && intOf(first(p), "score") <= a.score)
                .sorted(Comparator.comparingInt(p -> r.intParam("sort") == 1 ? -intOf(p, "sellCount") : r.intParam("sort") == 2 ? -intOf(first(p), "score") : 0))
                .map(this::card).collect(Collectors.toList());
        return l;
    }

    // ---------------------------------------------------------------- cart (by deviceId)

    JsonObject line(Req r) {
        for (JsonObject l : cart(r.param("deviceId"))) if (intOf(l, "id") == r.intParam("id")) return l;
        throw fail("购物车中没有该商品");
    }

    Object addCart(Req r) {
        JsonObject p = prod(r.intParam("productId")), op = opt(intOf(p, "id"), r.intParam("optionId"));
        if (status(p) == 3 || scoreProduct(p)) throw fail("该商品不能加入购物车");
        int n = Math.max(1, r.intParam("count"));
        for (JsonObject l : cart(r.param("deviceId")))
            if (intOf(l, "productId") == intOf(p, "id") && intOf(l, "optionId") == intOf(op, "id")) {
                l.addProperty("count", intOf(p, "type") == 5 ? 1 : intOf(l, "count") + n);
                l.addProperty("flag", 1);
                return "加入成功";
            }
        cart(r.param("deviceId")).add(json("id", ++seq, "productId", intOf(p, "id"), "optionId", intOf(op, "id"), "count", intOf(p, "type") == 5 ? 1 : n, "flag", 1));
        return "加入成功";
    }

    Object getCart(Req r) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        long amount = 0;
        boolean all = true;
        for (JsonObject l : cart(r.param("deviceId"))) {
            JsonObject p = prod(intOf(l, "productId")), op = opt(intOf(p, "id"), intOf(l, "optionId"));
            boolean out = intOf(op, "stock") <= 0 || status(p) == 3;
            JsonObject d = p.has("discount") ? p.getAsJsonObject("discount") : new JsonObject();
            if (intOf(l, "flag") == 1 && !out) amount += cents(str(op, "price")) * intOf(l, "count");
            else if (!out) all = false;
            groups.computeIfAbsent(intOf(p, "initiator"), k -> new ArrayList<>()).add(json("id", intOf(l, "id"), "productId", intOf(p, "id"),
                    "optionId", intOf(op, "id"), "discountType", str(d, "typeText"), "discountContent", str(d, "content"), "productImage", pic(p),
                    "productName", str(p, "name"), "optionTitle", str(op, "title"), "optionSellPrice", yuan(str(op, "price")), "count", intOf(l, "count"),
                    "productType", intOf(p, "type"), "sentTime", str(p, "sentTime"), "optionFresherPrice", yuan(str(op, "fresher")),
                    "optionsFlag", p.getAsJsonArray("options").size() > 1 ? 1 : 0, "flag", intOf(l, "flag"), "status", out ? 5 : 1, "initiatorName", initiator(p)));
        }
        List<JsonObject> initiators = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet())
            initiators.add(json("initiatorId", g.getKey(), "initiatorName", str(g.getValue().get(0), "initiatorName"),
                    "flag", g.getValue().stream().allMatch(l -> intOf(l, "flag") == 1 || intOf(l, "status") == 5) ? 1 : 2, "products", g.getValue()));
        return json("amount", money(amount), "flag", all && !groups.isEmpty() ? 1 : 2, "initiatorList", initiators);
    }

    Object selectAll(Req r) {
        for (JsonObject l : cart(r.param("deviceId"))) l.addProperty("flag", r.intParam("flag") == 1 ? 1 : 2);
        return "";
    }

    Object selectInitiator(Req r) {
        for (JsonObject l : cart(r.param("deviceId")))
            if (intOf(prod(intOf(l, "productId")), "initiator") == r.intParam("initiatorId")) l.addProperty("flag", r.intParam("flag") == 1 ? 1 : 2);
        return "";
    }

    Object selectProduct(Req r) {
        line(r).addProperty("flag", r.intParam("flag") == 1 ? 1 : 2);
        return "";
    }

    Object selectOption(Req r) {
        JsonObject l = line(r), op = opt(intOf(l, "productId"), r.intParam("optionId"));
        for (JsonObject x : new ArrayList<>(cart(r.param("deviceId"))))
            if (x != l && intOf(x, "productId") == intOf(l, "productId") && intOf(x, "optionId") == intOf(op, "id")) {
                l.addProperty("count", intOf(l, "count") + intOf(x, "count"));
                cart(r.param("deviceId")).remove(x);
            }
        l.addProperty("optionId", intOf(op, "id"));
        return "";
    }

    Object changeCount(Req r) {
        JsonObject l = line(r);
        int n = r.intParam("count");
        if (n < 1) throw fail("数量不能小于1");
        if (intOf(prod(intOf(l, "productId")), "type") == 5 && n > 1) throw fail("该商品限购一件");
        if (n > intOf(opt(intOf(l, "productId"), intOf(l, "optionId")), "stock")) throw fail("库存不足");
        l.addProperty("count", n);
        return "";
    }

    Object deleteCart(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String s : r.param("deleteIds").replaceAll("[\\[\\]\\s]", "").split(",")) if (!s.isEmpty()) ids.add(Integer.parseInt(s));
        cart(r.param("deviceId")).removeIf(l -> ids.contains(intOf(l, "id")));
        return "删除成功";
    }

    Object cartCount(Req r) {
        return cartCount(r.param("deviceId"));
    }

    // ---------------------------------------------------------------- login, account

    Object loginMessage(Req r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        lastSmsCode = String.valueOf(100000 + rnd.nextInt(900000));
        smsCodes.put(phone, lastSmsCode);
        System.out.println("[shop-server] SMS code for " + phone + ": " + lastSmsCode);
        return "验证码已发送";
    }

    Object login(Req r) {
        String phone = r.param("phone");
        if (r.param("code").isEmpty() || !r.param("code").equals(smsCodes.get(phone))) throw fail("验证码错误");
        smsCodes.remove(phone);
        String t = login(phone);
        Account a = tokens.get(t);
        if (!r.param("unionId").isEmpty()) {
            for (Account x : accounts.values()) if (r.param("unionId").equals(x.unionId)) x.unionId = null;
            a.unionId = r.param("unionId");
        }
        if (!r.param("deviceId").isEmpty()) a.devices.add(r.param("deviceId"));
        return t;
    }

    Object wxBindCheck(Req r) {
        for (Account a : accounts.values())
            if (!r.param("unionId").isEmpty() && r.param("unionId").equals(a.unionId)) {
                if (!r.param("deviceId").isEmpty()) a.devices.add(r.param("deviceId"));
                return login(a.phone);
            }
        return "";
    }

    Object loginToken(Req r) {
        Account a = tokens.get(r.param("accessToken"));
        if (a == null) throw fail("登录已失效，请重新登录");
        if (!r.param("deviceId").isEmpty()) a.devices.add(r.param("deviceId"));
        return login(a.phone);
    }

    Object logout(Req r) {
        r.acc();
        tokens.remove(r.token);
        return "已退出登录";
    }

    Object account(Req r) {
        Account a = r.acc();
        return json("nickName", a.nickName, "avatar", img("avatar" + a.phone), "balanceAmount", money(a.balance), "scoreCount", String.valueOf(a.score),
                "couponCount", String.valueOf(a.coupons.stream().filter(cp -> intOf(cp, "status") == 1).count()),
                "unPayOrderCount", (int) orders.mine(a).stream().filter(o -> Orders.listed(o) && o.status == 1).count(),
                "blockImages", new ArrayList<>(), "images", new ArrayList<>());
    }

    Object accountPics(Req r) {
        return list(seed.get("accountPics")).stream().map(b -> pic("apic", b)).collect(Collectors.toList());
    }

    Object coupons(Req r) {
        return r.acc().coupons.stream().filter(cp -> r.intParam("couponType") == 0 || intOf(cp, "status") == r.intParam("couponType"))
                .map(cp -> couponView(cp, false, true)).collect(Collectors.toList());
    }

    JsonObject couponView(JsonObject cp, boolean select, boolean canSelect) {
        JsonObject v = cp.deepCopy();
        v.addProperty("buttonStatus", intOf(cp, "status"));
        v.addProperty("select", select);
        v.addProperty("canSelect", canSelect);
        return v;
    }

    // ---------------------------------------------------------------- addresses

    /** The area path [province, city, district] of a district id. */
    List<JsonObject> area(String id) {
        for (JsonObject p : list(seed.get("area")))
            for (JsonObject c : list(p.get("list")))
                for (JsonObject d : list(c.get("list"))) if (str(d, "id").equals(id)) return List.of(p, c, d);
        throw fail("请选择所在地区");
    }

    JsonObject address(int id, String name, String phone, String county, String detail, int def) {
        List<JsonObject> a = area(county);
        return json("id", id, "name", name, "phone", phone, "provCode", Integer.parseInt(str(a.get(0), "id")), "cityCode", Integer.parseInt(str(a.get(1), "id")),
                "areaCode", Integer.parseInt(str(a.get(2), "id")), "districtName", str(a.get(0), "name") + (str(a.get(1), "name").equals(str(a.get(0), "name")) ? "" : str(a.get(1), "name")) + str(a.get(2), "name"),
                "address", detail, "defaultFlag", def == 1 ? 1 : 2);
    }

    /** The account's address by id; 0 = its default one (or first); null when it has none. */
    JsonObject address(Account a, int id) {
        for (JsonObject ad : a.addresses) if (id > 0 ? intOf(ad, "id") == id : intOf(ad, "defaultFlag") == 1) return ad;
        return id > 0 || a.addresses.isEmpty() ? null : a.addresses.get(0);
    }

    JsonObject addressForm(Req r, int id) {
        if (r.param("name").isEmpty()) throw fail("请填写收货人");
        if (!r.param("phone").matches("1\\d{10}")) throw fail("请填写正确的手机号");
        if (r.param("address").isEmpty()) throw fail("请填写详细地址");
        JsonObject ad = address(id, r.param("name"), r.param("phone"), r.param("countyCode"), r.param("address"), r.intParam("defaultFlag"));
        List<JsonObject> all = r.acc().addresses;
        if (intOf(ad, "defaultFlag") == 1) for (JsonObject x : all) x.addProperty("defaultFlag", 2);
        return ad;
    }

    Object addAddress(Req r) {
        JsonObject ad = addressForm(r, ++seq);
        List<JsonObject> all = r.acc().addresses;
        if (all.isEmpty()) ad.addProperty("defaultFlag", 1);
        all.add(ad);
        return String.valueOf(intOf(ad, "id"));
    }

    Object addresses(Req r) {
        return r.acc().addresses;
    }

    JsonObject ownAddress(Req r) {
        JsonObject ad = address(r.acc(), r.id());
        if (ad == null || r.id() == 0) throw fail("地址不存在");
        return ad;
    }

    Object getAddress(Req r) {
        return ownAddress(r);
    }

    Object area(Req r) {
        return seed.get("area");
    }

    Object changeAddress(Req r) {
        List<JsonObject> all = r.acc().addresses;
        int i = all.indexOf(ownAddress(r));
        all.set(i, addressForm(r, r.id()));
        if (all.stream().noneMatch(x -> intOf(x, "defaultFlag") == 1)) all.get(0).addProperty("defaultFlag", 1);
        return "修改成功";
    }

    Object deleteAddress(Req r) {
        List<JsonObject> all = r.acc().addresses;
        all.remove(ownAddress(r));
        if (!all.isEmpty() && all.stream().noneMatch(x -> intOf(x, "defaultFlag") == 1)) all.get(0).addProperty("defaultFlag", 1);
        return "删除成功";
    }

    // ---------------------------------------------------------------- points

    Object scoreIndex(Req r) {
        Account a = r.acc();
        return json("inviteCode", a.inviteCode, "totalScore", a.score, "totalAmount", money(a.score * 100L / perYuan), "validScore", "可用积分 " + a.score,
                "restScoreRecords", a.scoreRecords, "restGetScores", list(seed.get("scoreWays")).stream().map(w -> {
                    JsonObject v = w.deepCopy();
                    v.addProperty("picUrl", img("way" + intOf(w, "buttonType")));
                    return v;
                }).collect(Collectors.toList()));
    }

    Object receiveScore(Req r) {
        Account a = r.acc();
        List<JsonObject> l = a.scoreRecords.stream().filter(x -> r.intParam("id") == 0 || intOf(x, "id") == r.intParam("id")).collect(Collectors.toList());
        if (l.isEmpty()) throw fail("没有可领取的积分");
        for (JsonObject x : l) {
            a.score += intOf(x, "score");
            history(a, intOf(x, "score"), str(x, "source"), str(x, "content"), System.currentTimeMillis());
        }
        a.scoreRecords.removeAll(l);
        return "领取成功";
    }

    Object scoreRecords(Req r) {
        return Helpers.page(r.acc().scoreHistory, r.intParam("page"));
    }

    // ---------------------------------------------------------------- shop owner

    Object shopAccount(Req r) {
        Account a = r.acc();
        JsonObject s = a.shop;
        return json("status", intOf(s, "status"), "shopId", intOf(s, "shopId"), "shopName", str(s, "shopName"), "shopPhotoUrl", img("shop" + intOf(s, "shopId")),
                "phone", a.phone, "inviteCode", a.inviteCode, "inviteShopCode", str(s, "inviteShopCode"), "withdrewBonus", money(Helpers.longOf(s, "withdrew")),
                "remainedBonus", money(Helpers.longOf(s, "remained")), "customerCount", s.getAsJsonArray("customers").size());
    }

    Object openShop(Req r) {
        JsonObject s = r.acc().shop;
        if (intOf(s, "status") < 2) throw fail(intOf(s, "status") == 1 ? "申请审核中" : "您已是店主");
        s.addProperty("status", 1);
        return "申请已提交";
    }

    Object changeShopName(Req r) {
        JsonObject s = r.acc().shop;
        if (r.param("shopName").isEmpty()) throw fail("请填写店铺名称");
        s.addProperty("shopName", r.param("shopName"));
        return "修改成功";
    }

    Object withdrawInfo(Req r) {
        JsonObject s = r.acc().shop, b = s.has("bank") ? s.getAsJsonObject("bank") : json("bankName", "", "bankCardNo", "", "realName", "", "idCard", "");
        JsonObject v = b.deepCopy();
        v.addProperty("remainedBonus", money(Helpers.longOf(s, "remained")));
        return v;
    }

    Object withdraw(Req r) {
        JsonObject s = r.acc().shop;
        long v;
        try {
            v = new BigDecimal(r.param("amount")).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw fail("请输入正确的金额");
        }
        if (v <= 0) throw fail("请输入正确的金额");
        if (!s.has("bank")) throw fail("请先添加银行卡");
        if (v > Helpers.longOf(s, "remained")) throw fail("提现金额不能超过可提现佣金");
        s.addProperty("remained", Helpers.longOf(s, "remained") - v);
        s.addProperty("withdrew", Helpers.longOf(s, "withdrew") + v);
        JsonObject b = s.getAsJsonObject("bank");
        String card = str(b, "bankCardNo");
        JsonArray w = s.getAsJsonArray("withdrawals");
        JsonArray nw = new JsonArray();
        nw.add(json("withdrawAmount", money(v), "withdrawTime", Helpers.time(System.currentTimeMillis()),
                "withdrawBankCard", str(b, "bankName") + " 尾号" + card.substring(card.length() - 4), "withdrawStatus", "审核中"));
        nw.addAll(w);
        s.add("withdrawals", nw);
        return "提现申请已提交";
    }

    Object withdrawRecords(Req r) {
        return r.acc().shop.get("withdrawals");
    }

    Object addBankCard(Req r) {
        if (r.param("name").isEmpty()) throw fail("请填写持卡人姓名");
        if (!r.param("bankCard").matches("\\d{12,19}")) throw fail("银行卡号有误");
        if (r.param("bankName").isEmpty()) throw fail("请填写开户银行");
        if (!r.param("idCard").matches("\\d{17}[\\dXx]")) throw fail("身份证号有误");
        r.acc().shop.add("bank", json("bankName", r.param("bankName"), "bankCardNo", r.param("bankCard"), "realName", r.param("name"), "idCard", r.param("idCard")));
        return "添加成功";
    }

    Object customers(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : r.acc().shop.getAsJsonArray("customers")) {
            JsonArray c = e.getAsJsonArray();
            l.add(json("customerUrl", img("cust" + Integer.toHexString(c.get(0).getAsString().hashCode())), "customerName", c.get(0).getAsString(), "orderPrice", c.get(1).getAsString(),
                    "orderCount", c.get(2).getAsString()));
        }
        return l;
    }

    Object myShops(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : r.acc().shop.getAsJsonArray("shops")) {
            JsonArray c = e.getAsJsonArray();
            l.add(json("customerUrl", img("cust" + Integer.toHexString(c.get(0).getAsString().hashCode())), "customerName", c.get(0).getAsString(), "orderCount", c.get(1).getAsString()));
        }
        return l;
    }

    /** Shop orders [type (1 settled, 2 settling, 3 returned, 4 reward), customer, productId, optionId, count, bonus, days ago]; type 0 = 1-3. */
    Object shopOrders(Req r) {
        List<JsonObject> l = new ArrayList<>();
        String[] text = {"", "已结算", "结算中", "已退货", "奖励佣金"};
        for (JsonElement e : r.acc().shop.getAsJsonArray("orders")) {
            JsonArray x = e.getAsJsonArray();
            int t = x.get(0).getAsInt();
            if (r.intParam("type") == 0 ? t == 4 : t != r.intParam("type")) continue;
            JsonObject p = prod(x.get(2).getAsInt()), op = opt(intOf(p, "id"), x.get(3).getAsInt());
            String who = x.get(1).getAsString();
            l.add(json("payTime", Helpers.time(System.currentTimeMillis() - x.get(6).getAsInt() * 86400000L), "orderStatus", text[t],
                    "orderBonus", x.get(5).getAsString(), "orderCustomer", who, "orderCustomerUrl", img("cust" + Integer.toHexString(who.hashCode())),
                    "products", List.of(json("productUrl", pic(p), "productId", intOf(p, "id"), "productName", str(p, "name"), "productOptionTitle", str(op, "title"),
                            "productPrice", yuan(str(op, "price")), "productNum", x.get(4).getAsInt(), "productType", intOf(p, "type")))));
        }
        return Helpers.page(l, r.intParam("page"));
    }

    Object homeShop(Req r) {
        JsonObject s = seed.getAsJsonObject("shop");
        for (Account a : accounts.values())
            if (r.intParam("shopId") != 0 && intOf(a.shop, "shopId") == r.intParam("shopId") && intOf(a.shop, "status") == 0)
                return json("shopId", r.intParam("shopId"), "shopUrl", img("shop" + r.intParam("shopId")), "shopName", str(a.shop, "shopName"));
        return json("shopId", intOf(s, "id"), "shopUrl", img("shop" + intOf(s, "id")), "shopName", str(s, "name"));
    }

    Object shareProduct(Req r) {
        Account a = r.acc();
        if (intOf(a.shop, "status") != 0) throw fail("开通乐店后才能分享赚佣金");
        int id = intOf(prod(r.intParam("productId")), "id");
        if (!a.shared.contains(id)) a.shared.add(0, id);
        return "pages/detail/detail?scene=productId=" + id + ",shopId=" + intOf(a.shop, "shopId");
    }
}
