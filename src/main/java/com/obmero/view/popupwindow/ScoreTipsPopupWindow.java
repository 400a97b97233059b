/*
 * Inflates a fixed tips layout into a full-width bottom popup whose only button dismisses it. The
 * dismiss listener calls darkenBackgroud(1f), which casts the context to Activity, so the popup
 * must be built with an Activity.
 */
package com.obmero.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obmero.R;

/**
 * Bottom popup explaining how points are used on an order; dismissing restores the window
 * brightness.
 */
public class ScoreTipsPopupWindow extends PopupWindow {
    private final Context mContext;

    public ScoreTipsPopupWindow(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_score_tips, null);
        view.findViewById(R.id.score_tips_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same dismiss listener as an outside touch, so the window alpha
                // is reset either way.
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.take_photo_anim);
        // Runs on every dismissal and always passes 1f. Any dimming while the popup shows is left
        // to whoever shows it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Sets the host activity window's alpha (1f fully bright).
     */
    public void darkenBackgroud(float alpha) {
        // The changed attributes only apply once they are passed back through setAttributes below.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
