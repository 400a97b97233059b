/*
 * Holds a cart: an amount and a list of initiators, each owning its products, with a flag at all
 * three levels. Only the three flags and a product's count have setters, so those are the only
 * values that can be changed on an existing object. Everything else is read through getters alone.
 */
package com.obmero.bean;

import java.util.List;

public class RestCart {

    /**
     * Kept as a String, so any sum or comparison must parse it first.
     */
    private String amount;
    /**
     * setFlag changes only this cart-level value; nothing here pushes it down to the initiator or
     * product flags, which must be updated separately.
     */
    private int flag;
    private List<Initiator> initiatorList;

    public String getAmount() {
        return amount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<Initiator> getInitiatorList() {
        return initiatorList;
    }

    /**
     * Groups products under one initiator id and name; its flag is independent of both the cart's
     * flag and its products' flags.
     */
    public static class Initiator {

        private int initiatorId;
        private String initiatorName;
        private int flag;
        /**
         * Null if never set. getProducts returns this same list, so edits to the returned list
         * alter this object.
         */
        private List<Product> products;

        public int getInitiatorId() {
            return initiatorId;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public List<Product> getProducts() {
            return products;
        }

        /**
         * One cart line: ids for the entry, the product and its chosen option, plus display text,
         * prices as Strings, and a mutable count and flag.
         */
        public static class Product {

            private int id;
            private int productId;
            private int optionId;
            private String discountType;
            private String discountContent;
            private String productImage;
            private String productName;
            private String optionTitle;
            /**
             * Both option prices are held as text and must be parsed before any arithmetic.
             */
            private String optionSellPrice;
            /**
             * setCount changes only this value; nothing here recomputes the cart amount from it.
             */
            private int count;
            private int productType;
            private String sentTime;
            private String freeContent;
            private String giftContent;
            private String optionFresherPrice;
            /**
             * A separate value from flag below, and unlike flag it has no setter.
             */
            private int optionsFlag;
            private int flag;
            private int status;

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public int getOptionId() {
                return optionId;
            }

            public String getDiscountType() {
                return discountType;
            }

            public String getDiscountContent() {
                return discountContent;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductName() {
                return productName;
            }

            public String getOptionTitle() {
                return optionTitle;
            }

            public String getOptionSellPrice() {
                return optionSellPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getProductType() {
                return productType;
            }

            public String getSentTime() {
                return sentTime;
            }

            public String getFreeContent() {
                return freeContent;
            }

            public String getGiftContent() {
                return giftContent;
            }

            public String getOptionFresherPrice() {
                return optionFresherPrice;
            }

            public int getOptionsFlag() {
                return optionsFlag;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
