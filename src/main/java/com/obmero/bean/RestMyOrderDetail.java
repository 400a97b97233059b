/*
 * Describes one order for a detail view: number and times, a breakdown of amounts as preformatted
 * strings, type and status codes, gift-sharing texts, the delivery address, the ordered products,
 * and flags for which action buttons to offer. The constructor starts the product list empty, and
 * addProduct appends one Product per call, built from twelve values in a fixed order. The button
 * flags are Boolean objects, so each can be true, false or null; only orderBtnReceiptDetail has a
 * default, false.
 */
package com.obmero.bean;

import java.util.ArrayList;
import java.util.List;

public class RestMyOrderDetail {

    private String shareText;
    private String orderNo;
    private String createTime;
    /**
     * All amounts here are Strings, so this class does no arithmetic, and nothing checks that the
     * parts add up to payAmount.
     */
    private String productsAmount;

    private String scoreAmount;
    private String couponAmount;
    private String freightAmount;
    private String accountAmount;
    private String payAmount;

    private String giftCardAmount;

    private String orderPay;
    /**
     * orderType and orderStatus are raw int codes whose meanings come from whoever sets them; an
     * unset value reads 0.
     */
    private int orderType;
    private int orderStatus;
    private String payTime;
    private String giftSender;
    private String giftShareStatus;
    private String giftComment;

    /**
     * Despite the plural name this holds a single RestCustomerAddress, null until set.
     */
    private RestCustomerAddress customerAddresses;
    private List<Product> productList;

    /**
     * These Boolean flags start null, so reading one into a boolean without a null check throws
     * NullPointerException until its setter has run.
     */
    private Boolean orderBtnPay;
    private Boolean orderBtnDelete;
    private Boolean orderBtnReceipt;
    private Boolean orderBtnShare;

    /**
     * The only flag given a default, so it reads false rather than null when never set.
     */
    private Boolean orderBtnReceiptDetail = false;

    /**
     * With the list created here, addProduct can be called straight away; every other field is
     * left at null or 0.
     */
    public RestMyOrderDetail(){
        productList = new ArrayList<Product>();
    }

    /**
     * Appends to the current list, so after setProductList the new product lands in the
     * replacement list. Arguments pass straight to the Product constructor in the same order;
     * several ints and several Strings sit next to each other, so a swapped pair still compiles.
     * Example: addProduct(3, "Tea", 9, "500g", url, 2, "18.00", 1, 0, null, null, null) adds one
     * line with quantity 2.
     */
    public void addProduct(int productId, String productName, int productOptionId,
                           String productOptionTitle, String productUrl, int productNum,
                           String productPrice, int productType, int productStatus, String sentTime,
                           String initiatorName, String userMessage) {
        productList.add(new Product(productId, productName,
                productOptionId, productOptionTitle, productUrl, productNum, productPrice,
                productType, productStatus, sentTime, initiatorName, userMessage));
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getScoreAmount() {
        return scoreAmount;
    }

    public void setScoreAmount(String scoreAmount) {
        this.scoreAmount = scoreAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Replaces the list wholesale; later addProduct calls append to the list passed in, which must
     * be non-null and mutable for them to succeed.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public RestCustomerAddress getCustomerAddresses() {
        return customerAddresses;
    }

    public void setCustomerAddresses(RestCustomerAddress customerAddresses) {
        this.customerAddresses = customerAddresses;
    }

    public String getGiftSender() {
        return giftSender;
    }

    public void setGiftSender(String giftSender) {
        this.giftSender = giftSender;
    }

    public String getGiftComment() {
        return giftComment;
    }

    public void setGiftComment(String giftComment) {
        this.giftComment = giftComment;
    }

    public String getGiftShareStatus() {
        return giftShareStatus;
    }

    public void setGiftShareStatus(String giftShareStatus) {
        this.giftShareStatus = giftShareStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductsAmount() {
        return productsAmount;
    }

    public void setProductsAmount(String productsAmount) {
        this.productsAmount = productsAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Boolean getOrderBtnPay() {
        return orderBtnPay;
    }

    public void setOrderBtnPay(Boolean orderBtnPay) {
        this.orderBtnPay = orderBtnPay;
    }

    public Boolean getOrderBtnDelete() {
        return orderBtnDelete;
    }

    public void setOrderBtnDelete(Boolean orderBtnDelete) {
        this.orderBtnDelete = orderBtnDelete;
    }

    public Boolean getOrderBtnReceipt() {
        return orderBtnReceipt;
    }

    public void setOrderBtnReceipt(Boolean orderBtnReceipt) {
        this.orderBtnReceipt = orderBtnReceipt;
    }

    public Boolean getOrderBtnShare() {
        return orderBtnShare;
    }

    public void setOrderBtnShare(Boolean orderBtnShare) {
        this.orderBtnShare = orderBtnShare;
    }

    /**
     * Returns false rather than null when never set, unlike the other button getters.
     */
    public Boolean getOrderBtnReceiptDetail() {
        return orderBtnReceiptDetail;
    }

    public void setOrderBtnReceiptDetail(Boolean orderBtnReceiptDetail) {
        this.orderBtnReceiptDetail = orderBtnReceiptDetail;
    }

    /**
     * An inner class with getters only: once built, a product's values cannot change through this
     * API, so an edit means building a new entry. Outside code needs an enclosing instance to
     * create one, as in detail.new Product(...), which addProduct supplies implicitly.
     */
    public class Product {

        private int productId;
        private String productName;
        private int productOptionId;
        private String productOptionTitle;
        private String productUrl;
        private int productNum;
        private String productPrice;
        private int productType;
        private int productStatus;
        /**
         * sentTime, initiatorName and userMessage are stored as given and may be null, as nothing
         * here checks them.
         */
        private String sentTime;
        private String initiatorName;
        private String userMessage;

        public Product(int productId, String productName, int productOptionId,
                       String productOptionTitle, String productUrl, int productNum,
                       String productPrice, int productType, int productStatus, String sentTime,
                       String initiatorName, String userMessage) {
            this.productId = productId;
            this.productName = productName;
            this.productOptionId = productOptionId;
            this.productOptionTitle = productOptionTitle;
            this.productUrl = productUrl;
            this.productNum = productNum;
            this.productPrice = productPrice;
            this.productType = productType;
            this.productStatus = productStatus;
            this.sentTime = sentTime;
            this.initiatorName = initiatorName;
            this.userMessage = userMessage;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductOptionId() {
            return productOptionId;
        }

        public String getProductOptionTitle() {
            return productOptionTitle;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public int getProductType() {
            return productType;
        }

        public int getProductStatus() {
            return productStatus;
        }

        public String getSentTime() {
            return sentTime;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public String getUserMessage() {
            return userMessage;
        }
    }
}
