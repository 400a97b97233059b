/*
 * Declares the app's backend REST calls as a Retrofit service interface. Retrofit builds the
 * implementation, and each method returns an RxJava Observable of BaseResponse that wraps the
 * payload type, so a request is made only when something subscribes. The endpoints fall into
 * groups: home and search, category and product lookup, score, cart, gift codes, orders, invoices,
 * account and login, addresses, and shop funds. Cart calls identify the cart by a deviceId field.
 * Order creation runs in numbered steps: a preparatory newOrder or newScoreOrder call, then
 * coupon, balance or score switches, then createOrder or createScoreOrder.
 */
package com.obmero.internet;

import com.obmero.bean.RestCart;
import com.obmero.bean.RestCategoryProductsVO;
import com.obmero.bean.RestCoupon;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestCustomerAddress;
import com.obmero.bean.RestEvaluate;
import com.obmero.bean.RestExpress;
import com.obmero.bean.RestFresher;
import com.obmero.bean.RestGiftCardItem;
import com.obmero.bean.RestInvoice;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestMyAccount;
import com.obmero.bean.RestMyOrderDetail;
import com.obmero.bean.RestMyOrderList;
import com.obmero.bean.RestMyOrderRefundApply;
import com.obmero.bean.RestMyShopOrderList;
import com.obmero.bean.RestNewsVO;
import com.obmero.bean.RestOrderPay;
import com.obmero.bean.RestPopupVO;
import com.obmero.bean.RestProductEvaluate;
import com.obmero.bean.RestProductInfo;
import com.obmero.bean.RestProductOption;
import com.obmero.bean.RestScoreIndex;
import com.obmero.bean.RestScoreRecord;
import com.obmero.bean.RestShop;
import com.obmero.bean.RestShopCustomer;
import com.obmero.bean.RestShopProduct;
import com.obmero.bean.RestShopWithdrawRecord;
import com.obmero.bean.RestShowCategoryVO;
import com.obmero.bean.Shop;
import com.obmero.bean.index.RestIndexFocusPic;
import com.obmero.bean.index.RestIndexVO;
import com.obmero.bean.index.RestTopicVO;
import com.lljjcoder.bean.CustomCityData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A path that starts with a slash resolves against the host root of Retrofit's base URL, while one
 * without a slash, such as "rest/news" or "rest/addCart", resolves relative to the base URL's own
 * path. webUrl marks its path part as encoded, so slashes in the caller's string reach the URL
 * unescaped. The multipart methods put a filename inside the part name, so the part header reads
 * name="image";filename="1.jpg". Several paths are declared twice, once for GET and once for POST.
 * Java tells these overloads apart by their parameter lists.
 */
public interface ApiUrl {

    //******************************************************首页相关*********************************************************************
    /* -------------------------------------- 首页相关 ------------------------------------------*/
    /** 获取首屏  **/
    @GET("/rest/index")
    Observable<BaseResponse<RestIndexVO>> getHomeProducts();

    /** 获取新人推荐  **/
    @GET("/rest/index/popup")
    Observable<BaseResponse<List<RestPopupVO>>> popup(@Query("openId") String openId, @Query("type") int type);

    /**
     * 分享获取积分
     *
     * @return
     */
    @POST("/rest/score/share")
    Observable<BaseResponse<String>> addScore();

    /** 获取首页文章数据  **/
    @GET("rest/news")
    Observable<BaseResponse<List<RestNewsVO>>> news(@Query("type") int type);

    /** 搜索  **/
    @FormUrlEncoded
    @POST("/rest/search")
    Observable<BaseResponse<List<RestListProductVO>>> search(@Field("search") String search);

    /** 热门搜索  **/
    @GET("/rest/search")
    Observable<BaseResponse<List<String>>> searchHot();

    /** 角标  **/
    @GET("/rest/index/bottom/category/{categoryId}")
    Observable<BaseResponse<List<RestListProductVO>>> homeBottom(@Path("categoryId") int categoryId);

    /** 全部下角标商品  **/
    @GET("/rest/allproducts")
    Observable<BaseResponse<List<RestListProductVO>>> allproducts();

