/*
 * Shows the result page after a payment, claim or exchange: a header describing the outcome, then
 * recommended products. onCreate reads orderId and orderType from the intent, picks the title from
 * orderType, requests products for orderId to fill InAdapter, and calls popupPic. InAdapter reads
 * the activity's orderType and orderId directly to fill the header and route its buttons.
 * showPopup opens one picture dialog per popup entry and routes a picture click by the entry's
 * redirect URL.
 */
package com.obmero.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.adapter.holder.TitleViewHolder;
import com.obmero.adapter.index.ProductViewHolderForIndex;
import com.obmero.base.BaseActivity;
import com.obmero.base.BaseApplication;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestPopupVO;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.LogUtils;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;
import com.obmero.view.dialog.PictureDialog;
import com.obmero.view.recycleview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayFinishActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private InAdapter adapter;

    /**
     * Both stay 0 when the intent has no extras, and Bundle.getInt also gives 0 for a missing key,
     * so 0 stands for an unknown order.
     */
    private int orderType = 0;
    private int orderId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_payfinish;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("orderId");
            orderType = getIntent().getExtras().getInt("orderType");
        }


        topbar.init("支付成功", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The title follows orderType: 3 shows a claim title; 4, 6 and 7 show an exchange title;
        // any other value keeps the payment title from init.
        if (orderType == 3) {
            topbar.setTitle("领取成功");
        }
        if (orderType == 4) {
            topbar.setTitle("兑换成功");
        }

        if (orderType == 6 || orderType == 7) {
            topbar.setTitle("兑换成功");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), DensityUtil.dip2px(16));
        decoration.firstItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(12), DensityUtil.dip2px(12), DensityUtil.dip2px(16));
        rv.addItemDecoration(decoration);

        //获取商品列表
        RetrofitUtils.getApiUrl().getPaySuccessProducts(orderId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestListProductVO>>() {
                    @Override
                    public void onSuccess(List<RestListProductVO> data) {
                        adapter = new InAdapter(data, PayFinishActivity.this);
                        rv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // On failure an empty list still gives two rows, the header and the title,
                        // because getItemCount adds 2 to the list size.
                        adapter = new InAdapter(new ArrayList<RestListProductVO>(), PayFinishActivity.this);
                        rv.setAdapter(adapter);
                    }

                });

        //判断是否有图片弹
        popupPic();


    }
    private void popupPic(){
        // Requests popups for this installation with argument 1; a null or empty result shows
        // nothing, and failures are ignored.
        RetrofitUtils.getApiUrl().popup(BaseApplication.getInstallationId(),1)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestPopupVO>>() {
                    @Override
                    public void onSuccess(List<RestPopupVO> data) {
                        if(data!=null&&data.size()>0){
                            showPopup(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }
    private void showPopup(List<RestPopupVO> data){
        // Each entry gets its own dialog, shown at once, so several entries open several dialogs
        // together.
        for (final RestPopupVO pop:data){
            PictureDialog.Builder builder = new PictureDialog.Builder(mContext);
            builder.setPicture(pop.getPicUrl());
            builder.setPictureButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed before routing, so it closes even when the class
                    // lookup below fails.
                    dialog.dismiss();
                    // Routing uses substring checks in this order. A URL containing "com.obmero"
                    // is treated as a class name, one containing "pages" goes to
                    // ShareUtils.jumpXcx, and anything else opens in WebActivity. getRedirectUrl
                    // must not be null.
                    if (pop.getRedirectUrl().contains("com.obmero")) {
                        String url = pop.getRedirectUrl();
                        List<String> paramName = new ArrayList<>();
                        List<String> paramValue = new ArrayList<>();
                        Map<String, String> params = new HashMap<>();
                        int len = 0;
                        // For example, "com.obmero.activity.X?id=5&name=a" becomes class
                        // "com.obmero.activity.X" with extras id=5 and name="a". A pair without
                        // "=" is skipped.
                        if (url.contains("?")) {
                            // Everything after the first '?' is the query; the part before it
                            // becomes the class name.
                            String str = url.substring(url.indexOf("?") + 1, url.length());

                            url = url.substring(0, url.indexOf("?"));
                            // Pairs are split on '&'; an empty query such as "X?" yields one empty
                            // pair, which has no '=' and is skipped.
                            String[] dates = str.split("&");
                            for (int i = 0; i < dates.length; i++) {
                                String strP = dates[i];
                                if (strP.indexOf("=") < 0) {
                                    continue;
                                }
                                // Key and value split at the first '=', so "a=b=c" gives key "a"
                                // and value "b=c".
                                paramName.add(strP.substring(0, strP.indexOf("=")));
                                paramValue.add(strP.substring(strP.indexOf("=") + 1, strP.length()));
                            }
                        }
                        try {
                            Class<?> cName = Class.forName(url);
                            Intent intent = new Intent(mContext, cName);
                            if (paramName.size() > 0) {
                                Bundle bundle = new Bundle();
                                // A value is stored as an int when Integer.parseInt accepts it and
                                // as a String otherwise. "5" becomes int 5, while "5a", an empty
                                // value, or one beyond int range such as "3000000000" stays a
                                // String. len advances in both branches, so each pair is visited
                                // once.
                                while (len < paramName.size()) {
                                    try {
                                        bundle.putInt(paramName.get(len), Integer.parseInt(paramValue.get(len)));
                                        len++;
                                    } catch (Exception e) {
                                        bundle.putString(paramName.get(len), paramValue.get(len));
                                        len++;
                                    }

                                }
                                intent.putExtras(bundle);
                            }
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    } else if (pop.getRedirectUrl().contains("pages")) {
                        ShareUtils.shareConfig(mContext);
                        ShareUtils.jumpXcx(pop.getRedirectUrl());
                    } else {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", pop.getRedirectUrl());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            builder.create().show();


        }
    }

    /**
     * Adapter with a fixed layout: position 0 is the header, position 1 the recommendation title,
     * and positions from 2 on map to data index position - 2, so 3 products give 5 rows. It is a
     * non-static inner class, which lets it read orderType and orderId from the activity.
     */
    class InAdapter extends RecyclerView.Adapter {

        private static final int TYPE_HEADER = 1;
        private static final int TYPE_TITLE = 2;
        private static final int TYPE_PRODUCT = 3;
        private PayFinishActivity context;
        private List<RestListProductVO> data;
        private String score;

        /**
         * The context must be a PayFinishActivity; any other Context fails the cast with
         * ClassCastException.
         */
        public InAdapter(List<RestListProductVO> data, Context context) {
            this.data = data;
            this.context = (PayFinishActivity) context;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than header or title gets a product holder.
            if (viewType == TYPE_HEADER) {
                HeaderViewHolder holder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_finish_header, parent, false));
                return holder;
            }
            if (viewType == TYPE_TITLE) {
                TitleViewHolder holder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_title_layout, parent, false));
                return holder;
            }
            ProductViewHolderForIndex holder = new ProductViewHolderForIndex(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout, parent, false));
            return holder;
        }

        /**
         * Storing a score and calling notifyDataSetChanged rebinds the header, which shows the
         * score row only when StringUtils.isNotNull accepts the value.
         */
        public void setScore(String score) {
            this.score = score;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder h = (HeaderViewHolder) holder;
                // Each orderType adjusts the header on top of the layout defaults. 1 hides the
                // gift hint. 2 relabels both buttons for a gift order and shows the gift hint. 3
                // shows a gift-box claim message, hides the home button and shows the hint. 4, 6
                // and 7 show an exchange message and hide the hint, and 7 also hides the order
                // button. Other values, such as 0 or 5, leave the layout as inflated.
                if (orderType == 1) {
                    h.payfinishGift.setVisibility(View.GONE);
                }
                if (orderType == 2) {
                    h.payfinishOrder.setText("再送一单");
                    h.payfinishHome.setText("送给亲友");
                    h.payfinishGift.setVisibility(View.VISIBLE);
                    h.payfinishGift.setText("您也可以到我的账户-我的服务-送礼订单中查看");
                }
                if (orderType == 3) {
                    h.payfinishMessage.setText("礼盒领取成功");
                    h.payfinishOrder.setText("查看已收礼盒");
                    h.payfinishHome.setVisibility(View.GONE);
                    h.payfinishGift.setVisibility(View.VISIBLE);
                    h.payfinishGift.setText("您也可以到我的账户-我的服务-收礼订单中查看");
                }
                if (orderType == 4) {
                    h.payfinishMessage.setText("礼包兑换成功");
                    h.payfinishGift.setVisibility(View.GONE);
                }

                if (orderType == 6) {
                    h.payfinishMessage.setText("兑换成功");
                    h.payfinishGift.setVisibility(View.GONE);
                }

                if (orderType == 7) {
                    h.payfinishMessage.setText("兑换成功");
                    h.payfinishGift.setVisibility(View.GONE);
                    h.payfinishOrder.setVisibility(View.GONE);
                }

                // The order button opens the page for this order type with orderId in the bundle:
                // order detail for 1, 4 and 6, the main screen for 2, received gifts for 3, and
                // nothing for other values. The activity finishes after the switch in every case.
                h.payfinishOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", orderId);

                        switch (orderType) {
                            case 1:
                                context.startActivity(MyOrderDetailActivity.class, bundle);
                                break;
                            case 2:
                                context.startActivity(MainActivity.class, bundle);
                                break;
                            case 3:
                                context.startActivity(MyReceiveOrderActivity.class, bundle);
                                break;
                            case 4:
                                context.startActivity(MyOrderDetailActivity.class, bundle);
                                break;
                            case 6:
                                context.startActivity(MyOrderDetailActivity.class, bundle);
                                break;
                            default:
                                break;
                        }
                        context.finish();
                    }
                });
                // The home button opens the main screen with an empty bundle and, unlike the order
                // button, leaves this screen open.
                h.payfinishHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        context.startActivity(MainActivity.class, bundle);

                    }
                });

                // score is null until setScore is called, so the score row starts hidden.
                if (StringUtils.isNotNull(score)) {
                    h.score.setVisibility(View.VISIBLE);
                    h.scoreCount.setText(score);
                } else {
                    h.score.setVisibility(View.GONE);
                }
            }

            if (holder instanceof TitleViewHolder) {
                TitleViewHolder h = (TitleViewHolder) holder;
                h.title.setText("精心推荐");
            }

            if (holder instanceof ProductViewHolderForIndex) {
                ProductViewHolderForIndex h = (ProductViewHolderForIndex) holder;
                // Product rows start at position 2, so position - 2 is the data index; position 2
                // shows data.get(0).
                h.setData(data.get(position - 2), context);
                LogUtils.e(data.get(position - 2).toString());
            }

        }

        @Override
        public int getItemCount() {
            // Two fixed rows, the header and the title, are added to the product count.
            return data.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == 1) {
                return TYPE_TITLE;
            } else {
                return TYPE_PRODUCT;
            }
        }


        /**
         * Holds the header's views; ButterKnife.bind fills them through
         * PayFinishActivity$InAdapter$HeaderViewHolder_ViewBinding.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.payfinish_image)
            ImageView payfinishImage;
            @BindView(R.id.payfinish_message)
            TextView payfinishMessage;
            @BindView(R.id.payfinish_btn_left)
            TextView payfinishOrder;
            @BindView(R.id.payfinish_btn_right)
            TextView payfinishHome;
            @BindView(R.id.payfinish_gift)
            TextView payfinishGift;
            @BindView(R.id.score)
            ConstraintLayout score;
            @BindView(R.id.score_count)
            TextView scoreCount;

            HeaderViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }

    }
}
