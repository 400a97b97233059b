/*
 * Shows a vertical list of news items fetched from the server. onCreate styles the top bar and
 * sets up the RecyclerView. Each onResume then calls getData, and its successful result goes to
 * setData, which puts a new NewsAdapter over the returned list on the RecyclerView. NewsAdapter
 * turns each RestNewsVO into a row of title, content, time and source text, and its holders get
 * their views through ButterKnife bindings.
 */
package com.obmero.activity;

import android.content.Context;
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
import com.obmero.bean.RestNewsVO;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.view.bar.TopBar;
import com.obmero.view.recycleview.SpacesItemDecoration;

import java.util.List;

public class NewsListActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // topbar and rv are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);

        // The left button closes the screen; the right button has no action.
        topbar.init("小果园快讯", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        topbar.setBackgroundColor(getResources().getColor(R.color.fruit_green));
        topbar.setTitleColor(getResources().getColor(R.color.white));
        topbar.setLeftImage(R.drawable.ic_back_white);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(16), DensityUtil.dip2px(12), 0);
        rv.addItemDecoration(decoration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_news_list;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the foreground.
        getData();
    }

    private void getData() {
        RetrofitUtils.getApiUrl().news(2)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestNewsVO>>(this) {
                    @Override
                    public void onSuccess(List<RestNewsVO> data) {
                        setData(data);
                    }

                    // Failures are ignored, so a failed reload leaves the previous adapter and its
                    // rows in place.
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {

                    }

                });
    }

    private void setData(List<RestNewsVO> data) {
        // Each successful load builds a new adapter around the returned list, which the adapter
        // keeps by reference.
        NewsAdapter adapter = new NewsAdapter(this, data);
        rv.setAdapter(adapter);
    }

    /**
     * Adapter over a fixed list of RestNewsVO; the view type decides between the news row layout
     * and the footer layout.
     */
    static class NewsAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<RestNewsVO> data;
        private final int TYPE_PRODECT = 2;
        private final int TYPE_FOOTER = 3;

        public NewsAdapter(Context context, List<RestNewsVO> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than TYPE_FOOTER gets a news row holder.
            if (viewType == TYPE_FOOTER) {
                FooterViewHolder holder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_footer, parent, false));
                return holder;
            }
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // A null field clears the view, so no text from an earlier item bound to a recycled
            // holder remains.
            if (holder instanceof ViewHolder) {
                if (data.get(position).getTitle() != null) {
                    ((ViewHolder) holder).title.setText(data.get(position).getTitle());
                } else {
                    ((ViewHolder) holder).title.setText("");
                }
                if (data.get(position).getContent() != null) {
                    ((ViewHolder) holder).content.setText(data.get(position).getContent());
                } else {
                    ((ViewHolder) holder).content.setText("");
                }
                if (data.get(position).getTime() != null) {
                    ((ViewHolder) holder).time.setText(data.get(position).getTime());
                } else {
                    ((ViewHolder) holder).time.setText("");
                }
                if (data.get(position).getSource() != null) {
                    ((ViewHolder) holder).source.setText(data.get(position).getSource());
                } else {
                    ((ViewHolder) holder).source.setText("");
                }
            }

        }

        @Override
        public int getItemCount() {
            // The list is read directly on every call, so it must stay non-null for as long as the
            // adapter is attached.
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // TYPE_FOOTER is returned only when position equals data.size(); every other position
            // is a news row.
            if (position == data.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_PRODECT;
            }
        }

        /**
         * Holds the four text views of one news row; ButterKnife.bind fills them through the
         * generated ViewHolder_ViewBinding.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.source)
            TextView source;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Footer holder with one text view; as a non-static inner class, each instance keeps a
         * reference to its enclosing NewsAdapter.
         */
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
