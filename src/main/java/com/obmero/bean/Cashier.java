/*
 * Data holder for one payment option: a selection flag, an id, an int image value, a display name
 * and two coupon text lines.
 */
package com.obmero.bean;

public class Cashier {



    /**
     * Boxed Boolean, so it is null until set, and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean is_selected;
    private int pay_id;
    private int pay_image;
    private String pay_name;
    /**
     * Two independent coupon texts; nothing here relates them to each other.
     */
    private String pay_coupon1;
    private String pay_coupon2;

    public Boolean getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(Boolean is_selected) {
        this.is_selected = is_selected;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public int getPay_image() {
        return pay_image;
    }

    public void setPay_image(int pay_image) {
        this.pay_image = pay_image;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_coupon1() {
        return pay_coupon1;
    }

    public void setPay_coupon1(String pay_coupon1) {
        this.pay_coupon1 = pay_coupon1;
    }

    public String getPay_coupon2() {
        return pay_coupon2;
    }

    public void setPay_coupon2(String pay_coupon2) {
        this.pay_coupon2 = pay_coupon2;
    }
}
