/*
 * Sends content to WeChat through one static IWXAPI: a picture to Moments, a mini-program or web
 * page card to a chat, or a launch of the mini-program. Every share builds a WXMediaMessage, gets
 * its JPEG thumbnail bytes from thumb, and hands it to send with the target scene. shareConfig
 * must run first, because all calls use api and the card methods decode their thumbnails with
 * mContext.
 */
package com.obmero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obmero.util.constants.UrlConstants;
import com.obmero.util.constants.WxConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sharing. shareConfig(context) registers the app and keeps the API for the share calls
 * that follow it.
 */
public class ShareUtils {

    /**
     * The mini-program's original id (gh_...).
     */
    private static final String XCX_ID = "YOUR_XCX_ORIGINAL_ID";

    /**
     * Set by shareConfig; read only to decode thumbRes drawables, so it is null until then.
     */
    private static Context mContext;
    private static IWXAPI api;

    public static void shareConfig(Context context) {
        mContext = context;
        // Created on each shareConfig call; the share and jump methods send through whichever api
        // was set last.
        api = WXAPIFactory.createWXAPI(context, WxConstants.APP_ID, true);
        api.registerApp(WxConstants.APP_ID);
    }

    /**
     * Posts the picture to Moments.
     */
    public static void sharePYQ(Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Moments and web page thumbnails are 150 px wide and capped at 32 KB.
        msg.thumbData = thumb(bitmap, 150, 32 * 1024);
        send(msg, SendMessageToWX.Req.WXSceneTimeline, "img");
    }

    /**
     * Sends a mini-program card for page path to a chat; the thumbnail is thumb, or thumbRes when
     * thumb is null.
     */
    public static void shareXCX(String description, String title, String path, int thumbRes, Bitmap thumb) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = UrlConstants.BaseUrl;
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = XCX_ID;
        object.path = path;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        // The card's thumbnail is larger, 500 px wide and capped at 128 KB.
        msg.thumbData = thumb(thumb != null ? thumb : BitmapFactory.decodeResource(mContext.getResources(), thumbRes), 500, 128 * 1024);
        send(msg, SendMessageToWX.Req.WXSceneSession, "miniProgram");
    }

    /**
     * Sends a web page card to a chat.
     */
    public static void shareWeb(String url, String title, String description, int thumbRes) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb(BitmapFactory.decodeResource(mContext.getResources(), thumbRes), 150, 32 * 1024);
        send(msg, SendMessageToWX.Req.WXSceneSession, "webpage");
    }

    /**
     * Opens the mini-program at page path.
     */
    public static void jumpXcx(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = XCX_ID;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private static void send(WXMediaMessage msg, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the share type plus the current millis, for example img followed
        // by the time, so each request gets a fresh tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * JPEG bytes of bitmap scaled to width, at the highest quality under maxBytes.
     */
    private static byte[] thumb(Bitmap bitmap, int width, int maxBytes) {
        // The height keeps the aspect ratio and is at least 1: a 600×400 bitmap at width 150 gives
        // 150×400/600 = 100.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, width * bitmap.getHeight() / bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 0);
        return out.toByteArray();
    }
}