    /** 获取网页链接  **/
    @GET("/rest/{url}")
    Observable<BaseResponse<String>> webUrl(@Path(value = "url", encoded = true) String url);

    //******************************************************礼盒商城*********************************************************************
    /* -------------------------------------- 礼盒商城 ------------------------------------------*/
    /** 礼盒商城一级分类  **/
    @GET("/rest/categories")
    Observable<BaseResponse<List<RestShowCategoryVO>>> getCategoryOnes();

    /** 根据分类Id查询分类下的品牌和商品  **/
    @GET("/rest/category/products/{categoryId}")
    Observable<BaseResponse<List<RestCategoryProductsVO>>> getCategoryProducts(@Path("categoryId") int categoryId);

    /** 根据分类Id查询分类下的品牌和商品  **/
    @GET("/rest/category/products/{categoryId}")
    Observable<BaseResponse<List<RestListProductVO>>> categoryProducts(@Path("categoryId") int categoryId);

    /** 指定售卖卡券商品的id查询对应的价格和礼品项  **/
    @GET("/rest/queryProduct/{id}")
    Observable<BaseResponse<RestProductInfo>> getProduct(@Path("id") int id, @Query("addressId") int addressId);

    /** 获取产品属性 */
    @GET("/rest/queryProductOptions/{id}")
    Observable<BaseResponse<List<RestProductOption>>> getProductOption(@Path("id") int id);

    //******************************************************卡券商城***********************************************************************
    /* ------------------------------------- 礼盒商城 ------------------------------------------*/

    /** 分销礼盒  **/
    @GET("/rest/my/bonusProducts")
    Observable<BaseResponse<List<RestListProductVO>>> myBonusProducts(@Query("page") int page);

    //******************************************************积分相关*********************************************************************
    /* ------------------------------------------------ 积分相关 ------------------------------------------*/
    /** 积分/商品  **/
    @GET("/rest/score/products")
    Observable<BaseResponse<List<RestListProductVO>>> getScoreProducts(@Query("sort") int sort, @Query("screen") int screen);

    /** 积分页面  **/
    @GET("/rest/score/index")
    Observable<BaseResponse<RestScoreIndex>> getScore();

    /** 积分/记录  **/
    @GET("/rest/score/record")
    Observable<BaseResponse<List<RestScoreRecord>>> getScoreDetail(@Query("page") int page);

    //******************************************************购物车相关*********************************************************************
    /* ------------------------------------------------ 购物车相关 ------------------------------------------*/
    /** 添加到购物车  **/
    @FormUrlEncoded
    @POST("rest/addCart")
    Observable<BaseResponse<String>> addCart(@Field("deviceId") String deviceId, @Field("productId") int productId,
                                             @Field("optionId") int optionId, @Field("count") int count);

    /** 获取购物车列表数据  **/
    @GET("rest/getCart")
    Observable<BaseResponse<RestCart>> getCart(@Query("deviceId") String deviceId);

    /** 购物车条目全选  **/
    @FormUrlEncoded
    @POST("/rest/cart/changeAllSelect")
    Observable<BaseResponse<String>> selectAll(@Field("deviceId") String deviceId, @Field("flag") int flag);

    /** 按发起人全选 **/
    @FormUrlEncoded
    @POST("/rest/cart/changeInitiatorSelect")
    Observable<BaseResponse<String>> selectInitiator(@Field("deviceId") String deviceId, @Field("initiatorId") int initiatorId, @Field("flag") int flag);

    /** 选择条目  **/
    @FormUrlEncoded
    @POST("/rest/cart/changeProductSelect")
    Observable<BaseResponse<String>> selectProduct(@Field("deviceId") String deviceId, @Field("id") int id, @Field("flag") int flag);

    /** 选择型号  **/
    @FormUrlEncoded
    @POST("/rest/cart/selectOption")
    Observable<BaseResponse<String>> selectOption(@Field("deviceId") String deviceId, @Field("id") int id, @Field("optionId") int optionId);

