// Stand-in for the Xiaomi MiPush SDK (Logger), which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Stand-in for the Xiaomi MiPush SDK's Logger (no registry serves it): keeps the logger it is given. */
public final class Logger {

    public static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface logger) {
        Logger.logger = logger;
    }
}
