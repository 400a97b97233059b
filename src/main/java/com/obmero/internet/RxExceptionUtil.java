package com.obmero.internet;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Maps a request's error to the code and message handed to BaseObserver.onFailure: a server
 * response's own code and msg, the HTTP status, or -1 for anything else.
 */
public class RxExceptionUtil {

    static class ServerException extends RuntimeException {
        final int code;

        ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static int exceptionCode(Throwable e) {
        if (e instanceof ServerException) {
            return ((ServerException) e).code;
        }
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        }
        return -1;
    }

    public static String exceptionHandler(Throwable e) {
        if (e instanceof ServerException) {
            return e.getMessage();
        }
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof IOException) {
            return "网络连接失败";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