    /** 修改条目数量  **/
    @FormUrlEncoded
    @POST("/rest/cart/changeProductCount")
    Observable<BaseResponse<String>> changeCount(@Field("deviceId") String deviceId, @Field("id") int id, @Field("count") int count);

    /** 删除选中条目  **/
    @FormUrlEncoded
    @POST("/rest/cart/delete")
    Observable<BaseResponse<String>> deleteCart(@Field("deviceId") String deviceId, @Field("deleteIds") String deleteIds);

    /** 获取购物车总数  **/
    @GET("/rest/cart/count")
    Observable<BaseResponse<Integer>> cartCount(@Query("deviceId") String deviceId);

    //******************************************************礼品码相关*********************************************************************
    /* ------------------------------------------------ 礼品码相关 ------------------------------------------*/

    /** 校验礼品码  **/
    @FormUrlEncoded
    @POST("/rest/giftCardC/codeCheck")
    Observable<BaseResponse<String>> giftCard(@Field("giftCardCode") String giftCardCode, @Field("verifyCode") String verifyCode);

    /** 通过礼品码查看商品  **/
    @GET("/rest/giftCard/{id}/confirm")
    Observable<BaseResponse<RestCreateOrder>> giftCardConfirm(@Path("id") int id, @Query("giftCardCode") String giftCardCode, @Query("addressId") int addressId);

    /** 通过礼品码查看商品  **/
    @FormUrlEncoded
    @POST("/rest/giftCard/{id}/confirm")
    Observable<BaseResponse<String>> giftCardConfirm(@Path("id") int id, @Field("giftCardCode") String giftCardCode, @Field("verifyCode") String verifyCode);

    /** 礼品盒已选商品  **/
    @GET("/rest/giftCard/itemList")
    Observable<BaseResponse<List<RestGiftCardItem>>> giftCardItemList(@Query("masterId") int masterId);

    /** 生成礼品卡订单同时生成支付流水信息 */
    @FormUrlEncoded
    @POST("/rest/giftCard/{id}/createOrder")
    Observable<BaseResponse<RestOrderPay>> giftCardOrderCreate(@Path("id") int id, @Field("giftCardCode") String giftCardCode, @Field("products") String products, @Field("messages") String messages, @Field("addressId") int addressId);

    //******************************************************订单相关*********************************************************************
    /* ---------------------------------------------------- 订单相关 ------------------------------------------*/
    /** 获取支付成功商品  **/
    @GET("/rest/pay/success/products")
    Observable<BaseResponse<List<RestListProductVO>>> getPaySuccessProducts(@Query("orderId") int orderId);

    /** 1 购物车生成订单前置（获取优惠券）  **/
    @FormUrlEncoded
    @POST("/rest/newOrder")
    Observable<BaseResponse<RestCreateOrder>> orderCart(@Field("first") int first, @Field("type") int type, @Field("productId") int productId,
                                                        @Field("optionId") int optionId, @Field("count") int count, @Field("orderId") int orderId,
                                                        @Field("addressId") int addressId);

    /** 1 积分生成订单前置（获取优惠券）  **/
    @FormUrlEncoded
    @POST("/rest/newScoreOrder")
    Observable<BaseResponse<RestCreateOrder>> orderScore(@Field("first") int first, @Field("productId") int productId,
                                                         @Field("optionId") int optionId, @Field("count") int count, @Field("addressId") int addressId);

    /** 2 设置订单使用优惠券  **/
    @FormUrlEncoded
    @POST("/rest/createOrderChangeCoupon")
    Observable<BaseResponse<String>> orderChangeCoupon(@Field("couponId") int couponId);

    /** 2 设置商品的订单使用优惠券  **/
    @FormUrlEncoded
    @POST("/rest/createOrderChangeProductCoupon")
    Observable<BaseResponse<String>> orderChangeProductCoupon(@Field("productId") int productId, @Field("couponId") int couponId);

    /** 2 设置订单使用余额  **/
    @FormUrlEncoded
    @POST("/rest/createOrderUseBalance")
    Observable<BaseResponse<String>> orderChangeBalanceFlag(@Field("flag") int flag);

