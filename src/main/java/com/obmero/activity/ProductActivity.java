/*
 * Shows one product's detail page and starts the cart, buy, gift, points-order and share flows
 * from it. onCreate reads productId and optionId from the intent and hooks the header fade to the
 * image pager's height. Each onResume refetches the product for the current addressId, and the
 * cart count too. onActivityResult runs before onResume, so an address picked in another screen is
 * used on return. setContent fills every section from the response and stores optionBeans,
 * productType, optionId and the share data that the later click handlers read. The order buttons
 * open an option popup whose confirm callback hands each selected option to chooseSpes, which
 * picks the request from the label string.
 */
package com.obmero.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.ProductImageAdapter;
import com.obmero.adapter.QuickAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.bean.RestCreateOrder;
import com.obmero.bean.RestDiscount;
import com.obmero.bean.RestEvaluate;
import com.obmero.bean.RestProductEvaluate;
import com.obmero.bean.RestProductInfo;
import com.obmero.bean.RestProductOption;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.OptionPopupWindow;
import com.obmero.view.RoundImageView;
import com.obmero.view.TitleColorChangeScrollView;
import com.obmero.view.Webview;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.share.ShareProductView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ProductActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Product sent with every request here; it stays 0 when the intent carries no extras.
     */
    private int productId = 0;
    /**
     * Option sent with a points order; it comes from the intent and is overwritten by setContent
     * for product types 3 and 4.
     */
    private int optionId = 0;
    /**
     * Copied from the response in setContent; showPopupwindow reads it, and type 5 always orders a
     * count of 1.
     */
    private int productType = 0;
    /**
     * Share image URL from the response; createShareImage falls back to it while
     * share_product_bitmap is still null.
     */
    private String share_pic_url = "";
    /**
     * Set only when shareTarget's load finishes, so it stays null until then. onShareXCX skips
     * sharing while it is null.
     */
    private Bitmap share_product_bitmap;
    /**
     * First option's title and sell price, e.g. title "500g" with price "19.9" gives "500g(19.9)";
     * used in the share text and the share image.
     */
    private String share_option;
    /**
     * Picasso holds targets only weakly, so the Target is kept in this field to keep it alive
     * until the bitmap arrives.
     */
    private Target shareTarget;

    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.header_back_btn)
    ImageView headerBackBtn;
    @BindView(R.id.header_share_btn)
    ImageView headerShareBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.product_taste)
    TextView productTaste;
    @BindView(R.id.product_health)
    TextView productHealth;
    @BindView(R.id.product_safety)
    TextView productSafety;
    @BindView(R.id.product_rv)
    RecyclerView productRv;
    @BindView(R.id.product_viewpager_indicator)
    LinearLayout productViewpagerIndicator;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.product_advantage_cons)
    ConstraintLayout productAdvantageCons;
    @BindView(R.id.product_server)
    LinearLayout productServer;
    @BindView(R.id.product_cart)
    ConstraintLayout productCart;
    @BindView(R.id.product_score)
    TextView productScore;
    @BindView(R.id.product_score_price_tv)
    TextView productScorePriceTv;
    @BindView(R.id.product_gift)
    LinearLayout productGift;
    @BindView(R.id.product_addto_cart)
    TextView productAddtoCart;
    @BindView(R.id.product_buy)
    TextView productBuy;
    @BindView(R.id.product_vp)
    ViewPager productVp;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.evaluate_name)
    TextView evaluateName;
    @BindView(R.id.evaluate_option)
    TextView evaluateOption;
    @BindView(R.id.product_sent_time)
    TextView productSentTime;
    @BindView(R.id.product_fresher_price)
    TextView productFresherPrice;
    @BindView(R.id.product_sell_price)
    TextView productSellPrice;
    @BindView(R.id.product_marked_price)
    TextView productMarkedPrice;
    @BindView(R.id.product_discount)
    RecyclerView productDiscount;
    @BindView(R.id.evaluate_head)
    RoundImageView evaluateHead;
    @BindView(R.id.evaluate_count)
    TextView evaluateCount;
    @BindView(R.id.evaluate_time)
    TextView evaluateTime;
    @BindView(R.id.evaluate_level_pic)
    ImageView evaluateLevelPic;
    @BindView(R.id.evaluate_level)
    TextView evaluateLevel;
    @BindView(R.id.evaluate_content)
    TextView evaluateContent;
    @BindView(R.id.evaluate_pics1)
    RoundImageView evaluatePics1;
    @BindView(R.id.evaluate_pics2)
    RoundImageView evaluatePics2;
    @BindView(R.id.evaluate_pics3)
    RoundImageView evaluatePics3;
    @BindView(R.id.service_note)
    TextView serviceNote;
    @BindView(R.id.product_sv)
    TitleColorChangeScrollView productSv;
    @BindView(R.id.product_view)
    ConstraintLayout productView;
    @BindView(R.id.share_product)
    ImageView shareProduct;
    @BindView(R.id.evaluate_cons)
    ConstraintLayout evaluateCons;
    @BindView(R.id.product_bright_points)
    TextView productBrightPoints;
    @BindView(R.id.product_bright_points_cons)
    ConstraintLayout productBrightPointsCons;
    @BindView(R.id.product_discount_cons)
    ConstraintLayout productDiscountCons;
    @BindView(R.id.product_spes_cons)
    ConstraintLayout optionCons;
    @BindView(R.id.product_option_select)
    TextView productOptionSelect;
    @BindView(R.id.product_option_select_t)
    TextView productOptionSelectT;
    @BindView(R.id.product_status)
    TextView productStatus;
    @BindView(R.id.product_web)
    Webview productWeb;

    @BindView(R.id.product_recommend_image)
    RoundImageView productRecommendImage;
    @BindView(R.id.product_recommend_name)
    TextView productRecommendName;
    @BindView(R.id.product_recommend_title)
    TextView productRecommendTitle;
    @BindView(R.id.product_recommend_content)
    TextView productRecommendContent;
    @BindView(R.id.product_recommend_cons)
    ConstraintLayout productRecommendCons;

    @BindView(R.id.bnb_item_badge)
    TextView bnbItemBadge;

    /**
     * Replaced by a new adapter each time setHorizontal runs, that is, on every response and every
     * tab tap.
     */
    private QuickAdapter<RestProductInfo.ProductAdvantage> quickAdapter;
    private ProductImageAdapter productImageAdapter;
    /**
     * images and indicators are built together in setViewPager with one dot per image;
     * setIndicator and onPageSelected rely on both having the same length.
     */
    private String[] images;
    private ImageView[] indicators;

    /**
     * Option list from the latest response. setContent flags only the first entry as selected, and
     * the popup confirm orders every entry still flagged.
     */
    private List<RestProductOption> optionBeans;

    /**
     * Pager height read after the first layout. Scrolling across this distance fades the header
     * from hidden to opaque.
     */
    private int imageHeight;

    /**
     * Safety, health and taste lists, in that order, matching onProductSafetyClicked,
     * onProductHealthClicked and onProductTasteClicked.
     */
    private List<RestProductInfo.ProductAdvantage> advantages1;
    private List<RestProductInfo.ProductAdvantage> advantages2;
    private List<RestProductInfo.ProductAdvantage> advantages3;

    @BindView(R.id.evaluate_more)
    TextView evaluateMore;
    @BindView(R.id.evaluate_title_cons)
    ConstraintLayout evaluateTitleCons;
    @BindView(R.id.evaluate_title)
    TextView evaluateTitle;

    @BindView(R.id.score_subtract)
    ImageView scoreSubtract;
    @BindView(R.id.score_num)
    TextView scoreNum;
    @BindView(R.id.score_add)
    ImageView scoreAdd;
    @BindView(R.id.cons_score)
    ConstraintLayout consScore;

    @BindView(R.id.address_send_select)
    TextView addressSendSelect;
    @BindView(R.id.address_send_cons)
    ConstraintLayout addressSendCons;
    /**
     * Address sent with the product query and with the buy-now order. It is 0 until
     * AddressActivity returns a choice through onActivityResult.
     */
    private int addressId;

    /**
     * QR image stream; getQRImage's worker thread writes it and closes it.
     */
    private InputStream is = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_product;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so the first query, made in onResume, sends address 0.
        addressId=0;
        if (getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getInt("productId", 0);
            // getInt without a default returns 0 when the extra is absent.
            optionId = getIntent().getExtras().getInt("optionId");
        }
        // The header title starts fully transparent, and the scroll listener from setTitleScroll
        // then sets its alpha.
        title.setAlpha(0);
        setTitleScroll();
    }

    @Override
    protected void onResume() {
        // Reloading here makes the page refresh on every return, for example from the address
        // picker or an order screen.
        super.onResume();
        get();
        refreshCart();
    }

    /**
     * Loads the product for productId and addressId and passes the response to setContent.
     * onFailure is empty here, so the page keeps its current content.
     */
    private void get() {
        RetrofitUtils.getApiUrl().getProduct(productId, addressId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestProductInfo>(this) {
                    @Override
                    public void onSuccess(RestProductInfo response) {
                        setContent(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }

    /**
     * Fills every section from one product response and stores the state the handlers read later.
     * The steps run in order: the delivery check near the end changes the button clickability set
     * for points products above. optionBeans is read with get(0), so the code expects at least one
     * option.
     */
    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    private void setContent(RestProductInfo info) {
        // Flag 0 hides the add-to-cart button; nothing in this method makes it visible again.
        if (info.getAddCart() == 0) {
            productAddtoCart.setVisibility(View.GONE);
        }
        // Types 3 and 4 are ordered with points. The score counter and the struck-through marked
        // price show, the option row and the cart and buy buttons stop taking clicks, and the
        // score button orders through scoreStore.
        if (info.getProductType() == 3 || info.getProductType() == 4) {
            consScore.setVisibility(View.VISIBLE);
            productScorePriceTv.setVisibility(View.VISIBLE);
            productMarkedPrice.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's flags with anti-aliasing plus strike-through, which
            // crosses out the marked price.
            productMarkedPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            optionCons.setClickable(false);
            productAddtoCart.setClickable(false);
            productBuy.setClickable(false);
            productSellPrice.setText(info.getOptionSellScore());
            productMarkedPrice.setText(info.getOptionMarkedPrice());
            // A nonzero option id from the response wins; otherwise the first option's id is used
            // for the points order.
            if (info.getOptionId() != 0) {
                optionId = info.getOptionId();
            } else {
                optionId = info.getOptions().get(0).getOptionId();
            }
            productScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scoreStore();
                }
            });
        } else {
            productSellPrice.setText(info.getOptionSellPrice());
        }


        // The pager and the share image load only when images exist. Otherwise share_pic_url and
        // share_product_bitmap keep their previous values.
        if (info.getProductImages() != null && info.getProductImages().size() > 0) {
            setViewPager(info.getProductImages());
            share_pic_url = info.getShareUrl();
            shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            share_product_bitmap = bitmap;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
            // The load is asynchronous; onBitmapLoaded stores the bitmap later, and a failed load
            // leaves it unchanged.
            Picasso.with(mContext).load(share_pic_url).into(shareTarget);
        }


        productType = info.getProductType();
        optionBeans = info.getOptions();
        // Every option is cleared and then the first one is flagged, so each refresh resets the
        // selection to the first option. share_option is built from that option too.
        for (int i = 0; i < optionBeans.size(); i++) {
            optionBeans.get(i).setIs_select(false);
        }
        optionBeans.get(0).setIs_select(true);
        share_option = optionBeans.get(0).getOptionTitle() + "(" + optionBeans.get(0).getOptionSellPrice() + ")";
        if (StringUtils.isNull(info.getProductSentTime())) {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            productSentTime.setVisibility(View.INVISIBLE);
        } else {
            productSentTime.setVisibility(View.VISIBLE);
            productSentTime.setText(info.getProductSentTime());
        }
        productName.setText(info.getProductName());
        productTitle.setText(info.getProductTitle());

        // The fresher price shows only when it is not empty. createShareImage reads this
        // visibility to decide whether to pass the price on.
        if (StringUtils.isNotNull(info.getOptionFresherPrice())) {
            productFresherPrice.setVisibility(View.VISIBLE);
            productFresherPrice.setText(info.getOptionFresherPrice());
        } else {
            productFresherPrice.setVisibility(View.GONE);
        }


        // A fresh vertical list and adapter are built on each response; with no discounts the
        // whole section is hidden.
        if (info.getDiscounts() != null && info.getDiscounts().size() > 0) {
            productDiscountCons.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            productDiscount.setLayoutManager(linearLayoutManager);
            DiscountAdapter adapter = new DiscountAdapter(this, info.getDiscounts());
            productDiscount.setAdapter(adapter);
        } else {
            productDiscountCons.setVisibility(View.GONE);
        }
        // With exactly one option, the row shows its title with the "selected" label; with
        // several, it shows the prompt strings instead.
        if (info.getOptions().size() == 1) {
            productOptionSelect.setText(info.getOptions().get(0).getOptionTitle());
            productOptionSelectT.setText("已选");
        } else {
            productOptionSelect.setText("选择规格");
            productOptionSelectT.setText("选择");
        }
        // This runs after the score-type setup above, so score types stay not clickable here.
        // When delivery to the address is not available, both buttons are disabled and their text
        // is drawn at 0x55 alpha (85/255, about a third opaque).
        if (info.getTypeByAddress() == 1) {
            tips.setVisibility(View.GONE);
            productAddtoCart.setClickable(info.getProductType() != 3 && info.getProductType() != 4);
            productBuy.setClickable(info.getProductType() != 3 && info.getProductType() != 4);
            productAddtoCart.setTextColor(Color.WHITE);
            productBuy.setTextColor(Color.WHITE);
        } else {
            tips.setVisibility(View.VISIBLE);
            productAddtoCart.setClickable(false);
            productAddtoCart.setTextColor(0x55FFFFFF);
            productBuy.setClickable(false);
            productBuy.setTextColor(0x55FFFFFF);
        }
        // The send address text is set on every response, whatever the delivery state above.
        addressSendSelect.setText(info.getSendAddress());
        // Semicolons in the attribute text become line breaks, e.g. "fresh;sweet" shows as two
        // lines.
        if (info.getProductAttributeDesc() != null) {
            productBrightPointsCons.setVisibility(View.VISIBLE);
            productBrightPoints.setText(info.getProductAttributeDesc().replace(";", "\n"));
        } else {
            productBrightPointsCons.setVisibility(View.GONE);
        }
        // The recommendation block shows only when a buyer name is present; the title and comment
        // are set even if they are null.
        if (info.getBuyerName() != null) {
            productRecommendCons.setVisibility(View.VISIBLE);
            productRecommendName.setText(info.getBuyerName());
            productRecommendTitle.setText(info.getBuyerTitle());
            productRecommendContent.setText(info.getBuyer_comment());
            productRecommendImage.setType(0);
            Picasso.with(this).load(info.getBuyerAvatar()).into(productRecommendImage);
        } else {
            productRecommendCons.setVisibility(View.GONE);
        }
        // The block needs all three lists. The safety list is shown first, and the tab handlers
        // swap between the stored lists.
        if (info.getSafety() != null && info.getHealth() != null && info.getTaste() != null) {
            this.productAdvantageCons.setVisibility(View.VISIBLE);
            advantages1 = info.getSafety();
            advantages2 = info.getHealth();
            advantages3 = info.getTaste();
            setHorizontal(advantages1);
        } else {
            productAdvantageCons.setVisibility(View.GONE);
        }
        // A count of 0 hides the review card and its link and shows a smaller placeholder title.
        // Otherwise only the first review in the list is shown, with the total count in brackets.
        RestProductEvaluate restProductEvaluate = info.getRestProductEvaluate();
        if (restProductEvaluate.getCount() == 0) {
            evaluateCons.setVisibility(View.GONE);
            evaluateMore.setVisibility(View.GONE);
            evaluateTitle.setText("暂无评价");
            evaluateTitle.setTextSize(12);
        } else {
            evaluateCons.setVisibility(View.VISIBLE);
            evaluateMore.setVisibility(View.VISIBLE);
            // A new listener is set on each response and replaces the earlier one; it opens the
            // review list for this productId.
            evaluateMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", productId);
                    startActivity(ProductEvaluateActivity.class, bundle);
                }
            });
            evaluateCount.setText("(" + restProductEvaluate.getCount() + ")");
            RestEvaluate evaluate = restProductEvaluate.getRestEvaluates().get(0);

            if (StringUtils.isNotNull(evaluate.getProductPic())) {
                Picasso.with(mContext).load(evaluate.getProductPic()).into(evaluateHead);
            }
            evaluateHead.setType(0);
            evaluateName.setText(evaluate.getProductName());
            evaluateOption.setText(evaluate.getProductOptionTitle());
            evaluateTime.setText(evaluate.getTime());
            if (StringUtils.isNotNull(evaluate.getContent())) {
                evaluateContent.setVisibility(View.VISIBLE);
                evaluateContent.setText(evaluate.getContent());
            } else {
                evaluateContent.setVisibility(View.GONE);
            }
            if (StringUtils.isNotNull(evaluate.getServiceReply())) {
                serviceNote.setVisibility(View.VISIBLE);
                serviceNote.setText(evaluate.getServiceReply());
            } else {
                serviceNote.setVisibility(View.GONE);
            }
            // Grades 1, 2 and 3 each set an icon and a label. Any other grade leaves both as they
            // were.
            switch (evaluate.getGrade()) {
                case 1:
                    evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_suprise);
                    evaluateLevel.setText("惊喜");
                    break;
                case 2:
                    evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_satisfied);
                    evaluateLevel.setText("满意");
                    break;
                case 3:
                    evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_unsatisfied);
                    evaluateLevel.setText("不满意");
                    break;
            }
            // Up to three thumbnails show with 6 dp corners. With more than three pictures only
            // the first three are shown, and slots without a picture are hidden.
            if (evaluate.getPics() != null && evaluate.getPics().size() > 0) {
                evaluatePics1.setType(1);
                evaluatePics1.setRoundRadius(DensityUtil.dip2px(6));
                evaluatePics2.setType(1);
                evaluatePics2.setRoundRadius(DensityUtil.dip2px(6));
                evaluatePics3.setType(1);
                evaluatePics3.setRoundRadius(DensityUtil.dip2px(6));
                switch (evaluate.getPics().size()) {
                    case 1:
                        evaluatePics1.setVisibility(View.VISIBLE);
                        evaluatePics2.setVisibility(View.GONE);
                        evaluatePics3.setVisibility(View.GONE);
                        Picasso.with(mContext).load(evaluate.getPics().get(0)).into(evaluatePics1);
                        break;
                    case 2:
                        evaluatePics1.setVisibility(View.VISIBLE);
                        evaluatePics2.setVisibility(View.VISIBLE);
                        evaluatePics3.setVisibility(View.GONE);
                        Picasso.with(mContext).load(evaluate.getPics().get(0)).into(evaluatePics1);
                        Picasso.with(mContext).load(evaluate.getPics().get(1)).into(evaluatePics2);
                        break;
                    default:
                        evaluatePics1.setVisibility(View.VISIBLE);
                        evaluatePics2.setVisibility(View.VISIBLE);
                        evaluatePics3.setVisibility(View.VISIBLE);
                        Picasso.with(mContext).load(evaluate.getPics().get(0)).into(evaluatePics1);
                        Picasso.with(mContext).load(evaluate.getPics().get(1)).into(evaluatePics2);
                        Picasso.with(mContext).load(evaluate.getPics().get(2)).into(evaluatePics3);
                        break;

                }

            } else {
                evaluatePics1.setVisibility(View.GONE);
                evaluatePics2.setVisibility(View.GONE);
                evaluatePics3.setVisibility(View.GONE);
            }

        }
        // Status 2 and status 3 each show their banner text. Other statuses leave the banner
        // unchanged.
        if (info.getProductStatus() == 2) {
            productStatus.setVisibility(View.VISIBLE);
            productStatus.setText("商品已售罄");
        }
        if (info.getProductStatus() == 3) {
            productStatus.setVisibility(View.VISIBLE);
            productStatus.setText("商品已下架");
        }

        // Returning false does not consume the event, so the web view still handles touches
        // itself.
        productWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        String productInfo = info.getProductInfo();
        // String concatenation turns a null description into the text "null". The HTML is loaded
        // with no base URL and no history URL.
        productWeb.loadDataWithBaseURL(null, "" + productInfo, "text/html", "utf-8", null);

    }

    /**
     * Copies the URLs into images, rebuilds one dot per image with the first one red, and attaches
     * the pager adapter and this activity as page listener. Side margins grow with the count, e.g.
     * 4 images give 8 px on each side of every dot.
     */
    private void setViewPager(List<String> list) {
        images = new String[list.size()];
        for (int i = 0; i < images.length; i++) {
            images[i] = list.get(i);
        }
        indicators = new ImageView[images.length];
        // Old dots are removed first because this runs again on every refresh.
        productViewpagerIndicator.removeAllViews();
        for (int i = 0; i < indicators.length; i++) {
            ImageView image = new ImageView(this);
            // Size and margins are raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
            lp.setMargins(images.length * 2, 15, images.length * 2, 10);
            image.setLayoutParams(lp);
            indicators[i] = image;
            if (i == 0) {
                indicators[i].setImageResource(R.drawable.ic_dot_red);
            } else {
                indicators[i].setImageResource(R.drawable.ic_dot_white);
            }
            productViewpagerIndicator.addView(image);
        }
        productImageAdapter = new ProductImageAdapter(this, images);
        productVp.setAdapter(productImageAdapter);
        productVp.addOnPageChangeListener(this);
    }

    /**
     * Shows one advantage list as a horizontal row, with each item's text and a Picasso-loaded
     * image. A new adapter and a new layout manager are set on every call.
     */
    private void setHorizontal(List<RestProductInfo.ProductAdvantage> list) {
        quickAdapter = new QuickAdapter<RestProductInfo.ProductAdvantage>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_product_horizontal;
            }

            @Override
            public void convert(VH holder, RestProductInfo.ProductAdvantage data, int position) {
                holder.setText(R.id.item_product_horizontal_tv, data.getText());
                ImageView imageView = holder.getView(R.id.item_product_horizontal_iv);
                Picasso.with(ProductActivity.this).load(data.getImage()).into(imageView);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRv.setLayoutManager(linearLayoutManager);
        productRv.setAdapter(quickAdapter);
    }


    /**
     * Opens the option popup. Flag 1, 2 or 3 picks the title string that chooseSpes later compares
     * against, and any other flag uses the flag-1 title. On confirm the popup is dismissed and
     * chooseSpes runs once for each option still flagged selected, with the confirm label choosing
     * the request.
     */
    private void showPopupwindow(final List<RestProductOption> specs, final int flag) {
        final OptionPopupWindow sizePopWin;
        String title;
        switch (flag) {
            case 1:
                title = "加入购物车";
                break;
            case 2:
                title = "立即购买";
                break;
            case 3:
                title = "送亲友";
                break;
            default:
                title = "加入购物车";
                break;
        }
        // Type 5 builds the popup with false and always orders a count of 1. Other types pass true
        // and take the count from the popup's getNum.
        if (productType == 5) {
            sizePopWin = new OptionPopupWindow(ProductActivity.this, title, specs, false);
            sizePopWin.setOnConfirmListener(new OptionPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm(final String btn_label) {
                    if (sizePopWin != null) {
                        sizePopWin.dismiss();
                    }
                    for (int i = 0; i < optionBeans.size(); i++) {
                        // If several options are flagged, one request is sent for each of them.
                        if (optionBeans.get(i).getIs_select()) {

                            chooseSpes(optionBeans.get(i).getOptionId(), 1, btn_label);
                        }
                    }
                }
            });

        } else {
            sizePopWin = new OptionPopupWindow(ProductActivity.this, title, specs, true);
            sizePopWin.setOnConfirmListener(new OptionPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm(final String btn_label) {
                    if (sizePopWin != null) {
                        sizePopWin.dismiss();
                    }
                    for (int i = 0; i < optionBeans.size(); i++) {
                        if (optionBeans.get(i).getIs_select()) {

                            // sizePopWin is final and assigned before the listener can fire, so
                            // getNum reads this same popup.
                            chooseSpes(optionBeans.get(i).getOptionId(), sizePopWin.getNum(), btn_label);
                        }
                    }
                }
            });
        }

        sizePopWin.showAtLocation(productView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sizePopWin.darkenBackgroud(0.4f);
        // This runs when the popup opens, not on confirm, so the option row shows the option
        // flagged at that moment. If several are flagged, the last one wins.
        if (optionBeans != null && optionBeans.size() > 0) {
            for (int i = 0; i < optionBeans.size(); i++) {
                if (optionBeans.get(i).getIs_select()) {
                    productOptionSelect.setText(optionBeans.get(i).getOptionTitle());
                    productOptionSelectT.setText("已选");
                }
            }
        }
    }

    /**
     * Creates a points order for the current optionId, using the number shown in the score
     * counter. On success it opens NewScoreOrderActivity with the order and the values used to
     * create it. The counter text must parse as an integer; the add and subtract handlers only
     * write integers to it.
     */
    private void scoreStore() {
        final int count = Integer.parseInt(scoreNum.getText().toString());
        RetrofitUtils.getApiUrl().orderScore(1, productId, optionId, count, 0)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestCreateOrder>(this, true) {
                    @Override
                    public void onSuccess(RestCreateOrder restCreateOrder) {
                        Intent intent = new Intent(ProductActivity.this, NewScoreOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", restCreateOrder);
                        bundle.putInt("productId", productId);
                        bundle.putInt("optionId", optionId);
                        bundle.putInt("count", count);
                        bundle.putInt("productType", productType);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }

    /**
     * Sends one request, chosen by comparing option with the popup titles. Add-to-cart shows a
     * toast and refreshes the badge. Buy-now sends addressId, and gift sends address 0; both open
     * their order screen with type 2. A label that matches no title does nothing. The optionId
     * parameter hides the field, so the option chosen in the popup goes into the request.
     */
    private void chooseSpes(final int optionId, int count, String option) {
        if (option.equals("加入购物车")) {
            RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionId, count)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this, false) {
                        @Override
                        public void onSuccess(String s) {
                            Toast.makeText(ProductActivity.this.mContext, "加入成功", Toast.LENGTH_SHORT).show();
                            refreshCart();
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {

                        }
                    });
        } else if (option.equals("立即购买")) {
            RetrofitUtils.getApiUrl().orderCart(1, 2, productId, optionId, count, 0, addressId)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<RestCreateOrder>(this, false) {
                        @Override
                        public void onSuccess(RestCreateOrder restCreateOrder) {
                            Intent intent = new Intent(ProductActivity.this, CreateOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", restCreateOrder);
                            bundle.putInt("type", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {

                        }
                    });
        } else if (option.equals("送亲友")) {
            // Unlike buy-now, the gift order sends 0 in place of addressId.
            RetrofitUtils.getApiUrl().orderCart(1, 2, productId, optionId, count, 0, 0)
                    .compose(RxHelper.observableIO2Main(this))
                    .subscribe(new LoadingObserver<RestCreateOrder>(this, false) {
                        @Override
                        public void onSuccess(RestCreateOrder restCreateOrder) {
                            Intent intent = new Intent(ProductActivity.this, NewGiftOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", restCreateOrder);
                            bundle.putInt("type", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Throwable e, int code, String msg) {

                        }
                    });
        }
    }

    @OnClick(R.id.score_add)
    public void onScoreAddClicked() {
        // Each tap adds one; there is no upper bound here.
        int num = Integer.parseInt(scoreNum.getText().toString()) + 1;
        scoreNum.setText(num + "");
    }

    /**
     * The counter never goes below 1: at 1 the tap changes nothing.
     */
    @OnClick(R.id.score_subtract)
    public void onScoreSubtractClicked() {
        int num = Integer.parseInt(scoreNum.getText().toString());
        if (num > 1) {
            num = num - 1;
            scoreNum.setText(num + "");
        }
    }

    /**
     * Without login it opens MainPortraitActivity. Otherwise it opens the address picker with the
     * current address marked, under request code 3, which onActivityResult handles.
     */
    @OnClick(R.id.address_send_cons)
    public void onAddressSendConsClicked() {
        if (!BaseApplication.login) {
            startActivity(new Intent(mContext, MainPortraitActivity.class));
        } else {
            Intent intent = new Intent(mContext, AddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("order_join", true);
            bundle.putInt("check_id",addressId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Only result code 2 for request 3 updates addressId; a missing extra gives 0. onResume then
     * refetches the product with the new address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            switch (requestCode) {
                case 3:
                    addressId = data.getIntExtra("addressId", 0);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps the page position into the dot range, e.g. position 7 with 3 images selects dot 1.
     */
    @Override
    public void onPageSelected(int position) {
        setIndicator(position % images.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sets every dot white, then the current one red; currentItem must be below indicators.length.
     */
    private void setIndicator(int currentItem) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageResource(R.drawable.ic_dot_white);
        }
        indicators[currentItem].setImageResource(R.drawable.ic_dot_red);
    }

    @OnClick(R.id.header_back_btn)
    public void onHeaderBackBtnClicked() {
        finish();
    }

    @OnClick(R.id.header_share_btn)
    public void onHeaderShareBtnClicked() {
        share();
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        finish();
    }

    @OnClick(R.id.share_btn)
    public void onShareBtnClicked() {
        share();
    }

    @OnClick(R.id.share_product)
    public void onShareProductClicked() {
        share();
    }

    @OnClick(R.id.product_spes_cons)
    public void onProductSpesConsClicked() {
        showPopupwindow(optionBeans, 1);
    }

    /**
     * Each tab handler resets all three tabs to gray and normal weight, marks its own tab black
     * and bold, and rebuilds the row from its stored list.
     */
    @OnClick(R.id.product_safety)
    public void onProductSafetyClicked() {
        reset();
        productSafety.setTextColor(getResources().getColor(R.color.title_black));
        productSafety.setTypeface(Typeface.DEFAULT_BOLD);
        advantageList(advantages1);
    }

    @OnClick(R.id.product_health)
    public void onProductHealthClicked() {
        reset();
        productHealth.setTextColor(getResources().getColor(R.color.title_black));
        productHealth.setTypeface(Typeface.DEFAULT_BOLD);
        advantageList(advantages2);
    }

    @OnClick(R.id.product_taste)
    public void onProductTasteClicked() {
        reset();
        productTaste.setTextColor(getResources().getColor(R.color.title_black));
        productTaste.setTypeface(Typeface.DEFAULT_BOLD);
        advantageList(advantages3);
    }

    private void advantageList(List<RestProductInfo.ProductAdvantage> advantages) {
        setHorizontal(advantages);
    }

    private void reset() {
        productSafety.setTextColor(getResources().getColor(R.color.detail_gray));
        productHealth.setTextColor(getResources().getColor(R.color.detail_gray));
        productTaste.setTextColor(getResources().getColor(R.color.detail_gray));
        productSafety.setTypeface(Typeface.DEFAULT);
        productHealth.setTypeface(Typeface.DEFAULT);
        productTaste.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Waits for the pager's first layout to read its height, then fades the header with scroll. At
     * y ≤ 0 the title is hidden and the floating back and share buttons are opaque. Up to the
     * image height the title's alpha is y divided by the height and the buttons get the rest.
     * Beyond that the title is opaque and the buttons are hidden. E.g. height 600 and y 150 give
     * title alpha 0.25 and button alpha 0.75.
     */
    private void setTitleScroll() {
        ViewTreeObserver vto = productVp.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The listener removes itself at once, so the height is read and the scroll
                // listener set only once.
                ProductActivity.this.productVp.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                imageHeight = productVp.getHeight();

                productSv.setScrollViewListener(new TitleColorChangeScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(TitleColorChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
                        if (y <= 0) {
                            title.setAlpha(0);
                            backBtn.setAlpha(1f);
                            shareBtn.setAlpha(1f);
                        } else if (y > 0 && y <= imageHeight) {
                            float scale = (float) y / imageHeight;
                            title.setAlpha(scale);
                            backBtn.setAlpha(1 - scale);
                            shareBtn.setAlpha(1 - scale);
                        } else {
                            title.setAlpha(1);
                            backBtn.setAlpha(0f);
                            shareBtn.setAlpha(0f);
                        }
                    }
                });
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    @OnClick(R.id.product_server)
    public void onProductServerClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.product_cart)
    public void onProductCartClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 2);
        // Opens MainActivity with index 2 in the extras.
        startActivity(MainActivity.class,bundle);
    }

    @OnClick(R.id.product_gift)
    public void onProductGiftClicked() {
        showPopupwindow(optionBeans, 3);
    }

    @OnClick(R.id.product_addto_cart)
    public void onProductAddtoCartClicked() {
        showPopupwindow(optionBeans, 1);
    }

    @OnClick(R.id.product_buy)
    public void onProductBuyClicked() {
        showPopupwindow(optionBeans, 2);
    }

    /**
     * Shows the share sheet. onSharePYQ starts the asynchronous QR fetch that ends in picCode.
     * onShareXCX shares only when share_product_bitmap has loaded, with a path such as
     * "pages/detail/detail?scene=productId=12" for product 12. Both call addScore whether or not a
     * share was made.
     */
    public void share() {
        final SharePopupWindow sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                if (sharePopupWindow != null) {
                    sharePopupWindow.dismiss();
                }
                getQRImage();
                addScore();
            }

            @Override
            public void onShareXCX() {
                if (sharePopupWindow != null) {
                    sharePopupWindow.dismiss();
                }
                if (share_product_bitmap != null) {
                    ShareUtils.shareConfig(mContext);
                    String name = productName.getText().toString();
                    ShareUtils.shareXCX("内容", name + "，" + share_option, "pages/detail/detail" + "?scene=" + "productId=" + productId,
                            R.drawable.share_invite_xcx,
                            share_product_bitmap);
                }
                addScore();
            }
        });
        sharePopupWindow.showAtLocation(productView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    /**
     * Builds the share picture from the texts on screen, share_option and the QR bitmap, so it
     * needs setContent to have run. The fresher price goes in only while visible, else null. The
     * loaded bitmap is preferred, with share_pic_url as the fallback.
     */
    public Bitmap createShareImage(Bitmap bitQR) {
        ShareProductView shareView = new ShareProductView(mContext);
        shareView.setName(productName.getText().toString());
        shareView.setTitle(productTitle.getText().toString());
        shareView.setOption(share_option);
        shareView.setSellPrice(productSellPrice.getText().toString());
        shareView.setFresherPrice(productFresherPrice.getVisibility() == View.VISIBLE ?
                productFresherPrice.getText().toString() : null);
        Log.e("share_pic_url", share_pic_url);
        if (share_product_bitmap != null) {
            shareView.setImgUrl(share_product_bitmap);
        } else {
            shareView.setImgUrl(share_pic_url);
        }
        shareView.setQRCode(bitQR);
        return shareView.createImage();
    }

    /**
     * Fetches the QR image on a new thread, decodes it and posts the bitmap to codehandler, since
     * views and sharing stay on the main thread. On IOException nothing is posted and no share
     * follows; finally closes the stream either way.
     */
    private void getQRImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    is = RetrofitUtils.getQRImage("pages/detail/detail",
                            "productId=" + productId);

                    Bitmap bit = BitmapFactory.decodeStream(is);
                    Message message = new Message();
                    message.obj = bit;
                    codehandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Created with the activity on the main thread, so handleMessage and picCode run there and can
     * read the views.
     */
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            picCode((Bitmap) msg.obj);
        }
    };

    /**
     * Configures ShareUtils, then shares the composed image.
     */
    private void picCode(Bitmap bitQR) {
        ShareUtils.shareConfig(mContext);
        ShareUtils.sharePYQ(createShareImage(bitQR));
    }

    /**
     * Requests points for a share; both callbacks are empty, so the result is ignored.
     */
    public void addScore() {
        RetrofitUtils.getApiUrl().addScore()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String stringBeanBaseResponse) {
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                    }
                });
    }

    /**
     * Fetches the cart count for this installation and hands it to setCartCount. It runs on each
     * onResume and after a successful add to cart.
     */
    public void refreshCart() {
        RetrofitUtils.getApiUrl().cartCount(BaseApplication.getInstallationId())
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        setCartCount(count);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }

    /**
     * A count of 0 hides the badge; any other count is shown as given.
     */
    public void setCartCount(int count) {
        if (count == 0) {
            bnbItemBadge.setVisibility(View.GONE);
        } else {
            bnbItemBadge.setVisibility(View.VISIBLE);
            bnbItemBadge.setText(String.valueOf(count));
        }
    }

    /**
     * List adapter over the discount list passed in, with one row per item showing its type text
     * and content.
     */
    class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountHolder> {
        private Context context;
        private List<RestDiscount> data;

        public DiscountAdapter(Context context, List<RestDiscount> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public DiscountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new DiscountHolder(LayoutInflater.from(context).inflate(R.layout.item_discount, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DiscountHolder holder, int position) {
            holder.itemDiscountContent.setText(data.get(position).getContent());
            holder.itemDiscountType.setText(data.get(position).getTypeText());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class DiscountHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_discount_type)
            TextView itemDiscountType;
            @BindView(R.id.item_discount_content)
            TextView itemDiscountContent;

            /**
             * ButterKnife.bind fills the two fields through the binding class for this holder.
             */
            DiscountHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
