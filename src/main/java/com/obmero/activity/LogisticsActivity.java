/*
 * Shows shipment tracking for one order item. onCreate reads the item id and tracking number from
 * the intent extras, requests tracking data, and on success sets an InAdapter built from the
 * response on the RecyclerView. The adapter draws a title row at position 0, with the recipient
 * address plus either the courier details or a note, and then one row per tracking entry. When the
 * response has entries and code 5, getTelnum extracts numbers from the first entry's text into
 * phone, which the title row's call button dials.
 */
package com.obmero.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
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
import com.obmero.util.StringUtils;
import com.obmero.view.bar.TopBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Stays 0 when the intent has no extras or lacks this key, and is sent unchanged in the
     * request, as is expressNumber, which is null when absent.
     */
    private int orderItemId;
    private String expressNumber;
    /**
     * Holds the comma-joined matches from getTelnum. It stays null unless a successful response
     * has code 5 and at least one tracking entry, and it is the only input to the dial action.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.act_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            orderItemId = getIntent().getExtras().getInt("orderItemId", 0);
            expressNumber = getIntent().getExtras().getString("expressNumber");
        }
        topbar.init("查看物流", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // onFailure is empty, so a failed request leaves the list with no adapter and nothing on
        // screen.
        RetrofitUtils.getApiUrl().orderExpress(orderItemId, expressNumber)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new LoadingObserver<RestExpress>(mContext) {
                    @Override
                    public void onSuccess(RestExpress restExpress) {
                        // The adapter is built even when expressData is null; in that case only
                        // the title row appears.
                        InAdapter inAdapter = new InAdapter(restExpress);
                        rv.setAdapter(inAdapter);
                        // phone is assigned after setAdapter within the same callback, and the
                        // title row reads the field when it binds. With no entries or a different
                        // code it stays unset, and the call button gets no click listener.
                        if (restExpress.getExpressData() != null && restExpress.getExpressData().size() > 0 && restExpress.getCode() == 5) {
                            phone = getTelnum(restExpress.getExpressData().get(0).getContext());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String message) {

                    }
                });
    }

    /**
     * Collects every substring matching the pattern, in order, joined by commas. It returns null
     * for null or empty input and an empty string when nothing matches. Example: matches A and B
     * build "A,B," (length 4), and deleting index 3 leaves "A,B".
     */
    public String getTelnum(String tel) {
        String regex = "(1|861)([0-9])\\d{9}$*";//电话
        String text = "";
        if (tel != null && tel.length() > 0) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(tel);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String s = m.group();
                sb.append(s).append(",");
            }
            int b = sb.length();
            // The guard skips the trim when nothing matched, since deleting at index -1 would
            // throw.
            if (b > 0) {
                sb.deleteCharAt(--b);
            }
            text += sb.toString();
        } else {
            return null;

        }
        return text;
    }

    /**
     * Keeps one response for its whole lifetime. Position 0 is the title, and position p of 1 or
     * more shows expressData entry p-1, so positions and list indexes differ by one throughout.
     */
    class InAdapter extends RecyclerView.Adapter {
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_EXPRESS = 2;
        private RestExpress data;

        public InAdapter(RestExpress restExpress) {
            data = restExpress;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            if (type == TYPE_TITLE) {
                return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics_title, viewGroup, false));
            } else {
                return new ExpressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics_express, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = ((TitleViewHolder) holder);
                titleViewHolder.addressName.setText(data.getAddress().getName());
                titleViewHolder.addressPhone.setText(data.getAddress().getPhone());
                titleViewHolder.addressAddress.setText(data.getAddress().getAddress());
                // Status 3 or a missing courier name hides the courier block and shows the
                // response message; otherwise the courier block is shown and the note is hidden.
                // Each branch sets both visibilities, so the two blocks never show together.
                if (data.getOrderStatus() == 3 || StringUtils.isNull(data.getExpressCompany())) {
                    titleViewHolder.expressCons.setVisibility(View.GONE);
                    titleViewHolder.noteCons.setVisibility(View.VISIBLE);
                    titleViewHolder.note.setText(data.getMessage());
                } else {
                    titleViewHolder.expressCons.setVisibility(View.VISIBLE);
                    titleViewHolder.noteCons.setVisibility(View.GONE);
                    titleViewHolder.expressCompany.setText(data.getExpressCompany());
                    titleViewHolder.expressNo.setText(data.getExpressNo());
                    titleViewHolder.copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("simple text", ((TitleViewHolder) holder).expressNo.getText().toString()));
                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Code 5 shows the call button, but this binding attaches a click listener
                    // only when phone holds a value.
                    if (data.getCode() == 5) {
                        titleViewHolder.callPhone.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotNull(phone)) {
                            titleViewHolder.callPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // getTelnum's comma-joined result goes into the tel: URI
                                    // unchanged. ACTION_DIAL opens the dialer with the number
                                    // filled in and does not place the call.
                                    Uri data = Uri.parse("tel:" + phone);
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        titleViewHolder.callPhone.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof ExpressViewHolder) {
                ExpressViewHolder expressViewHolder = (ExpressViewHolder) holder;
                // Example with three entries: positions 1, 2 and 3 read indexes 0, 1 and 2.
                expressViewHolder.time.setText(data.getExpressData().get(i - 1).getTime());
                expressViewHolder.content.setText(data.getExpressData().get(i - 1).getContext());
                // Both connector lines are reset to visible first, because a recycled holder may
                // still be INVISIBLE from an earlier edge row.
                expressViewHolder.lineUp.setVisibility(View.VISIBLE);
                expressViewHolder.lineDown.setVisibility(View.VISIBLE);
                // Position 1 is the first entry: red text, red dot, no line above and a rounded
                // top background. With a single entry this branch wins, so the last-row styling is
                // not applied.
                if (i == 1) {
                    expressViewHolder.time.setTextColor(getResources().getColor(R.color.red));
                    expressViewHolder.content.setTextColor(getResources().getColor(R.color.red));
                    expressViewHolder.iv.setImageResource(R.drawable.ic_red_pot);
                    expressViewHolder.lineUp.setVisibility(View.INVISIBLE);
                    holder.itemView.setBackgroundResource(R.drawable.shape_corner8_white_top);
                } else if (i == data.getExpressData().size()) {
                    expressViewHolder.time.setTextColor(getResources().getColor(R.color.title_black));
                    expressViewHolder.content.setTextColor(getResources().getColor(R.color.detail_gray));
                    expressViewHolder.iv.setImageResource(R.drawable.ic_back_pot);
                    expressViewHolder.lineDown.setVisibility(View.INVISIBLE);
                    holder.itemView.setBackgroundResource(R.drawable.shape_corner8_white_bottom);
                } else {
                    expressViewHolder.time.setTextColor(getResources().getColor(R.color.title_black));
                    expressViewHolder.content.setTextColor(getResources().getColor(R.color.detail_gray));
                    expressViewHolder.iv.setImageResource(R.drawable.ic_back_pot);
                    holder.itemView.setBackgroundResource(R.color.white);
                }

            }
        }

        @Override
        public int getItemCount() {
            // A null entry list still yields one item so the title row shows; an empty list also
            // gives 1.
            if(data.getExpressData()==null){
                return 1;
            } else {
                return data.getExpressData().size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_TITLE;
            } else {
                return TYPE_EXPRESS;
            }
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
         * class, so every id must exist in item_logistics_title.
         */
        class TitleViewHolder extends RecyclerView.ViewHolder {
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

            TitleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class ExpressViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.line_up)
            View lineUp;
            @BindView(R.id.line_down)
            View lineDown;
            @BindView(R.id.iv)
            ImageView iv;

            ExpressViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
