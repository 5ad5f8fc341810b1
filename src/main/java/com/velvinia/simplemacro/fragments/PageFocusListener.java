/*
 * Moves focus to a dummy view and hides the soft keyboard whenever the pager's scroll state
 * changes. A text field on the page being left then loses focus and its keyboard does not stay
 * open over the next page.
 */
package com.velvinia.simplemacro.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.util.KeyboardUtil;

class PageFocusListener implements ViewPager.OnPageChangeListener {
    final MainFragment fragment;
    final View view;
    PageFocusListener(MainFragment mainfragment, View pageView)
    {
        fragment = mainfragment;
        view = pageView;
    }
    public void onPageScrollStateChanged(int i)
    {
        view.findViewById(R.id.focus_dummy).requestFocus();
        KeyboardUtil.hideKeyboard(fragment.getContext(), view);
    }

    /**
     * The other two callbacks are left empty and only the one-argument onPageScrollStateChanged(int) acts.
     */
    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
    }
}
