/*
 * Carries one product row of a category listing: identifiers, display text, several prices as
 * preformatted strings, tags, options and sales figures. There is no constructor, so the lists,
 * the options and every string start null and the int fields start at 0 until their setters run.
 * toString renders all fields on one line, quoting strings and printing lists through their own
 * toString.
 */
package com.obmero.bean;

import java.util.List;

//分类商品列表
public class RestListProductVO {

    // 商品编号
    private Integer productId;

    private String name;

    // 标题
    private String title;

    // 销售价格
    private String sellPrice;

    /**
     * Like the price fields, this is stored as a String, so any format rules belong to whoever
     * fills it; nothing here parses it.
     */
    private String sellScore;

    // 规格
    private String standard;

    /**
     * The string lists recommends and labels are kept by reference: a caller that later changes
     * the list it passed in also changes what this object reports.
     */
    private List<String> recommends;

    // 商品图片
    private String picUrl;

    // 商品标签
    private List<String> labels;

    // 新人价格
    private String fresherPrice;

    /**
     * bonusPrice sits apart from sellPrice and fresherPrice; the object holds all three
     * independently and does not choose which one applies.
     */
    private String bonusPrice;

    // 最低规格类 ，颜色或者尺码或者别的自定义类别名字
    private String option;

    // 规格属性信息
    private String attributeDesc;

    // 商品标签类型
    private int tag;

    /**
     * Unlike labels, options holds structured RestProductOption entries, and toString prints them
     * through RestProductOption's own toString.
     */
    private List<RestProductOption> options;

    /**
     * addCart is a plain int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int addCart;

    // 销售量
    private String sellCount;

    // 排名编号
    private String rankNum;

    // 商品类型
    private int type;

    // 分类
    private int categoryId;
    /**
     * categoryName is set separately from categoryId; nothing keeps the two consistent.
     */
    private String categoryName;

    public List<RestProductOption> getOptions() {
        return options;
    }

    public void setOptions(List<RestProductOption> options) {
        this.options = options;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOption() {
        return option;
    }

    public void setFresherPrice(String fresherPrice) {
        this.fresherPrice = fresherPrice;
    }

    public String getFresherPrice() {
        return fresherPrice;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * productId is an Integer, so this may return null, and unboxing it into an int without a
     * check throws NullPointerException.
     */
    public Integer getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public List<String> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<String> recommends) {
        this.recommends = recommends;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBonusPrice() {
        return bonusPrice;
    }

    public void setBonusPrice(String bonusPrice) {
        this.bonusPrice = bonusPrice;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getAddCart() {
        return addCart;
    }

    public void setAddCart(int addCart) {
        this.addCart = addCart;
    }

    public String getSellScore() {
        return sellScore;
    }

    public void setSellScore(String sellScore) {
        this.sellScore = sellScore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Field order here differs from declaration order, with type, addCart and options placed
        // late, and a new field appears here only if added by hand. Example: with productId 7,
        // name "Tea" and all else unset, the output begins RestListProductVO{productId=7,
        // name='Tea', title='null', and later shows tag=0.
        return "RestListProductVO{" +
                "productId=" + productId +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", sellScore='" + sellScore + '\'' +
                ", standard='" + standard + '\'' +
                ", recommends=" + recommends +
                ", picUrl='" + picUrl + '\'' +
                ", labels=" + labels +
                ", fresherPrice='" + fresherPrice + '\'' +
                ", bonusPrice='" + bonusPrice + '\'' +
                ", option='" + option + '\'' +
                ", attributeDesc='" + attributeDesc + '\'' +
                ", tag=" + tag +
                ", sellCount='" + sellCount + '\'' +
                ", rankNum='" + rankNum + '\'' +
                ", type=" + type +
                ", addCart=" + addCart +
                ", options=" + options +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                '}';
    }
}
