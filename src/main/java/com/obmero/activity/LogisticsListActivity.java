/*
 * Shows the shipments of one order item: onCreate reads orderItemId from the intent, requests that
 * item's express list, and on success gives the list to InAdapter, which fills a vertical
 * RecyclerView. Each row shows an express company and express number, with a button that copies
 * the number to the clipboard and a tappable block that opens LogisticsActivity for that number.
 * The adapter reads orderItemId and mContext from the enclosing activity rather than keeping its
 * own copies.
 */
package com.obmero.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obmero.bean.RestExpress;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.view.bar.TopBar;

import java.util.List;

/**
 * 物流列表
 */
public class LogisticsListActivity extends BaseActivity {
    /**
     * topbar and rv are read in onCreate straight after super.onCreate, so they must be bound to
     * act_logistics views by then.
     */
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays 0 when the intent has no extras or no orderItemId key, and that 0 is then sent in the
     * request and passed on to LogisticsActivity.
     */
    private int orderItemId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            orderItemId = getIntent().getExtras().getInt("orderItemId", 0);
        }
        // The left button closes this page; the right button does nothing.
        topbar.init("查看物流", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // The list is requested with the orderItemId read above, so that read must stay before
        // this call; LoadingObserver delivers the resulting list of RestExpress entries to
        // onSuccess.
        RetrofitUtils.getApiUrl().orderExpressList(orderItemId).compose(RxHelper.observableIO2Main(mContext)).subscribe(new LoadingObserver<List<RestExpress>>(mContext) {
            @Override
            public void onSuccess(List<RestExpress> restExpresses) {
                // A new adapter is set only once the list arrives; until then rv has its layout
                // manager but no adapter and shows no rows.
                InAdapter adapter = new InAdapter(restExpresses);
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {

            }
        });
    }

    /**
     * Inner, not static, so it reads the activity's mContext, orderItemId and getSystemService
     * directly.
     */
    class InAdapter extends RecyclerView.Adapter {
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_EXPRESS = 2;
        private List<RestExpress> data;

        public InAdapter(List<RestExpress> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than TYPE_TITLE gets the express row layout.
            if (viewType == TYPE_TITLE) {
                return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics_title, parent, false));
            } else
                return new ExpressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics_express, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // i is captured by the express-block listener below, so a tap opens the express number
            // of the entry most recently bound to this holder.
            RestExpress i = data.get(position);
            if (holder instanceof TitleViewHolder) {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The title layout also has address, note and call-phone parts; in this list each
                // of them is hidden and only the express block is shown.
                titleViewHolder.address.setVisibility(View.GONE);
                titleViewHolder.expressCons.setVisibility(View.VISIBLE);
                // Opens LogisticsActivity with this page's orderItemId under orderItemId and the
                // row's express number under expressNumber.
                titleViewHolder.expressCons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LogisticsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderItemId", orderItemId);
                        bundle.putString("expressNumber", i.getExpressNo());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                titleViewHolder.noteCons.setVisibility(View.GONE);
                titleViewHolder.expressCompany.setText(i.getExpressCompany());
                titleViewHolder.expressNo.setText(i.getExpressNo());
                // The copy reads the text now shown in expressNo rather than i, so it copies
                // whatever number was last bound to this row.
                titleViewHolder.copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("simple text", titleViewHolder.expressNo.getText().toString()));
                        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                    }
                });
                titleViewHolder.callPhone.setVisibility(View.GONE);
                // detail is shown only when the entry has express data; null hides it.
                if (i.getExpressData() != null) {
                    titleViewHolder.detail.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.detail.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            // One row per RestExpress entry; an empty list shows no rows.
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns TYPE_TITLE for every position, so each row is inflated from
            // item_logistics_title.
            return TYPE_TITLE;
        }

        class ExpressViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv)
            ImageView iv;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.line_up)
            View lineUp;
            @BindView(R.id.line_down)
            View lineDown;

            ExpressViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holds the views of item_logistics_title; ButterKnife.bind in the constructor fills the
         * annotated fields through TitleViewHolder_ViewBinding, so they are usable as soon as the
         * holder exists.
         */
        class TitleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.address)
            ConstraintLayout address;
            @BindView(R.id.address_name)
            TextView addressName;
            @BindView(R.id.address_phone)
            TextView addressPhone;
            @BindView(R.id.address_address)
            TextView addressAddress;
            @BindView(R.id.express_company)
            TextView expressCompany;
            @BindView(R.id.call_phone)
            LinearLayout callPhone;
            @BindView(R.id.express_no)
            TextView expressNo;
            @BindView(R.id.copy)
            ImageView copy;
            @BindView(R.id.express)
            ConstraintLayout expressCons;
            @BindView(R.id.iv)
            ImageView iv;
            @BindView(R.id.note)
            TextView note;
            @BindView(R.id.note_cons)
            ConstraintLayout noteCons;
            @BindView(R.id.detail)
            TextView detail;

            TitleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
