/*
 * Serializable order-confirmation model. It holds top-level amounts and tips as strings, the
 * chosen order coupon, a delivery address, selection flags for balance and score use, purchasable
 * coupons, and a list of Product groups that each hold Option line items. Product and Option are
 * nested static classes that also implement Serializable, so the whole tree is written with the
 * parent. A non-null RestDiscount, RestCustomerAddress or RestCoupon value that is not
 * serializable makes writing throw NotSerializableException. No class here declares
 * serialVersionUID, so the JVM derives one from the class shape and any field change alters it.
 */
package com.obmero.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestCreateOrder implements Serializable {
    /**
     * No initializer, so getDiscounts returns null until setDiscounts is called. productList and
     * buyCoupons, by contrast, start as empty lists.
     */
    private List<RestDiscount> discounts;
    /**
     * Starts as an empty ArrayList. The getter hands out this same list, so callers that add to it
     * change this order.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * All money values are strings, so arithmetic on them requires parsing first.
     */
    private String productsAmount;
    private String couponAmount;
    private String freightAmount;
    private String accountAmount;
    private String payAmount;
    /**
     * The coupon text and its int id are set independently; an unset id reads as 0.
     */
    private String orderCoupon;
    private int orderCouponId;
    /**
     * Free-form string; nothing here parses or checks it.
     */
    private String nodes;
    /**
     * Null until set; it holds one RestCustomerAddress object.
     */
    private RestCustomerAddress customerAddresses;
    /**
     * Primitive int flag. No values are defined for it here, and an unset flag reads as 0.
     */
    private int accountAmountSelect;
    /**
     * Display text; nothing here derives it from freightAmount.
     */
    private String freightTip;
    /**
     * Starts empty. buyCouponType is a separate int and reads as 0 when unset.
     */
    private List<RestCoupon> buyCoupons = new ArrayList<>();
    private int buyCouponType;
    /**
     * Score fields pair an amount string with an int selection flag, as accountAmount pairs with
     * accountAmountSelect. scoreDesc is extra display text.
     */
    private String scoreDesc;
    private String scoreAmount;
    private int scoreAmountSelect;

    public int getBuyCouponType() {
        return buyCouponType;
    }

    public void setBuyCouponType(int buyCouponType) {
        this.buyCouponType = buyCouponType;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<RestCoupon> getBuyCoupons() {
        return buyCoupons;
    }

    public void setBuyCoupons(List<RestCoupon> buyCoupons) {
        this.buyCoupons = buyCoupons;
    }

    public RestCustomerAddress getCustomerAddresses() {
        return customerAddresses;
    }

    public void setCustomerAddresses(RestCustomerAddress customerAddresses) {
        this.customerAddresses = customerAddresses;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public String getScoreAmount() {
        return scoreAmount;
    }

    public void setScoreAmount(String scoreAmount) {
        this.scoreAmount = scoreAmount;
    }

    public int getScoreAmountSelect() {
        return scoreAmountSelect;
    }

    public void setScoreAmountSelect(int scoreAmountSelect) {
        this.scoreAmountSelect = scoreAmountSelect;
    }

    public String getFreightTip() {
        return freightTip;
    }

    public void setFreightTip(String freightTip) {
        this.freightTip = freightTip;
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Passing null makes getProductList return null, losing the empty-list default.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public String getOrderCoupon() {
        return orderCoupon;
    }

    public void setOrderCoupon(String orderCoupon) {
        this.orderCoupon = orderCoupon;
    }

    public int getOrderCouponId() {
        return orderCouponId;
    }

    public void setOrderCouponId(int orderCouponId) {
        this.orderCouponId = orderCouponId;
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

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    public int getAccountAmountSelect() {
        return accountAmountSelect;
    }

    public void setAccountAmountSelect(int accountAmountSelect) {
        this.accountAmountSelect = accountAmountSelect;
    }

    public List<RestDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<RestDiscount> discounts) {
        this.discounts = discounts;
    }

    /**
     * One group of options under an initiator, with its user message, general message, per-product
     * coupon and delivery method. Its int productId defaults to 0.
     */
    public static class Product implements Serializable {
        private String userMessage;
        private String message;
        /**
         * productCoupon text and productCouponId are a pair set separately, as with the
         * order-level coupon, and an unset id is 0.
         */
        private String productCoupon;
        private int productCouponId;
        private int productId;
        /**
         * initiatorId and initiatorName are independent; nothing ties the name to the id.
         */
        private int initiatorId;
        private String initiatorName;
        private String deliveryMethod;
        /**
         * Null until set, unlike the parent's lists, so check it before iterating.
         */
        private List<Option> options;

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public String getProductCoupon() {
            return productCoupon;
        }

        public void setProductCoupon(String productCoupon) {
            this.productCoupon = productCoupon;
        }

        public int getProductCouponId() {
            return productCouponId;
        }

        public void setProductCouponId(int productCouponId) {
            this.productCouponId = productCouponId;
        }

        public String getUserMessage() {
            return userMessage;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getInitiatorId() {
            return initiatorId;
        }

        public void setInitiatorId(int initiatorId) {
            this.initiatorId = initiatorId;
        }

        public List<Option> getOptions() {
            return options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public void setInitiatorName(String initiatorName) {
            this.initiatorName = initiatorName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * One line item: product and option ids, a discount type and three content texts, name,
         * option title, image url, quantity, sell and fresher prices, type and status codes, sent
         * time and a score price.
         */
        public static class Option implements Serializable {
            private int productOptionId;
            /**
             * Option carries its own productId alongside the parent Product's, and nothing here
             * keeps the two equal.
             */
            private int productId;
            private String discountType;
            /**
             * discountContent, freeContent and giftContent are separate texts; none is derived
             * from discountType.
             */
            private String discountContent;
            private String freeContent;
            private String giftContent;
            private String productName;
            private String productOptionTitle;
            private String productUrl;
            /**
             * Quantity is an int, while the prices below are strings.
             */
            private int productNum;
            private String productSellPrice;
            private String productFresherPrice;
            /**
             * Type and status are raw int codes with no named values here; unset, they read as 0.
             */
            private int productType;
            private int productStatus;
            /**
             * Sent time is kept as a string with no parsing.
             */
            private String sentTime;
            /**
             * Score price is a string, like the money prices.
             */
            private String productSellScore;

            public int getProductOptionId() {
                return productOptionId;
            }

            public void setProductOptionId(int productOptionId) {
                this.productOptionId = productOptionId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getDiscountType() {
                return discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public String getDiscountContent() {
                return discountContent;
            }

            public void setDiscountContent(String discountContent) {
                this.discountContent = discountContent;
            }

            public String getFreeContent() {
                return freeContent;
            }

            public void setFreeContent(String freeContent) {
                this.freeContent = freeContent;
            }

            public String getGiftContent() {
                return giftContent;
            }

            public void setGiftContent(String giftContent) {
                this.giftContent = giftContent;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductOptionTitle() {
                return productOptionTitle;
            }

            public void setProductOptionTitle(String productOptionTitle) {
                this.productOptionTitle = productOptionTitle;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public String getProductSellPrice() {
                return productSellPrice;
            }

            public void setProductSellPrice(String productSellPrice) {
                this.productSellPrice = productSellPrice;
            }

            public String getProductFresherPrice() {
                return productFresherPrice;
            }

            public void setProductFresherPrice(String productFresherPrice) {
                this.productFresherPrice = productFresherPrice;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(int productStatus) {
                this.productStatus = productStatus;
            }

            public String getSentTime() {
                return sentTime;
            }

            public void setSentTime(String sentTime) {
                this.sentTime = sentTime;
            }

            public String getProductSellScore() {
                return productSellScore;
            }

            public void setProductSellScore(String productSellScore) {
                this.productSellScore = productSellScore;
            }
        }
    }
}
