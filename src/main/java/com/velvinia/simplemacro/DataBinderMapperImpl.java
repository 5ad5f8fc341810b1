/*
 * Maps data-binding layout resource ids and root view tags to the binding classes for sixteen
 * layouts. getDataBinder translates a resource id through layoutIdMap into a local number from 1
 * to 16. It then checks that the root view's tag names the same layout before constructing the
 * binding class paired with it. getLayoutId performs the reverse lookup from tag to resource id,
 * and convertBrIdToString names binding variable ids. collectDependencies adds the library's base
 * adapters mapper. All tables are static, filled once by static initializers, and only read
 * afterwards.
 */
package com.velvinia.simplemacro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.binding.AddMealBinding;
import com.velvinia.simplemacro.binding.ActivityMainBindingImpl;
import com.velvinia.simplemacro.binding.ChooseDaysBinding;
import com.velvinia.simplemacro.binding.ChooseMealBinding;
import com.velvinia.simplemacro.binding.CoordinatorTabLayoutBinding;
import com.velvinia.simplemacro.binding.DailySummaryBinding;
import com.velvinia.simplemacro.binding.EntryCardViewBindingImpl;
import com.velvinia.simplemacro.binding.EntryFormBindingImpl;
import com.velvinia.simplemacro.binding.FragmentHomeBinding;
import com.velvinia.simplemacro.binding.HomeFragmentBinding;
import com.velvinia.simplemacro.binding.HomeFragmentBinding2;
import com.velvinia.simplemacro.binding.SetGoalDataBindingImpl;
import com.velvinia.simplemacro.binding.SettingsBinding;
import com.velvinia.simplemacro.binding.SingleLinearLayoutBinding;
import com.velvinia.simplemacro.binding.StatsBinding;
import com.velvinia.simplemacro.binding.TouchEntryFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Translates an R.layout id into a dense local number from 1 to 16 for the switch in
     * getDataBinder. Zero is reserved because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads that as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(16);

    static {
        // Each number here must match a case label in getDataBinder. Renumbering one side without
        // the other would build the wrong binding class or throw for a valid tag.
        layoutIdMap.put(R.layout.activity_choose_days, 1);
        layoutIdMap.put(R.layout.activity_choose_meal, 2);
        layoutIdMap.put(R.layout.activity_confirm_meal, 3);
        layoutIdMap.put(R.layout.activity_editgoal, 4);
        layoutIdMap.put(R.layout.activity_main, 5);
        layoutIdMap.put(R.layout.entry_cardview, 6);
        layoutIdMap.put(R.layout.fragment_history_page, 7);
        layoutIdMap.put(R.layout.fragment_home, 8);
        layoutIdMap.put(R.layout.fragment_lists, 9);
        layoutIdMap.put(R.layout.fragment_main, 10);
        layoutIdMap.put(R.layout.fragment_quickadd, 11);
        layoutIdMap.put(R.layout.fragment_quickadd_old, 12);
        layoutIdMap.put(R.layout.fragment_quickadd_textlayout_experiment, 13);
        layoutIdMap.put(R.layout.fragment_setgoal, 14);
        layoutIdMap.put(R.layout.fragment_settings, 15);
        layoutIdMap.put(R.layout.fragment_stats, 16);
    }

    /**
     * Returns the binding for a single-root layout, or null when layoutId is not in layoutIdMap.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // An unknown layoutId, such as a layout from another module, gives 0 here and skips
        // straight to the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The root's tag is the only way to confirm which layout file produced the view.
            // Without a tag the check cannot run, so the call fails with a RuntimeException
            // instead of returning a binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag of its own layout, "layout/<name>_0". A
            // mismatch, such as a view from another layout passed with this id, throws
            // IllegalArgumentException naming the received tag. For example,
            // R.layout.fragment_home maps to 8, and a root tagged layout/fragment_home_0 yields a
            // HomeFragmentBinding2.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_choose_days_0".equals(tag)) {
                        return new ChooseDaysBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_days is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_choose_meal_0".equals(tag)) {
                        return new ChooseMealBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_meal is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_confirm_meal_0".equals(tag)) {
                        // Binding classes are paired with layouts only through this switch, not by
                        // name. For example, activity_confirm_meal is bound by
                        // HomeFragmentBinding, so look here before renaming either one.
                        return new HomeFragmentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_confirm_meal is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_editgoal_0".equals(tag)) {
                        return new SetGoalDataBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_editgoal is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/entry_cardview_0".equals(tag)) {
                        return new EntryCardViewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for entry_cardview is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_history_page_0".equals(tag)) {
                        return new FragmentHomeBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_page is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBinding2(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_lists_0".equals(tag)) {
                        return new SingleLinearLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lists is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new CoordinatorTabLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_quickadd_0".equals(tag)) {
                        return new TouchEntryFormBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quickadd is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_quickadd_old_0".equals(tag)) {
                        return new EntryFormBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quickadd_old is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_quickadd_textlayout_experiment_0".equals(tag)) {
                        return new AddMealBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quickadd_textlayout_experiment is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_setgoal_0".equals(tag)) {
                        return new DailySummaryBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setgoal is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_stats_0".equals(tag)) {
                        return new StatsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIdMap, since every case from 1 to 16 either
        // returns a binding or throws.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array yields null, and only the first view's tag is
     * checked, which throws when the tag is missing. After that check every path returns null,
     * because no case here builds a binding from several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag is the root's "layout/<name>_0"; an unknown or missing tag yields 0.
        if (tag == null) {
            return 0;
        }
        // An absent tag gives null from the HashMap, and that null is turned into 0 rather than
        // unboxed, which would throw a NullPointerException.
        Integer layoutId = tagToLayoutId.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * SparseArray.get returns null for any id not registered in brIdToName, so unknown ids produce
     * null rather than an exception.
     */
    @Override
    public String convertBrIdToString(int brId) {
        return brIdToName.get(brId);
    }

    /**
     * Root tag of each layout above, for getLayoutId.
     */
    private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(16);

    static {
        tagToLayoutId.put("layout/activity_choose_days_0", R.layout.activity_choose_days);
        tagToLayoutId.put("layout/activity_choose_meal_0", R.layout.activity_choose_meal);
        tagToLayoutId.put("layout/activity_confirm_meal_0", R.layout.activity_confirm_meal);
        tagToLayoutId.put("layout/activity_editgoal_0", R.layout.activity_editgoal);
        tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
        tagToLayoutId.put("layout/entry_cardview_0", R.layout.entry_cardview);
        tagToLayoutId.put("layout/fragment_history_page_0", R.layout.fragment_history_page);
        tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
        tagToLayoutId.put("layout/fragment_lists_0", R.layout.fragment_lists);
        tagToLayoutId.put("layout/fragment_main_0", R.layout.fragment_main);
        tagToLayoutId.put("layout/fragment_quickadd_0", R.layout.fragment_quickadd);
        tagToLayoutId.put("layout/fragment_quickadd_old_0", R.layout.fragment_quickadd_old);
        tagToLayoutId.put("layout/fragment_quickadd_textlayout_experiment_0", R.layout.fragment_quickadd_textlayout_experiment);
        tagToLayoutId.put("layout/fragment_setgoal_0", R.layout.fragment_setgoal);
        tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
        tagToLayoutId.put("layout/fragment_stats_0", R.layout.fragment_stats);
    }

    /**
     * Names of the BR ids. viewModel and presenter share 1 (no layout has both), so 1 reads as
     * viewModel.
     */
    private static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
        // BR._all is the data-binding id meaning every bindable property at once.
        brIdToName.put(BR._all, "_all");
        brIdToName.put(BR.viewModel, "viewModel");
        brIdToName.put(BR.fragment, "fragment");
    }

    /**
     * Builds a new one-element list and a new base adapters mapper from the data binding library
     * on every call, rather than caching them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
