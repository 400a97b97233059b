/*
 * Holds invoice details: an int type, a code, a title, and a contact email and phone, all exposed
 * only through getters.
 */
package com.obmero.bean;

public class RestInvoice {

    private int type;
    private String code;
    private String title;
    private String email;
    private String phone;

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
