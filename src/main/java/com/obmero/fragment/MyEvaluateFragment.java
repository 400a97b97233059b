/*
 * Shows the user's own evaluations in a vertical RecyclerView whose contents are fetched again on
 * every resume. onCreateView binds the views and sets up a linear list with spacing. getData then
 * installs a new InAdapter for each non-null result. The adapter fills every row from one
 * RestEvaluate: the product picture, texts, an optional comment and service reply, a grade icon
 * with its label, and a six-column grid of photos. The Unbinder kept from onCreateView is released
 * in onDestroyView.
 */
package com.obmero.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.adapter.Evaluate6PicsAdapter;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestEvaluate;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.view.RoundImageView;
import com.obmero.view.recycleview.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyEvaluateFragment extends BaseFragment {


    /**
     * Set in onCreateView and used in onDestroyView, so those two calls must come in that order.
     */
    Unbinder unbinder;
    /**
     * Has a single row type. It keeps the caller's list by reference instead of copying it.
     */
    static class InAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<RestEvaluate> data;

        /**
         * getItemCount calls data.size(), so the list passed here or to update must not be null.
         */
        public InAdapter(Context mContext, List<RestEvaluate> clist) {
            this.mContext = mContext;
            this.data = clist;
        }

        /**
         * Swaps in the new list and redraws every row, because no finer change notice is sent.
         */
        public void update(List<RestEvaluate> clist) {
            this.data = clist;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row view
            // itself.
            return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_evaluate, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof NormalViewHolder) {
                NormalViewHolder h = (NormalViewHolder) holder;
                final RestEvaluate evaluate = data.get(position);
                // Holders are recycled. Without a picture, the pending Picasso load for this view
                // is cancelled and the image is cleared, so neither a late load nor the old
                // picture from another row can show here.
                if (StringUtils.isNotNull(evaluate.getProductPic())) {
                    Picasso.with(mContext).load(evaluate.getProductPic()).into(h.evaluateHead);
                } else {
                    Picasso.with(mContext).cancelRequest(h.evaluateHead);
                    h.evaluateHead.setImageDrawable(null);
                }
                // The shape settings are applied again on every bind. The radius is 6 dp converted
                // to pixels.
                h.evaluateHead.setType(1);
                h.evaluateHead.setRoundRadius(DensityUtil.dip2px(6));
                h.evaluateName.setText(evaluate.getProductName());
                h.evaluateOption.setText(evaluate.getProductOptionTitle());
                h.evaluateTime.setText(evaluate.getTime());
                // An empty comment or service reply is set to GONE rather than INVISIBLE, so the
                // row closes up around it.
                if (StringUtils.isNotNull(evaluate.getContent())) {
                    h.evaluateContent.setVisibility(View.VISIBLE);
                    h.evaluateContent.setText(evaluate.getContent());
                } else {
                    h.evaluateContent.setVisibility(View.GONE);
                }
                if(StringUtils.isNotNull(evaluate.getServiceReply())){
                    h.serviceNote.setVisibility(View.VISIBLE);
                    h.serviceNote.setText(evaluate.getServiceReply());
                }else {
                    h.serviceNote.setVisibility(View.GONE);
                }

                // Only grades 1, 2 and 3 set the icon and label. For any other value both views
                // keep what this recycled holder showed for its previous row.
                switch (evaluate.getGrade()) {
                    case 1:
                        h.evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_suprise);
                        h.evaluateLevel.setText("惊喜");
                        break;
                    case 2:
                        h.evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_satisfied);
                        h.evaluateLevel.setText("满意");
                        break;
                    case 3:
                        h.evaluateLevelPic.setImageResource(R.drawable.ic_evaluate_unsatisfied);
                        h.evaluateLevel.setText("不满意");
                        break;
                }
                // A null or empty photo list hides the grid. Otherwise the grid is set up again
                // from scratch on each bind.
                if (evaluate.getPics() != null && evaluate.getPics().size() > 0) {
                    h.evaluatePics.setVisibility(View.VISIBLE);
                    h.evaluatePics.setHasFixedSize(true);
                    // Six columns, laid out vertically. For example, eight photos give one full
                    // row of six and a second row of two.
                    GridLayoutManager gridmanager = new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false);
                    h.evaluatePics.setLayoutManager(gridmanager);
                    final SpacesItemDecoration decoration = new SpacesItemDecoration(0, 0, 0, 0);
                    // The second spacing has a 3 dp value, and the first has all zeros.
                    final SpacesItemDecoration decoration2 = new SpacesItemDecoration(0, DensityUtil.dip2px(3), 0, 0);
                    // first row of six gets no top spacing, later rows get a small top gap
                    if (h.picsDecoration != null) {
                        // Removes the decoration that an earlier bind of this recycled holder
                        // added. Without this, every rebind would add one more decoration and the
                        // offsets would pile up.
                        h.evaluatePics.removeItemDecoration(h.picsDecoration);
                    }
                    h.picsDecoration = new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            // With six columns, adapter positions 0 to 5 make up the first row.
                            // Position 7, for example, is in the second row and gets decoration2.
                            if (parent.getChildAdapterPosition(view) < 6) {
                                decoration.getItemOffsets(outRect, view, parent, state);
                            } else {
                                decoration2.getItemOffsets(outRect, view, parent, state);
                            }
                        }
                    };
                    h.evaluatePics.addItemDecoration(h.picsDecoration);
                    // A new picture adapter is built on each bind from this evaluation's photo
                    // list.
                    Evaluate6PicsAdapter picsAdapter = new Evaluate6PicsAdapter(evaluate.getPics(),mContext);
                    h.evaluatePics.setAdapter(picsAdapter);
                } else {
                    h.evaluatePics.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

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
             * Not bound by ButterKnife. It keeps the last decoration added to evaluatePics so the
             * next bind can remove it.
             */
            RecyclerView.ItemDecoration picsDecoration;

            NormalViewHolder(View view) {
                super(view);
                // The Unbinder returned here is thrown away, so these holder fields are never
                // cleared by unbind.
                ButterKnife.bind(this, view);
            }
        }

    }

    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv in the view that the base class returns. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // 12 dp for three of the offsets and 0 for the last, added once for the whole list.
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dip2px(12), DensityUtil.dip2px(12), DensityUtil.dip2px(12), 0);
        rv.addItemDecoration(decoration);

        return view;
    }

    /**
     * Fetches the evaluations through RxHelper, tied to this fragment. Each non-null result builds
     * a new InAdapter instead of calling update. A null result, and every failure, leave the
     * adapter that is already shown.
     */
    private void getData() {
        RetrofitUtils.getApiUrl().getMyEvaluate().compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<List<RestEvaluate>>(getActivity()) {
                    @Override
                    public void onSuccess(List<RestEvaluate> list) {
                        if(list!=null){
                            InAdapter adapter = new InAdapter(mContext,list);
                            rv.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads again on every resume, so returning to the screen shows up-to-date evaluations.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A second call would throw from the binding.
        unbinder.unbind();
    }

    @Override
    public int setLayoutId() {
        // Gives the base class the layout for this screen.
        return R.layout.fra_evaluate;
    }
}
