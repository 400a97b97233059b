// Stand-in for the Xiaomi MiPush SDK (MiPushClient), which no registry serves; it sends nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for the Xiaomi MiPush SDK's MiPushClient (no registry serves it): records what it is given, sends nothing. */
public final class MiPushClient {

    public static String appId, appKey, alias, topic;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
    }

    public static void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
    }

    public static void subscribe(Context context, String topic, String category) {
        MiPushClient.topic = topic;
    }
}
