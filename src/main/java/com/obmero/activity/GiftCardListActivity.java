/*
 * Lists the products of a gift card, grouped by option, and lets the user pick one option to
 * order. masterId and the card code arrive as extras from GiftCardActivity. getData fetches the
 * items for masterId and flattens each item's product list into one list. After each item's
 * products it appends a marker entry with count 0 that carries the item id, the item name and the
 * card code. InAdapter chooses the row type by count: count 0 rows become buttons that open
 * NewGiftCardOrderActivity, and other rows become product cards whose picture opens
 * ProductActivity.
 */
package com.obmero.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestGiftCardItem;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GiftCardListActivity extends BaseActivity {

    //顶部栏
    @BindView(R.id.topbar)
    TopBar topbar;
    //列表
    @BindView(R.id.rv)
    RecyclerView rv;
    //礼包数据（内部为商品列表）
    private List<RestGiftCardItem.Product> data;
    //适配器
    private InAdapter adapter;
    //主ID，用于获取礼包列表
    private int masterId = 0;
    //卡号
    private String giftCardCode = "";

    /**
     * The layout must contain the topbar and rv ids used by the bound fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_card_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left button closes the list; the right button has no action.
        topbar.init("选择礼包", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            public void onLeftButtonClick() {
                finish();
            }

            public void onRightButtonClick() {
            }
        });
        //得到上一页的数据
        if (getIntent().getExtras() != null) {
            //礼包Id
            masterId = getIntent().getExtras().getInt("masterId", 0);
            //礼包号
            giftCardCode = getIntent().getExtras().getString("giftCardCode", "");
        }
        //新建礼包列表对象
        data = new ArrayList<>();
        //适配器
        adapter = new InAdapter(mContext, data);
        //设置适配器
        rv.setAdapter(adapter);
        //线性管理器
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        //垂直
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        //设置线性布局管理器
        rv.setLayoutManager(llm);
        //首尾分割线
        SpacesItemDecoration fsid = new SpacesItemDecoration(0, 0, 0, 0);
        //首部分割线
        fsid.firstItemDecoration(0, DensityUtil.dip2px(12), 0, 0);
        //尾部分割线
        fsid.lastItemDecoration(0, 0, 0, DensityUtil.dip2px(12));
        //设置分割线
        rv.addItemDecoration(fsid);
        //依据masterId获取礼包列表
        getData();
    }

    //礼包列表数据
    private void getData() {
        //调用拿数据Api
        RetrofitUtils.getApiUrl().giftCardItemList(masterId)
                .compose(RxHelper.<List<RestGiftCardItem>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestGiftCardItem>>(this) {
                    // Example: items A with products p1 and p2 and B with p3 give [p1, p2, btnA,
                    // p3, btnB], so each button follows its own products. An empty response gives
                    // an empty list and no rows. Each getProductList must be non-null because
                    // addAll rejects null. Real products need a non-zero count, or they would be
                    // shown as buttons.
                    @Override
                    public void onSuccess(List<RestGiftCardItem> model) {
                        //新建缓存列表
                        List<RestGiftCardItem.Product> cacheData = new ArrayList<>();
                        //遍历，将子目录的商品组一起填入缓存列表
                        for (RestGiftCardItem c : model) {
                            //增加所有的
                            cacheData.addAll(c.getProductList());
                            //补充一个选择按钮项（数量为0）
                            cacheData.add(new RestGiftCardItem.Product(
                                    //礼包项Id
                                    c.getGiftCardItemId(),
                                    //礼包项名称
                                    c.getGiftCardItemName(),
                                    //无图片
                                    null,
                                    //传入参数：卡号
                                    giftCardCode,
                                    //数量为0
                                    0
                            ));
                        }
                        //缓存列表到数据列表
                        data = cacheData;
                        //设置适配器
                        adapter.setData(data);
                    }

                    // Failures are ignored here, so the list stays empty.
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }


    /**
     * Static nested class, so it keeps its own context and list instead of reading the activity's
     * fields; setData is the only way to replace the list.
     */
    static class InAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        //上下文
        private Context context;
        //数据列表
        private List<RestGiftCardItem.Product> data;
        //商品类型
        private final int TYPE_PRODUCT = 1;
        //选项按钮类型
        private final int TYPE_GIFT_CARD = 2;

        //初始化，缓存所有使用的属性
        public InAdapter(Context context, List<RestGiftCardItem.Product> data) {
            this.context = context;
            // The list is stored by reference, not copied, so the adapter shows whatever list it
            // was last given.
            this.data = data;
        }

        //设置数据，刷新视图
        public void setData(List<RestGiftCardItem.Product> data) {
            this.data = data;
            // Rebinds every row, because no per-item change is computed when the whole list is
            // replaced.
            notifyDataSetChanged();
        }

        //根据子视图类型，调用不同的创建方法
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            //商品
            if (viewType == TYPE_PRODUCT) {
                //返回一个礼包商品
                return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_card_product, viewGroup, false));
            } else {
                //返回一个选择礼包按钮项
                return new BtnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_card_btn, viewGroup, false));
            }
        }

        //绑定视图
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            //绑定商品属性
            if (viewHolder instanceof ProductViewHolder) {
                //缓存
                ProductViewHolder hodel = (ProductViewHolder) viewHolder;
                //加载图片
                Picasso.with(context).load(data.get(i).getProductPicUrl()).error(R.drawable.ic_water).placeholder(R.drawable.ic_water).into(hodel.productPic);
                //设置名称
                hodel.productName.setText(data.get(i).getProductName());
                //选项名
                hodel.optionTitle.setText(data.get(i).getProductOptionTitle());
                //数量
                hodel.productNum.setText("x " + data.get(i).getCount());
                //点击后开启一个商品页面
                hodel.productPic.setOnClickListener(new View.OnClickListener() {
                    // A new listener is set on every bind, so a recycled holder never keeps the
                    // previous row's position i.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        Bundle extras = new Bundle();
                        // Passes the product's id to ProductActivity under "productId".
                        extras.putInt("productId", data.get(i).getProductId());
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    }
                });
                //首项或前一项为按钮时显示顶部间隔
                if (i == 0 || getItemViewType(i - 1) == TYPE_GIFT_CARD) {
                    // Example: for [p1, p2, btnA, p3], p1 (i = 0) and p3 (right after a button)
                    // show the spacer and p2 hides it. Both branches set visibility because
                    // holders are recycled.
                    hodel.top.setVisibility(View.VISIBLE);
                } else {
                    hodel.top.setVisibility(View.GONE);
                }
            }
            //绑定按钮
            if (viewHolder instanceof BtnViewHolder) {
                //按钮赋值
                BtnViewHolder hodel = (BtnViewHolder) viewHolder;
                //点击响应
                hodel.btn.setOnClickListener(new View.OnClickListener() {
                    // As with products, the listener is replaced on each bind so that i matches
                    // the row currently shown.
                    @Override
                    public void onClick(View view) {
                        //开启页面
                        Intent intent = new Intent(context, NewGiftCardOrderActivity.class);
                        // The marker entry's fields are read back as getProductOptionTitle for the
                        // card code and getProductId for the item id.
                        Bundle extras = new Bundle();
                        //传递卡号（存于选项名）
                        extras.putString("giftCardCode", data.get(i).getProductOptionTitle());
                        //礼包项ID
                        extras.putInt("id", data.get(i).getProductId());
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    }

                });
            }
        }

        @Override
        public int getItemCount() {
            // The list starts empty in onCreate, so no rows exist until the response arrives.
            return data.size();
        }


        //获得子项类型
        @Override
        public int getItemViewType(int position) {
            // A count of 0 is the marker rule built in getData. For example, a count 0 entry
            // becomes TYPE_GIFT_CARD and gets a BtnViewHolder in onCreateViewHolder.
            if (data.get(position).getCount() == 0) {
                return TYPE_GIFT_CARD;
            } else {
                return TYPE_PRODUCT;
            }
        }

        /**
         * Row for a real product; its fields are filled by ButterKnife.bind through the matching
         * binding class.
         */
        static class ProductViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.product_pic)
            RoundImageView productPic;
            @BindView(R.id.product_name)
            TextView productName;
            @BindView(R.id.option_title)
            TextView optionTitle;
            @BindView(R.id.product_num)
            TextView productNum;
            @BindView(R.id.top)
            View top;

            ProductViewHolder(View view) {
                super(view);
                // Binding must come before the productPic calls below; otherwise that field would
                // still be null.
                ButterKnife.bind(this, view);
                //礼品图
                productPic.setType(3);
                //图角
                productPic.setRadius(DensityUtil.dip2px(8), DensityUtil.dip2px(8), 0, 0);
            }
        }

        //选项按钮
        static class BtnViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.btn)
            TextView btn;

            /**
             * Row for the choose-option button; its btn field is bound here, and the click action
             * is set in onBindViewHolder.
             */
            BtnViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


}
