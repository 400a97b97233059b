/*
 * Holds a bank name, bank card number, real name, ID card number and remaining bonus, all as
 * Strings read through getters.
 */
package com.obmero.bean;

public class Shop {

    private String bankName;
    private String bankCardNo;
    private String realName;
    private String idCard;
    private String remainedBonus;

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRemainedBonus() {
        return remainedBonus;
    }
}
