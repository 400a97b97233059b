/*
 * Full-width bottom popup with three buttons. Two forward to onSharePYQ and onShareXCX of the
 * listener set through setOnShareListener, and the third dismisses. Every dismissal runs
 * darkenBackgroud(1f), which casts the context to Activity to reset its window alpha, so the popup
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
 * Bottom popup choosing where to share: WeChat Moments or the WeChat mini program. The listener
 * dismisses it; dismissing restores the window brightness.
 */
public class SharePopupWindow extends PopupWindow {
    private final Context mContext;
    /**
     * May stay null; both share buttons check it before calling.
     */
    private OnShareListener listener;

    public interface OnShareListener {
        void onSharePYQ();

        void onShareXCX();
    }

    public SharePopupWindow(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
        view.findViewById(R.id.share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the share buttons do nothing. They never dismiss, so the
                // listener has to call dismiss itself.
                if (listener != null) listener.onSharePYQ();
            }
        });
        view.findViewById(R.id.share_xcx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onShareXCX();
            }
        });
        // Cancel is the only button that closes the popup on its own.
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Runs on every dismissal, whether from cancel, an outside touch or the listener's own
        // dismiss call.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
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
