/*
 * Supplies a two-row block to a vlayout DelegateAdapter: row 0 is a title and row 1 is a
 * horizontally paged list of recommended products with a row of dot indicators. Binding row 1
 * rebuilds one dot per product and gives the pager a new RecommendItemAdapter over the same list.
 * The outer adapter listens for page changes itself and recolours the dots. The selected page is
 * saved in fixPosition when the pager row leaves the window and set again when it returns. Each
 * page shows one product, opens its detail screen on tap and offers a cart action.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.activity.ProductActivity;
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
import com.obmero.view.index.MyViewPager;
import com.squareup.picasso.Picasso;

import java.util.List;

/**有两个item 第一个item是title  第二个item是ViewPager，上下滑动复用时保存并恢复ViewPager的当前页
 */

public class HorizontalRecommendAdapter extends DelegateAdapter.Adapter implements ViewPager.OnPageChangeListener{


    /**
     * Used for inflation, page images, clicks and cart requests; the inner page adapter and its
     * holder read it directly.
     */
    private Context mContext;
    private LayoutHelper helper;
    private List<RestListProductVO> data;

    /**
     * One dot per product, in list order; rebuilt on each bind of the pager row and read by
     * setIndicator.
     */
    private ImageView[] indicators;
    /**
     * Pager page to restore on reattach; it starts at the first page and only
     * onViewDetachedFromWindow writes it.
     */
    private int fixPosition=0;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_PRODUCT = 2;


    public HorizontalRecommendAdapter(Context context, LayoutHelper helper, List<RestListProductVO> restListProductVOs) {
        mContext = context;
        this.helper = helper;
        data = restListProductVOs;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper supplied by the caller, which decides how vlayout places these two
        // rows.
        return helper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the title row and type 2 the pager row, matching the values getItemViewType
        // returns.
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_sales_title_layout,parent,false));
        }
        if (viewType == TYPE_PRODUCT) {
            return new HorizontalRecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_viewpager_horizontal, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // The title row always shows the same fixed heading.
            titleViewHolder.title.setText("特别推荐");
        }
        if (holder instanceof HorizontalRecommendViewHolder) {
            // The dots array is replaced on every bind, so its length tracks the current size of
            // data.
            indicators = new ImageView[data.size()];
            final HorizontalRecommendViewHolder horizontalRecommendViewHolder= (HorizontalRecommendViewHolder) holder;
            // Clears dots left by an earlier bind of a recycled holder before adding the new ones.
            horizontalRecommendViewHolder.item_home_viewpager_indicator.removeAllViews();
            for (int i = 0; i < indicators.length; i++) {
                ImageView imageView = new ImageView(ContextHolder.getContext());
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dip2px(5),DensityUtil.dip2px(5));
                // Each dot is 5dp square with 2dp on each side; the top margin of 8 is passed as
                // raw pixels.
                params.setMargins(DensityUtil.dip2px(2),8,DensityUtil.dip2px(2),0);
                imageView.setLayoutParams(params);
                indicators[i]=imageView;
                // The first dot starts red to match the pager's first page; later selections
                // recolour the dots through onPageSelected.
                if (i == 0) {
                    indicators[i].setImageResource(R.drawable.ic_dot_red);
                } else {
                    indicators[i].setImageResource(R.drawable.ic_dot_white);

                }
                horizontalRecommendViewHolder.item_home_viewpager_indicator.addView(imageView);
            }
            // A new page adapter over the same product list is created on every bind.
            horizontalRecommendViewHolder.item_home_viewpager.setAdapter(new RecommendItemAdapter(data));
            // Removing before adding keeps this adapter registered only once, even when the same
            // holder is bound again.
            horizontalRecommendViewHolder.item_home_viewpager.removeOnPageChangeListener(this);
            horizontalRecommendViewHolder.item_home_viewpager.addOnPageChangeListener(this);

        }


    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Returns the pager to the saved page. For example, if it showed page 3 when it was
        // scrolled off, fixPosition is 3 and setCurrentItem(3) brings that page back, and the
        // selection change redraws the dots.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HorizontalRecommendViewHolder) {
            ((HorizontalRecommendViewHolder) holder).item_home_viewpager.setCurrentItem(fixPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof HorizontalRecommendViewHolder) {
            // Saves the visible page index so the next attach can restore it.
            fixPosition = ((HorizontalRecommendViewHolder) holder).item_home_viewpager.getCurrentItem();
        }
        super.onViewDetachedFromWindow(holder);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the settled selection drives the dots; scroll progress and scroll-state callbacks
        // are ignored.
        setIndicator(position);

    }

    /**
     * Resets every dot to white and then marks the selected one red. position stays below
     * indicators.length because the pages and the dots both come from data.
     */
    private void setIndicator(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageResource(R.drawable.ic_dot_white);
        }
        indicators[position].setImageResource(R.drawable.ic_dot_red);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getItemCount() {
        // Always two rows, title and pager, whatever the product count; the products are pages
        // inside row 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the title; every other position is treated as the pager row.
        if (position == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_PRODUCT;
        }
    }

    /**
     * Looks up its views by id directly instead of binding them with ButterKnife.
     */
    public class HorizontalRecommendViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout item_home_viewpager_indicator;
        public MyViewPager item_home_viewpager;

        public HorizontalRecommendViewHolder(View itemView) {
            super(itemView);
            itemView.setFocusableInTouchMode(false);
            item_home_viewpager=itemView.findViewById(R.id.item_home_viewpager);
            item_home_viewpager_indicator=itemView.findViewById(R.id.item_home_viewpager_indicator);
        }
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.item_home_title_tv);
        }
    }


