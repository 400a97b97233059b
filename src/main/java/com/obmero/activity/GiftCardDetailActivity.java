/*
 * Builds the gift item page in two passes. onCreate fills one RestGiftDetail from the intent
 * extras and renders it at once. getData then fetches the card's item list by masterId, copies the
 * matching item's name and products (and a picture if none was passed) into the same object, and
 * renders again. setView rebinds every view and a new product adapter from that object, so it can
 * run any number of times. The scroll listener fades the title bar in, share() offers two targets
 * using the picture currently shown, and the bottom button passes the card code and item id to
 * NewGiftCardOrderActivity.
 */
package com.obmero.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestGiftCardItem;
import com.obmero.bean.RestGiftDetail;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ShareUtils;
import com.obmero.view.TitleColorChangeScrollView;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Detail of one gift item of a card, reached through server routing. The extras name the card
 * ("masterId", "giftCardCode") and the item ("id"), and may carry the item's picture, prices and
 * rule under RestGiftDetail's field names; the item's name and products come from the card's item
 * list. The button orders the item as GiftCardListActivity's button rows do.
 */
public class GiftCardDetailActivity extends BaseActivity {

    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_card_price)
    TextView itemCardPrice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.sv)
    TitleColorChangeScrollView sv;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_back_btn)
    ImageView headerBackBtn;
    @BindView(R.id.header_share_btn)
    ImageView headerShareBtn;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * The only model of the page: both the extras and the network reply write into it, and setView
     * reads only from it.
     */
    private RestGiftDetail detail = new RestGiftDetail();
    /**
     * 0 when the "masterId" extra is absent; getData then asks for card 0.
     */
    private int masterId;
    private String giftCardCode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_card_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Unlike the text extras, these ints are read strictly: a missing key, or a value stored
        // as another type, gives 0.
        masterId = extras.getInt("masterId");
        giftCardCode = extra(extras, "giftCardCode");
        detail.setGiftCardItemId(extras.getInt("id"));
        detail.setGiftCardItemImgUrl(extra(extras, "giftCardItemImgUrl"));
        detail.setGiftCardItemSellPrice(extra(extras, "giftCardItemSellPrice"));
        detail.setGiftCardItemMarkedPrice(extra(extras, "giftCardItemMarkedPrice"));
        detail.setRule(extra(extras, "rule"));
        // setFlags replaces all paint flags, so anti-aliasing is set again next to the
        // strike-through for the marked price.
        itemCardPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // As on the product page: the title bar fades in over the picture's height.
        sv.setScrollViewListener(new TitleColorChangeScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(TitleColorChangeScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Example: a picture 600 px tall scrolled to y = 300 gives scale 0.5, so the title
                // is half shown and the overlay buttons half faded. y ≥ 600 clamps to 1 and
                // overscroll below 0 clamps to 0. A height of 0 (not yet laid out) counts as fully
                // scrolled.
                float scale = pic.getHeight() == 0 ? 1 : Math.min(1, Math.max(0, (float) y / pic.getHeight()));
                title.setAlpha(scale);
                backBtn.setAlpha(1 - scale);
                shareBtn.setAlpha(1 - scale);
            }
        });
        // First render from the extras only, so the picture, prices and rule show before the
        // request returns; the name stays empty until getData succeeds.
        setView();
        getData();
    }

    /**
     * Server routing puts a value that parses as an int as an int, so text extras are read as any
     * type.
     */
    private String extra(Bundle extras, String key) {
        // Example: a sell price routed as the number 99 arrives as an Integer and is returned as
        // "99"; an absent key gives null.
        Object value = extras.get(key);
        return value == null ? null : value.toString();
    }

    private void getData() {
        RetrofitUtils.getApiUrl().giftCardItemList(masterId)
                .compose(RxHelper.<List<RestGiftCardItem>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestGiftCardItem>>(this) {
                    @Override
                    public void onSuccess(List<RestGiftCardItem> items) {
                        // Items are matched by id against the id from the extras; if none matches,
                        // the detail is unchanged and setView just redraws it.
                        for (RestGiftCardItem item : items) {
                            if (item.getGiftCardItemId() != detail.getGiftCardItemId()) {
                                continue;
                            }
                            detail.setGiftCardItemName(item.getGiftCardItemName());
                            for (RestGiftCardItem.Product product : item.getProductList()) {
                                // Only while no picture has been set, so the first product with a
                                // picture URL fills it and later products don't replace it.
                                if (detail.getGiftCardItemImgUrl() == null) {
                                    detail.setGiftCardItemImgUrl(product.getProductPicUrl());
                                }
                                // Row text example: name "Tea", option title "Large" and count 2
                                // give "Tea Large x2".
                                detail.setProductList(product.getProductId(), 0,
                                        product.getProductName() + " " + product.getProductOptionTitle() + " x" + product.getCount());
                            }
                        }
                        // Runs even when no item matched, which leaves the page as the extras drew
                        // it.
                        setView();
                    }

                    // On failure the page keeps what the extras gave it, with no message shown.
                    @Override
                    public void onFailure(Throwable e, int code, String message) {

                    }
                });
    }

    private void setView() {
        // A null URL (no extra and no product picture yet) starts no load in Picasso and just
        // shows the placeholder.
        Picasso.with(mContext).load(detail.getGiftCardItemImgUrl()).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).into(pic);
        name.setText(detail.getGiftCardItemName());
        headerTitle.setText(detail.getGiftCardItemName());
        itemPrice.setText(detail.getGiftCardItemSellPrice());
        itemCardPrice.setText(detail.getGiftCardItemMarkedPrice());
        rule.setText(detail.getRule());
        // A new adapter is made on every call; it reads detail's product list live for both the
        // count and each row.
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_1's root view is a TextView, which is why onBindViewHolder
                // casts itemView to TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final RestGiftDetail.Product product = detail.getProductList().get(position);
                ((TextView) holder.itemView).setText(product.getText());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a product row opens its product page by productId.
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", product.getProductId());
                        startActivity(ProductActivity.class, bundle);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return detail.getProductList().size();
            }
        });
    }

    /**
     * Moments gets the item's picture once it has loaded; the mini-program card opens the shop's
     * home page.
     */
    private void share() {
        // The bitmap is taken once, when the popup opens; a drawable that is not a BitmapDrawable
        // gives null.
        final Bitmap cover = pic.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) pic.getDrawable()).getBitmap() : null;
        final SharePopupWindow sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                sharePopupWindow.dismiss();
                // With no bitmap the Moments choice only closes the popup; the mini-program choice
                // still shares, passing a possibly null cover.
                if (cover != null) {
                    // shareConfig runs before each share call.
                    ShareUtils.shareConfig(mContext);
                    ShareUtils.sharePYQ(cover);
                }
            }

            @Override
            public void onShareXCX() {
                sharePopupWindow.dismiss();
                ShareUtils.shareConfig(mContext);
                ShareUtils.shareXCX("内容", name.getText().toString(), "pages/index/index", R.drawable.share_obmero_xcx, cover);
            }
        });
        sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    /**
     * Two back/share pairs exist: the header pair fades in with the title bar while the overlay
     * pair fades out, so both pairs are wired to the same actions.
     */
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

    @OnClick(R.id.btn)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Passed as read from the extras, which may be null if the route sent no code.
        bundle.putString("giftCardCode", giftCardCode);
        bundle.putInt("id", detail.getGiftCardItemId());
        startActivity(NewGiftCardOrderActivity.class, bundle);
    }
}
