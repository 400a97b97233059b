/*
 * Looks up the views of ProductActivity's layout with Butter Knife's helpers, stores them in the
 * activity's fields, and wires seventeen clickable views to the activity's handler methods. The
 * constructor runs once against a view tree that is already inflated. Each lookup throws if its id
 * is missing or the view has the wrong type, so a layout edit that drops or retypes one of these
 * ids breaks the screen as soon as binding runs. unbind reverses the work: it clears the
 * activity's view fields, then detaches each listener through the private references kept here. It
 * may be called only once.
 */
package com.obmero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmero.R;
import com.obmero.view.RoundImageView;
import com.obmero.view.TitleColorChangeScrollView;
import com.obmero.view.Webview;

/**
 * Implements Unbinder so the activity can keep this object and call unbind when its views go away.
 * The only state kept is the activity and the clickable views.
 */
public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, so a null value marks a
   * cleared binding and makes a second unbind fail.
   */
  private ProductActivity target;

  /**
   * One field per view that gets a click listener, kept apart from the activity's fields. unbind
   * nulls those fields first and still needs these references to remove the listeners afterwards.
   * A new clickable binding needs a field here plus matching lines in the constructor and in
   * unbind.
   */
  private View headerBackBtnView;
  private View headerShareBtnView;
  private View backBtnView;
  private View shareBtnView;
  private View optionConsView;
  private View productSafetyView;
  private View productHealthView;
  private View productTasteView;
  private View productServerView;
  private View productCartView;
  private View productGiftView;
  private View productAddtoCartView;
  private View productBuyView;
  private View shareProductView;
  private View scoreAddView;
  private View scoreSubtractView;
  private View addressSendConsView;

  /**
   * Searches the activity's whole window, starting at its decor view, so setContentView must
   * already have run. Otherwise the first required lookup (header_title) throws.
   */
  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly. The steps run in a fixed order, and the first view that
   * is missing or has the wrong type aborts binding with an IllegalStateException. Fields bound
   * before that point stay set and the rest are untouched.
   */
  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    // Kept so unbind can reach the same activity; the anonymous listeners below capture the final
    // parameter instead.
    this.target = target;

    // Scratch reference reused by each clickable binding: found once as a plain View, cast for the
    // activity's field, saved in the matching private field, and given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. The quoted text only
    // feeds the error message that names the field which failed.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // Clickable views are found untyped first because the same object is needed three ways: cast
    // into the activity's field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onHeaderBackBtnClicked'");
    // castView throws an IllegalStateException naming headerBackBtn if the view is not an
    // ImageView, for example if the layout turns header_back_btn into a TextView.
    target.headerBackBtn = Utils.castView(view, R.id.header_back_btn, "field 'headerBackBtn'", ImageView.class);
    headerBackBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still pending on the main thread. A quick double tap therefore calls
    // onHeaderBackBtnClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no arguments and the clicked view passed to doClick is ignored, so the
        // handler cannot tell which view fired except through its own fields.
        target.onHeaderBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_share_btn, "field 'headerShareBtn' and method 'onHeaderShareBtnClicked'");
    target.headerShareBtn = Utils.castView(view, R.id.header_share_btn, "field 'headerShareBtn'", ImageView.class);
    headerShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHeaderShareBtnClicked();
      }
    });
    // title is bound as a ConstraintLayout. Both back/share pairs
    // (header_back_btn/header_share_btn and back_btn/share_btn) are required, each with its own
    // handler, so the layout must keep both sets of ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackBtnClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onShareBtnClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareBtnClicked();
      }
    });
    // productVp and productViewpagerIndicator, bound further down, are separate views. Nothing
    // here links them, so keeping them in step is up to the activity.
    target.productVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'productVp'", ViewPager.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSellPrice = Utils.findRequiredViewAsType(source, R.id.product_sell_price, "field 'productSellPrice'", TextView.class);
    target.productFresherPrice = Utils.findRequiredViewAsType(source, R.id.product_fresher_price, "field 'productFresherPrice'", TextView.class);
    // The field is named optionCons and the handler onProductSpesConsClicked, but both come from
    // the id product_spes_cons. Search for that id, not the field name, when changing this row in
    // the layout.
    view = Utils.findRequiredView(source, R.id.product_spes_cons, "field 'optionCons' and method 'onProductSpesConsClicked'");
    target.optionCons = Utils.castView(view, R.id.product_spes_cons, "field 'optionCons'", ConstraintLayout.class);
    optionConsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductSpesConsClicked();
      }
    });
    target.productBrightPoints = Utils.findRequiredViewAsType(source, R.id.product_bright_points, "field 'productBrightPoints'", TextView.class);
    target.productBrightPointsCons = Utils.findRequiredViewAsType(source, R.id.product_bright_points_cons, "field 'productBrightPointsCons'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.product_safety, "field 'productSafety' and method 'onProductSafetyClicked'");
    target.productSafety = Utils.castView(view, R.id.product_safety, "field 'productSafety'", TextView.class);
    productSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductSafetyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_health, "field 'productHealth' and method 'onProductHealthClicked'");
    target.productHealth = Utils.castView(view, R.id.product_health, "field 'productHealth'", TextView.class);
    productHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductHealthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_taste, "field 'productTaste' and method 'onProductTasteClicked'");
    target.productTaste = Utils.castView(view, R.id.product_taste, "field 'productTaste'", TextView.class);
    productTasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductTasteClicked();
      }
    });
    // productRv and, further down, productDiscount are RecyclerViews found by id only. No adapter
    // or layout manager is set here, so the activity must attach them before they show content.
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    // Webview is the project's own type from com.obmero.view, not android.webkit.WebView. The
    // product_web element in the layout must be that class, or the type check fails.
    target.productWeb = Utils.findRequiredViewAsType(source, R.id.product_web, "field 'productWeb'", Webview.class);
    // TitleColorChangeScrollView is also a project view. Binding only stores the reference and
    // adds no scroll listener.
    target.productSv = Utils.findRequiredViewAsType(source, R.id.product_sv, "field 'productSv'", TitleColorChangeScrollView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.product_server, "field 'productServer' and method 'onProductServerClicked'");
    target.productServer = Utils.castView(view, R.id.product_server, "field 'productServer'", LinearLayout.class);
    productServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductServerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_cart, "field 'productCart' and method 'onProductCartClicked'");
    target.productCart = Utils.castView(view, R.id.product_cart, "field 'productCart'", ConstraintLayout.class);
    productCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductCartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_gift, "field 'productGift' and method 'onProductGiftClicked'");
    target.productGift = Utils.castView(view, R.id.product_gift, "field 'productGift'", LinearLayout.class);
    productGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_addto_cart, "field 'productAddtoCart' and method 'onProductAddtoCartClicked'");
    target.productAddtoCart = Utils.castView(view, R.id.product_addto_cart, "field 'productAddtoCart'", TextView.class);
    productAddtoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductAddtoCartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_buy, "field 'productBuy' and method 'onProductBuyClicked'");
    target.productBuy = Utils.castView(view, R.id.product_buy, "field 'productBuy'", TextView.class);
    productBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductBuyClicked();
      }
    });
    // From here down to the evaluate fields, each view is only stored and gets no listener. Taps
    // on these views do nothing unless the activity wires a listener itself.
    target.productViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.product_viewpager_indicator, "field 'productViewpagerIndicator'", LinearLayout.class);
    target.productRecommendImage = Utils.findRequiredViewAsType(source, R.id.product_recommend_image, "field 'productRecommendImage'", RoundImageView.class);
    target.productRecommendName = Utils.findRequiredViewAsType(source, R.id.product_recommend_name, "field 'productRecommendName'", TextView.class);
    target.productRecommendTitle = Utils.findRequiredViewAsType(source, R.id.product_recommend_title, "field 'productRecommendTitle'", TextView.class);
    target.productRecommendContent = Utils.findRequiredViewAsType(source, R.id.product_recommend_content, "field 'productRecommendContent'", TextView.class);
    target.productRecommendCons = Utils.findRequiredViewAsType(source, R.id.product_recommend_cons, "field 'productRecommendCons'", ConstraintLayout.class);
    target.productAdvantageCons = Utils.findRequiredViewAsType(source, R.id.product_advantage_cons, "field 'productAdvantageCons'", ConstraintLayout.class);
    target.productSentTime = Utils.findRequiredViewAsType(source, R.id.product_sent_time, "field 'productSentTime'", TextView.class);
    target.productDiscount = Utils.findRequiredViewAsType(source, R.id.product_discount, "field 'productDiscount'", RecyclerView.class);
    target.productDiscountCons = Utils.findRequiredViewAsType(source, R.id.product_discount_cons, "field 'productDiscountCons'", ConstraintLayout.class);
    target.productOptionSelectT = Utils.findRequiredViewAsType(source, R.id.product_option_select_t, "field 'productOptionSelectT'", TextView.class);
    target.productOptionSelect = Utils.findRequiredViewAsType(source, R.id.product_option_select, "field 'productOptionSelect'", TextView.class);
    // view4 uses findRequiredView without a cast, so any View subclass satisfies it. It is the one
    // field here bound without a type check.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.share_product, "field 'shareProduct' and method 'onShareProductClicked'");
    target.shareProduct = Utils.castView(view, R.id.share_product, "field 'shareProduct'", ImageView.class);
    shareProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareProductClicked();
      }
    });
    // bnbItemBadge is found by id anywhere under source, not only inside productCart, because each
    // lookup searches the whole tree given to the constructor.
    target.bnbItemBadge = Utils.findRequiredViewAsType(source, R.id.bnb_item_badge, "field 'bnbItemBadge'", TextView.class);
    target.evaluateTitle = Utils.findRequiredViewAsType(source, R.id.evaluate_title, "field 'evaluateTitle'", TextView.class);
    target.evaluateCount = Utils.findRequiredViewAsType(source, R.id.evaluate_count, "field 'evaluateCount'", TextView.class);
    target.evaluateMore = Utils.findRequiredViewAsType(source, R.id.evaluate_more, "field 'evaluateMore'", TextView.class);
    target.evaluateTitleCons = Utils.findRequiredViewAsType(source, R.id.evaluate_title_cons, "field 'evaluateTitleCons'", ConstraintLayout.class);
    target.evaluateHead = Utils.findRequiredViewAsType(source, R.id.evaluate_head, "field 'evaluateHead'", RoundImageView.class);
    target.evaluateName = Utils.findRequiredViewAsType(source, R.id.evaluate_name, "field 'evaluateName'", TextView.class);
    target.evaluateOption = Utils.findRequiredViewAsType(source, R.id.evaluate_option, "field 'evaluateOption'", TextView.class);
    target.evaluateTime = Utils.findRequiredViewAsType(source, R.id.evaluate_time, "field 'evaluateTime'", TextView.class);
    target.evaluateLevelPic = Utils.findRequiredViewAsType(source, R.id.evaluate_level_pic, "field 'evaluateLevelPic'", ImageView.class);
    target.evaluateLevel = Utils.findRequiredViewAsType(source, R.id.evaluate_level, "field 'evaluateLevel'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.serviceNote = Utils.findRequiredViewAsType(source, R.id.service_note, "field 'serviceNote'", TextView.class);
    target.evaluateCons = Utils.findRequiredViewAsType(source, R.id.evaluate_cons, "field 'evaluateCons'", ConstraintLayout.class);
    target.evaluatePics1 = Utils.findRequiredViewAsType(source, R.id.evaluate_pics1, "field 'evaluatePics1'", RoundImageView.class);
    target.evaluatePics2 = Utils.findRequiredViewAsType(source, R.id.evaluate_pics2, "field 'evaluatePics2'", RoundImageView.class);
    target.evaluatePics3 = Utils.findRequiredViewAsType(source, R.id.evaluate_pics3, "field 'evaluatePics3'", RoundImageView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'productScore'", TextView.class);
    // scoreAdd and scoreSubtract each call their own handler, and scoreNum, bound between them,
    // gets no listener. The binding enforces no limit, so any bounds on the number belong in
    // onScoreAddClicked and onScoreSubtractClicked.
    view = Utils.findRequiredView(source, R.id.score_add, "field 'scoreAdd' and method 'onScoreAddClicked'");
    target.scoreAdd = Utils.castView(view, R.id.score_add, "field 'scoreAdd'", ImageView.class);
    scoreAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onScoreAddClicked();
      }
    });
    target.scoreNum = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'scoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_subtract, "field 'scoreSubtract' and method 'onScoreSubtractClicked'");
    target.scoreSubtract = Utils.castView(view, R.id.score_subtract, "field 'scoreSubtract'", ImageView.class);
    scoreSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onScoreSubtractClicked();
      }
    });
    target.consScore = Utils.findRequiredViewAsType(source, R.id.cons_score, "field 'consScore'", ConstraintLayout.class);
    target.productScorePriceTv = Utils.findRequiredViewAsType(source, R.id.product_score_price_tv, "field 'productScorePriceTv'", TextView.class);
    target.productMarkedPrice = Utils.findRequiredViewAsType(source, R.id.product_marked_price, "field 'productMarkedPrice'", TextView.class);
    target.productStatus = Utils.findRequiredViewAsType(source, R.id.product_status, "field 'productStatus'", TextView.class);
    target.addressSendSelect = Utils.findRequiredViewAsType(source, R.id.address_send_select, "field 'addressSendSelect'", TextView.class);
    // addressSendSelect, just above, gets no listener of its own; only the address_send_cons view
    // calls onAddressSendConsClicked.
    view = Utils.findRequiredView(source, R.id.address_send_cons, "field 'addressSendCons' and method 'onAddressSendConsClicked'");
    target.addressSendCons = Utils.castView(view, R.id.address_send_cons, "field 'addressSendCons'", ConstraintLayout.class);
    addressSendConsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddressSendConsClicked();
      }
    });
    // Final lookup. If it throws, every earlier field and listener has already been set.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared two lines down.
    ProductActivity target = this.target;
    // A second call throws here instead of silently doing nothing, because the first call left the
    // field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so the binding counts as released from this point on.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Code in the
    // activity that reads these fields after unbind gets null.
    target.headerTitle = null;
    target.headerBackBtn = null;
    target.headerShareBtn = null;
    target.title = null;
    target.backBtn = null;
    target.shareBtn = null;
    target.productVp = null;
    target.productTitle = null;
    target.productName = null;
    target.productSellPrice = null;
    target.productFresherPrice = null;
    target.optionCons = null;
    target.productBrightPoints = null;
    target.productBrightPointsCons = null;
    target.productSafety = null;
    target.productHealth = null;
    target.productTaste = null;
    target.productRv = null;
    target.productWeb = null;
    target.productSv = null;
    target.productView = null;
    target.productServer = null;
    target.productCart = null;
    target.productGift = null;
    target.productAddtoCart = null;
    target.productBuy = null;
    target.productViewpagerIndicator = null;
    target.productRecommendImage = null;
    target.productRecommendName = null;
    target.productRecommendTitle = null;
    target.productRecommendContent = null;
    target.productRecommendCons = null;
    target.productAdvantageCons = null;
    target.productSentTime = null;
    target.productDiscount = null;
    target.productDiscountCons = null;
    target.productOptionSelectT = null;
    target.productOptionSelect = null;
    target.view4 = null;
    target.shareProduct = null;
    target.bnbItemBadge = null;
    target.evaluateTitle = null;
    target.evaluateCount = null;
    target.evaluateMore = null;
    target.evaluateTitleCons = null;
    target.evaluateHead = null;
    target.evaluateName = null;
    target.evaluateOption = null;
    target.evaluateTime = null;
    target.evaluateLevelPic = null;
    target.evaluateLevel = null;
    target.evaluateContent = null;
    target.serviceNote = null;
    target.evaluateCons = null;
    target.evaluatePics1 = null;
    target.evaluatePics2 = null;
    target.evaluatePics3 = null;
    target.productScore = null;
    target.scoreAdd = null;
    target.scoreNum = null;
    target.scoreSubtract = null;
    target.consScore = null;
    target.productScorePriceTv = null;
    target.productMarkedPrice = null;
    target.productStatus = null;
    target.addressSendSelect = null;
    target.addressSendCons = null;
    target.tips = null;

    // Each listener is an anonymous class that holds the activity, so removing it breaks the
    // reference from the view back to the activity. The private reference is used because the
    // activity's matching field was already nulled above.
    headerBackBtnView.setOnClickListener(null);
    headerBackBtnView = null;
    headerShareBtnView.setOnClickListener(null);
    headerShareBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    optionConsView.setOnClickListener(null);
    optionConsView = null;
    productSafetyView.setOnClickListener(null);
    productSafetyView = null;
    productHealthView.setOnClickListener(null);
    productHealthView = null;
    productTasteView.setOnClickListener(null);
    productTasteView = null;
    productServerView.setOnClickListener(null);
    productServerView = null;
    productCartView.setOnClickListener(null);
    productCartView = null;
    productGiftView.setOnClickListener(null);
    productGiftView = null;
    productAddtoCartView.setOnClickListener(null);
    productAddtoCartView = null;
    productBuyView.setOnClickListener(null);
    productBuyView = null;
    shareProductView.setOnClickListener(null);
    shareProductView = null;
    scoreAddView.setOnClickListener(null);
    scoreAddView = null;
    scoreSubtractView.setOnClickListener(null);
    scoreSubtractView = null;
    // After the last reset this object holds no references and cannot bind again; a fresh
    // ProductActivity_ViewBinding is needed to rebind the activity.
    addressSendConsView.setOnClickListener(null);
    addressSendConsView = null;
  }
}
