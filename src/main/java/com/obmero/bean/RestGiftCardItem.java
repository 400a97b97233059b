/*
 * Describes one gift card item by id and name, together with the products it contains. Product can
 * also be built directly through a five-argument constructor. Its no-argument constructor leaves
 * productId and count at 0 and the Strings null.
 */
package com.obmero.bean;

import java.util.List;

public class RestGiftCardItem {

    private int giftCardItemId;
    private String giftCardItemName;
    private List<Product> productList;

    public int getGiftCardItemId() {
        return giftCardItemId;
    }

    public String getGiftCardItemName() {
        return giftCardItemName;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public static class Product {

        private int productId;
        private String productName;
        private String productPicUrl;
        private String productOptionTitle;
        private int count;

        /**
         * Declared explicitly because adding the five-argument constructor removes Java's implicit
         * no-argument one.
         */
        public Product() {
        }

        /**
         * Arguments are stored in the order id, name, picture URL, option title, count. Swapping
         * the three String arguments would still compile but would put values in the wrong fields.
         */
        public Product(int productId, String productName, String productPicUrl, String productOptionTitle, int count) {
            this.productId = productId;
            this.productName = productName;
            this.productPicUrl = productPicUrl;
            this.productOptionTitle = productOptionTitle;
            this.count = count;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public String getProductOptionTitle() {
            return productOptionTitle;
        }

        public int getCount() {
            return count;
        }
    }
}
