/*
 * Checks that each data-binding layout, inflated through DataBindingUtil with the app theme,
 * yields exactly the generated binding class listed beside it. Several class names differ from
 * their layout's name, so the table pins each pairing and any change to a layout's binding class
 * fails here.
 */
package com.velvinia.simplemacro.binding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each data-binding layout inflates, through the generated mapper, into the binding class it names
     * (entry_cardview binds itself when it is inflated: HomeTest covers it).
     */
    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // assertEquals compares the exact runtime class, so where inflation returns a generated
        // Impl class the table names that Impl.
        Object[][] layouts = {
                {R.layout.activity_choose_days, ChooseDaysBinding.class},
                {R.layout.activity_choose_meal, ChooseMealBinding.class},
                {R.layout.activity_confirm_meal, HomeFragmentBinding.class},
                {R.layout.activity_editgoal, SetGoalDataBindingImpl.class},
                {R.layout.activity_main, ActivityMainBindingImpl.class},
                {R.layout.fragment_history_page, FragmentHomeBinding.class},
                {R.layout.fragment_home, HomeFragmentBinding2.class},
                {R.layout.fragment_lists, SingleLinearLayoutBinding.class},
                {R.layout.fragment_main, CoordinatorTabLayoutBinding.class},
                {R.layout.fragment_quickadd, TouchEntryFormBindingImpl.class},
                {R.layout.fragment_quickadd_old, EntryFormBindingImpl.class},
                {R.layout.fragment_quickadd_textlayout_experiment, AddMealBinding.class},
                {R.layout.fragment_setgoal, DailySummaryBinding.class},
                {R.layout.fragment_settings, SettingsBinding.class},
                {R.layout.fragment_stats, StatsBinding.class},
        };
        // The ContextThemeWrapper gives the views AppTheme's attributes while they inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] layout : layouts) {
            // A null parent with attach set to false inflates each layout on its own, not added to
            // any view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertEquals(layout[1], binding.getClass());
        }
    }
}
