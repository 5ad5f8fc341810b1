package com.velvinia.simplemacro.util;

import android.content.Context;
import android.util.TypedValue;

public class DpUtils {

    /**
     * Converts density-independent pixels to pixels. The cast truncates.
     */
    public static int dpToPx(float dps, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dps, context.getResources().getDisplayMetrics());
    }
}
