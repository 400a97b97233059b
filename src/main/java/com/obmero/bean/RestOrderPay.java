/*
 * Holds what is needed to pay one order: its id, amount as text, type, a time string, and a
 * RestAliPayVO and a RestWXPayVO payload, each null until set.
 */
package com.obmero.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if any non-null aliPayVO and wxPayModel are
 * serializable too; with no serialVersionUID declared, Java derives one from the class shape, so
 * adding a field changes it.
 */
public class RestOrderPay implements Serializable{

    private int orderId;
    private String payAmount;
    private int orderType;
    private String subPayTime;
    private RestAliPayVO aliPayVO;
    private RestWXPayVO wxPayModel;

    public RestAliPayVO getAliPayVO() {
        return aliPayVO;
    }

    public void setAliPayVO(RestAliPayVO aliPayVO) {
        this.aliPayVO = aliPayVO;
    }

    public RestWXPayVO getWxPayModel() {
        return wxPayModel;
    }

    public void setWxPayModel(RestWXPayVO wxPayModel) {
        this.wxPayModel = wxPayModel;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSubPayTime() {
        return subPayTime;
    }

    public void setSubPayTime(String subPayTime) {
        this.subPayTime = subPayTime;
    }

}