    /** 设置优惠券 */
    @GET("/rest/createOrderCoupons")
    Observable<BaseResponse<List<RestCoupon>>> orderGetCoupons(@Query("productId") int productId, @Query("buyCouponType") int buyCouponType);

    /** 设置订单使用乐卡  **/
    @FormUrlEncoded
    @POST("/rest/createOrderUseScore")
    Observable<BaseResponse<String>> orderChangeScoreFlag(@Field("flag") int flag);

    /** 先购后领优惠券  **/
    @FormUrlEncoded
    @POST("/rest/createOrderBuyCoupon")
    Observable<BaseResponse<String>> orderChangeBuyCouponFlag(@Field("buyCouponType") int buyCouponType);

    /** 3 下单（选优惠券）  **/
    @FormUrlEncoded
    @POST("/rest/createOrder")
    Observable<BaseResponse<RestOrderPay>> orderCreate(@Field("products") String products, @Field("messages") String messages, @Field("giftName") String giftName, @Field("type") int type, @Field("giftComment") String giftComment,
                                                       @Field("shopId") int shopId, @Field("addressId") int addressId, @Field("buyCouponType") int buyCouponType);

    /** 3 积分下单（选优惠券）  **/

    @FormUrlEncoded
    @POST("/rest/createScoreOrder")
    Observable<BaseResponse<RestOrderPay>> orderScoreCreate(@Field("products") String products, @Field("messages") String messages, @Field("addressId") int addressId);

    /** 通过礼品链订单创建跳转页 */
    @GET("/rest/newReceiveOrder/")
    Observable<BaseResponse<RestCreateOrder>> receiveOrder(@Query("giftPackCode") String giftPackCode, @Query("addressId") int addressId);

    /** 通过礼品链订单创建跳转页 */
    @FormUrlEncoded
    @POST("/rest/newReceiveOrder/")
    Observable<BaseResponse<String>> receiveOrder(@Field("giftPackCode") String giftPackCode, @Field("verifyCode") String verifyCode);

    /** 通过礼品链创建订单 */
    @FormUrlEncoded
    @POST("/rest/createReceiveOrder/")
    Observable<BaseResponse<RestOrderPay>> receiveOrderCreate(@Field("giftPackCode") String giftPackCode, @Field("products") String products, @Field("messages") String messages, @Field("addressId") int addressId);

    /** 接受赠送礼盒 */
    @FormUrlEncoded
    @POST("/rest/score/receive")
    Observable<BaseResponse<String>> receiveScore(@Field("id") int id);

    //******************************************************查看发票*********************************************************************
    /* ---------------------------------------------------- 查看发票 ------------------------------------------*/

    /** 查看发票  **/
    @GET("/rest/my/orderReceiptDetail")
    Observable<BaseResponse<RestInvoice>> receipt(@Query("orderId") int orderId);

    /** 开电子发票页开发票  **/
    @FormUrlEncoded
    @POST("/rest/my/orderReceipt")
    Observable<BaseResponse<String>> receiptPost(@Field("orderId") int orderId, @Field("title") String title,
                                                 @Field("code") String code, @Field("phone") String phone,
                                                 @Field("email") String email);

    /**
     * Fetches the signed-in user's coupon list, with couponType sent as a query parameter. The
     * result uses the same RestCoupon element type as orderGetCoupons, which asks for the coupons
     * that apply while an order is being built.
     */
    @GET("/rest/my/coupons")
    Observable<BaseResponse<List<RestCoupon>>> getCoupons(@Query("couponType") int couponType);

    //******************************************************物流信息*********************************************************************

    /** 获取物流详情 */
    @GET("/rest/my/orderExpress")
    Observable<BaseResponse<List<RestExpress>>> orderExpressList(@Query("orderItemId") int orderItemId);

    //******************************************************我的*********************************************************************
    /* ---------------------------------------------------- 我的 ------------------------------------------*/
    /** 账户信息  **/
    @GET("/rest/my/account")
    Observable<BaseResponse<RestMyAccount>> account();

    /** 账户轮播图  **/
    @GET("/rest/my/account/pics")
    Observable<BaseResponse<List<RestIndexFocusPic>>> accountPics();


