/*
 * Gson fills the private fields from each reply; RxHelper checks isSuccess and, on failure, turns
 * getCode and getMsg into a ServerException.
 */
package com.obmero.internet;

/**
 * The server's envelope {"code":..,"msg":..,"data":..}; code 200 means success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
