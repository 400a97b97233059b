// Stand-in for the Xiaomi MiPush SDK (LoggerInterface), which no registry serves.
package com.xiaomi.channel.commonutils.logger;

/** Stand-in for the Xiaomi MiPush SDK's LoggerInterface (no registry serves it). */
public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
