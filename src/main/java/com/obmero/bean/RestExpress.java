/*
 * Bundles a shipment lookup: the receiving address as a RestCustomerAddress, an order status, the
 * express company and number, a message, an int code, and a list of ExpressData entries. Unlike
 * the address it embeds, this class is not Serializable.
 */
package com.obmero.bean;

import java.util.List;

public class RestExpress {

    private RestCustomerAddress address;
    private int orderStatus;
    private String expressCompany;
    private String expressNo;
    private String message;
    private int code;
    private List<ExpressData> expressData;

    public RestCustomerAddress getAddress() {
        return address;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<ExpressData> getExpressData() {
        return expressData;
    }

    /**
     * Each entry pairs a time string with its context text.
     */
    public static class ExpressData {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
