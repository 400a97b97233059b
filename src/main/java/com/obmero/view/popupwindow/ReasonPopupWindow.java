/*
 * Shows a full-width bottom popup whose radio group gets one button per given reason. The confirm
 * button passes the checked button's text to the listener set through setOnListener. The dismiss
 * listener calls darkenBackgroud(1f), which casts the context to Activity, so the popup must be
 * built with an Activity.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obmero.R;

/**
 * Bottom popup picking one of the given reasons; the confirm button reports the checked one.
 * Dismissing restores the window brightness.
 */
public class ReasonPopupWindow extends PopupWindow {
    /**
     * Kept only for darkenBackgroud, which casts it to Activity.
     */
    private final Context mContext;
    private OnListener listener;

    public interface OnListener {
        void onConfirm(String choseReason);
    }

    public ReasonPopupWindow(Context context, String[] reasons) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_reason, null);
        final RadioGroup group = view.findViewById(R.id.reason_group);
        // Buttons are added in array order, and sharing one RadioGroup keeps at most one of them
        // checked. A null array throws here. Duplicate strings become separate buttons with the
        // same text.
        for (String reason : reasons) {
            RadioButton button = new RadioButton(context);
            button.setText(reason);
            group.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.findViewById(R.id.reason_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1 and the lookup finds no button, so confirm
                // does nothing. It never dismisses the popup itself.
                RadioButton checked = group.findViewById(group.getCheckedRadioButtonId());
                if (checked != null && listener != null) listener.onConfirm(checked.getText().toString());
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches, focus and a non-null background are set together so touching outside
        // can dismiss the popup, which then runs the dismiss listener.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.take_photo_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the host activity window's alpha (1f fully bright).
     */
    public void darkenBackgroud(float alpha) {
        // The fetched attributes are changed and then reapplied with setAttributes. This class
        // itself only ever passes 1f.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
