/*
 * On each frame, sets the holder's title text color to the animator's current value, an ARGB
 * Integer produced by the ArgbEvaluator in animateToSelected.
 */
package com.velvinia.simplemacro.history;

import android.animation.ValueAnimator;

import com.velvinia.simplemacro.history.TabLayoutAdapter.TabViewHolder;

class ToSelectedColorListener implements ValueAnimator.AnimatorUpdateListener {
    final TabViewHolder holder;

    ToSelectedColorListener(TabViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        holder.titleView
                .setTextColor((Integer) animation.getAnimatedValue());
    }
}
