/*
 * Describes one order in a list. It holds the order's ids and number, its creation time, and its
 * pay, amount and refund figures as text. It also holds the initiator and status, an express
 * number, seven boolean orderBtn flags, and its products. Product repeats several order-level
 * fields, from orderItemId and status to the money figures and two of the button flags, so each
 * product line carries its own values. Nothing here keeps those copies in step with the order's.
 */
package com.obmero.bean;

import java.util.List;

public class RestMyOrderList {

    private int orderId;
    private int orderItemId;
    private int orderStatusId;
    private String orderNo;
    private String createTime;
    /**
     * orderPay, orderAmount and orderRefund are Strings, so they must be parsed before any
     * arithmetic or comparison.
     */
    private String orderPay;
    private String orderAmount;
    private String orderRefund;
    private String initiatorName;
    private String orderStatus;
    private String expressNumber;
    /**
     * The seven orderBtn booleans default to false when never set, and their getters use the get
     * prefix rather than is.
     */
    private boolean orderBtnPay;
    private boolean orderBtnShare;
    private boolean orderBtnDelete;
    private boolean orderBtnEvaluate;
    private boolean orderBtnLogistics;
    private boolean orderBtnRefundApply;
    private boolean orderBtnRefundDetail;
    /**
     * Null if never set. getProducts hands out this same list, so a caller that edits it changes
     * the order.
     */
    private List<Product> products;

    public int getOrderId() {
        return orderId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderRefund() {
        return orderRefund;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public boolean getOrderBtnPay() {
        return orderBtnPay;
    }

    public boolean getOrderBtnShare() {
        return orderBtnShare;
    }

    public boolean getOrderBtnDelete() {
        return orderBtnDelete;
    }

    public boolean getOrderBtnEvaluate() {
        return orderBtnEvaluate;
    }

    public boolean getOrderBtnLogistics() {
        return orderBtnLogistics;
    }

    public boolean getOrderBtnRefundApply() {
        return orderBtnRefundApply;
    }

    public boolean getOrderBtnRefundDetail() {
        return orderBtnRefundDetail;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * One product line of the order, with its own id, picture URL, name, option title, price text,
     * count and int type.
     */
    public static class Product {

        private int productId;
        private String productUrl;
        private String productName;
        private String productOptionTitle;
        private String productPrice;
        private int productNum;
        private int productType;
        private String sentTime;
        /**
         * This field and the ones after it mirror fields of the same names on the enclosing order,
         * but are read separately through this class's getters.
         */
        private int orderItemId;
        private String initiatorName;
        private String orderStatus;
        private String orderPay;
        private String orderAmount;
        private String orderRefund;
        private String expressNumber;
        /**
         * Only the evaluate and logistics flags are repeated per product; the pay, share, delete
         * and refund flags exist on the order alone.
         */
        private boolean orderBtnEvaluate;
        private boolean orderBtnLogistics;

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

        public String getSentTime() {
            return sentTime;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderRefund() {
            return orderRefund;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public boolean getOrderBtnEvaluate() {
            return orderBtnEvaluate;
        }

        public boolean getOrderBtnLogistics() {
            return orderBtnLogistics;
        }
    }
}
