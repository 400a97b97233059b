/*
 * Builds a horizontally scrolling row of fixed-size image tiles from a list of focus pictures and
 * routes a tap on a tile through jump. The constructor creates the one inner LinearLayout that
 * setData clears and refills, loading each tile's image with Picasso. jump then either starts a
 * named activity with query-string extras, hands the link to ShareUtils, or opens it in
 * WebActivity.
 */
package com.obmero.view.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmero.activity.WebActivity;
import com.obmero.bean.index.RestIndexFocusPic;
import com.obmero.util.ShareUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One horizontally scrolling row of focus pictures. A picture with jump mode 2 routes by its
 * Android redirect like the other banners: an activity class name (query values as int or String
 * extras), a mini-program "pages" path, or any other link in WebActivity.
 */
public class LinearScrollView extends HorizontalScrollView {
    /**
     * HorizontalScrollView takes a single child, so every tile goes into this row rather than into
     * the scroll view itself.
     */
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
        // Cleared before the null check, so passing null empties the row instead of leaving the
        // old tiles.
        row.removeAllViews();
        if (pics == null) return;
        // Tile sizes are in dp. With density 2, each tile is 560 by 240 px with a 24 px left
        // margin.
        float d = getResources().getDisplayMetrics().density;
        for (final RestIndexFocusPic pic : pics) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (280 * d), (int) (120 * d));
            lp.leftMargin = (int) (12 * d);
            row.addView(iv, lp);
            // An empty or null URL leaves the tile blank, but it still gets the click listener
            // below.
            if (!TextUtils.isEmpty(pic.getUrl())) Picasso.with(getContext()).load(pic.getUrl()).into(iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check comes first because comparing a null wrapper with 2 would
                    // unbox it and throw.
                    if (pic.getJumpMode() != null && pic.getJumpMode() == 2 && !TextUtils.isEmpty(pic.getRedirectUrlAndroid()))
                        jump(pic.getRedirectUrlAndroid());
                }
            });
        }
    }

    private void jump(String url) {
        Context context = getContext();
        // The checks run in order, so a URL containing both the package prefix and "pages" is
        // treated as an activity.
        if (url.contains("com.obmero")) {
            // Splits once at the first '?': "com.obmero.activity.X?id=5&tab=a" gives the class
            // name and "id=5&tab=a". parts[0] must be a fully qualified class name for
            // Class.forName.
            String[] parts = url.split("\\?", 2);
            try {
                Intent intent = new Intent(context, Class.forName(parts[0]));
                Bundle bundle = new Bundle();
                if (parts.length > 1) {
                    for (String param : parts[1].split("&")) {
                        // Parameters without '=' are skipped. Only the first '=' splits, so a
                        // value may itself contain '='.
                        if (param.indexOf("=") < 0) continue;
                        String key = param.substring(0, param.indexOf("=")), value = param.substring(param.indexOf("=") + 1);
                        try {
                            // Each value is tried as an int first: id=5 becomes an int extra 5,
                            // tab=a falls back to a String, and "05" also becomes int 5.
                            bundle.putInt(key, Integer.parseInt(value));
                        } catch (NumberFormatException e) {
                            bundle.putString(key, value);
                        }
                    }
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                // An unknown class name only logs the stack trace, and nothing is started.
                e.printStackTrace();
            }
        } else if (url.contains("pages")) {
            // shareConfig runs before jumpXcx, which receives the whole URL.
            ShareUtils.shareConfig(context);
            ShareUtils.jumpXcx(url);
        } else {
            // Every other link opens in WebActivity, passed under the "url" extra.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
