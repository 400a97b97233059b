/*
 * Holds one gift-card item for a response: its id, name, image address, marked and sell prices as
 * text, a rule text, and the products it covers. The constructor starts the product list empty.
 * The three-argument setProductList adds one Product per call, so callers build the list entry by
 * entry, while the list overload swaps in a whole list. Product is an inner, not static, class, so
 * each entry is tied to the RestGiftDetail that created it.
 */
package com.obmero.bean;

import java.util.ArrayList;
import java.util.List;

public class RestGiftDetail {

    private int giftCardItemId;

    private String giftCardItemName;

    private String giftCardItemImgUrl;

    private String giftCardItemMarkedPrice;

    private String giftCardItemSellPrice;

    private String rule;

    private List<Product> productList;

    /**
     * Starting with an empty list lets the appending setProductList run without a null check;
     * every other field stays at 0 or null until its setter runs.
     */
    public RestGiftDetail(){
        productList = new ArrayList<Product>();
    }

    public int getGiftCardItemId() {
        return giftCardItemId;
    }

    public void setGiftCardItemId(int giftCardItemId) {
        this.giftCardItemId = giftCardItemId;
    }

    public String getGiftCardItemName() {
        return giftCardItemName;
    }

    public void setGiftCardItemName(String giftCardItemName) {
        this.giftCardItemName = giftCardItemName;
    }

    public String getGiftCardItemMarkedPrice() {
        return giftCardItemMarkedPrice;
    }

    public void setGiftCardItemMarkedPrice(String giftCardItemMarkedPrice) {
        this.giftCardItemMarkedPrice = giftCardItemMarkedPrice;
    }

    public String getGiftCardItemSellPrice() {
        return giftCardItemSellPrice;
    }

    public void setGiftCardItemSellPrice(String giftCardItemSellPrice) {
        this.giftCardItemSellPrice = giftCardItemSellPrice;
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Appends rather than replaces: calls with (5, 12, "a") and then (6, 13, "b") leave two
     * entries in that order. It adds to whatever list is current, including one passed to the list
     * overload.
     */
    public void setProductList(int productId, int productOptionId, String text) {
        productList.add(new Product(productId, productOptionId, text));
    }

    public String getGiftCardItemImgUrl() {
        return giftCardItemImgUrl;
    }

    public void setGiftCardItemImgUrl(String giftCardItemImgUrl) {
        this.giftCardItemImgUrl = giftCardItemImgUrl;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * As an inner class, a Product can only be made through an enclosing instance, as in
     * detail.new Product(1, 2, "x"), or from inside RestGiftDetail.
     */
    public class Product {

        // 商品编号
        private int productId;

        // 规格编号
        private int productOptionId;

        private String text;

        public Product(int productId, int productOptionId, String text) {
            this.productId = productId;
            this.productOptionId = productOptionId;
            this.text = text;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductOptionId() {
            return productOptionId;
        }

        public String getText() {
            return text;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductOptionId(int productOptionId) {
            this.productOptionId = productOptionId;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