    /** 微信登录  **/
    @FormUrlEncoded
    @POST("/rest/wxBindCheck")
    Observable<BaseResponse<String>> wxBindCheck(@Field("unionId") String unionId, @Field("deviceId") String deviceId,
                                                 @Field("deviceInfo") String deviceInfo);

    /** 短信登录  **/
    @FormUrlEncoded
    @POST("/rest/login")
    Observable<BaseResponse<String>> login(@Field("phone") String phone, @Field("code") String code,
                                           @Field("deviceId") String deviceId, @Field("deviceInfo") String deviceInfo,
                                           @Field("unionId") String unionId);

    /** 退出登录  **/
    @FormUrlEncoded
    @POST("/rest/logout")
    Observable<BaseResponse<String>> logout(@Field("deviceId") String deviceId);

    /** 已赠送订单列表 */
    @GET("/rest/my/giftSendOrders")
    Observable<BaseResponse<List<RestMyOrderList>>> mySendOrders(@Query("page") int page);

    /** 已收订单列表 */
    @GET("/rest/my/giftReceiveOrders")
    Observable<BaseResponse<List<RestMyOrderList>>> myReceiveOrder(@Query("orderId") int orderId);

    /**
     * 兑换/订单
     *
     * @param page
     * @return
     */
    @GET("/rest/my/scoreOrders")
    Observable<BaseResponse<List<RestMyOrderList>>> myScoreOrders(@Query("page") int page);

    /**
     * 账户/我的礼盒盒凭信息
     *
     * @param
     * @return
     */
    @GET("/rest/my/giftReceiveBox")
    Observable<BaseResponse<List<String>>> myReceiveBox();
    //******************************************************收货地址*********************************************************************
    /* ---------------------------------------------------- 收货地址 ------------------------------------------*/
    /** 添加收货地址  **/
    @FormUrlEncoded
    @POST("/rest/addUserAddress")
    Observable<BaseResponse<String>> addAddress(@Field("name") String name, @Field("phone") String phone,
                                                @Field("provCode") String provCode, @Field("cityCode") String cityCode,
                                                @Field("countyCode") String countyCode, @Field("address") String address,
                                                @Field("defaultFlag") int defaultFlag);

    /** 查询用户收货地址  **/
    @GET("/rest/queryUserAddressList")
    Observable<BaseResponse<List<RestCustomerAddress>>> getAddress();

    /** 查询用户收货地址  **/
    @GET("/rest/queryUserAddress/{id}")
    Observable<BaseResponse<RestCustomerAddress>> getAddress(@Path("id") int id);

    /** 区域列表  **/
    @GET("/rest/address/area")
    Observable<BaseResponse<List<CustomCityData>>> getArea();

    /** 修改收货地址  **/
    @FormUrlEncoded
    @POST("/rest/changeUserAddress/{id}")
    Observable<BaseResponse<String>> changeAddress(@Field("name") String name, @Field("phone") String phone,
                                                   @Field("provCode") String provCode, @Field("cityCode") String cityCode,
                                                   @Field("countyCode") String countyCode, @Field("address") String address,
                                                   @Field("defaultFlag") int defaultFlag, @Path("id") int id);

    /** 删除用户地址  **/
    @POST("/rest/deleteUserAddress/{id}")
    Observable<BaseResponse<String>> deleteAddress(@Path("id") int id);

    //******************************************************订单列表*********************************************************************
    /* ---------------------------------------------------- 订单列表 ------------------------------------------*/
    /**
     * 订单/列表
     *
     * @param
     * @return
     */
    @GET("/rest/my/orders")
    Observable<BaseResponse<List<RestMyOrderList>>> myOrders(@Query("type") int type, @Query("page") int page);

    /** 订单/搜索 */
    @GET("/rest/my/ordersSearch")
    Observable<BaseResponse<List<RestMyOrderList>>> searchOrder(@Query("content") String content);


    /** 请求支付宝  **/
    @FormUrlEncoded
    @POST("/rest/my/orderPay")
    Observable<BaseResponse<RestOrderPay>> payOrder(@Field("orderId") int orderId);

