/*
 * Shows a ranked list of products, with a top bar that fades in as the user scrolls. onCreate sets
 * up the top bar and calls getData, which requests the ranking through the API service and hands a
 * successful result to setData. setData builds a vertical list with a RankAdapter over the
 * returned products and adds a scroll listener that maps scroll distance to bar opacity.
 * RankAdapter shows one product row per list item plus one trailing footer row. Each
 * RankViewHolder fills its row, gives the first three ranks their own backgrounds, and wires taps
 * to open the product or add it to the cart.
 */
package com.obmero.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestProductOption;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ContextHolder;
import com.obmero.util.DensityUtil;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.OptionPopupWindow;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 销售排行榜
 */
public class RankActivity extends BaseActivity {
  @BindView(R.id.topbar)
  TopBar topbar;
  @BindView(R.id.act_topic_rv)
  RecyclerView actTopicRv;
  /**
   * Created only when data arrives, so it stays null until the first successful response.
   */
  private RankAdapter rankAdapter;

  /**
   * The layout must contain the topbar and act_topic_rv ids that the view binding looks up.
   */
  @Override protected int getLayoutId() {
    return R.layout.act_topic;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The top bar is dereferenced here, so it must already be bound when super.onCreate returns;
    // the left button closes the screen and the right button's handler is empty.
    topbar.init("销售排行榜", "", true, false, new TopBar.OnLeftAndRightClickListener() {
      @Override public void onLeftButtonClick() {
        finish();
      }

      @Override public void onRightButtonClick() {

      }
    });
    // Loading starts at once, and the list stays empty until setData runs with the response.
    getData();
  }

  /**
   * On success the list goes straight to setData; the failure callback adds no handling of its
   * own.
   */
  private void getData() {
    RetrofitUtils.getApiUrl()
        .rank()
        .compose(RxHelper.observableIO2Main(this))
        .subscribe(new LoadingObserver<List<RestListProductVO>>(this) {
          @Override
          public void onSuccess(List<RestListProductVO> restTopic) {
            setData(restTopic);
          }

          @Override
          public void onFailure(Throwable e, int errorType, String message) {

          }
        });
  }

  /**
   * Builds the list only after data arrives, then restyles the top bar and starts it fully
   * transparent; the scroll listener below raises its opacity.
   */
  private void setData(List<RestListProductVO> restTopic) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    actTopicRv.setLayoutManager(layoutManager);
    SpacesItemDecoration decoration =
        new SpacesItemDecoration(0, DensityUtil.dip2px(16), 0, 0);
    rankAdapter = new RankAdapter(this, restTopic);
    actTopicRv.setAdapter(rankAdapter);
    // The bar gets a colored background, a white title and a white back icon, then alpha 0 hides
    // it so it appears only after scrolling.
    topbar.setBackgroundColor(getResources().getColor(R.color.rank_blue));
    topbar.setTitleColor(getResources().getColor(R.color.white));
    topbar.setLeftImage(R.drawable.ic_back_white);
    topbar.setAlpha(0.0f);
    actTopicRv.addItemDecoration(decoration);
    actTopicRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Refreshed from the RecyclerView on every onScrolled call before getScollYDistance uses it,
      // so it is null until the first scroll event.
      LinearLayoutManager layoutManager;
      // Scroll distance over which the bar fades from transparent to opaque, 230dp converted to
      // pixels.
      int imageHeight = DensityUtil.dip2px(230);

