/*
 * Stores the meal-choice screen's views in public final fields: the cancel button, the search
 * field and its bar, the tab layout and its wrapper, the toolbar, the view pager and the outer
 * LinearLayout. The subclass passes them in by position after ViewDataBinding receives the
 * component, root and field count.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ChooseMealBindingBase extends ViewDataBinding {

    protected ChooseMealBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton cancelSearch
        , LinearLayout chooseMealActivity
        , EditText foodSearchEditText
        , ConstraintLayout searchBarConstraintlayout
        , TabLayout tabLayout
        , RelativeLayout tabLayoutWrapper
        , Toolbar toolbar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Three parameters are stored under other names: cancelSearch as cancelSearchButton,
        // chooseMealActivity as chooseMealLayout and searchBarConstraintlayout as searchBarLayout.
        this.cancelSearchButton = cancelSearch;
        this.chooseMealLayout = chooseMealActivity;
        this.foodSearchEditText = foodSearchEditText;
        this.searchBarLayout = searchBarConstraintlayout;
        this.tabLayout = tabLayout;
        this.tabLayoutWrapper = tabLayoutWrapper;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
   }
    public final ImageButton cancelSearchButton;
    public final LinearLayout chooseMealLayout;
    public final EditText foodSearchEditText;
    public final ConstraintLayout searchBarLayout;
    public final TabLayout tabLayout;
    public final RelativeLayout tabLayoutWrapper;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
}
