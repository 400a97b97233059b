// Stand-in for the WeChat app (com.tencent.mm), which the real WeChat SDK in the app talks to for sign-in, pay and
// sharing; WeChat itself is not rebuilt. AppHost installs it whenever it launches the app. It answers what the SDK sends
// as WeChat would, through the SDK's own intent channel, into the app's .wxapi callback activities: a sign-in with an auth
// code of its one made-up user, a share as sent (and records it), a payment as cancelled: as a billing stand-in it never
// answers paid. Its content provider records the app's queries (mini-program launches).
package com.obmero.stub.runner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.android.controller.ContentProviderController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.robolectric.Shadows.shadowOf;

public class WeChat extends ContentProvider {
    /** The auth code of the one WeChat user; the shop server stand-in's OAuth calls turn it into that user (union_wxuser). */
    private static final String CODE = "wxuser";
    /** The app's queries of WeChat's content provider (mini-program launches). */
    public final List<String> queries = new ArrayList<>();
    /** The shares the app sent. */
    public final List<SendMessageToWX.Req> shares = new ArrayList<>();
    /** How a payment is answered: the user cancels it. */
    public Function<PayReq, PayResp> pay = req -> {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return resp;
    };
    private Context app;

    /** Installs WeChat (with the signature the SDK checks, read from the SDK) and its content provider, once. */
    void install(Context app) {
        if (this.app != null) {
            return;
        }
        this.app = app;
        PackageInfo pi = new PackageInfo();
        pi.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.metaData = new Bundle(); // what the SDK asks: the SDK version it supports, where payments go
        pi.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        pi.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", MMessageActV2.MM_MSG_ENTRY_CLASS_NAME);
        try {
            Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            sig.setAccessible(true);
            pi.signatures = new Signature[]{new Signature((String) sig.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getPackageManager()).installPackage(pi);
        ContentProviderController.of(this).create("com.tencent.mm.sdk.comm.provider");
    }

    /** Takes a request the app sent to WeChat and answers it into the app's callback activity, sent as WeChat. */
    void receive(Intent intent) {
        Bundle in = AppHost.extras(intent);
        String entry = MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        BaseResp resp;
        switch (in.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Req auth = new SendAuth.Req();
                auth.fromBundle(in);
                SendAuth.Resp signedIn = new SendAuth.Resp();
                signedIn.code = CODE;
                signedIn.state = auth.state;
                resp = signedIn;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                SendMessageToWX.Req share = new SendMessageToWX.Req();
                share.fromBundle(in);
                shares.add(share);
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayReq payment = new PayReq();
                payment.fromBundle(in);
                resp = pay.apply(payment);
                entry = ".wxapi.WXPayEntryActivity";
                break;
            default:
                return;
        }
        resp.transaction = in.getString("_wxapi_basereq_transaction");
        Bundle out = new Bundle();
        resp.toBundle(out);
        out.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = in.getString(ConstantsAPI.APP_PACKAGE);
        args.targetClassName = args.targetPkgName + entry;
        args.content = "weixin://sendresp";
        args.bundle = out;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        queries.add(uri.getLastPathSegment() + " " + Arrays.toString(selectionArgs));
        return new MatrixCursor(new String[]{"_id"});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
