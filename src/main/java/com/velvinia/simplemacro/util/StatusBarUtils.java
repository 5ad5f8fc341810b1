/*
 * Makes an activity draw under the status bar, then pads the root view's top by the bar height so
 * content starts below it.
 */
package com.velvinia.simplemacro.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class StatusBarUtils {

    public static void applyStatusBarPadding(AppCompatActivity activity, ViewGroup rootView) {
        // Lay out the content behind the status bar
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        int height = getStatusBarHeight(activity);
        // Replaces all four paddings, clearing any the view had on the other sides.
        rootView.setPadding(0, height, 0, 0);
    }

    public static int getStatusBarHeight(AppCompatActivity activity) {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is absent, which leaves the height at
        // 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
