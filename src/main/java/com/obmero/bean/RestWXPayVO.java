/*
 * Holds the seven String values of a payment request, each read only through a getter. The class
 * is Serializable, so an instance can be put in a Bundle.
 */
package com.obmero.bean;

import java.io.Serializable;

/** WeChat pay data of an order, handed to the SDK's PayReq by CashierActivity. */
public class RestWXPayVO implements Serializable {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue because package is a Java keyword and cannot be used as a field name.
     */
    private String packageValue;
    private String nonceStr;
    /**
     * Kept as a String, so no numeric conversion happens in this class.
     */
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
