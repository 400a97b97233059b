/*
 * Data holder for one selectable coupon. It stores an id, the amount and usage condition, a type
 * code with its display text, exclusion, content and validity term, plus flags for whether it is
 * selected and whether it may be selected.
 */
package com.obmero.bean;

public class CouponSelect {
    /**
     * Primitive, so an unset id reads as 0.
     */
    private int coupon_id;
    /**
     * Amount and condition are text, so comparisons or sums need parsing first.
     */
    private String coupon_amount;
    private String coupon_condition;
    /**
     * The numeric type and its text are stored separately, and no code here keeps them consistent.
     */
    private int coupon_type;
    private String coupon_type_text;
    private String coupon_exclusion;
    private String coupon_content;
    private String coupon_term;
    /**
     * Both flags are boxed Booleans that stay null until set, and unboxing null in an if test
     * throws NullPointerException.
     */
    private Boolean is_select;
    private Boolean can_select;

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_condition() {
        return coupon_condition;
    }

    public void setCoupon_condition(String coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_type_text() {
        return coupon_type_text;
    }

    public void setCoupon_type_text(String coupon_type_text) {
        this.coupon_type_text = coupon_type_text;
    }

    public String getCoupon_exclusion() {
        return coupon_exclusion;
    }

    public void setCoupon_exclusion(String coupon_exclusion) {
        this.coupon_exclusion = coupon_exclusion;
    }

    public String getCoupon_content() {
        return coupon_content;
    }

    public void setCoupon_content(String coupon_content) {
        this.coupon_content = coupon_content;
    }

    public String getCoupon_term() {
        return coupon_term;
    }

    public void setCoupon_term(String coupon_term) {
        this.coupon_term = coupon_term;
    }

    public Boolean getIs_select() {
        return is_select;
    }

    public void setIs_select(Boolean is_select) {
        this.is_select = is_select;
    }

    public Boolean getCan_select() {
        return can_select;
    }

    public void setCan_select(Boolean can_select) {
        this.can_select = can_select;
    }
}