    /**
     * 订单/查询
     *
     * @param
     * @return
     */
    @GET("/rest/my/orderRefundApply")
    Observable<BaseResponse<RestMyOrderRefundApply>> getRefund(@Query("orderItemId") int orderItemId);

    /** 提交退款申请  **/
    @FormUrlEncoded
    @POST("/rest/my/orderRefundApply")
    Observable<BaseResponse<String>> postRefund(@Field("orderItemId") int orderItemId, @Field("reason") String reason,
                                                @Field("justification") String justification);

    /** 提交退款申请  **/
    @Multipart
    @POST("/rest/my/orderRefundApplyWithPic")
    Observable<BaseResponse<String>> postRefundWithPic(@Query("orderItemId") int orderItemId,
                                                       @Query("reason") String reason,
                                                       @Query("justification") String justification,
                                                       @Part("image\";filename=\"1.jpg") okhttp3.RequestBody requestBody);

    /**
     * 订单/删除
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/my/orderDelete")
    Observable<BaseResponse<String>> deleteOrder(@Field("orderId") int orderId);

    /**
     * 订单/商品评价信息
     *
     * @param
     * @return
     */
    @GET("/rest/my/orderEvaluate/{id}")
    Observable<BaseResponse<RestProductEvaluate>> getProductEvaluate(@Path("id") int productId, @Query("type") String type);

    /**
     * 订单/评价
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/my/orderEvaluate")
    Observable<BaseResponse<String>> postEvaluate(@Field("orderItemId") int productId, @Field("grade") int grade, @Field("content") String content);

    /**
     * 订单/评价图文
     *
     * @param
     * @return
     */
    @Multipart
    @POST("/rest/my/orderEvaluateWithPic")
    Observable<BaseResponse<String>> postEvaluateWithPic(@Query("orderItemId") int productId, @Query("grade") int grade, @Query("content") String content,
                                                         @Query("weight") int weight, @Part("image\";filename=\"1.jpg") RequestBody file);

    /**
     * 订单/我的评价
     *
     * @param
     * @return
     */
    @GET("/rest/my/orderEvaluate")
    Observable<BaseResponse<List<RestEvaluate>>> getMyEvaluate();

    /**
     * 订单/详情
     *
     * @param
     * @return
     */
    @GET("/rest/my/order")
    Observable<BaseResponse<RestMyOrderDetail>> myOrderDetail(@Query("orderId") int orderId);

    /**
     * 订单/查询快递信息
     *
     * @param type
     * @return
     */
    @GET("/rest/my/orderExpressByNumber")
    Observable<BaseResponse<RestExpress>> orderExpress(@Query("orderItemId") int orderItemId, @Query("expressNumber") String type);

    /**
     * 首页提货商家列表
     *
     * @param
     * @return
     */
    @GET("/rest/my/shops")
    Observable<BaseResponse<List<RestShopCustomer>>> myShops();


    /** 首页积分商品 */
    @GET("/rest/fresher/products")
    Observable<BaseResponse<RestFresher>> newCustomer();

    /**
     * 登录免输入密码
     *
     * @param accessToken
     * @param deviceType
     * @param deviceId
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/loginToken")
    Observable<BaseResponse<String>> loginToken(@Field("accessToken") String accessToken, @Field("deviceId") String deviceId, @Field("deviceInfo") String deviceType);


    /**
     * 检查版本更新
     *
     * @return
     */
    @POST("/rest/checkVersion")
    Observable<BaseResponse<String>> checkUpdate();

    /**
     * 获取首页分享图片
     *
     * @return
     */
    @GET("/rest/share")
    Observable<BaseResponse<String>> invite();

    /**
     * 开店
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/openShop")
    Observable<BaseResponse<String>> openShop(@Field("inviteShopCode") String inviteShopCode);

    @FormUrlEncoded
    @POST("/rest/shop/shareProduct")
    Observable<BaseResponse<String>> shareProduct(@Field("productId") int productId);

    /**
     * Posts only the phone number. login later sends the same phone together with a code field,
     * plus device and unionId fields.
     */
    @FormUrlEncoded
    @POST("/rest/code/message/login")
    Observable<BaseResponse<String>> loginMessage(@Field("phone") String phone);

