/*
 * Holds one discount's type label, content and amount, all as Strings; it is Serializable, so it
 * fits in a Bundle.
 */
package com.obmero.bean;

import java.io.Serializable;

public class RestDiscount implements Serializable {

    private String typeText;
    private String content;
    private String amount;

    public String getTypeText() {
        return typeText;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }
}
