/*
 * Holds what a product detail page shows: options and discounts, three lists of image-and-text
 * advantage entries, pictures, names and titles, one option's prices and score as strings, a
 * review summary, a buyer quote, delivery and address info, a share link, a status tip and shop
 * data. There is no constructor, so every list and object field starts null and every int starts 0
 * until its setter runs. Values are held by reference as given; no setter copies or checks its
 * argument.
 */
package com.obmero.bean;

import java.util.List;

public class RestProductInfo {

    /**
     * Each RestProductOption here is a separate entry; the optionId, optionTitle and option price
     * fields below hold one option's values, and nothing links them to an entry of this list.
     */
    private List<RestProductOption> options;

    // 有货标记
    private int productStatus;

    // 折扣或者拼团信息
    private List<RestDiscount> discounts;

    /**
     * safety, health and taste share the ProductAdvantage shape, an image paired with a text, so
     * entries in any of the three are built the same way.
     */
    private List<ProductAdvantage> safety;

    private List<ProductAdvantage> health;

    private List<ProductAdvantage> taste;

    /**
     * Plain picture strings, in the order the caller supplies.
     */
    private List<String> productImages;

    // 商品编号
    private int productId;

    // 商品名字
    private String productName;

    // 商品标题
    private String productTitle;

    // 规格编号
    private int optionId;

    private String optionTitle;

    /**
     * The option sell price, marked price, score, fresher price and commission are all Strings;
     * any formatting is fixed by the caller, and this class never parses them.
     */
    private String optionSellPrice;

    // 规格属性信息
    private String productAttributeDesc;

    // 评论信息
    private RestProductEvaluate restProductEvaluate;

    //地址类型
    private int typeByAddress;

    //地址内容
    private String sendAddress;

    // 购买人姓名
    private String buyerName;

    // 称号
    private String buyerTitle;

    // 购买人头像
    private String buyerAvatar;

    // 购买人评论
    private String buyer_comment;

    // 商品资料
    private String productInfo;

    // 商品类型
    private int productType;

    // 配送时间标签
    private String productSentTime;

    // 分享地址
    private String shareUrl;

    // 商品状态提示
    private String statusTip;

    // 商铺名称
    private String shopName;

    // 商铺头像
    private String shopPhotoUrl;
    // 标价
    private String optionMarkedPrice;

    // 售卖积分
    private String optionSellScore;

    //加购
    private int addCart;

    //佣金
    private String commissionPrice;

    // 店铺编号
    private int shopId;

    /**
     * productStatus is a raw int flag; an unset value reads 0, and the class does not tie it to
     * statusTip.
     */
    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhotoUrl() {
        return shopPhotoUrl;
    }

    public void setShopPhotoUrl(String shopPhotoUrl) {
        this.shopPhotoUrl = shopPhotoUrl;
    }

    public List<RestProductOption> getOptions() {
        return options;
    }

    public void setOptions(List<RestProductOption> options) {
        this.options = options;
    }

    public List<RestDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<RestDiscount> discounts) {
        this.discounts = discounts;
    }

    public List<ProductAdvantage> getSafety() {
        return safety;
    }

    public void setSafety(List<ProductAdvantage> safety) {
        this.safety = safety;
    }

    public List<ProductAdvantage> getHealth() {
        return health;
    }

    public void setHealth(List<ProductAdvantage> health) {
        this.health = health;
    }

    public List<ProductAdvantage> getTaste() {
        return taste;
    }

    public void setTaste(List<ProductAdvantage> taste) {
        this.taste = taste;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }

    public String getOptionSellPrice() {
        return optionSellPrice;
    }

    public void setOptionSellPrice(String optionSellPrice) {
        this.optionSellPrice = optionSellPrice;
    }

    public String getProductAttributeDesc() {
        return productAttributeDesc;
    }

    public void setProductAttributeDesc(String productAttributeDesc) {
        this.productAttributeDesc = productAttributeDesc;
    }

    /**
     * Returns the nested review summary with its grade counts and entries, or null if none was
     * set.
     */
    public RestProductEvaluate getRestProductEvaluate() {
        return restProductEvaluate;
    }

    public void setRestProductEvaluate(RestProductEvaluate restProductEvaluate) {
        this.restProductEvaluate = restProductEvaluate;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTitle() {
        return buyerTitle;
    }

    public void setBuyerTitle(String buyerTitle) {
        this.buyerTitle = buyerTitle;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public void setBuyerAvatar(String buyerAvatar) {
        this.buyerAvatar = buyerAvatar;
    }

    /**
     * The underscore carries into the bean property: JavaBeans introspection names it
     * buyer_comment, unlike its camel-case neighbours, so renaming the accessor changes that name.
     */
    public String getBuyer_comment() {
        return buyer_comment;
    }

    public void setBuyer_comment(String buyer_comment) {
        this.buyer_comment = buyer_comment;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * productSentTime is display text, not a parsed time, so no date handling happens here.
     */
    public String getProductSentTime() {
        return productSentTime;
    }

    public void setProductSentTime(String productSentTime) {
        this.productSentTime = productSentTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * The backing field is declared just below these accessors; Java lets instance methods use a
     * field declared later in the class body.
     */
    public String getOptionFresherPrice() {
        return optionFresherPrice;
    }

    public void setOptionFresherPrice(String optionFresherPrice) {
        this.optionFresherPrice = optionFresherPrice;
    }

    // 新人价格
    private String optionFresherPrice;

    /**
     * shopId, shopName and shopPhotoUrl are separate values; setting one leaves the others
     * unchanged.
     */
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    /**
     * addCart is an int code; an unset value reads 0.
     */
    public int getAddCart() {
        return addCart;
    }

    public void setAddCart(int addCart) {
        this.addCart = addCart;
    }

    public String getOptionSellScore() {
        return optionSellScore;
    }

    public void setOptionSellScore(String optionSellScore) {
        this.optionSellScore = optionSellScore;
    }

    public String getOptionMarkedPrice() {
        return optionMarkedPrice;
    }

    public void setOptionMarkedPrice(String optionMarkedPrice) {
        this.optionMarkedPrice = optionMarkedPrice;
    }

    /**
     * typeByAddress and sendAddress are set independently; nothing here checks that the address
     * text suits the type.
     */
    public int getTypeByAddress() {
        return typeByAddress;
    }

    public void setTypeByAddress(int typeByAddress) {
        this.typeByAddress = typeByAddress;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * A static nested class, so unlike the inner Product classes elsewhere it can be created with
     * new RestProductInfo.ProductAdvantage() and holds no link to an outer instance. Its implicit
     * no-argument constructor leaves both fields to be filled by setters.
     */
    public static class ProductAdvantage {

        /**
         * Both fields start null, and an entry with only text or only an image is allowed, as
         * nothing checks either.
         */
        private String image;

        private String text;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
