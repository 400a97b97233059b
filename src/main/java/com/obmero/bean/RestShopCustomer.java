/*
 * Describes one customer of a shop: picture URL, name, order price and order count, with even the
 * count held as a String.
 */
package com.obmero.bean;

public class RestShopCustomer {

    private String customerUrl;
    private String customerName;
    private String orderPrice;
    private String orderCount;

    public String getCustomerUrl() {
        return customerUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderCount() {
        return orderCount;
    }
}