/**
 * One page per product. As an inner class it inflates pages and handles clicks with the outer
 * mContext.
 */
public class RecommendItemAdapter extends PagerAdapter
{




  private   List<RestListProductVO> data;

   public RecommendItemAdapter(List<RestListProductVO> data) {
       this.data = data;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
       // Each page is inflated fresh with no parent and then added to the container, so no view is
       // reused between positions.
       View itemView = View.inflate(mContext, R.layout.item_home_recommend_layout, null);
       RecommendItemViewHolder recommendItemViewHolder=new RecommendItemViewHolder(itemView);
       // The holder binds views and click handlers once, when the page is created.
       recommendItemViewHolder.setData(data.get(position));
       container.addView(itemView);
       // The page view itself is the key handed to the pager, which is why isViewFromObject
       // compares by identity and destroyItem casts the key back to a View.
       return itemView;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
       container.removeView((View) object);
   }

   @Override
   public int getCount() {
       return data.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
       return view == object;
   }

    /**
     * Per-page holder whose annotated fields are filled through the matching _ViewBinding class;
     * view keeps the page root for the tap handler and as the popup anchor.
     */
    class RecommendItemViewHolder {
        View view;
        @BindView(R.id.item_home_recommend_iv)
        RoundImageView itemHomeRecommendIv;
        @BindView(R.id.item_home_recommend_title)
        TextView itemHomeRecommendTitle;
        @BindView(R.id.item_home_recommend_name)
        TextView itemHomeRecommendName;
        @BindView(R.id.item_home_recommend_labels)
        LinearLayout itemHomeRecommendLabels;
        @BindView(R.id.item_home_recommend_price)
        TextView itemHomeRecommendPrice;
        @BindView(R.id.item_home_recommend_standard)
        TextView itemHomeRecommendStandard;
        @BindView(R.id.item_home_recommend_cart)
        ImageView itemHomeRecommendCart;
        @BindView(R.id.item_home_recommend_tv)
        TextView itemHomeRecommendTv;

        RecommendItemViewHolder(View view) {
            // Binding must run before the image view is configured, since the fields stay null
            // until then.
            ButterKnife.bind(this, view);
            this.view = view;
            itemHomeRecommendIv.setType(1);
            // Rounds the image corners by 6dp, converted to pixels with mContext.
            itemHomeRecommendIv.setRoundRadius(DensityUtil.dip2px(mContext,6));
        }

