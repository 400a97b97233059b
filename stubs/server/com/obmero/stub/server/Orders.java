// Stand-in for the app's shop server, part of ShopServer: orders, refunds, parcels, invoices, gifts and cards.
package com.obmero.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmero.stub.server.ShopServer.Req;
import com.obmero.stub.server.Store.Account;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static com.obmero.stub.server.Helpers.intOf;
import static com.obmero.stub.server.Helpers.str;
import static com.obmero.stub.server.Helpers.cents;
import static com.obmero.stub.server.Helpers.fail;
import static com.obmero.stub.server.Helpers.list;
import static com.obmero.stub.server.Helpers.money;
import static com.obmero.stub.server.Helpers.json;
import static com.obmero.stub.server.Store.yuan;

/**
 * Order drafts and orders of the shop server stand-in: amounts from prices, counts, coupons, points, balance and
 * bought coupon packs; an amount of 0 is paid at once, anything else stays unpaid (payment is WeChat's, which
 * nothing here completes) and closes after 30 minutes. Also evaluations, refunds, invoices, parcels, gift orders
 * and gift boxes, gift cards and charge cards, points orders.
 */
public final class Orders {
    static final long PAY_WINDOW = 30 * 60000L;
    final Store store;
    /** Every order, newest first. */
    public final List<Order> all = new ArrayList<>();
    /** By gift-pack code: {code, sender, comment, items [[productId, optionId, count]], orderId (sender's order), receiver (phone), receiveOrderId}. */
    public final Map<String, JsonObject> giftBoxes = new LinkedHashMap<>();
    /** 18-digit package cards {code, master, used}; 16-digit charge cards {code, amount, used}. */
    public final Map<String, JsonObject> giftCards = new LinkedHashMap<>(), chargeCards = new LinkedHashMap<>();
    final Map<Integer, JsonObject> masters = new HashMap<>();

    public static final class Item {
        public int id, productId, optionId, num, score;
        public long price;
        public String message = "";
        /** {expressCompany, expressNo, code (parcel state: 0 in transit, 1 picked up, 3 signed, 5 out for delivery), expressData [{time, context}]} */
        public JsonObject express;
        /** {reason, justification, picUrl [], status (0 pending, 1 refunded, 2 rejected), rejectReason} */
        public JsonObject refund;
        public JsonObject evaluation;
    }

    /** type 1 own, 2 gift sent, 3 gift received, 4 gift card, 6/7 points; status 1 to pay, 2 to ship, 3 shipped, 5 closed, 7 done. Cents. */
    public static final class Order {
        public int id, type, status, points;
        public String no, sender, comment, packCode;
        public long created, products, freight, coupon, scoreCash, balance, buy, pay, giftCard;
        public Account acc;
        public JsonObject address, invoice;
        public boolean deleted;
        public final List<Item> items = new ArrayList<>();
        public final List<Integer> coupons = new ArrayList<>();
    }

    /** One per account (and one for points orders): kind 0 paid order, 1 points order, 2 free (card, gift box). */
    static final class Draft {
        int type, kind, addressId, orderCoupon, buyCouponType;
        boolean useBalance, useScore;
        final List<int[]> items = new ArrayList<>();
        final List<Integer> lines = new ArrayList<>();
        final Map<Integer, Integer> productCoupons = new LinkedHashMap<>();
    }

    static final class Calc {
        long products, coupon, freight, buy, scoreCash, balance, pay;
        int points;
        final Map<Integer, Long> sub = new LinkedHashMap<>(), productCoupon = new HashMap<>();
    }

    Orders(Store store) {
        this.store = store;
        for (JsonObject b : list(store.seed.get("giftBoxes"))) giftBoxes.put(str(b, "code"), b.deepCopy());
        for (JsonObject g : list(store.seed.get("giftCards"))) giftCards.put(str(g, "code"), g.deepCopy());
        for (JsonObject g : list(store.seed.get("chargeCards"))) chargeCards.put(str(g, "code"), g.deepCopy());
        for (JsonObject g : list(store.seed.get("giftCardMasters"))) masters.put(intOf(g, "id"), g);
    }

    void seed(Account a, List<JsonObject> seeded) {
        long now = System.currentTimeMillis();
        for (JsonObject s : seeded) {
            Order o = create(a, 1, triples(s.get("items")), store.address(a, 0), true);
            o.created = now - intOf(s, "days") * 86400000L;
            o.freight = freight(o.products, 0);
            o.pay = o.products + o.freight;
            o.status = intOf(s, "status");
            List<JsonObject> parcels = new ArrayList<>();
            for (JsonObject e : list(s.get("express"))) {
                List<JsonObject> steps = new ArrayList<>();
                for (JsonElement x : e.getAsJsonArray("steps"))
                    steps.add(json("time", Helpers.time(now - x.getAsJsonArray().get(1).getAsInt() * 86400000L / 4), "context", x.getAsJsonArray().get(0).getAsString()));
                parcels.add(json("expressCompany", str(e, "company"), "expressNo", str(e, "no"), "code", intOf(e, "code"), "expressData", steps));
            }
            for (int k = 0; k < o.items.size() && !parcels.isEmpty(); k++) o.items.get(k).express = parcels.get(Math.min(k, parcels.size() - 1));
            if (s.has("refund")) o.items.get(0).refund = s.getAsJsonObject("refund").deepCopy();
        }
        all.sort((x, y) -> Long.compare(y.created, x.created));
    }

    // ---------------------------------------------------------------- for tests

    public Order order(int id) {
        synchronized (store) {
            return find(id);
        }
    }

