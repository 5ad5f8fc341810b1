/*
 * Finishes hidePanel's shrinking reveal by making closeButton invisible once the animation ends;
 * hiding it earlier would cut the animation off.
 */
package com.velvinia.simplemacro.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePanelListener extends AnimatorListenerAdapter {

    final FragmentQuickAdd fragment;

    HidePanelListener(FragmentQuickAdd quickAdd) {
        fragment = quickAdd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.binding.closeButton.setVisibility(View.INVISIBLE);
    }
}
