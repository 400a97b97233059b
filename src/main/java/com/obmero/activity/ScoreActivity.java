/*
 * Shows the points page: a request loads a RestScoreIndex and turns it into a vertical list whose
 * first row is a summary header, followed by one row per way of earning points. When claimable
 * records exist, the header embeds a horizontal list of them. Claiming one or all calls
 * receiveScore, then get() rebuilds the page from fresh data. A type-6 button opens a share popup:
 * the mini-program path shares a link carrying inviteCode, while the moments path downloads a QR
 * image on a worker thread, passes it to the main thread through codehandler and composes a
 * poster.
 */
package com.obmero.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestScoreIndex;
import com.obmero.bean.RestScoreRecord;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.obmero.view.share.SharePic360View;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 积分获取
 */
public class ScoreActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Set on each successful get() as the server's invite code followed by ",2"; it stays null
     * until the first load succeeds.
     */
    private String inviteCode;


    /**
     * The layout resource handed to the base activity must contain the topbar and rv ids bound
     * above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_score;
    }


    /**
     * Sets up the title bar and a vertical list with spacing, then starts the first load. The
     * adapter is attached only later, when get() succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The right-button handler is empty, so only the left button acts, and it closes the
        // screen.
        topbar.init("趣果", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        //设置ItemDecoration
        SpacesItemDecoration itemDecoration =
                new SpacesItemDecoration(
                        DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), 0);
        // The first row, which is always the header, gets no spacing at all, while other rows use
        // 12dp as their first and third values.
        itemDecoration.firstItemDecoration(0, 0, 0, 0);
        // The last row keeps the 12dp values and adds 16dp as its fourth value.
        itemDecoration.lastItemDecoration(DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), DensityUtil.dip2px(16));
        rv.addItemDecoration(itemDecoration);
        get();
    }

    /**
     * Loads the points index and replaces the list's adapter with a new InAdapter built from it.
     * This is also the refresh path after any claim succeeds. Failures are ignored, so the list
     * keeps its current adapter, or stays empty on the first load.
     */
    public void get() {
        RetrofitUtils.getApiUrl().getScore()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<RestScoreIndex>() {
                    @Override
                    public void onSuccess(RestScoreIndex data) {
                        // For example, an invite code ABC123 is stored as ABC123,2, and both share
                        // paths append this stored value.
                        inviteCode = data.getInviteCode() + ",2";
                        InAdapter score = new InAdapter(data);
                        rv.setAdapter(score);
                        // setAdapter already makes the list read the new adapter; this call asks
                        // for a full redraw once more.
                        score.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    /**
     * Opened by a source row whose button type is 6. Each choice dismisses the popup and calls
     * ShareUtils.shareConfig before sharing.
     */
    public void share() {
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                if (sharePopupWindow != null) {
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);
                getQRImage();
            }

            @Override
            public void onShareXCX() {
                if (sharePopupWindow != null) {
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);
                // The mini-program path builds the page query by hand as scene=inviteCode=<stored
                // code>, so nothing is downloaded and no poster is drawn.
                ShareUtils.shareXCX(
                        "内容", "新用户可领8元无门槛优惠券，赶快领取吧。",
                        "pages/newPeople/newPeople?scene=" + "inviteCode=" + inviteCode, R.drawable.share_invite_xcx, null);
            }
        });
        // The popup is anchored to the window's decor view at the bottom centre, and the
        // background is dimmed to 0.4 after it is shown.
        sharePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopupWindow.darkenBackgroud(0.4f);
    }

    //网络请求的图片的输入流
    private InputStream is = null;

    /**
     * Runs the blocking fetch and decode of the QR image off the main thread. The decoded bitmap
     * travels back through codehandler, so picCode builds views and shares on the main thread.
     */
    private void getQRImage() {
        new Thread(new Runnable() {
            public void run() {
                InputStream in = null;
                try {
                    in = RetrofitUtils.getQRImage("pages/newPeople/newPeople", "inviteCode=" + inviteCode);
                    is = in;

                    //把输入流数据转换成Bitmap位图对象
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // If decodeStream cannot decode the data it yields null; the message is still
                    // sent, and createImage then builds the poster without a QR code.
                    Message msg = new Message();
                    //赋值
                    msg.obj = bitmap;
                    codehandler.sendMessage(msg);
                } catch (IOException e) {
                    // On an IOException no message is sent, so no share happens.
                    e.printStackTrace();
                } finally {
                    // The stream is closed whether or not decoding worked; by then the bitmap is
                    // already fully decoded, so closing cannot affect it.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }


    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it uses that thread's Looper and handleMessage runs there.
     */
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //处理数据

            picCode((Bitmap) msg.obj);
        }
    };


    /**
     * Turns the QR bitmap into a poster and shares it to moments through ShareUtils.sharePYQ.
     */
    private void picCode(final Bitmap bmp) {
        //分享
        Bitmap bitmap = createImage(bmp);
        ShareUtils.sharePYQ(bitmap);
    }

    /**
     * Draws the poster on a SharePic360View with share_invite as the background. A null bitmap
     * skips setQRCode, so the poster shows only the background.
     */
    public Bitmap createImage(Bitmap bitmap) {


        SharePic360View sharePic360View = new SharePic360View(mContext);
        sharePic360View.setBack(R.drawable.share_invite);

        if (bitmap != null) {
            sharePic360View.setQRCode(bitmap);
        }

        return sharePic360View.createImage();

    }

    /**
     * Feeds the header's horizontal list with the records the user can still claim; each cell
     * claims its own record by id.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        public Context context;
        private List<RestScoreRecord> data;

        public ItemAdapter(Context context, List<RestScoreRecord> ddata) {
            this.context = context;
            this.data = ddata;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflation uses mContext rather than the context field; InAdapter passes mContext in,
            // so both are the same object.
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Appending an empty string turns the score into a String before it reaches setText.
            itemViewHolder.itemScore.setText(data.get(position).getScore() + "");
            itemViewHolder.itemSource.setText(data.get(position).getSource());
            // Only the visibility of itemContent depends on the record: it is hidden when
            // StringUtils.isNull reports true for getContent() and shown otherwise.
            if (StringUtils.isNull(data.get(position).getContent())) {
                itemViewHolder.itemContent.setVisibility(View.GONE);
            } else {
                itemViewHolder.itemContent.setVisibility(View.VISIBLE);
            }
            // The id is copied into a final local so the listener claims the record this cell
            // showed when it was bound.
            final int id = data.get(position).getId();
            itemViewHolder.itemApple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success a toast confirms the claim, and get() rebuilds the header and
                    // this list from the server's new data. Failures are ignored.
                    RetrofitUtils.getApiUrl().receiveScore(id)
                            .compose(RxHelper.observableIO2Main(context))
                            .subscribe(new LoadingObserver<String>(context, false) {
                                @Override
                                public void onSuccess(String mRestBaseResponseRestResponse) {
                                    Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                                    get();
                                }

                                @Override
                                public void onFailure(Throwable e, int code, String msg) {

                                }
                            });
                }
            });

        }


        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_apple)
            ImageView itemApple;
            @BindView(R.id.item_source)
            TextView itemSource;
            @BindView(R.id.item_content)
            TextView itemContent;
            @BindView(R.id.item_score)
            TextView itemScore;

            ItemViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Drives the main vertical list: row 0 is the summary header built from data, and each later
     * row shows one entry of list.
     */
    class InAdapter extends RecyclerView.Adapter {
        private static final int TYPE_HEADER = 1;
        private static final int TYPE_SOURCE = 2;
        private RestScoreIndex data;
        private List<RestScoreIndex.RestGetScore> list;

        public InAdapter(RestScoreIndex data) {
            this.data = data;
            // The list is taken once here, so getItemCount and the source rows share this snapshot
            // until get() builds a new adapter.
            this.list = data.getRestGetScores();
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a source row.
            return position == 0 ? TYPE_HEADER : TYPE_SOURCE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_score_header, parent, false));

            } else {
                return new SourceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_score_source, parent, false));

            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.score.setText(data.getTotalScore() + "");
                headerViewHolder.scoreAmount.setText(data.getTotalAmount());
                // validScore is written only when the value passes isNotNull; otherwise the view
                // keeps the text it already had.
                if (StringUtils.isNotNull(data.getValidScore())) {
                    headerViewHolder.validScore.setText(data.getValidScore());
                }
                // Opens WebActivity with url set to UrlConstants.BaseUrl followed by the score
                // rule page path.
                headerViewHolder.rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", UrlConstants.BaseUrl + "/html/h5/score/score-rule.html");
                        ((BaseActivity) mContext).startActivity(WebActivity.class, bundle);
                    }
                });
                headerViewHolder.detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) mContext).startActivity(ScoreDetailActivity.class);
                    }
                });
                headerViewHolder.scoreStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) mContext).startActivity(ScoreStoreActivity.class);
                    }
                });

                // The claim area is shown only when the record list exists and is non-empty. A
                // null or empty list hides consReceive and leaves its listener and inner list
                // untouched.
                if (data.getRestScoreRecords() != null && data.getRestScoreRecords().size() != 0) {

                    headerViewHolder.consReceive.setVisibility(View.VISIBLE);
                    headerViewHolder.allReceive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The all-receive button passes 0 to receiveScore, where a single cell
                            // passes its record id, then reloads through get() just like a single
                            // claim.
                            RetrofitUtils.getApiUrl().receiveScore(0)
                                    .compose(RxHelper.observableIO2Main(mContext))
                                    .subscribe(new LoadingObserver<String>(mContext, false) {
                                        @Override
                                        public void onSuccess(String mRestBaseResponseRestResponse) {
                                            Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT).show();
                                            get();
                                        }

                                        @Override
                                        public void onFailure(Throwable e, int code, String msg) {

                                        }
                                    });
                        }
                    });
                    // Each bind of the header gives the inner list a fresh horizontal layout
                    // manager and a new ItemAdapter over the current records.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    headerViewHolder.receiveRv.setLayoutManager(linearLayoutManager);
                    headerViewHolder.receiveRv.setAdapter(new ItemAdapter(mContext, data.getRestScoreRecords()));
                } else {
                    headerViewHolder.consReceive.setVisibility(View.GONE);
                }

            }

            if (holder instanceof SourceViewHolder) {
                SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
                // Source rows are offset by one because of the header: with three entries the list
                // shows four rows, and position 2 reads list.get(1).
                sourceViewHolder.source.setText(list.get(position - 1).getSource());
                sourceViewHolder.sourceDesc.setText(list.get(position - 1).getSourceDetail());
                sourceViewHolder.button.setText(list.get(position - 1).getButtonText());
                // Picasso loads the picture URL into the image view asynchronously.
                Picasso.with(mContext).load(list.get(position - 1).getPicUrl()).into(sourceViewHolder.image);
                sourceViewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();

                        // Picks the destination by button type, using the position captured at
                        // bind time. Types 1, 4 and 5 open MainActivity with index 0, 2 opens
                        // MyOrderEvaluateActivity, 3 opens ShopIntroduceActivity and 6 opens the
                        // share popup. Any other value does nothing. The bundle is filled only in
                        // the MainActivity cases.
                        switch (list.get(position - 1).getButtonType()) {
                            case 1:
                                bundle.putInt("index", 0);
                            ((BaseActivity) mContext).startActivity(MainActivity.class, bundle);
                            break;
                            case 2:
                                ((BaseActivity) mContext).startActivity(MyOrderEvaluateActivity.class);
                            break;
                            case 3:
                                ((BaseActivity) mContext).startActivity(ShopIntroduceActivity.class);
                            break;
                            case 4:
                                bundle.putInt("index", 0);
                            ((BaseActivity) mContext).startActivity(MainActivity.class, bundle);
                            break;
                            case 5:
                                bundle.putInt("index", 0);
                            ((BaseActivity) mContext).startActivity(MainActivity.class, bundle);
                            break;
                            case 6:
                                share();
                            break;
                            default:
                                break;
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // One header plus one row per entry, so 0 entries give 1 row and 3 entries give 4; an
            // empty list still shows the header.
            return list.size() + 1;
        }

        class SourceViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.source)
            TextView source;
            @BindView(R.id.source_desc)
            TextView sourceDesc;
            @BindView(R.id.button)
            TextView button;

            SourceViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.score)
            TextView score;
            @BindView(R.id.score_amount)
            TextView scoreAmount;
            @BindView(R.id.valid_score)
            TextView validScore;
            @BindView(R.id.rule)
            TextView rule;
            @BindView(R.id.detail)
            TextView detail;
            @BindView(R.id.all_receive)
            TextView allReceive;
            @BindView(R.id.receive_rv)
            RecyclerView receiveRv;
            @BindView(R.id.cons_receive)
            ConstraintLayout consReceive;
            @BindView(R.id.score_store)
            ImageView scoreStore;

            HeaderViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


}
