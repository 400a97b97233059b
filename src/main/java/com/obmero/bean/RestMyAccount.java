/*
 * Gathers the figures shown on an account page: nickname, avatar, balance, score and coupon counts
 * as strings, the unpaid order count as an int, and two image lists.
 */
package com.obmero.bean;

import com.obmero.bean.index.RestIndexFocusPic;

import java.util.ArrayList;
import java.util.List;

public class RestMyAccount {

    private String nickName;
    private String avatar;
    private String balanceAmount;
    private String scoreCount;
    private String couponCount;
    private int unPayOrderCount;
    /**
     * blockImages is not created by the constructor, so it stays null until setBlockImages is
     * called, while images starts empty.
     */
    private List<String> blockImages;
    private List<RestIndexFocusPic> images;

    /**
     * Only images is initialized here, so callers may add focus pictures to the returned list
     * without setting it first.
     */
    public RestMyAccount() {
        images = new ArrayList<>();
    }

    public String getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(String scoreCount) {
        this.scoreCount = scoreCount;
    }

    /**
     * An int field, so an unset count reads 0.
     */
    public int getUnPayOrderCount() {
        return unPayOrderCount;
    }

    public void setUnPayOrderCount(int unPayOrderCount) {
        this.unPayOrderCount = unPayOrderCount;
    }

    public List<String> getBlockImages() {
        return blockImages;
    }

    public void setBlockImages(List<String> blockImages) {
        this.blockImages = blockImages;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public List<RestIndexFocusPic> getImages() {
        return images;
    }

    public void setImages(List<RestIndexFocusPic> images) {
        this.images = images;
    }
}
