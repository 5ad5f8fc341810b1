/*
 * Listens to a tab's select animator and, when it ends or is cancelled, removes all Animator
 * listeners from it; update listeners are a separate list and remain.
 */
package com.velvinia.simplemacro.history;

import android.animation.Animator;

import com.velvinia.simplemacro.history.TabLayoutAdapter.TabViewHolder;

class SelectAnimatorListener implements Animator.AnimatorListener {
    final TabViewHolder holder;

    SelectAnimatorListener(TabViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeAllListeners();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animation.removeAllListeners();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
