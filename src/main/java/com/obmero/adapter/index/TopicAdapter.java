/*
 * Builds one topic section of a vlayout DelegateAdapter page from a RestTopicVO: the topic name,
 * its products, an optional scrolling news banner, and a "more" row that opens TopicActivity for
 * this topic. getItemViewType derives row types from position and getItemCount, adding the banner
 * row only when the news list is non-empty. onBindViewHolder delegates product rows to
 * ProductViewHolderForIndex.setData and wires both banner and more rows to start activities
 * through the stored Context.
 */
package com.obmero.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.obmero.R;
import com.obmero.activity.NewsListActivity;
import com.obmero.activity.TopicActivity;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestNewsVO;
import com.obmero.bean.index.RestTopicVO;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends DelegateAdapter.Adapter {

    public Context context;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_PRODUCT = 2;
    private static final int TYPE_BANNER = 3;
    /**
     * The constants are only compared inside this adapter to choose a holder in
     * onCreateViewHolder.
     */
    private static final int TYPE_MORE = 4;

    private LayoutHelper helper;
    private List<RestListProductVO> data;
    /**
     * May be null or empty; in either case no banner row is counted.
     */
    private List<RestNewsVO> fast;

    //传入专题ID和专题名称
    private int topicId;
    private String topicName;

    /**
     * The topic fields are copied out once, so data must be non-null, and its product list must be
     * non-null because getItemCount calls size() on it.
     */
    public TopicAdapter(Context context, LayoutHelper helper, RestTopicVO data) {
        this.helper = helper;
        this.context = context;
        this.data = data.getProducts();
        this.fast = data.getNews();
        this.topicId = data.getTopicId();
        this.topicName = data.getTopicName();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_title_layout, viewGroup, false));
        }
        if (viewType == TYPE_BANNER) {
            return new FastViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_fast_layout, viewGroup, false));
        }
        if (viewType == TYPE_MORE) {
            return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topic_more_layout, viewGroup, false));
        }
        if (viewType == TYPE_PRODUCT) {
            return new ProductViewHolderForIndex(LayoutInflater.from(context).inflate(R.layout.item_home_topic_product_layout, viewGroup, false));
        }
        // Not reached through getItemViewType, which yields only the four types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).title.setText(topicName);
        }
        if (viewHolder instanceof FastViewHolder) {
            // The banner text is rebuilt from the news titles on every bind, in list order.
            List<String> titles = new ArrayList<>();
            for (RestNewsVO rNews : fast) {
                titles.add(rNews.getTitle());
            }
            ((FastViewHolder) viewHolder).tvBanner.setDatas(titles);
            // Taps on the row and on any banner entry both open NewsListActivity without extras;
            // the clicked text and position are not used.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsListActivity.class);
                    context.startActivity(intent);
                }
            });
            ((FastViewHolder) viewHolder).tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String text, int position) {
                    Intent intent = new Intent(context, NewsListActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        if (viewHolder instanceof ProductViewHolderForIndex) {
            ((ProductViewHolderForIndex) viewHolder).setData(data.get(i - 1), context);
        }
        if (viewHolder instanceof MoreViewHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TopicActivity.class);
                    //传入id和name
                    Bundle bundle = new Bundle();
                    // TopicActivity receives this topic's id and name through these keys, so the
                    // receiver must read the same keys.
                    bundle.putInt("topicId", topicId);
                    bundle.putString("topicName", topicName);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //如果无资快讯那么总数不加banner栏
        if (fast != null && fast.size() > 0) {
            // Title, banner and more rows added to the products; 4 products with news give 7 rows,
            // without news 6.
            return data.size() + 3;
        } else {
            return data.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        // The more row is always last, whether or not a banner row precedes it.
        if (position == getItemCount() - 1) {
            return TYPE_MORE;
        }
        //倒数第二个
        if (fast != null && fast.size() > 0 && position == getItemCount() - 2) {
            // With 4 products and news the count is 7, so position 6 is the more row and position
            // 5 is the banner.
            return TYPE_BANNER;
        }
        return TYPE_PRODUCT;
    }

    /**
     * Static, unlike the other holders here, and its banner field is filled by the generated
     * ButterKnife binding.
     */
    static class FastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banner)
        TextBannerView tvBanner;

        FastViewHolder(View view) {
            super(view);
            // Runs the generated binding class, which requires a TextBannerView with id tv_banner
            // in the inflated layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the topic name in item_home_title_tv.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_home_title_tv);
        }
    }

    /**
     * The more text is looked up but not changed; the adapter only sets the click listener on the
     * whole row.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView more;

        public MoreViewHolder(View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.item_home_more_tv);
        }
    }
}