    /** Hands a paid order to the courier (status 3, one parcel for all its items). */
    public void ship(int orderId) {
        synchronized (store) {
            Order o = find(orderId);
            JsonObject ex = json("expressCompany", "顺丰速运", "expressNo", "SF" + (1000000000L + o.id), "code", 1,
                    "expressData", List.of(json("time", Helpers.time(System.currentTimeMillis()), "context", "快递员已揽收")));
            for (Item i : o.items) i.express = ex;
            o.status = 3;
        }
    }

    // ---------------------------------------------------------------- shared

    static List<int[]> triples(JsonElement a) {
        List<int[]> l = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray()) {
            JsonArray t = e.getAsJsonArray();
            l.add(new int[]{t.get(0).getAsInt(), t.get(1).getAsInt(), t.get(2).getAsInt()});
        }
        return l;
    }

    Order find(int id) {
        for (Order o : all) if (o.id == id) return o;
        return null;
    }

    List<Order> mine(Account a) {
        List<Order> l = new ArrayList<>();
        for (Order o : all)
            if (o.acc == a && !o.deleted) {
                if (o.status == 1 && System.currentTimeMillis() > o.created + PAY_WINDOW) close(o);
                l.add(o);
            }
        return l;
    }

    Order own(Req r, int id) {
        for (Order o : mine(r.acc())) if (o.id == id) return o;
        throw fail("订单不存在");
    }

    Item item(Order o, int itemId) {
        for (Item i : o.items) if (i.id == itemId) return i;
        return null;
    }

    Order ownItem(Req r) {
        for (Order o : mine(r.acc())) if (item(o, r.intParam("orderItemId")) != null) return o;
        throw fail("订单不存在");
    }

    Order create(Account a, int type, List<int[]> items, JsonObject address, boolean take) {
        Order o = new Order();
        o.id = ++store.seq;
        o.created = System.currentTimeMillis();
        o.no = "LD" + Helpers.time(o.created).replaceAll("\\D", "").substring(0, 8) + o.id;
        o.type = type;
        o.acc = a;
        o.address = address == null ? null : address.deepCopy();
        for (int[] it : items) {
            JsonObject p = store.prod(it[0]), op = store.opt(it[0], it[1]);
            Item i = new Item();
            i.id = ++store.seq;
            i.productId = it[0];
            i.optionId = intOf(op, "id");
            i.num = it[2];
            i.price = cents(str(op, "price"));
            i.score = intOf(op, "score");
            o.items.add(i);
            o.products += i.price * i.num;
            if (take) {
                op.addProperty("stock", intOf(op, "stock") - i.num);
                p.addProperty("sellCount", intOf(p, "sellCount") + i.num);
            }
        }
        all.add(0, o);
        return o;
    }

    void checkStock(List<int[]> items) {
        for (int[] it : items) {
            JsonObject p = store.prod(it[0]);
            if (intOf(store.opt(it[0], it[1]), "stock") < it[2] || store.status(p) == 3) throw fail(str(p, "name") + " 库存不足");
        }
    }

    /** Unpaid order closed: balance, points, coupons and stock go back. */
    void close(Order o) {
        o.status = 5;
        o.acc.balance += o.balance;
        if (o.points > 0) {
            o.acc.score += o.points;
            store.history(o.acc, o.points, "订单关闭退回", o.no, System.currentTimeMillis());
        }
        for (JsonObject cp : o.acc.coupons) if (o.coupons.contains(intOf(cp, "id"))) cp.addProperty("status", 1);
        for (Item i : o.items) {
            JsonObject op = store.opt(i.productId, i.optionId);
            op.addProperty("stock", intOf(op, "stock") + i.num);
        }
    }

    void paid(Order o) {
        o.status = 2;
        if (o.type == 2) {
            o.packCode = "GB" + (9000000000L + o.id);
            List<int[]> items = o.items.stream().map(i -> new int[]{i.productId, i.optionId, i.num}).collect(Collectors.toList());
            giftBoxes.put(o.packCode, json("code", o.packCode, "sender", o.sender, "comment", o.comment, "items", items, "orderId", o.id));
        }
    }

    long freight(long products, int kind) {
        JsonObject f = store.seed.getAsJsonObject("freight");
        return kind != 0 || products == 0 || products >= cents(str(f, "free")) ? 0 : cents(str(f, "fee"));
    }

    JsonObject coupon(Account a, int id) {
        for (JsonObject cp : a.coupons) if (intOf(cp, "id") == id && id != 0 && intOf(cp, "status") == 1) return cp;
        return null;
    }

    boolean fits(JsonObject cp, int pid) {
        int t = intOf(cp, "couponType");
        return t == 2 ? Helpers.ints(cp.get("products")).contains(pid) : t == 3 && Helpers.ints(cp.get("cats")).contains(intOf(store.prod(pid), "cat"));
    }

    JsonObject offer(int type) {
        return list(store.seed.get("buyCoupons")).get(type - 1);
    }

    Calc calc(Account a, Draft d) {
        Calc c = new Calc();
        for (int[] it : d.items) {
            long v = cents(str(store.opt(it[0], it[1]), "price")) * it[2];
            c.sub.merge(it[0], v, Long::sum);
            c.products += v;
        }
        if (d.kind != 0) return c;
        for (Map.Entry<Integer, Integer> e : d.productCoupons.entrySet()) {
            JsonObject cp = coupon(a, e.getValue());
            Long sub = c.sub.get(e.getKey());
            if (cp == null || sub == null || !fits(cp, e.getKey()) || sub < cents(str(cp, "limitAmount"))) continue;
            c.productCoupon.put(e.getKey(), Math.min(cents(str(cp, "amount")), sub));
            c.coupon += c.productCoupon.get(e.getKey());
        }
        JsonObject oc = coupon(a, d.orderCoupon);
        if (oc != null && intOf(oc, "couponType") == 1 && c.products >= cents(str(oc, "limitAmount")))
            c.coupon += Math.min(cents(str(oc, "amount")), c.products - c.coupon);
        c.freight = freight(c.products, 0);
        c.buy = d.buyCouponType > 0 ? cents(str(offer(d.buyCouponType), "price")) : 0;
        long due = c.products - c.coupon + c.freight + c.buy;
        if (d.useScore) {
            c.scoreCash = Math.min(a.score * 100L / store.perYuan, due);
            c.points = (int) (c.scoreCash * store.perYuan / 100);
            due -= c.scoreCash;
        }
        if (d.useBalance) {
            c.balance = Math.min(a.balance, due);
            due -= c.balance;
        }
        c.pay = due;
        return c;
    }

    int points(Draft d) {
        return d.items.stream().mapToInt(it -> intOf(store.opt(it[0], it[1]), "score") * it[2]).sum();
    }

    /** Coupon row text: the chosen coupon, else how many would fit, else "" (row hidden). */
    String couponText(Account a, int chosen, long chosenAmount, List<JsonObject> fitting) {
        if (coupon(a, chosen) != null && chosenAmount > 0) return "-\uffe5" + money(chosenAmount);
        return fitting.isEmpty() ? "" : fitting.size() + "张可用";
    }

    List<JsonObject> fitting(Account a, int pid, long sub) {
        return a.coupons.stream().filter(cp -> intOf(cp, "status") == 1 && (pid == 0 ? intOf(cp, "couponType") == 1 : fits(cp, pid))
                && sub >= cents(str(cp, "limitAmount"))).collect(Collectors.toList());
    }

    /** RestCreateOrder */
    JsonObject view(Account a, Draft d, String nodes) {
        Calc c = calc(a, d);
        JsonObject ad = store.address(a, d.addressId);
        boolean paid = d.kind == 0;
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        List<JsonObject> discounts = new ArrayList<>();
        for (int[] it : d.items) {
            JsonObject p = store.prod(it[0]), op = store.opt(it[0], it[1]);
            JsonObject g = groups.computeIfAbsent(it[0], k -> json("productId", k, "initiatorId", intOf(p, "initiator"), "initiatorName", store.initiator(p),
                    "deliveryMethod", "快递配送", "productCouponId", d.productCoupons.getOrDefault(k, 0), "userMessage", "", "options", new JsonArray(),
                    "productCoupon", paid ? couponText(a, d.productCoupons.getOrDefault(k, 0), c.productCoupon.getOrDefault(k, 0L), fitting(a, k, c.sub.get(k))) : ""));
            JsonObject dc = p.has("discount") ? p.getAsJsonObject("discount") : new JsonObject();
            g.getAsJsonArray("options").add(json("productOptionId", intOf(op, "id"), "productId", it[0], "discountType", str(dc, "typeText"),
                    "discountContent", str(dc, "content"), "productName", str(p, "name"), "productOptionTitle", str(op, "title"), "productUrl", store.pic(p),
                    "productNum", it[2], "productSellPrice", yuan(str(op, "price")), "productFresherPrice", yuan(str(op, "fresher")),
                    "productType", intOf(p, "type"), "productStatus", store.status(p), "sentTime", str(p, "sentTime"),
                    "productSellScore", op.has("score") ? intOf(op, "score") + "积分" : null));
            if (!store.deliverable(p, ad) && nodes.isEmpty()) nodes = str(p, "name") + " 不支持配送至该地址";
        }
        for (Map.Entry<Integer, Long> e : c.productCoupon.entrySet())
            discounts.add(json("typeText", "商品券", "content", str(coupon(a, d.productCoupons.get(e.getKey())), "limitTitle"), "amount", "-" + money(e.getValue())));
        long orderCoupon = c.coupon - c.productCoupon.values().stream().mapToLong(Long::longValue).sum();
        if (orderCoupon > 0) discounts.add(json("typeText", "订单券", "content", str(coupon(a, d.orderCoupon), "limitTitle"), "amount", "-" + money(orderCoupon)));
        List<JsonObject> offers = new ArrayList<>();
        List<JsonObject> os = list(store.seed.get("buyCoupons"));
        for (int i = 0; paid && i < os.size(); i++) {
            JsonObject x = os.get(i), cp = x.getAsJsonObject("coupon");
            offers.add(json("id", i + 1, "limitTitle", str(x, "title"), "limitAmount", str(x, "price"), "amount", money(cents(str(cp, "amount")) * intOf(x, "count")),
                    "couponType", intOf(cp, "couponType"), "limitTime", intOf(cp, "days") + "天有效", "select", d.buyCouponType == i + 1, "canSelect", true, "buttonStatus", 1));
        }
        boolean scoreRow = paid && a.score >= store.perYuan;
        JsonObject f = store.seed.getAsJsonObject("freight");
        return json("customerAddresses", ad, "productList", new ArrayList<>(groups.values()), "nodes", nodes,
                "productsAmount", money(c.products), "couponAmount", c.coupon > 0 ? "-" + money(c.coupon) : "", "freightAmount", money(c.freight),
                "freightTip", c.freight > 0 ? "再买" + money(cents(str(f, "free")) - c.products) + "元可免运费" : "",
                "accountAmount", !paid || a.balance == 0 ? "" : money(d.useBalance ? c.balance : a.balance), "accountAmountSelect", d.useBalance ? 1 : 2,
                "scoreDesc", d.kind == 1 ? "需" + points(d) + "积分，现有" + a.score + "积分"
                        : scoreRow ? "共" + a.score + "积分，可抵扣\uffe5" + money(Math.min(a.score * 100L / store.perYuan, c.products - c.coupon + c.freight + c.buy)) : "",
                "scoreAmount", d.kind == 1 ? points(d) + "积分" : c.scoreCash > 0 ? "-" + money(c.scoreCash) : "",
                "scoreAmountSelect", d.kind == 1 ? 1 : !scoreRow ? 0 : d.useScore ? 1 : 2,
                "orderCoupon", paid ? couponText(a, d.orderCoupon, orderCoupon, fitting(a, 0, c.products)) : "", "orderCouponId", d.orderCoupon,
                "buyCouponType", d.buyCouponType, "buyCoupons", offers, "discounts", discounts, "payAmount", money(c.pay));
    }

    /** RestOrderPay; wxPayModel carries what WeChat's PayReq needs when there is something to pay. */
    JsonObject pay(Order o) {
        JsonObject wx = null;
        if (o.status == 1) {
            Map<String, String> f = new TreeMap<>(Map.of("appId", str(store.seed, "wxAppId"), "partnerId", str(store.seed, "wxPartnerId"),
                    "prepayId", "wx" + o.no, "packageValue", "Sign=WXPay", "nonceStr", Long.toHexString(store.rnd.nextLong() & Long.MAX_VALUE),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
            String s = f.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            try {
                byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
                f.put("sign", String.format("%032X", new BigInteger(1, h)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            wx = Helpers.GSON.toJsonTree(f).getAsJsonObject();
        }
        return json("orderId", o.id, "orderType", o.type, "payAmount", money(o.pay), "subPayTime", Helpers.time(o.created + PAY_WINDOW), "wxPayModel", wx);
    }

    void messages(Req r, Order o) {
        try {
            JsonArray ps = new JsonParser().parse(r.param("products")).getAsJsonArray(), ms = new JsonParser().parse(r.param("messages")).getAsJsonArray();
            for (int k = 0; k < ps.size() && k < ms.size(); k++)
                for (Item i : o.items) if (i.productId == ps.get(k).getAsInt()) i.message = ms.get(k).getAsString();
        } catch (RuntimeException ignored) {
            // no per-product messages
        }
    }

    // ---------------------------------------------------------------- drafts

    Object orderCart(Req r) {
        Account a = r.acc();
        Draft d = a.draft;
        if (r.intParam("first") == 1) {
            d = new Draft();
            d.type = r.intParam("type");
            if (d.type == 1) {
                for (String dev : a.devices)
                    for (JsonObject l : store.cart(dev)) {
                        JsonObject op = store.opt(intOf(l, "productId"), intOf(l, "optionId"));
                        if (intOf(l, "flag") == 1 && intOf(op, "stock") > 0 && store.status(store.prod(intOf(l, "productId"))) != 3) {
                            d.items.add(new int[]{intOf(l, "productId"), intOf(op, "id"), intOf(l, "count")});
                            d.lines.add(intOf(l, "id"));
                        }
                    }
            } else if (d.type == 2) {
                JsonObject p = store.prod(r.intParam("productId"));
                d.items.add(new int[]{intOf(p, "id"), intOf(store.opt(intOf(p, "id"), r.intParam("optionId")), "id"), intOf(p, "type") == 5 ? 1 : Math.max(1, r.intParam("count"))});
            } else if (d.type == 3) {
                for (Item i : own(r, r.intParam("orderId")).items)
                    if (intOf(store.opt(i.productId, i.optionId), "stock") > 0) d.items.add(new int[]{i.productId, i.optionId, i.num});
            }
            if (d.items.isEmpty()) throw fail("请选择要结算的商品");
            a.draft = d;
        } else if (d == null) throw fail("订单已失效，请重新下单");
        if (r.intParam("addressId") > 0) d.addressId = r.intParam("addressId");
        return view(a, d, "");
    }

    Draft draft(Req r) {
        Draft d = r.acc().draft;
        if (d == null) throw fail("订单已失效，请重新下单");
        return d;
    }

    Object draftCoupons(Req r) {
        Account a = r.acc();
        Draft d = draft(r);
        Calc c = calc(a, d);
        int pid = r.intParam("productId");
        long sub = pid > 0 ? c.sub.getOrDefault(pid, 0L) : c.products;
        int chosen = pid > 0 ? d.productCoupons.getOrDefault(pid, 0) : d.orderCoupon;
        return a.coupons.stream().filter(cp -> intOf(cp, "status") == 1 && (pid > 0 ? fits(cp, pid) : intOf(cp, "couponType") == 1))
                .map(cp -> store.couponView(cp, intOf(cp, "id") == chosen, sub >= cents(str(cp, "limitAmount")))).collect(Collectors.toList());
    }

    void release(Draft d, int couponId) {
        d.productCoupons.values().removeIf(v -> v == couponId);
        if (d.orderCoupon == couponId) d.orderCoupon = 0;
    }

    Object changeProductCoupon(Req r) {
        Draft d = draft(r);
        int pid = r.intParam("productId"), id = r.intParam("couponId");
        JsonObject cp = coupon(r.acc(), id);
        if (id != 0 && (cp == null || !fits(cp, pid))) throw fail("该优惠券不可用");
        release(d, id);
        if (id == 0) d.productCoupons.remove(pid);
        else d.productCoupons.put(pid, id);
        return "";
    }

    Object changeCoupon(Req r) {
        Draft d = draft(r);
        int id = r.intParam("couponId");
        JsonObject cp = coupon(r.acc(), id);
        if (id != 0 && (cp == null || intOf(cp, "couponType") != 1)) throw fail("该优惠券不可用");
        release(d, id);
        d.orderCoupon = id;
        return "";
    }

    Object useBalance(Req r) {
        Draft d = draft(r);
        if (r.intParam("flag") == 1 && r.acc().balance == 0) throw fail("余额不足");
        d.useBalance = r.intParam("flag") == 1;
        return "";
    }

    Object useScore(Req r) {
        Draft d = draft(r);
        if (r.intParam("flag") == 1 && r.acc().score < store.perYuan) throw fail("积分不足");
        d.useScore = r.intParam("flag") == 1;
        return "";
    }

    Object buyCoupon(Req r) {
        int t = r.intParam("buyCouponType");
        if (t < 0 || t > list(store.seed.get("buyCoupons")).size()) throw fail("券包不存在");
        draft(r).buyCouponType = t;
        return "";
    }

    /** Gift when giftName is sent (no address), else own use (address required). */
    Object createOrder(Req r) {
        Account a = r.acc();
        Draft d = draft(r);
        boolean gift = r.fields.containsKey("giftName");
        if (r.intParam("addressId") > 0) d.addressId = r.intParam("addressId");
        if (r.intParam("buyCouponType") >= 0 && r.intParam("buyCouponType") <= list(store.seed.get("buyCoupons")).size()) d.buyCouponType = r.intParam("buyCouponType");
        JsonObject ad = gift ? null : store.address(a, d.addressId);
        if (gift && (r.param("giftName").isEmpty() || r.param("giftComment").isEmpty())) throw fail("请填写赠送人和祝福语");
        if (!gift && ad == null) throw fail("请选择收货地址");
        for (int[] it : d.items) if (!gift && !store.deliverable(store.prod(it[0]), ad)) throw fail("该地址不在配送范围内");
        checkStock(d.items);
        Calc c = calc(a, d);
        Order o = create(a, gift ? 2 : 1, d.items, ad, true);
        messages(r, o);
        o.coupon = c.coupon;
        o.freight = c.freight;
        o.buy = c.buy;
        o.scoreCash = c.scoreCash;
        o.points = c.points;
        o.balance = c.balance;
        o.pay = c.pay;
        o.sender = gift ? r.param("giftName") : null;
        o.comment = gift ? r.param("giftComment") : null;
        for (int pid : c.productCoupon.keySet()) o.coupons.add(d.productCoupons.get(pid));
        if (c.coupon > c.productCoupon.values().stream().mapToLong(Long::longValue).sum()) o.coupons.add(d.orderCoupon);
        for (JsonObject cp : a.coupons) if (o.coupons.contains(intOf(cp, "id"))) cp.addProperty("status", 2);
        a.balance -= c.balance;
        a.score -= c.points;
        if (c.points > 0) store.history(a, -c.points, "积分抵扣", o.no, o.created);
        if (d.buyCouponType > 0) {
            JsonObject x = offer(d.buyCouponType);
            for (int k = 0; k < intOf(x, "count"); k++) a.coupons.add(store.coupon(x.getAsJsonObject("coupon")));
        }
        for (String dev : a.devices) store.cart(dev).removeIf(l -> d.lines.contains(intOf(l, "id")));
        a.draft = null;
        if (o.pay == 0) paid(o);
        else o.status = 1;
        return pay(o);
    }

    Object orderScore(Req r) {
        Account a = r.acc();
        Draft d = a.scoreDraft;
        if (r.intParam("first") == 1) {
            JsonObject p = store.prod(r.intParam("productId"));
            if (!store.scoreProduct(p)) throw fail("该商品不能用积分兑换");
            d = new Draft();
            d.kind = 1;
            d.items.add(new int[]{intOf(p, "id"), intOf(store.opt(intOf(p, "id"), r.intParam("optionId")), "id"), Math.max(1, r.intParam("count"))});
            a.scoreDraft = d;
        } else if (d == null) throw fail("订单已失效，请重新下单");
        if (r.intParam("addressId") > 0) d.addressId = r.intParam("addressId");
        return view(a, d, "");
    }

    Object createScoreOrder(Req r) {
        Account a = r.acc();
        Draft d = a.scoreDraft;
        if (d == null) throw fail("订单已失效，请重新下单");
        if (r.intParam("addressId") > 0) d.addressId = r.intParam("addressId");
        JsonObject ad = store.address(a, d.addressId);
        if (ad == null) throw fail("请选择收货地址");
        int need = points(d);
        if (a.score < need) throw fail("积分不足，还差" + (need - a.score) + "积分");
        checkStock(d.items);
        Order o = create(a, intOf(store.prod(d.items.get(0)[0]), "type") == 3 ? 6 : 7, d.items, ad, true);
        messages(r, o);
        o.points = need;
        a.score -= need;
        store.history(a, -need, "积分兑换", str(store.prod(d.items.get(0)[0]), "name"), o.created);
        a.scoreDraft = null;
        paid(o);
        return pay(o);
    }

    Object payOrder(Req r) {
        Order o = own(r, r.intParam("orderId"));
        if (o.status != 1) throw fail("订单已支付或已关闭");
        return pay(o);
    }

    // ---------------------------------------------------------------- order lists and detail

    String giftStatus(Order o) {
        JsonObject box = o.packCode == null ? null : giftBoxes.get(o.packCode);
        if (o.type == 3) return "已领取";
        if (o.type != 2) return null;
        return o.status == 1 ? "待付款" : o.status == 5 ? "已关闭" : box != null && box.has("receiver") ? "已领取" : "待领取";
    }

    String statusText(Order o) {
        if (o.type >= 6) return o.status == 5 ? "已关闭" : "兑换成功";
        if (o.type == 2 && o.status == 2) return giftStatus(o);
        return new String[]{"", "待付款", "待发货", "待收货", "", "已关闭", "", "已完成"}[o.status];
    }

    String refundText(Item i) {
        return i.refund == null ? null : new String[]{"退款审核中", "已退款", "退款已驳回"}[intOf(i.refund, "status")];
    }

    boolean canEvaluate(Order o, Item i) {
        return o.status == 7 && i.evaluation == null && o.type != 2;
    }

    boolean canRefund(Order o, Item i) {
        return (o.status == 2 || o.status == 3 || o.status == 7) && o.type != 2 && o.type < 6 && i.refund == null;
    }

    JsonObject addressOf(Order o) {
        JsonObject box = o.packCode == null ? null : giftBoxes.get(o.packCode);
        Order got = box == null || !box.has("receiveOrderId") ? null : find(intOf(box, "receiveOrderId"));
        JsonObject ad = o.address != null ? o.address : got != null ? got.address : null;
        return ad != null ? ad : json("name", "", "phone", "", "districtName", "", "address", "");
    }

    JsonObject product(Order o, Item i, boolean detail) {
        JsonObject p = store.prod(i.productId), op = store.opt(i.productId, i.optionId);
        JsonObject v = json("productId", i.productId, "productOptionId", i.optionId, "productUrl", store.pic(p), "productName", str(p, "name"),
                "productOptionTitle", str(op, "title"), "productPrice", o.type >= 6 ? i.score + "积分" : yuan(money(i.price)), "productNum", i.num,
                "productType", intOf(p, "type"), "productStatus", store.status(p), "sentTime", str(p, "sentTime"), "initiatorName", store.initiator(p));
        if (detail) v.addProperty("userMessage", i.message);
        else {
            JsonObject e = json("orderItemId", i.id, "orderStatus", statusText(o), "orderPay", money(o.type == 4 ? 0 : i.price * i.num), "orderAmount", money(i.price * i.num),
                    "orderRefund", refundText(i), "expressNumber", i.express == null ? "" : str(i.express, "expressNo"),
                    "orderBtnEvaluate", canEvaluate(o, i), "orderBtnLogistics", i.express != null);
            for (Map.Entry<String, JsonElement> x : e.entrySet()) v.add(x.getKey(), x.getValue());
        }
        return v;
    }

    /** RestMyOrderList */
    JsonObject entry(Order o) {
        Item f = o.items.get(0);
        List<String> nos = o.items.stream().map(i -> i.express == null ? "" : str(i.express, "expressNo")).distinct().collect(Collectors.toList());
        return json("orderId", o.id, "orderItemId", f.id, "orderStatusId", o.status, "orderNo", o.no, "createTime", Helpers.time(o.created),
                "orderPay", money(o.pay), "orderAmount", money(o.products + o.freight), "initiatorName", store.initiator(store.prod(f.productId)),
                "orderRefund", o.items.stream().map(this::refundText).filter(x -> x != null).findFirst().orElse(null),
                "orderStatus", statusText(o), "expressNumber", nos.size() == 1 ? nos.get(0) : "",
                "orderBtnPay", o.status == 1, "orderBtnShare", "待领取".equals(giftStatus(o)), "orderBtnDelete", o.status == 1 || o.status == 5 || o.status == 7,
                "orderBtnEvaluate", o.items.stream().anyMatch(i -> canEvaluate(o, i)), "orderBtnLogistics", o.items.stream().anyMatch(i -> i.express != null),
                "orderBtnRefundApply", canRefund(o, f), "orderBtnRefundDetail", f.refund != null,
                "products", o.items.stream().map(i -> product(o, i, false)).collect(Collectors.toList()));
    }

    List<JsonObject> entries(Req r, java.util.function.Predicate<Order> keep) {
        return mine(r.acc()).stream().filter(keep).map(this::entry).collect(Collectors.toList());
    }

    /** The orders my orders lists (and the account's 待付款 count counts); gift orders have their own lists. */
    static boolean listed(Order o) {
        return o.type == 1 || o.type == 4 || o.type >= 6;
    }

    /** type 1 to pay, 2 to ship, 3 shipped, 4 done, 5 to evaluate, 6 refunds, 7 all. */
    Object myOrders(Req r) {
        int t = r.intParam("type");
        return Helpers.page(entries(r, o -> listed(o) && (t == 1 ? o.status == 1 : t == 2 ? o.status == 2
                : t == 3 ? o.status == 3 : t == 4 ? o.status == 7 : t == 5 ? o.items.stream().anyMatch(i -> canEvaluate(o, i))
                : t != 6 || o.items.stream().anyMatch(i -> i.refund != null))), r.intParam("page"));
    }

    Object searchOrders(Req r) {
        String k = r.param("content");
        if (k.isEmpty()) return new ArrayList<>();
        return entries(r, o -> o.no.contains(k) || o.items.stream().anyMatch(i -> str(store.prod(i.productId), "name").contains(k)));
    }

    Object sendOrders(Req r) {
        return Helpers.page(entries(r, o -> o.type == 2), r.intParam("page"));
    }

    Object receiveOrders(Req r) {
        List<JsonObject> l = entries(r, o -> o.type == 3);
        l.sort((x, y) -> Boolean.compare(intOf(y, "orderId") == r.intParam("orderId"), intOf(x, "orderId") == r.intParam("orderId")));
        return l;
    }

    Object scoreOrders(Req r) {
        return Helpers.page(entries(r, o -> o.type >= 6), r.intParam("page"));
    }

    Object receiveBoxes(Req r) {
        return r.acc().boxes;
    }

    /** RestMyOrderDetail */
    Object orderDetail(Req r) {
        Order o = own(r, r.intParam("orderId"));
        boolean done = o.status == 2 || o.status == 3 || o.status == 7;
        return json("orderNo", o.no, "createTime", Helpers.time(o.created), "productsAmount", money(o.products),
                "scoreAmount", o.type >= 6 ? o.points + "积分" : o.scoreCash > 0 ? "-" + money(o.scoreCash) : null,
                "couponAmount", o.coupon > 0 ? "-" + money(o.coupon) : null, "accountAmount", o.balance > 0 ? "-" + money(o.balance) : null,
                "freightAmount", money(o.freight), "payAmount", money(o.pay), "giftCardAmount", money(o.giftCard), "orderPay", o.status == 1 ? "需付款" : "实付款",
                "orderType", o.type, "orderStatus", o.status,
                "payTime", String.valueOf(o.status == 1 ? Math.max(0, (o.created + PAY_WINDOW - System.currentTimeMillis()) / 1000) : 0),
                "giftSender", o.sender, "giftComment", o.comment, "giftShareStatus", giftStatus(o),
                "shareText", o.type == 2 ? o.sender + "送你一份礼物：" + o.comment : null, "customerAddresses", addressOf(o),
                "productList", o.items.stream().map(i -> product(o, i, true)).collect(Collectors.toList()),
                "orderBtnPay", o.status == 1, "orderBtnDelete", o.status == 1 || o.status == 5 || o.status == 7,
                "orderBtnShare", "待领取".equals(giftStatus(o)), "orderBtnReceipt", done && o.type <= 2 && o.invoice == null,
                "orderBtnReceiptDetail", o.invoice != null);
    }

    Object deleteOrder(Req r) {
        Order o = own(r, r.intParam("orderId"));
        if (o.status == 2 || o.status == 3) throw fail("订单进行中，不能删除");
        if (o.status == 1) close(o);
        o.deleted = true;
        return "删除成功";
    }

    // ---------------------------------------------------------------- refund, evaluation, parcels, invoice

    Object getRefund(Req r) {
        Item i = item(ownItem(r), r.intParam("orderItemId"));
        if (i.refund == null) throw fail("暂无售后申请");
        return i.refund;
    }

    /** Form or multipart (one picture per request, the same texts each time): creates the refund or adds the picture. */
    Object postRefund(Req r) {
        Order o = ownItem(r);
        Item i = item(o, r.intParam("orderItemId"));
        if (r.param("reason").isEmpty()) throw fail("请选择退款原因");
        if (i.refund == null) {
            if (!canRefund(o, i)) throw fail("该商品不支持售后");
            i.refund = json("reason", r.param("reason"), "justification", r.param("justification"), "picUrl", new JsonArray(), "status", 0);
        } else if (intOf(i.refund, "status") != 0 || r.files.isEmpty()) throw fail("已提交过售后申请");
        for (byte[] b : r.files) i.refund.getAsJsonArray("picUrl").add(store.upload(b));
        return "提交成功";
    }

    Object evaluate(Req r) {
        Order o = ownItem(r);
        Item i = item(o, r.intParam("orderItemId"));
        if (i.evaluation == null) {
            if (!canEvaluate(o, i)) throw fail("该商品暂不能评价");
            int g = r.intParam("grade") >= 1 && r.intParam("grade") <= 3 ? r.intParam("grade") : 1;
            i.evaluation = store.evaluation(i.id, store.prod(i.productId), store.opt(i.productId, i.optionId), g, r.param("content"), o.acc.phone,
                    System.currentTimeMillis(), null, new ArrayList<>());
            store.evaluations.add(0, i.evaluation);
            o.acc.scoreRecords.add(json("id", ++store.seq, "score", 20, "source", "评价晒单", "content", str(store.prod(i.productId), "name")));
        } else if (r.files.isEmpty()) throw fail("已评价过");
        for (byte[] b : r.files) i.evaluation.getAsJsonArray("pics").add(store.upload(b));
        return "评价成功";
    }

    Object myEvaluations(Req r) {
        String phone = r.acc().phone;
        return store.evaluations.stream().filter(e -> phone.equals(str(e, "phone"))).collect(Collectors.toList());
    }

    Object expressList(Req r) {
        Order o = ownItem(r);
        Map<String, JsonObject> parcels = new LinkedHashMap<>();
        for (Item i : o.items) if (i.express != null) parcels.put(str(i.express, "expressNo"), i.express);
        return new ArrayList<>(parcels.values());
    }

    Object express(Req r) {
        Order o = ownItem(r);
        JsonObject ex = item(o, r.intParam("orderItemId")).express;
        for (Item i : o.items) if (i.express != null && str(i.express, "expressNo").equals(r.param("expressNumber"))) ex = i.express;
        if (ex == null) throw fail("暂无物流信息");
        JsonObject ad = addressOf(o), v = ex.deepCopy();
        v.add("address", json("name", str(ad, "name"), "phone", str(ad, "phone"), "address", str(ad, "districtName") + str(ad, "address")));
        v.addProperty("orderStatus", intOf(ex, "code"));
        v.addProperty("message", intOf(ex, "code") == 3 ? "包裹已签收" : "包裹正在运输中，请耐心等待");
        return v;
    }

    Object receipt(Req r) {
        Order o = own(r, r.intParam("orderId"));
        if (o.invoice == null) throw fail("该订单未开发票");
        return o.invoice;
    }

    Object receiptPost(Req r) {
        Order o = own(r, r.intParam("orderId"));
        if (o.status == 1 || o.status == 5) throw fail("订单未支付，不能开票");
        if (o.invoice != null) throw fail("该订单已开过发票");
        if (r.param("title").isEmpty()) throw fail("请填写发票抬头");
        boolean person = r.param("title").equals("个人") && r.param("code").isEmpty();
        if (!person && r.param("code").isEmpty()) throw fail("请填写税号");
        if (!r.param("email").contains("@")) throw fail("请填写正确的邮箱");
        o.invoice = json("type", person ? 1 : 2, "title", r.param("title"), "code", r.param("code"), "phone", r.param("phone"), "email", r.param("email"));
        return "提交成功";
    }

    // ---------------------------------------------------------------- gift boxes

    JsonObject box(Req r) {
        JsonObject b = giftBoxes.get(r.param("giftPackCode"));
        if (b == null) throw fail("礼盒码无效");
        if (b.has("receiver")) throw fail("该礼盒已被领取");
        return b;
    }

    Object receiveCheck(Req r) {
        store.checkCaptcha(r.param("verifyCode"));
        return str(box(r), "code");
    }

    Draft free(Account a, List<int[]> items, int addressId) {
        Draft d = new Draft();
        d.kind = 2;
        d.items.addAll(items);
        d.addressId = addressId;
        return d;
    }

    Object receiveConfirm(Req r) {
        JsonObject b = box(r);
        return view(r.acc(), free(r.acc(), triples(b.get("items")), r.intParam("addressId")), "来自" + str(b, "sender") + "的礼物：" + str(b, "comment"));
    }

    Object receiveCreate(Req r) {
        Account a = r.acc();
        JsonObject b = box(r), ad = store.address(a, r.intParam("addressId"));
        if (ad == null) throw fail("请选择收货地址");
        Order o = create(a, 3, triples(b.get("items")), ad, intOf(b, "orderId") == 0);
        messages(r, o);
        o.sender = str(b, "sender");
        o.comment = str(b, "comment");
        o.packCode = str(b, "code");
        o.status = 2;
        b.addProperty("receiver", a.phone);
        b.addProperty("receiveOrderId", o.id);
        a.boxes.add(0, str(b, "code"));
        Order sent = find(intOf(b, "orderId"));
        if (sent != null) sent.status = 7;
        return pay(o);
    }

    // ---------------------------------------------------------------- gift cards, charge cards

    JsonObject card(Map<String, JsonObject> cards, String code) {
        JsonObject g = cards.get(code);
        if (g == null) throw fail("卡号错误");
        if (g.has("used")) throw fail("该卡已使用");
        return g;
    }

    Object giftCardCheck(Req r) {
        store.checkCaptcha(r.param("verifyCode"));
        return String.valueOf(intOf(card(giftCards, r.param("giftCardCode")), "master"));
    }

    Object giftCardConfirmPost(Req r) {
        store.checkCaptcha(r.param("verifyCode"));
        cardItem(r);
        return "";
    }

    Object giftCardItems(Req r) {
        JsonObject ms = masters.get(r.intParam("masterId"));
        if (ms == null) throw fail("礼品卡不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : list(ms.get("items"))) {
            List<JsonObject> ps = new ArrayList<>();
            for (int[] t : triples(it.get("products"))) {
                JsonObject p = store.prod(t[0]);
                ps.add(json("productId", t[0], "productName", str(p, "name"), "productPicUrl", store.pic(p), "productOptionTitle", str(store.opt(t[0], t[1]), "title"), "count", t[2]));
            }
            l.add(json("giftCardItemId", intOf(it, "id"), "giftCardItemName", str(it, "name"), "productList", ps));
        }
        return l;
    }

    /** The package (path id) of an unused card's master. */
    JsonObject cardItem(Req r) {
        JsonObject g = card(giftCards, r.param("giftCardCode"));
        for (JsonObject it : list(masters.get(intOf(g, "master")).get("items"))) if (intOf(it, "id") == r.id()) return it;
        throw fail("礼包不存在");
    }

    Object giftCardConfirm(Req r) {
        return view(r.acc(), free(r.acc(), triples(cardItem(r).get("products")), r.intParam("addressId")), "礼品卡兑换，无需支付");
    }

    Object giftCardCreate(Req r) {
        Account a = r.acc();
        List<int[]> items = triples(cardItem(r).get("products"));
        JsonObject ad = store.address(a, r.intParam("addressId"));
        if (ad == null) throw fail("请选择收货地址");
        checkStock(items);
        Order o = create(a, 4, items, ad, true);
        messages(r, o);
        o.giftCard = o.products;
        paid(o);
        JsonObject g = giftCards.get(r.param("giftCardCode"));
        g.addProperty("used", a.phone);
        g.addProperty("orderId", o.id);
        return pay(o);
    }

    Object balance(Req r) {
        return money(r.acc().balance);
    }

    Object chargeCard(Req r) {
        Account a = r.acc();
        store.checkCaptcha(r.param("verifyCode"));
        JsonObject g = card(chargeCards, r.param("code"));
        a.balance += cents(str(g, "amount"));
        g.addProperty("used", a.phone);
        return "充值成功";
    }
}
