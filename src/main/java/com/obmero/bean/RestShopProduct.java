/*
 * Holds a shop's int id plus its URL and name as Strings.
 */
package com.obmero.bean;

public class RestShopProduct {

    private int shopId;
    private String shopUrl;
    private String shopName;

    public int getShopId() {
        return shopId;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getShopName() {
        return shopName;
    }
}
