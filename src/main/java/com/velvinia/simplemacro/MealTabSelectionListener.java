/*
 * Keeps a ViewPager in step with the selected tab and fades each tab's text color. The chosen
 * tab's label animates to white, and the label of the tab being left animates to the secondary
 * text color. Each fade starts from the label's current color and runs for 240 ms on a
 * decelerating curve. The per-frame updates are applied by a SelectedTabColorUpdater or an
 * UnselectedTabColorUpdater created for that label.
 */
package com.velvinia.simplemacro;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class MealTabSelectionListener implements TabLayout.OnTabSelectedListener {
    final ViewPager pager;
    final ChooseMealActivity activity;

    MealTabSelectionListener(ChooseMealActivity a, ViewPager p){
        activity = a;
        pager = p;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Not used
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Oh, an tab is being selected
        pager.setCurrentItem(tab.getPosition());

        // Set textcolor of tab to white
        TextView textView;
        // A tab's custom view is either a RelativeLayout whose first child is the label or the
        // TextView itself.
        if (tab.getCustomView() instanceof RelativeLayout){
            textView = (TextView) ((RelativeLayout) tab.getCustomView()).getChildAt(0);
        } else {
            textView = (TextView) tab.getCustomView();
        }
        // Create color animation
        Integer colorFrom = textView.getCurrentTextColor();
        // Starting from the label's current color means a fade interrupted midway continues from
        // the color already on screen.
        Integer colorTo = activity.getResources().getColor(R.color.white);
        // ArgbEvaluator blends each color channel separately, so the fade passes through the
        // colors in between rather than jumping.
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnim.addUpdateListener(new SelectedTabColorUpdater(this, textView));
        colorAnim.setInterpolator(new DecelerateInterpolator());
        colorAnim.setDuration(240);
        colorAnim.start();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Oh, a tab is being unselected
        TextView textView;
        if (tab.getCustomView() instanceof RelativeLayout){
            textView = (TextView) ((RelativeLayout) tab.getCustomView()).getChildAt(0);
        } else {
            textView = (TextView) tab.getCustomView();
        }

        // Set textcolor of tab to grey
        // Create color animation
        Integer colorFrom = textView.getCurrentTextColor();
        // An unselected tab fades back to the darkbackgroundSecondaryText color by the same 240 ms
        // decelerating fade.
        Integer colorTo = activity.getResources().getColor(R.color.darkbackgroundSecondaryText);
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnim.addUpdateListener(new UnselectedTabColorUpdater(this, textView));
        colorAnim.setInterpolator(new DecelerateInterpolator());
        colorAnim.setDuration(240);
        colorAnim.start();
    }
}