        /**
         * Fills the texts, image and labels, then sets the tap targets. A tap on the page always
         * opens the product screen with productId, while the cart button's behaviour depends on
         * getAddCart.
         */
        public void setData(final  RestListProductVO product) {
            itemHomeRecommendTitle.setText(product.getTitle());
            itemHomeRecommendName.setText(product.getName());
            itemHomeRecommendPrice.setText(product.getSellPrice());
            itemHomeRecommendStandard.setText(product.getStandard());
            String text="";
            // Joins the recommendation entries into one text, removing newlines inside each entry
            // and putting one newline between entries. For example, entries "fresh" and "local"
            // become "fresh", a newline, then "local". A null or empty list leaves the text empty.
            if (product.getRecommends()!=null&&product.getRecommends().size()>0){
                for (int i=0;i<product.getRecommends().size();i++){
                    text=text+product.getRecommends().get(i).replaceAll("\n","");
                    if (i<product.getRecommends().size()-1){
                        text=text+"\n";
                    }
                }
            }
            itemHomeRecommendTv.setText(text);

            // Picasso shows ic_water while loading and on error; fit with centerCrop scales the
            // image to fill the view's measured size.
            Picasso.with(mContext).load(product.getPicUrl()).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).fit().centerCrop().into(itemHomeRecommendIv);
            addLabels(product.getLabels());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("productId",product.getProductId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            // Only a value of 1 makes the icon add to the cart; any other value shows the no-add
            // icon, and that icon opens the product screen instead.
            if (product.getAddCart()==1){
                itemHomeRecommendCart.setImageResource(R.drawable.ic_cart);
                itemHomeRecommendCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With exactly one option the item goes straight into the cart with
                        // quantity 1; otherwise the user picks an option in a popup.
                        if (product.getOptions().size()==1){
                            chooseSpes(product.getProductId(),product.getOptions().get(0).getOptionId(),1);
                        }else {
                            showPopupwindow(product.getProductId(),product.getOptions());
                        }
                    }
                });
            }else {
                itemHomeRecommendCart.setImageResource(R.drawable.ic_no_add_cart);
                itemHomeRecommendCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ProductActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("productId",product.getProductId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        }

        /**
         * Clears every selection and marks only the first option, so the popup opens with a
         * default choice. The option objects are changed in place, so the product keeps that
         * selection.
         */
        private void showPopupwindow(final int productId,List<RestProductOption> options){
            for (int i=0;i<options.size();i++){
                options.get(i).setIs_select(false);
            }
            options.get(0).setIs_select(true);
            final OptionPopupWindow optionPopupWindow=new OptionPopupWindow(mContext,productId,"加入购物车",options, true);
            // Shown at the bottom centre of the window, anchored to this page's view, with the
            // background dimmed to 0.4.
            optionPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            optionPopupWindow.darkenBackgroud(0.4f);
        }

        private void chooseSpes(int productId,int optionID,int count){

            // Sends the add-cart request with the device id, product, option and count, composed
            // through RxHelper.observableIO2Main. On success it shows a toast and, when mContext
            // is MainActivity, refreshes that activity's cart.
            RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID,productId, optionID, count).compose(RxHelper.observableIO2Main(mContext))
                    .subscribe(new LoadingObserver<String>(mContext,false) {
                        @Override
                        public void onSuccess(String s) {
                            Toast.makeText(mContext,"加入成功",Toast.LENGTH_SHORT).show();
                            if(mContext instanceof MainActivity){
                                ((MainActivity) mContext).refreshCart();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }
                    });
        }

        private void addLabels(List<String> labels){
            // Clears labels from an earlier binding before adding the new ones.
            itemHomeRecommendLabels.removeAllViews();
            if (labels!=null&&labels.size()>0){
                for (int i=0;i<labels.size();i++){
                    TextView textView=new TextView(mContext);
                    textView.setTextSize(10);
                    textView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.remind_red));
                    textView.setText(labels.get(i));
                    textView.setBackgroundResource(R.drawable.shape_label);
                    // The first label keeps default layout params; each later one gets a 2dp left
                    // margin to space it from the label before it.
                    if (i==0){
                        itemHomeRecommendLabels.addView(textView);
                    }else {
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(DensityUtil.dip2px(2),0,0,0);
                        textView.setLayoutParams(params);
                        itemHomeRecommendLabels.addView(textView);
                    }
                }
            }
        }
    }
}
}
