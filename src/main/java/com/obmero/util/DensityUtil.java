package com.obmero.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels with the application's display density.
     */
    public static int dip2px(float dpValue) {
        return dip2px(ContextHolder.getContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
