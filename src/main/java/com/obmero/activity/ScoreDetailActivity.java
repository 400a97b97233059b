/*
 * Shows the user's points records in a two-line ListView and fetches the next page from
 * getScoreDetail whenever the scroll listener sees the last row on screen. The loading and noMore
 * flags are the state shared by the scroll listener and the network callbacks, and getData checks
 * both before sending anything.
 */
package com.obmero.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmero.R;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestScoreRecord;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: the points records, loaded a page at a time (from page 1) as the list reaches its end.
 * An empty page ends the paging.
 */
public class ScoreDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.lv)
    ListView lv;

    private List<RestScoreRecord> data = new ArrayList<>();
    private ArrayAdapter<RestScoreRecord> adapter;
    // The next page to request.
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    @Override
    protected int getLayoutId() {
        return R.layout.act_score_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("积分明细", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Each row uses the platform's simple_list_item_2 layout: the first line joins source and
        // score with two spaces, so source S and score 10 read "S  10", and the second line holds
        // the content.
        adapter = new ArrayAdapter<RestScoreRecord>(mContext, android.R.layout.simple_list_item_2, android.R.id.text1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                RestScoreRecord record = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(record.getSource() + "  " + record.getScore());
                ((TextView) view.findViewById(android.R.id.text2)).setText(record.getContent());
                return view;
            }
        };
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last row is visible, e.g. first 10 plus visible 8 reaches total
                // 18. totalItemCount > 0 stops the empty list from loading here, since the first
                // page comes from onCreate. onScroll fires many times in a row, and the loading
                // flag in getData drops the repeats.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getData();
                }
            }
        });
        getData();
    }

    private void getData() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        RetrofitUtils.getApiUrl().getScoreDetail(page)
                .compose(RxHelper.<List<RestScoreRecord>>observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestScoreRecord>>(this, false) {
                    @Override
                    public void onSuccess(List<RestScoreRecord> records) {
                        loading = false;
                        if (records == null || records.size() == 0) {
                            noMore = true;
                        } else {
                            // page moves on only after a page has been added, so the next scroll
                            // asks for the following one: once pages 1 and 2 have arrived, page is
                            // 3.
                            page++;
                            data.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {
                        // Only the flag is reset and page stays, so the next scroll to the end
                        // asks for the same page again.
                        loading = false;
                    }
                });
    }
}
