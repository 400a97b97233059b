/*
 * Provides the list footer, a LinearLayout holding an inflated layout with a progress bar and a
 * text line. setState switches between three states, changing the text and the progress bar and
 * showing or hiding the whole footer, so the owning list controls what the user sees at the bottom
 * through this single method.
 */
package com.obmero.view.expandableListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obmero.R;

/**
 * @describe: 上拉加载更多底部
 */

public class YRecycleviewRefreshFootView extends LinearLayout {

    private TextView refrash_footer_tv;
    private ProgressBar refrash_footer_pb;

    //分别表示加载中、加载完成和没有更多三种状态
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    public YRecycleviewRefreshFootView(Context context) {
        super(context);
        initView(context);
    }

    public YRecycleviewRefreshFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the child's size comes from the LayoutParams given to
        // addView below.
        View view = View.inflate(context, R.layout.refresh_footer_layout, null);
        //布局的参数高度设为wrap_content
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);

        this.setPadding(0, 0, 0, 0);
        //添加布局的参数
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.TOP);
        //获取控件引用
        refrash_footer_pb = view.findViewById(R.id.refrash_footer_pb);
        refrash_footer_tv = view.findViewById(R.id.refrash_footer_tv);
    }

    /**
     * 暴露给外面根据条件更新状态,进行相应的设置
     *
     * @param state
     */
    public void setState(int state) {
        // Any other value leaves the footer exactly as it was.
        switch (state) {
            case STATE_LOADING:
                refrash_footer_pb.setVisibility(View.VISIBLE);//菊花转
                refrash_footer_tv.setText("加载中...");//文字提示
                Log.e("footer", "加载中...");
                this.setVisibility(View.VISIBLE);//加载栏一直显示
                break;
            case STATE_COMPLETE:
                // The progress bar is left alone here because the whole footer is hidden; a later
                // STATE_LOADING makes the bar visible again after STATE_NOMORE hid it.
                refrash_footer_tv.setText("加载完成...");
                Log.e("footer", "加载完成...");
                this.setVisibility(GONE);//加载栏完成后直接隐藏
                break;
            case STATE_NOMORE:
                refrash_footer_tv.setText("安全，我们是有底线的");
                Log.e("footer", "没有更多了...");
                // Only the text remains, and the footer stays visible until another state replaces
                // it.
                refrash_footer_pb.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);//没更多了一直显示
                break;
            default:
                break;

        }
    }
}
