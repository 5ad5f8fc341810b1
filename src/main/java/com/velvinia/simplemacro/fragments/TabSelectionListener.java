package com.velvinia.simplemacro.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velvinia.simplemacro.R;

/**
 * Changes the color of the selected tab making it clear which tab is selected.
 */

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
  final MainFragment fragment;

  TabSelectionListener(MainFragment mainFragment) {
    this.fragment = mainFragment;
  }

  /**
   * Left empty; only b and c change the label colors.
   */
  @Override
  public void onTabReselected(TabLayout.Tab f) {

  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    fragment.viewPager.setCurrentItem(tab.getPosition());
    TextView textView;
    // The HOME label sits inside a RelativeLayout (see MainFragment), so its TextView is that
    // container's first child. The other tabs hold the TextView directly.
    if (tab.getCustomView() instanceof RelativeLayout) {
      textView = (TextView) ((RelativeLayout) tab.getCustomView()).getChildAt(0);
    } else {
      textView = (TextView) tab.getCustomView();
    }

    // Animate the label from its current color to white when the tab is
    // selected
    Integer start = textView.getCurrentTextColor();
    Integer end = fragment.getResources().getColor(R.color.white);
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
    animator.addUpdateListener(new TextColorUpdateListener(this, textView));
    animator.setInterpolator(new DecelerateInterpolator());
    // Both directions use the same 240 ms decelerating animation, so the outgoing and incoming
    // labels change color in step.
    animator.setDuration(240);
    animator.start();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    TextView textView;
    if (tab.getCustomView() instanceof RelativeLayout) {
      textView = (TextView) ((RelativeLayout) tab.getCustomView()).getChildAt(0);
    } else {
      textView = (TextView) tab.getCustomView();
    }

    // Animate the label from its current color to the secondary text color
    // when the tab is unselected
    Integer start = textView.getCurrentTextColor();
    // Keep this in line with the starting colors in MainFragment.styleTabs.
    Integer end = fragment.getResources().getColor(R.color.darkbackgroundSecondaryText);
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
    animator.addUpdateListener(new TabTextColorUpdater(this, textView));
    animator.setInterpolator(new DecelerateInterpolator());
    animator.setDuration(240);
    animator.start();
  }
}
