/*
 * Shows the evaluations of one product in a list whose first row is a header of three grade chips
 * with counts, and refetches the list whenever a chip is toggled. The activity keeps the requested
 * filter in type and the grade counts in counts, while the adapter keeps the flags the chips
 * display and shares the same counts list. A header click passes flipped flags to the activity's
 * listener, which rewrites type and calls getEvaluate. On success setContent copies type into the
 * adapter flags and refreshes the list; on failure type is reset from the adapter flags.
 */
package com.obmero.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmero.R;
import com.obmero.adapter.EvaluatePicsAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestEvaluate;
import com.obmero.bean.RestProductEvaluate;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductEvaluateActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the launching intent's extras under "productId"; it stays 0 when there are no
     * extras or no such key, and it is sent as-is with each request.
     */
    private int productId;

    /**
     * Requested filter as three 0/1 entries in the order surprise, satisfied, unsatisfied; each
     * writer clears it and adds exactly three entries, and setContent reads indexes 0 to 2.
     */
    private List<Integer> type = new ArrayList<>();
    /**
     * Grade counts for the three chips in the same order; this list object is also the adapter's
     * counts, so setContent refills it in place and the header reads indexes 0 to 2.
     */
    private List<Integer> counts = new ArrayList<>();

    private InAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_product_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getInt("productId", 0);
        }
        // The left button closes the screen, and the right button does nothing.
        topbar.init("--条评价", "", true, false, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // All three grades start selected, matching the true flags given to the adapter below, and
        // the counts start at zero so the header can bind before any data arrives.
        type.add(1);
        type.add(1);
        type.add(1);
        counts.add(0);
        counts.add(0);
        counts.add(0);

        //recyclerview 布局方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        //添加间距
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(0, DensityUtil.dip2px(12), 0, 0);
        rv.addItemDecoration(itemDecoration);

        // 绑定适配器
        adapter = new InAdapter(mContext, new ArrayList<RestEvaluate>(), counts, true, true, true);
        // The listener must be set before any header chip can be clicked, since the chip handlers
        // call it without a null check.
        adapter.setOnclickListener(new InAdapter.OnClickListener() {
            @Override
            public void onClick(Boolean suprise, Boolean satisfied, Boolean unsatisfied) {
                // Rebuilds type from the requested flags; for example, a surprise chip click while
                // all three are selected gives [0, 1, 1]. The adapter's flags stay unchanged until
                // the fetch succeeds.
                type.clear();
                if (suprise) {
                    type.add(1);
                } else {
                    type.add(0);
                }
                if (satisfied) {
                    type.add(1);
                } else {
                    type.add(0);
                }
                if (unsatisfied) {
                    type.add(1);
                } else {
                    type.add(0);
                }
                getEvaluate();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the list and counts reload each time the
        // screen returns to the foreground, using the current type.
        getEvaluate();
    }

    /**
     * Sends productId and the filter flags as JSON. The result is delivered on the main thread, so
     * setContent may touch views. A failure leaves the list showing the previous result and sets the
     * filter flags back to the ones the chips show.
     */
    private void getEvaluate() {
        RetrofitUtils.getApiUrl().getProductEvaluate(
                productId, StringUtils.obj2Json(type))
                .compose(RxHelper.<RestProductEvaluate>observableIO2Main(this))
                .subscribe(new LoadingObserver<RestProductEvaluate>(this) {
                    @Override
                    public void onSuccess(RestProductEvaluate data) {
                        setContent(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                        // Without this reset, a later resume would send the filter the user asked
                        // for rather than the one the chips show.
                        type.clear();
                        type.add(adapter.suprise ? 1 : 0);
                        type.add(adapter.satisfied ? 1 : 0);
                        type.add(adapter.unsatisfied ? 1 : 0);

                    }
                });
    }

    private void setContent(RestProductEvaluate data) {
        // The count from the response replaces the title text; for example, 25 gives "25条评价".
        topbar.setTitle(data.getCount() + "条评价");
        // Refills the list shared with the adapter in grade order 1, 2, 3, matching the header
        // chips.
        counts.clear();
        counts.add(data.getGrade1Count());
        counts.add(data.getGrade2Count());
        counts.add(data.getGrade3Count());
        // The flags are copied from type before update, so the notifyDataSetChanged inside update
        // redraws the header chips in their new state.
        adapter.suprise = type.get(0) == 1;
        adapter.satisfied = type.get(1) == 1;
        adapter.unsatisfied = type.get(2) == 1;
        // A null list from the response is replaced by an empty one, because getItemCount and
        // onBindViewHolder call methods on data.
        if (data.getRestEvaluates() != null) {
            adapter.update(data.getRestEvaluates(), counts);
        } else {
            adapter.update(new ArrayList<RestEvaluate>(), counts);
        }
    }

    /**
     * Row 0 is the header, bound from counts and the three flags, and row n for n >= 1 shows
     * data[n - 1]; after construction both lists are replaced only through update.
     */
    static class InAdapter extends RecyclerView.Adapter {
        /**
         * View type codes that getItemViewType returns and onCreateViewHolder checks.
         */
        private final int TYPE_HEADER = 1;
        private final int TYPE_NORMAL = 2;

        private Context mContext;
        private List<RestEvaluate> data;
        private List<Integer> counts;

        /**
         * Boxed flags that are unboxed in binding and click handlers, so they must never be null.
         * A header click requests the flipped value, and setContent stores it after a successful refetch.
         */
        private Boolean suprise;
        private Boolean satisfied;
        private Boolean unsatisfied;
        //商品的item的布局
        static class NormalViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.evaluate_head)
            RoundImageView evaluateHead;
            @BindView(R.id.evaluate_name)
            TextView evaluateName;
            @BindView(R.id.evaluate_option)
            TextView evaluateOption;
            @BindView(R.id.evaluate_time)
            TextView evaluateTime;
            @BindView(R.id.evaluate_level_pic)
            ImageView evaluateLevelPic;
            @BindView(R.id.evaluate_level)
            TextView evaluateLevel;
            @BindView(R.id.evaluate_content)
            TextView evaluateContent;
            @BindView(R.id.evaluate_pics)
            RecyclerView evaluatePics;
            @BindView(R.id.service_note)
            TextView serviceNote;
            @BindView(R.id.evaluate_cons)
            ConstraintLayout evaluateCons;

            /**
             * Binding happens once per holder, and recycled holders keep the same view references.
             */
            NormalViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        //头部的布局
        static class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_product_evaluate_header_suprise_count)
            TextView itemProductEvaluateHeaderSupriseCount;
            @BindView(R.id.item_product_evaluate_header_suprise_ll)
            LinearLayout itemProductEvaluateHeaderSupriseLl;
            @BindView(R.id.item_product_evaluate_header_satisfied_count)
            TextView itemProductEvaluateHeaderSatisfiedCount;
            @BindView(R.id.item_product_evaluate_header_satisfied_ll)
            LinearLayout itemProductEvaluateHeaderSatisfiedLl;
            @BindView(R.id.item_product_evaluate_header_unsatisfied_count)
            TextView itemProductEvaluateHeaderUnsatisfiedCount;
            @BindView(R.id.item_product_evaluate_header_unsatisfied_ll)
            LinearLayout itemProductEvaluateHeaderUnsatisfiedLl;

            HeaderViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        //声明接口
        private interface OnClickListener {
            void onClick(Boolean suprise, Boolean satisfied, Boolean unsatisfied);
        }

        private InAdapter.OnClickListener listener;


        public InAdapter(Context mContext, List<RestEvaluate> data, List<Integer> counts, Boolean suprise, Boolean satisfied, Boolean unsatisfied) {
            this.mContext = mContext;
            this.data = data;
            this.counts = counts;
            this.suprise = suprise;
            this.satisfied = satisfied;
            this.unsatisfied = unsatisfied;
        }

        /**
         * Replaces both lists by reference and redraws every row; neither list may be null, and
         * counts needs three entries for the header.
         */
        public void update(List<RestEvaluate> data, List<Integer> counts) {
            this.data = data;
            this.counts = counts;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //根据类型来引入不同的布局
            if (viewType == TYPE_HEADER) {//头部的布局
                return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_evaluate_header, parent, false));
            } else {//商品的item的布局
                return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_evaluate, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof NormalViewHolder) {
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                //锁定数据的位置
                RestEvaluate evaluate = data.get(position - 1);
                // With no picture, the pending Picasso load is cancelled and the image is cleared,
                // so a recycled row neither keeps nor later receives the previous evaluation's
                // picture.
                if (StringUtils.isNotNull(evaluate.getProductPic())) {
                    Picasso.with(mContext).load(evaluate.getProductPic()).into(normalViewHolder.evaluateHead);
                } else {
                    Picasso.with(mContext).cancelRequest(normalViewHolder.evaluateHead);
                    normalViewHolder.evaluateHead.setImageDrawable(null);
                }
                normalViewHolder.evaluateHead.setType(0);
                normalViewHolder.evaluateName.setText(evaluate.getProductName());
                normalViewHolder.evaluateOption.setText(evaluate.getProductOptionTitle());
                normalViewHolder.evaluateTime.setText(evaluate.getTime());
                // Both visibility branches are set explicitly because holders are recycled, so a
                // view hidden for one evaluation must be shown again for the next.
                if (StringUtils.isNotNull(evaluate.getContent())) {
                    normalViewHolder.evaluateContent.setVisibility(View.VISIBLE);
                    normalViewHolder.evaluateContent.setText(evaluate.getContent());
                } else {
                    normalViewHolder.evaluateContent.setVisibility(View.GONE);
                }
                if (StringUtils.isNotNull(evaluate.getServiceReply())) {
                    normalViewHolder.serviceNote.setVisibility(View.VISIBLE);
                    normalViewHolder.serviceNote.setText(evaluate.getServiceReply());
                } else {
                    normalViewHolder.serviceNote.setVisibility(View.GONE);
                }
                // Grades 1, 2 and 3 pick the icon and label; any other grade leaves both as the
                // recycled row last showed them.
                switch (evaluate.getGrade()) {
                    case 1:
                        normalViewHolder.evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_suprise);
                        normalViewHolder.evaluateLevel.setText("惊喜");
                        break;
                    case 2:
                        normalViewHolder.evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_satisfied);
                        normalViewHolder.evaluateLevel.setText("满意");
                        break;
                    case 3:
                        normalViewHolder.evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_unsatisfied);
                        normalViewHolder.evaluateLevel.setText("不满意");
                        break;
                }
                // Pictures are laid out three per row, and a null or empty list hides the grid.
                if (evaluate.getPics() != null && evaluate.getPics().size() > 0) {
                    normalViewHolder.evaluatePics.setVisibility(View.VISIBLE);
                    normalViewHolder.evaluatePics.setHasFixedSize(true);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false);
                    normalViewHolder.evaluatePics.setLayoutManager(gridLayoutManager);
                    RecyclerView.ItemDecoration itemDecoration1 = new SpacesItemDecoration(0, 0, 0, 0);
                    final RecyclerView.ItemDecoration itemDecoration2 = new SpacesItemDecoration(0, DensityUtil.dip2px(3), 0, 0);
                    // Each bind adds two decorations, so all existing ones are removed first;
                    // otherwise a recycled row would accumulate them and their offsets would
                    // stack.
                    while (normalViewHolder.evaluatePics.getItemDecorationCount() > 0) {
                        normalViewHolder.evaluatePics.removeItemDecoration(normalViewHolder.evaluatePics.getItemDecorationAt(0));
                    }
                    normalViewHolder.evaluatePics.addItemDecoration(itemDecoration1);
                    // Applies the 3dp spacing of itemDecoration2 only from adapter position 3
                    // onward, which is the first picture of the second row of three.
                    normalViewHolder.evaluatePics.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            if (parent.getChildAdapterPosition(view) >= 3) {
                                itemDecoration2.getItemOffsets(outRect, view, parent, state);
                            }
                        }
                    });
                    EvaluatePicsAdapter adapter = new EvaluatePicsAdapter(evaluate.getPics(), mContext, false, 9);
                    normalViewHolder.evaluatePics.setAdapter(adapter);
                } else {
                    normalViewHolder.evaluatePics.setVisibility(View.GONE);
                }
            }
            if (holder instanceof HeaderViewHolder) {
                //标题的头部
                HeaderViewHolder h = (HeaderViewHolder) holder;
                // Each count is shown with the 条 suffix; for example, 4 gives "4条".
                h.itemProductEvaluateHeaderSupriseCount.setText(counts.get(0) + "条");
                h.itemProductEvaluateHeaderSatisfiedCount.setText(counts.get(1) + "条");
                h.itemProductEvaluateHeaderUnsatisfiedCount.setText(counts.get(2) + "条");
                // A selected grade's chip gets the shape_orangetored background with white text,
                // and an unselected one gets shape_backtoback with detail_gray text.
                if (suprise) {
                    h.itemProductEvaluateHeaderSupriseCount.setBackgroundResource(R.drawable.shape_orangetored);
                    h.itemProductEvaluateHeaderSupriseCount.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    h.itemProductEvaluateHeaderSupriseCount.setBackgroundResource(R.drawable.shape_backtoback);
                    h.itemProductEvaluateHeaderSupriseCount.setTextColor(mContext.getResources().getColor(R.color.detail_gray));
                }
                if (satisfied) {
                    h.itemProductEvaluateHeaderSatisfiedCount.setBackgroundResource(R.drawable.shape_orangetored);
                    h.itemProductEvaluateHeaderSatisfiedCount.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    h.itemProductEvaluateHeaderSatisfiedCount.setBackgroundResource(R.drawable.shape_backtoback);
                    h.itemProductEvaluateHeaderSatisfiedCount.setTextColor(mContext.getResources().getColor(R.color.detail_gray));
                }
                if (unsatisfied) {
                    h.itemProductEvaluateHeaderUnsatisfiedCount.setBackgroundResource(R.drawable.shape_orangetored);
                    h.itemProductEvaluateHeaderUnsatisfiedCount.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    h.itemProductEvaluateHeaderUnsatisfiedCount.setBackgroundResource(R.drawable.shape_backtoback);
                    h.itemProductEvaluateHeaderUnsatisfiedCount.setTextColor(mContext.getResources().getColor(R.color.detail_gray));
                }
                //添加不同的点击事件
                h.itemProductEvaluateHeaderSupriseLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flipped value is requested here, and the flag and chip change only
                        // after the refetch succeeds and update redraws the header.
                        listener.onClick(!suprise, satisfied, unsatisfied);
                    }
                });
                // Each chip click flips only its own flag and passes the other two unchanged.
                h.itemProductEvaluateHeaderSatisfiedLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(suprise, !satisfied, unsatisfied);
                    }
                });
                h.itemProductEvaluateHeaderUnsatisfiedLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(suprise, satisfied, !unsatisfied);
                    }
                });
            }
        }

        //实现类重写的点击的方法
        public void setOnclickListener(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // One extra row holds the header, so an empty list still gives a count of 1.
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            return TYPE_NORMAL;
        }


    }

}
