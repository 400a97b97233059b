/*
 * Builds a bottom popup whose list shows the given coupons through CouponSelectAdapter, and whose
 * confirm button scans that same list for a selected coupon. It then passes that coupon's id and
 * the productId to the registered listener. The button reads each coupon's getSelect at click
 * time, so it sees whatever selection the list objects hold then. The close view dismisses the
 * popup; the confirm button does not.
 */
package com.obmero.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obmero.R;
import com.obmero.adapter.CouponSelectAdapter;
import com.obmero.bean.RestCoupon;
import com.obmero.view.listview.ListViewMaxHeight;

import java.util.List;

/**
 * Bottom popup listing coupons to pick one (or none). The button reports the picked coupon's id (0
 * when none is picked) and the productId given here; the caller dismisses it and dims the window.
 */
public class CouponPopupWindow extends PopupWindow {
    private OnConfirmListener mConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(int couponId, int productId);
    }

    public CouponPopupWindow(Context context, String btnText, final List<RestCoupon> coupons, final int productId) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_coupon, null);
        ((ListViewMaxHeight) view.findViewById(R.id.coupon_lv)).setAdapter(new CouponSelectAdapter(context, coupons));
        TextView btn = view.findViewById(R.id.coupon_btn);
        btn.setText(btnText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 stands for no coupon; if several are selected, the last one in list order
                // wins, e.g. selected ids 5 then 8 give 8.
                int couponId = 0;
                for (RestCoupon coupon : coupons) {
                    if (coupon.getSelect()) couponId = coupon.getId();
                }
                // Without a registered listener the click does nothing.
                if (mConfirmListener != null) mConfirmListener.onConfirm(couponId, productId);
            }
        });
        view.findViewById(R.id.coupon_close).setOnClickListener(new View.OnClickListener() {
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
        // On older Android releases a PopupWindow only dismisses on an outside touch when it has a
        // background, and this empty drawable provides one.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.take_photo_anim);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mConfirmListener = listener;
    }
}
