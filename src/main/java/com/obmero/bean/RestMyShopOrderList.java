/*
 * Describes one order as seen from a shop: pay time, status, bonus, and the customer's name and
 * picture URL, all as Strings, plus the order's product lines.
 */
package com.obmero.bean;

import java.util.List;

public class RestMyShopOrderList {

    private String payTime;
    private String orderStatus;
    /**
     * Held as text, so it has to be parsed before bonuses can be added or compared.
     */
    private String orderBonus;
    private String orderCustomer;
    private String orderCustomerUrl;
    private List<Product> products;

    public String getPayTime() {
        return payTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderBonus() {
        return orderBonus;
    }

    public String getOrderCustomer() {
        return orderCustomer;
    }

    public String getOrderCustomerUrl() {
        return orderCustomerUrl;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Carries a product's id, picture URL, name, option title, price as text, count and int type.
     * It has the same seven fields as RestMyOrderList.Product's first seven, but it is a separate
     * class, so neither can be used in place of the other.
     */
    public static class Product {

        private int productId;
        private String productUrl;
        private String productName;
        private String productOptionTitle;
        private String productPrice;
        private int productNum;
        private int productType;

        public int getProductId() {
            return productId;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductOptionTitle() {
            return productOptionTitle;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public int getProductType() {
            return productType;
        }
    }
}
