// Stand-in for the app's shop server, part of ShopServer: its JSON, money, time and PNG helpers.
package com.obmero.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** JSON, money, time and PNG helpers of the shop server stand-in. */
final class Helpers {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A JSON object from key, value pairs; null values are left out of the answer. */
    static JsonObject json(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOf(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long longOf(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<Integer> ints(JsonElement a) {
        List<Integer> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsInt());
        return l;
    }

    static JsonArray arr(List<?> l) {
        return GSON.toJsonTree(l).getAsJsonArray();
    }

    /** Cents as "12.30". */
    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** "￥12.3" or "12.30" as cents. */
    static long cents(String s) {
        return s == null || s.isEmpty() ? 0 : new BigDecimal(s.replace("\uffe5", "").trim()).movePointRight(2).longValueExact();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static <T> List<T> page(List<T> l, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * 10);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    /** An error answer: code 303 is a message the app shows, 401 means the call needs a logged-in token. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(303, msg);
    }

    /** A solid size x size PNG whose colour follows from the key. */
    static byte[] png(String key, int size) {
        int h = key.hashCode();
        byte[] px = {(byte) (64 + (h & 127)), (byte) (64 + (h >> 8 & 127)), (byte) (64 + (h >> 16 & 127))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) raw.writeBytes(px);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A PNG that shows the code's digits in seven-segment strokes (a captcha a person can read). */
    static byte[] captcha(String code) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(22 * code.length() + 12, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xEEF2E6));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new java.awt.Color(0x2E5A88));
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F}; // segments a..g as bits 0..6
        int[][] seg = {{2, 0, 10, 3}, {11, 2, 3, 11}, {11, 15, 3, 11}, {2, 25, 10, 3}, {0, 15, 3, 11}, {0, 2, 3, 11}, {2, 12, 10, 3}};
        for (int i = 0; i < code.length(); i++) {
            int d = digits[code.charAt(i) - '0'];
            for (int k = 0; k < 7; k++) if ((d >> k & 1) != 0) g.fillRect(10 + 22 * i + seg[k][0], 6 + seg[k][1], seg[k][2], seg[k][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
