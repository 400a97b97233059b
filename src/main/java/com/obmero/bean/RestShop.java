/*
 * Describes a shop: an int status and id, its name, photo URL and phone, two invite codes,
 * withdrawn and remaining bonus amounts as text, and a customer count. Every field is read through
 * a getter only, and nothing here relates the two bonus figures to each other.
 */
package com.obmero.bean;

public class RestShop {

    private int status;
    private int shopId;
    private String shopName;
    private String shopPhotoUrl;
    private String phone;
    /**
     * inviteCode and inviteShopCode are separate values; neither is derived from the other here.
     */
    private String inviteCode;
    private String inviteShopCode;
    private String withdrewBonus;
    private String remainedBonus;
    private int customerCount;

    public int getStatus() {
        return status;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhotoUrl() {
        return shopPhotoUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteShopCode() {
        return inviteShopCode;
    }

    public String getWithdrewBonus() {
        return withdrewBonus;
    }

    public String getRemainedBonus() {
        return remainedBonus;
    }

    public int getCustomerCount() {
        return customerCount;
    }
}