      //使用一个方法获取滑动的距离
      public int getScollYDistance() {
        // Estimates total scroll as the first visible position times that row's height, minus its
        // top offset, treating every earlier row as the same height as this one. Example: position
        // 2, height 300, top -50 gives 2*300+50 = 650.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
      }

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example, if imageHeight were 690px: a distance of 0 or less gives alpha 0, 345 gives
        // 0.5, and anything above 690 gives 1.
        if (getScollYDistance() <= 0) {
          topbar.setAlpha(0);
        } else if (getScollYDistance() > 0 && getScollYDistance() <= imageHeight) {
          // The float cast avoids integer division, which would yield 0 for every distance below
          // imageHeight.
          float scale = (float) getScollYDistance() / imageHeight;
          topbar.setAlpha(scale);
        } else {
          topbar.setAlpha(1);
        }
      }
    });
  }

  /**
   * Rows 0 to data.size()-1 are products and row data.size() is the footer, so the item count is
   * one more than the list size.
   */
  static class RankAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * View-type ids; onCreateViewHolder tests only TYPE_FOOTER, so any other type gets a product
     * row.
     */
    private final int TYPE_PRODECT = 0x02;
    private final int TYPE_FOOTER = 0x03;
    private List<RestListProductVO> data;

    public RankAdapter(Context context, List<RestListProductVO> data) {
      this.context = context;
      this.data = data;
    }

    @Override @NonNull public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      if (viewType == TYPE_FOOTER) {
        return new FooterViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_topic_footer, parent, false));
      }
      return new RankViewHolder(LayoutInflater.from(context)
          .inflate(R.layout.item_rank_product_layout, parent, false));
    }

    /**
     * Footer holders fall through untouched, since only product rows carry data.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof RankViewHolder) {
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        // A recycled holder may still show first-place styling, so the top views are hidden and
        // the default background restored before the position picks the style.
        rankViewHolder.itemRankProductTop.setVisibility(View.GONE);
        rankViewHolder.itemRankProductTopTitle.setVisibility(View.GONE);
        rankViewHolder.itemRankProductCons.setBackgroundResource(R.drawable.shape_rank_four);
        // Positions 0, 1 and 2 get their own backgrounds, and position 0 also shows the top image
        // and title; every later row keeps shape_rank_four.
        if (position == 0) {
          rankViewHolder.itemRankProductTop.setVisibility(View.VISIBLE);
          rankViewHolder.itemRankProductTopTitle.setVisibility(View.VISIBLE);
          rankViewHolder.itemRankProductCons.setBackgroundResource(R.drawable.shape_rank_one);
        } else if (position == 1) {
          rankViewHolder.itemRankProductCons.setBackgroundResource(R.drawable.shape_rank_two);
        } else if (position == 2) {
          rankViewHolder.itemRankProductCons.setBackgroundResource(R.drawable.shape_rank_three);
        }
        rankViewHolder.setData(data.get(position), context);
      }
    }

    @Override public int getItemCount() {
      // The +1 is the footer, so an empty list still shows the footer on its own.
      return data.size() + 1;
    }

    @Override public int getItemViewType(int position) {
      // Only the slot just past the data is the footer.
      if (position == data.size()) {
        return TYPE_FOOTER;
      } else {
        return TYPE_PRODECT;
      }
    }

    static class RankViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.item_rank_product_top)
      ImageView itemRankProductTop;
      @BindView(R.id.item_rank_product_top_title)
      TextView itemRankProductTopTitle;
      @BindView(R.id.item_rank_product_rank)
      TextView itemRankProductRank;
      @BindView(R.id.item_rank_product_count)
      TextView itemRankProductCount;
      @BindView(R.id.item_rank_product_cons)
      ConstraintLayout itemRankProductCons;
      @BindView(R.id.item_rank_product_iv)
      RoundImageView itemRankProductIv;
      @BindView(R.id.item_rank_product_title)
      TextView itemRankProductTitle;
      @BindView(R.id.item_rank_product_name)
      TextView itemRankProductName;
      @BindView(R.id.item_rank_product_labels)
      LinearLayout itemRankProductLabels;
      @BindView(R.id.item_rank_product_price)
      TextView itemRankProductPrice;
      @BindView(R.id.item_rank_product_standard)
      TextView itemRankProductStandard;
      @BindView(R.id.item_rank_product_cart)
      ImageView itemRankProductCart;
      @BindView(R.id.item_home_product_tag_new_product)
      ImageView itemHomeProductTagNewProduct;
      @BindView(R.id.item_home_product_tag_fruit)
      ImageView itemHomeProductTagFruit;

      /**
       * Binds the views, then sets the product image's type and a 6dp corner radius once per
       * holder rather than on every bind.
       */
      RankViewHolder(View rankView) {
        super(rankView);
        ButterKnife.bind(this, rankView);
        itemRankProductIv.setType(1);
        itemRankProductIv.setRoundRadius(DensityUtil.dip2px(ContextHolder.getContext(), 6));
      }

      public void setData(RestListProductVO restListProductVO, Context context) {
        itemRankProductRank.setText(restListProductVO.getRankNum());
        itemRankProductCount.setText(restListProductVO.getSellCount());
        itemRankProductTitle.setText(restListProductVO.getTitle());
        itemRankProductName.setText(restListProductVO.getName());
        itemRankProductPrice.setText(restListProductVO.getSellPrice());
        itemRankProductStandard.setText(restListProductVO.getStandard());
        // Loads the picture fitted and center-cropped, showing ic_water while it loads and again
        // if loading fails.
        Picasso.with(context)
            .load(restListProductVO.getPicUrl())
            .placeholder(R.drawable.ic_water)
            .error(R.drawable.ic_water)
            .fit()
            .centerCrop()
            .into(itemRankProductIv);
        addLabels(restListProductVO.getLabels(), context);
        // Tag 1 shows only the fruit image, tag 2 only the new-product image, and any other value
        // hides both; INVISIBLE keeps their space in the layout.
        switch (restListProductVO.getTag()) {
          default:
            itemHomeProductTagNewProduct.setVisibility(View.INVISIBLE);
            itemHomeProductTagFruit.setVisibility(View.INVISIBLE);
            break;
          case 1:
            itemHomeProductTagNewProduct.setVisibility(View.INVISIBLE);
            itemHomeProductTagFruit.setVisibility(View.VISIBLE);
            break;
          case 2:
            itemHomeProductTagNewProduct.setVisibility(View.VISIBLE);
            itemHomeProductTagFruit.setVisibility(View.INVISIBLE);
            break;
        }
        // Tapping the row opens ProductActivity with the product id under the key productId. The
        // listener is replaced on every bind, so it refers to the row's current item.
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent = new Intent(context, ProductActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("productId", restListProductVO.getProductId());
            intent.putExtras(bundle);
            context.startActivity(intent);
          }
        });
        // When getAddCart is 1 the cart icon adds to the cart; any other value shows
        // ic_no_add_cart, and the icon then opens the product page just as a row tap does.
        if (restListProductVO.getAddCart() == 1) {
          itemRankProductCart.setImageResource(R.drawable.ic_cart);
          itemRankProductCart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              // With exactly one option the item is added directly with quantity 1; otherwise a
              // popup lets the user pick an option.
              if (restListProductVO.getOptions().size() == 1) {
                //直接加入购物车
                chooseSpes(restListProductVO.getProductId(),
                    restListProductVO.getOptions().get(0).getOptionId(), 1, context);
              } else {
                //展示多规格
                showPopupwindow(restListProductVO.getProductId(), restListProductVO.getOptions(),
                    context);
              }
            }
          });
        } else {
          itemRankProductCart.setImageResource(R.drawable.ic_no_add_cart);
          itemRankProductCart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              Intent intent = new Intent(context, ProductActivity.class);
              Bundle bundle = new Bundle();
              bundle.putInt("productId", restListProductVO.getProductId());
              intent.putExtras(bundle);
              context.startActivity(intent);
            }
          });
        }
      }

      /**
       * Clears every option's selection flag and marks the first one, so the popup opens with a
       * default choice. The flags are written on the product's own option objects. The popup is
       * then shown at the bottom center of the row's window with the background dimmed to 0.4.
       */
      private void showPopupwindow(int productId, List<RestProductOption> options,
          Context context) {
        for (int i = 0; i < options.size(); i++) {
          options.get(i).setIs_select(false);
        }
        options.get(0).setIs_select(true);
        OptionPopupWindow optionPopupWindow =
            new OptionPopupWindow(context, productId, "加入购物车", options, true);
        optionPopupWindow.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        optionPopupWindow.darkenBackgroud(0.4F);
      }

      /**
       * Posts the device id, product, option and count to the add-cart endpoint; on success it
       * shows a short toast, and the failure callback adds nothing.
       */
      private void chooseSpes(int productId, int optionId, int count, Context context) {
        RetrofitUtils.getApiUrl()
            .addCart(UrlConstants.DEVICE_ID, productId, optionId, count)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(new LoadingObserver<String>(context, false) {

              @Override
              public void onSuccess(String s) {
                Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onFailure(Throwable e, int errorType, String message) {

              }
            });
      }

      private void addLabels(List<String> labels, Context context) {
        // Clearing first matters because holders are recycled and labels from an earlier product
        // would otherwise stay. A null or empty list leaves the row with no labels.
        itemRankProductLabels.removeAllViews();
        if (labels == null || labels.size() <= 0) {
          return;
        }
        for (int i = 0; i < labels.size(); i++) {
          TextView textView = new TextView(context);
          textView.setTextSize(10);
          textView.setTextColor(
              ContextHolder.getContext().getResources().getColor(R.color.remind_red));
          textView.setText(labels.get(i));
          textView.setBackgroundResource(R.drawable.shape_label);
          // The first label keeps the default layout params and each later one gets a 2dp left
          // margin, so the gaps fall only between labels.
          if (i == 0) {
            itemRankProductLabels.addView(textView);
          } else {
            LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(2), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            itemRankProductLabels.addView(textView);
          }
        }
      }
    }

    /**
     * Non-static inner class, so each footer holder keeps a reference to its adapter;
     * onBindViewHolder never puts data into it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.item_topic_footer_tv)
      TextView itemTopicFooterTv;

      FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
