/*
 * Applies each frame of the selected tab's color fade. The animator's current value is an ARGB
 * int, which is set directly on the tab's label.
 */
package com.velvinia.simplemacro;

import android.animation.ValueAnimator;
import android.widget.TextView;

class SelectedTabColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final MealTabSelectionListener listener;
    final TextView textView;

    SelectedTabColorUpdater(MealTabSelectionListener l, TextView t){
        listener = l;
        textView = t;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        textView.setTextColor((int)valueAnimator.getAnimatedValue());
    }
}
