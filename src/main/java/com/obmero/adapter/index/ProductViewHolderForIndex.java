/*
 * Shows one product row: title, name, price, standard, a rounded image, red label chips, a tag
 * badge and a cart button. setData fills the views and sets the click handlers. A tap on the row
 * opens the product screen. The cart button adds the product directly, shows an option popup, or
 * opens the product screen, depending on the product's addCart value and its option count. A
 * successful add shows a toast and, when the context is MainActivity, refreshes its cart.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductViewHolderForIndex extends RecyclerView.ViewHolder {
    /**
     * ButterKnife.bind fills these fields in the constructor from the ids in the row layout.
     */
    @BindView(R.id.item_home_product_iv)
    RoundImageView itemHomeProductIv;
    @BindView(R.id.item_home_product_title)
    TextView itemHomeProductTitle;
    @BindView(R.id.item_home_product_name)
    TextView itemHomeProductName;
    @BindView(R.id.item_home_product_labels)
    LinearLayout itemHomeProductLabels;
    @BindView(R.id.item_home_product_price)
    TextView itemHomeProductPrice;
    @BindView(R.id.item_home_product_standard)
    TextView itemHomeProductStandard;
    /**
     * Public, unlike the other bound views, so code outside the holder can reach the cart button.
     */
    @BindView(R.id.item_home_product_cart)
    public ImageView itemHomeProductCart;
    @BindView(R.id.item_home_product_tag_new_product)
    ImageView itemHomeProductTagNewProduct;
    @BindView(R.id.item_home_product_tag_fruit)
    ImageView itemHomeProductTagFruit;

    public ProductViewHolderForIndex(View itemView) {
        super(itemView);
        // Binding must come before setType and setRoundRadius, since the fields are null until
        // bound.
        ButterKnife.bind(this, itemView);
        itemHomeProductIv.setType(1);
        // The 6dp corner radius is converted with the app-wide context from ContextHolder, not
        // with the context passed to setData.
        itemHomeProductIv.setRoundRadius(DensityUtil.dip2px(ContextHolder.getContext(), 6));
    }


    /**
     * Each call sets every listener and badge visibility again, so a reused holder keeps nothing
     * from the product it showed before.
     */
    public void setData(final RestListProductVO product, final Context context) {
        itemHomeProductTitle.setText(product.getTitle());
        itemHomeProductName.setText(product.getName());
        itemHomeProductPrice.setText(product.getSellPrice());
        itemHomeProductStandard.setText(product.getStandard());
        Picasso.with(context).load(product.getPicUrl()).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).fit().centerCrop().into(itemHomeProductIv);
        addLabels(product.getLabels(),context);
        // Tag 1 shows only the fruit badge, tag 2 only the new-product badge, and any other value
        // hides both. INVISIBLE keeps the badges' space in the layout.
        switch (product.getTag()){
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
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", product.getProductId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Only 1 enables adding to the cart. For example, addCart 0 shows ic_no_add_cart, and the
        // button then opens the product screen the same way a row tap does.
        if (product.getAddCart() == 1) {
            itemHomeProductCart.setImageResource(R.drawable.ic_cart);
            itemHomeProductCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One option goes straight into the cart with quantity 1; two or more open the
                    // popup so the user can choose.
                    if (product.getOptions().size() == 1) {
                        chooseSpes(product.getProductId(), product.getOptions().get(0).getOptionId(), 1, context);
                    } else {
                        showPopupwindow(product.getProductId(), product.getOptions(), context);
                    }
                }
            });
        } else {
            itemHomeProductCart.setImageResource(R.drawable.ic_no_add_cart);
            itemHomeProductCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", product.getProductId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Clears every selection and marks the first option in place, then shows the popup at the
     * bottom centre, anchored to itemView, with the background dimmed to 0.4.
     */
    private void showPopupwindow(final int productId, List<RestProductOption> options,Context context) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setIs_select(false);
        }
        options.get(0).setIs_select(true);
        final OptionPopupWindow optionPopupWindow = new OptionPopupWindow(context, productId, "加入购物车", options, true);
        optionPopupWindow.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        optionPopupWindow.darkenBackgroud(0.4f);
    }

    private void chooseSpes(int productId, int optionID, int count,final Context context) {

        // The request carries the device id, product, option and count and is composed through
        // RxHelper.observableIO2Main before it is subscribed.
        RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionID, count).compose(RxHelper.observableIO2Main(context))
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    public void onSuccess(String s) {
                        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                        if(context instanceof MainActivity){
                            ((MainActivity) context).refreshCart();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    private void addLabels(List<String> labels, Context context) {
        // Removes chips from the previous binding first, so recycled rows don't pile up labels.
        itemHomeProductLabels.removeAllViews();
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(10);
                textView.setTextColor(ContextHolder.getContext().getResources().getColor(R.color.remind_red));
                textView.setText(labels.get(i));
                textView.setBackgroundResource(R.drawable.shape_label);
                // The first chip keeps default params; each later chip gets a 2dp left margin, so
                // chips are spaced apart while the first sits flush at the start.
                if (i == 0) {
                    itemHomeProductLabels.addView(textView);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DensityUtil.dip2px(2), 0, 0, 0);
                    textView.setLayoutParams(params);
                    itemHomeProductLabels.addView(textView);
                }
            }
        }
    }
}