    /**
     * This GET and the POST overload below share one path. The no-argument GET reads from it, and
     * the POST submits code and verifyCode as form fields. Both return a String payload.
     */
    @GET("/rest/my/chargeCard")
    Observable<BaseResponse<String>> chargeCard();

    /** 账户/充值礼品卡 */
    @FormUrlEncoded
    @POST("/rest/my/chargeCard")
    Observable<BaseResponse<String>> chargeCard(@Field("code") String code, @Field("verifyCode") String verifyCode);

    /**
     * 修改商店名字
     *
     * @param shopName
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/shop/changeShopName")
    Observable<BaseResponse<String>> changeShopName(@Field("shopName") String shopName);

    /** 专题商品 */
    @GET("/rest/topic/products/{topicId}")
    Observable<BaseResponse<RestTopicVO>> topic(@Path("topicId") int topicId);

    /**
     * 积分/订阅
     *
     * @return
     */
    @POST("/rest/fresher/coupon")
    Observable<BaseResponse<String>> newCustomerCoupon();

    /**
     * 获取门店首页数据
     *
     * @param
     * @return
     */
    @GET("/rest/shop")
    Observable<BaseResponse<RestShop>> shopAccount();

    /**
     * 获取商品列表
     *
     * @param shopId
     * @param type
     * @param page
     * @return
     */
    @GET("/rest/shop/products")
    Observable<BaseResponse<RestShopProduct>> getHomeShop(@Query("shopId") int shopId, @Query("type") int type, @Query("page") int page);

    /**
     * 获取门店销售订单列表
     *
     * @param
     * @return
     */
    @GET("/rest/my/shopOrders")
    Observable<BaseResponse<List<RestMyShopOrderList>>> myShopOrders(@Query("type") int type, @Query("page") int page);

    /**
     * 门店资金/提现上报（申请）
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/shop/withdraw")
    Observable<BaseResponse<String>> shopWithdraw(@Field("amount") String amount);

    /**
     * 门店资金/提现
     *
     * @param
     * @return
     */
    @GET("/rest/shop/withdraw")
    Observable<BaseResponse<Shop>> shopWithdraw();

    /**
     * 申请记录
     *
     * @param
     * @return
     */
    @GET("/rest/shop/withdrawRecord")
    Observable<BaseResponse<List<RestShopWithdrawRecord>>> shopWithdrawRecord();

    /**
     * 门店/添加银行卡
     *
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/shop/addBankCard")
    Observable<BaseResponse<String>> addBankCard(@Field("name") String name, @Field("bankCard") String bankCard, @Field("bankName") String bankName, @Field("idCard") String idCard);

    /**
     * 门店/查看客户
     *
     * @param
     * @return
     */
    @GET("/rest/my/customers")
    Observable<BaseResponse<List<RestShopCustomer>>> myCustomers();

    /**
     * 首页佣金列表
     */
    @GET("/rest/bonusProducts")
    Observable<BaseResponse<List<RestListProductVO>>> bonusProducts(@Query("page") int page);

    /**
     * 礼品盒定制
     *
     */
    @FormUrlEncoded
    @POST("/rest/boxCustomize/addApply")
    Observable<BaseResponse<String>> boxCustomizeApply(@Field("exclusivePackaging") String exclusivePackaging,
                                                       @Field("deliveryMethod") String deliveryMethod,
                                                       @Field("sceneMatching") String sceneMatching,
                                                       @Field("perCapitaBudget") String perCapitaBudget,
                                                       @Field("expectedTime") String expectedTime,
                                                       @Field("contactsName") String contactsName,
                                                       @Field("contactsEmail") String contactsEmail,
                                                       @Field("contactsPhone") String contactsPhone);

    /** 礼盒商城/排行榜 */
    @GET("/rest/products/rank")
    Observable<BaseResponse<List<RestListProductVO>>> rank();
}
