/*
 * Shows one topic as a vertical list of products closed by a footer, with a share button. onResume
 * requests the topic by id, and setData rebuilds the adapter, styles the top bar and starts
 * loading the first product's picture for sharing. For the 小果园 topic the list also gets a header
 * row with name, introduction and scrolling news titles, and the top bar fades in while scrolling;
 * other topics get no header and an opaque bar. Sharing either sends a mini-program card at once,
 * or fetches a QR code on a worker thread and hands it back through codehandler to build a poster.
 */
package com.obmero.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.index.ProductViewHolderForIndex;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestNewsVO;
import com.obmero.bean.index.RestTopicVO;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.obmero.view.share.SharePic360View;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.act_topic_rv)
    RecyclerView actTopicRv;
    /**
     * Read from the launching intent and 0 when absent; it is sent to the server in getData and
     * built into both share paths.
     */
    private int topicId;
    /**
     * Starts as the intent's name and drives the spacing choice in onCreate; setData only updates
     * the bar title, so the share text still uses this value.
     */
    private String topicName = "";
    private TopicAdapter topicAdapter;
    @BindView(R.id.share)
    ImageView share;
    private Bitmap share_product_bitmap;//分享小程序的封面图
    private String share_pic_url;//分享小程序的封面图地址，用于分享到朋友圈
    /**
     * Held in a field because Picasso keeps its targets only weakly; without this reference the
     * callback could be collected before the bitmap arrives, and share_product_bitmap would stay
     * null.
     */
    private Target shareTarget;
    /**
     * Written by the QR worker thread and closed in that thread's finally block.
     */
    private InputStream is = null;
    /**
     * Created on the main thread while the activity is constructed, so it is bound to the main
     * looper; messages the QR thread sends here therefore run picCode, and the poster is built, on
     * the UI thread.
     */
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is null when the stream could not be decoded; createImage then leaves out
            // the QR code.
            picCode((Bitmap) msg.obj);
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.act_topic;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, topicId stays 0 and topicName stays "". topicName is used right away
        // below to choose spacing, before the server's name arrives.
        if(getIntent().getExtras()!=null){
            topicId=getIntent().getExtras().getInt("topicId",0);
            topicName=getIntent().getExtras().getString("topicName","");
        }
        topbar.init(topicName, "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        actTopicRv.setLayoutManager(manager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(16), DensityUtil.dip2px(12), 0);
        // First-item spacing starts at zero and is replaced with the 68dp set for any topic other
        // than 小果园, whose first row is the header.
        decoration.firstItemDecoration(0, 0, 0, 0);
        if (!topicName.equals("小果园")) {
            decoration.firstItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(68), DensityUtil.dip2px(12), 0);
        }
        actTopicRv.addItemDecoration(decoration);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches the topic and replaces the
        // adapter, which resets the list.
        getData();
    }

    private void getData() {
        RetrofitUtils.getApiUrl()
                .topic(topicId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestTopicVO>(this) {
                    @Override
                    public void onSuccess(RestTopicVO data) {
                        setData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    private void setData(RestTopicVO data) {
        topbar.setTitle(data.getTopicName());
        // A new adapter each time; its row layout follows the server's topic name, which can
        // differ from the intent's name that chose the spacing in onCreate.
        topicAdapter = new TopicAdapter(this, data.getProducts(), data.getTopicName(), data.getIntroduce(), data.getNews());
        actTopicRv.setAdapter(topicAdapter);


        // With no products, share_pic_url keeps whatever it held before, which is null on the
        // first load.
        if (data.getProducts() != null && data.getProducts().size() > 0) {
            share_pic_url = data.getProducts().get(0).getPicUrl();
        }
        Picasso.with(mContext).load(share_pic_url).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Only stored; the mini-program share and createImage read it later, and until
                // this runs they get null or fall back to the URL.
                share_product_bitmap = bitmap;
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
        if (data.getTopicName().equals("小果园")) {
            topbar.setBackgroundColor(getResources().getColor(R.color.fruit_green));
            topbar.setTitleColor(getResources().getColor(R.color.white));
            topbar.setLeftImage(R.drawable.ic_back_white);

            // The bar starts fully transparent over the header image, and the scroll listener
            // below raises its alpha.
            topbar.setAlpha(0);
            // setData runs on every resume, so old listeners are removed first to avoid stacking
            // one more each time.
            actTopicRv.clearOnScrollListeners();
            actTopicRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                LinearLayoutManager layoutManager;
                // The fade completes over 230dp of scrolling.
                int imageHeight = DensityUtil.dip2px(230);

                // Estimates the scroll offset by assuming every row above is as tall as the first
                // visible one: position 2, height 300px and top -50px give 2*300 + 50 = 650px. It
                // reads layoutManager, which onScrolled sets just before calling it.
                public int getScollYDistance() {
                    int position = layoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = layoutManager.findViewByPosition(position);
                    int itemHeight = firstVisiableChildView.getHeight();
                    return (position) * itemHeight - firstVisiableChildView.getTop();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // At 0 or less the bar is hidden, up to imageHeight the alpha grows linearly,
                    // and beyond it the bar is opaque; where 230dp is 690px, 345px of scroll gives
                    // 0.5.
                    if (getScollYDistance() <= 0) {
                        topbar.setAlpha(0);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= imageHeight) {
                        float alpha = (float) getScollYDistance() / imageHeight;
                        topbar.setAlpha(alpha);

                    } else {
                        topbar.setAlpha(1);
                    }
                }
            });
        } else {
            topbar.setBackgroundColor(getResources().getColor(R.color.white));
            topbar.setTitleColor(getResources().getColor(R.color.title_black));
            topbar.setLeftImage(R.drawable.ic_back);
            // Other topics have no header, so the bar is opaque from the start.
            topbar.setAlpha(1);


        }
    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        share();
    }

    /**
     * Each call builds a new popup; both option handlers dismiss it, set up sharing and call
     * addScore after starting the share.
     */
    public void share() {

        final SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                if (sharePopupWindow != null) {
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);
                // The moments share continues asynchronously: getQRImage posts the QR bitmap to
                // codehandler, whose picCode builds and shares the poster, while addScore runs
                // right away rather than after the share finishes.
                getQRImage();
                addScore();
            }

            @Override
            public void onShareXCX() {

                if (sharePopupWindow != null) {
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);

                // Uses share_product_bitmap as the card image, which is null if the Picasso load
                // has not finished or has failed.
                ShareUtils.shareXCX("内容", topicName,
                        "pages/topic/normalTopic?scene=id=" + topicId
                        , R.drawable.share_obmero_xcx, share_product_bitmap);
                addScore();
            }
        });
        sharePopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    private void getQRImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    is = RetrofitUtils.getQRImage("pages/topic/normalTopic", "id=" + topicId);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    Message message = new Message();
                    message.obj = bitmap;
                    // On IOException no message is sent, so that tap shares no poster.
                    codehandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    private void picCode(Bitmap bitmap) {
        ShareUtils.sharePYQ(createImage(bitmap));
    }

    /**
     * 合成分享到朋友圈的图片（二维码、封面图、名称和标题）
     */
    public Bitmap createImage(Bitmap bitmap) {
        SharePic360View sharePictureView = new SharePic360View(mContext);
        if (bitmap != null) {
            sharePictureView.setQRCode(bitmap);
        }
        // The cover uses the already loaded bitmap and falls back to the URL when the load has not
        // delivered one.
        if(share_product_bitmap!=null) {
            sharePictureView.setImgUrl(share_product_bitmap);
        }else{
            sharePictureView.setImgUrl(share_pic_url);
        }
        // Uses the intent's topicName, not the name returned by the server.
        sharePictureView.setName(topicName);
        sharePictureView.setTitle("乐趣来，生·活·家");
        return sharePictureView.createImage();
    }

    public void addScore() {
        // Its outcome is ignored; sharing goes ahead whether this succeeds or fails.
        RetrofitUtils
                .getApiUrl()
                .addScore()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                    @Override
                    public void onSuccess(String data) {

                    }
                });
    }

    /**
     * Lays out rows by topic name. For 小果园 the header is at 0, products at 1..n and the footer at
     * n+1; otherwise products are at 0..n-1 and the footer at n. getItemCount, getItemViewType and
     * onBindViewHolder must agree on this mapping, and data and topicName must be non-null.
     */
    static class TopicAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<RestListProductVO> data;
        private String topicName, introduce;
        private final int TYPE_HEADER = 1;
        private final int TYPE_PRODECT = 2;
        private final int TYPE_FOOTER = 3;
        /**
         * News items whose titles feed the header's banner; null or empty hides that row.
         */
        private List<RestNewsVO> fast;

        public TopicAdapter(Context context, List<RestListProductVO> data,
                            String topicName, String introduce, List<RestNewsVO> fast) {
            this.context = context;
            this.data = data;
            this.topicName = topicName;
            this.introduce = introduce;
            this.fast = fast;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == TYPE_HEADER) {
                return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_header, parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_footer, parent, false));
            } else {
                // Any type other than header or footer, that is TYPE_PRODECT, gets a product row.
                return new ProductViewHolderForIndex(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout, parent, false));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).itemTopicHeaderName.setText(topicName);

                ((HeaderViewHolder) holder).itemTopicHeaderIntroduce.setText(introduce);

                // Each title becomes one banner entry; tapping the row or any entry opens
                // NewsListActivity with no extras, so the tapped index is not passed on.
                if (fast != null && fast.size() > 0) {
                    ((HeaderViewHolder) holder).fast.setVisibility(View.VISIBLE);

                    List<String> list = new ArrayList<>();
                    for (RestNewsVO vo : fast) {
                        list.add(vo.getTitle());
                    }
                    ((HeaderViewHolder) holder).tvBanner.setDatas(list);
                    ((HeaderViewHolder) holder).fast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, NewsListActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    ((HeaderViewHolder) holder).tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                        @Override
                        public void onItemClick(String s, int i) {
                            Intent intent = new Intent(context, NewsListActivity.class);
                            context.startActivity(intent);
                        }
                    });

                } else {
                    ((HeaderViewHolder) holder).fast.setVisibility(View.GONE);
                }
            }
            if (holder instanceof ProductViewHolderForIndex) {
                // Without a header, positions map straight to data; with one, every product shifts
                // by one, so position 1 shows data.get(0). Footer rows match neither branch and
                // are left unbound.
                if (!topicName.equals("小果园")) {
                    ((ProductViewHolderForIndex) holder).setData(data.get(position), context);
                } else {
                    ((ProductViewHolderForIndex) holder).setData(data.get(position - 1), context);
                }
            }
        }

        @Override
        public int getItemCount() {
            // With 3 products this gives 4 rows normally (3 products and a footer) and 5 for 小果园
            // (header, 3 products, footer).
            if (!topicName.equals("小果园")) {
                return data.size() + 1;
            } else {
                return data.size() + 2;
            }

        }

        @Override
        public int getItemViewType(int position) {
            if (!topicName.equals("小果园")) {
                // Normal topics never report TYPE_HEADER, so a header holder is only created for
                // 小果园; with 3 products, position 3 is the footer.
                if (position == data.size()) {
                    return TYPE_FOOTER;
                } else {
                    return TYPE_PRODECT;
                }
            } else {
                if (position == 0) {
                    return TYPE_HEADER;
                } else if (position == data.size() + 1) {
                    return TYPE_FOOTER;
                } else {
                    return TYPE_PRODECT;
                }
            }

        }

        static class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_topic_header_iv)
            ImageView itemTopicHeaderIv;
            @BindView(R.id.item_topic_header_introduce)
            TextView itemTopicHeaderIntroduce;
            @BindView(R.id.item_topic_header_name)
            TextView itemTopicHeaderName;
            @BindView(R.id.tv_banner)
            TextBannerView tvBanner;
            @BindView(R.id.fast)
            LinearLayout fast;

            /**
             * ButterKnife.bind runs the matching _ViewBinding class, which fills the annotated
             * fields from view.
             */
            HeaderViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_topic_footer_tv)
            TextView itemTopicFooterTv;

            FooterViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }
    }
}
