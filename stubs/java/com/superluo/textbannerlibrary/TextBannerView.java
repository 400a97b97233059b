// Stand-in for com.superluo:textbannerview (TextBannerView), which no registry serves.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for com.superluo:textbannerview's TextBannerView (no registry serves it): shows its strings one
 * after another, every 3 s while attached, and reports a tap with the text shown and its index.
 */
public class TextBannerView extends FrameLayout {

    private static final long INTERVAL = 3000;
    private final TextView text;
    private List<String> datas;
    private int index;
    private ITextBannerItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((index + 1) % datas.size());
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * The library reads its own XML attributes, such as the interval and the text size and colour,
     * and slides each text in with an animation. This stub reads none of them, keeps the interval
     * fixed, and swaps the text without any animation.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && datas != null && !datas.isEmpty()) {
                    listener.onItemClick(datas.get(index), index);
                }
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        show(0);
        restart();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    private void show(int i) {
        index = i;
        text.setText(datas == null || datas.isEmpty() ? "" : datas.get(i));
    }

    private void restart() {
        removeCallbacks(next);
        if (isAttachedToWindow() && datas != null && datas.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
