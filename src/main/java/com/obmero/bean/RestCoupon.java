/*
 * Describes one coupon, with amounts and limits as text and an int type and button code. select is
 * the one mutable field, changed through setSelect, while canSelect has only a getter. The class
 * is Serializable, so an instance can be passed in a Bundle.
 */
package com.obmero.bean;

import java.io.Serializable;

public class RestCoupon implements Serializable {

    private int id;
    private String amount;
    private String limitAmount;
    private int couponType;
    private String limitTitle;
    private String limitTime;
    private boolean select;
    private boolean canSelect;
    private int buttonStatus;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getLimitTitle() {
        return limitTitle;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getCanSelect() {
        return canSelect;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }
}
