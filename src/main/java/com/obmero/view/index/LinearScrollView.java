package com.obmero.view.index;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmero.bean.index.RestIndexFocusPic;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One horizontally scrolling row of focus pictures.
 */
public class LinearScrollView extends HorizontalScrollView {
    private final LinearLayout row;

    public LinearScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Replaces the pictures; null shows none.
     */
    public void setData(List<RestIndexFocusPic> pics) {
        row.removeAllViews();
        if (pics == null) return;
        float d = getResources().getDisplayMetrics().density;
        for (RestIndexFocusPic pic : pics) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (280 * d), (int) (120 * d));
            lp.leftMargin = (int) (12 * d);
            row.addView(iv, lp);
            if (!TextUtils.isEmpty(pic.getUrl())) Picasso.with(getContext()).load(pic.getUrl()).into(iv);
        }
    }
}
