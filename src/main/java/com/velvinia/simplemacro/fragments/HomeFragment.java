/*
 * Diary home screen. onCreate gets the DiaryViewModel and observers, and data binding then ties
 * the view model to the home layout and the two pie charts. A TIME_TICK receiver is registered in
 * onResume and removed in onPause. bindEntryCard fills each entry card and attaches its delete and
 * favorite dialogs. onCreate also decides whether a one-time preferences hint is offered: it is
 * offered only while the "PromptCompactListChoosemeal" preference is false. In that case the
 * food-entry count is watched through PromptObserver.
 */
package com.velvinia.simplemacro.fragments;

import android.animation.LayoutTransition;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.AbstractFragmentHomeBinding;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.UnitPluralizer;
import com.velvinia.simplemacro.viewmodel.DiaryViewModel;
import com.velvinia.simplemacro.views.EntryCardView;
import com.velvinia.simplemacrocharts.PieChart;

import java.math.BigDecimal;

public class HomeFragment extends Fragment {
    /**
     * Shows the hint in the prompt card and wires its dismissal to the prompt's close button.
     */
    final void showPreferencesHint()
    {
        // Visibility 0 is View.VISIBLE.
        binding.progressCard.setVisibility(0);
        TextView textview = binding.progressLabel;
        SpannableString spannablestring = new SpannableString("You can access your Preferences from the settings to customize your experience.");
        PromptEngagedSpan promptengagedspan = new PromptEngagedSpan(this);
        // Indices 20 to 32 cover exactly "Preferences" (20 characters precede it, and it is 11
        // long). Flag 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join
        // the span.
        spannablestring.setSpan(promptengagedspan, 20, 32, 0x21);
        textview.setText(spannablestring);
        // LinkMovementMethod is what passes taps on the TextView to clickable spans in its text.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        binding.dayButton.setOnClickListener(new PromptDismissListener(this));
    }
    public HomeFragment()
    {
    }
    public void onDestroyView()
    {
        super.onDestroyView();
    }
    public void onPause()
    {
        super.onPause();
        // This undoes the registration made in onResume. The two calls have to stay paired.
        getContext().unregisterReceiver(timeTickReceiver);
    }
    public void onResume()
    {
        super.onResume();
        // Resetting the filter to the current time on each resume lets the diary move to a new day
        // if the date changed while the screen was away.
        viewModel.setDateFilter(org.joda.time.DateTime.now());
        IntentFilter intentfilter = new IntentFilter("android.intent.action.TIME_TICK");
        // TIME_TICK is sent once a minute and can only be received by receivers registered in
        // code, so it cannot be moved to the manifest. The receiver is created in onCreate, which
        // runs before this.
        getContext().registerReceiver(timeTickReceiver, intentfilter);
    }
    private void observeCharts(View view)
    {
        PieChart todayChart = (PieChart)view.findViewById(R.id.piechart_today);
        PieChart goalChart = (PieChart)view.findViewById(R.id.piechart_goal);
        // The charts use the view lifecycle, so their observers go away with the view and are
        // added again when a new view is created.
        viewModel.getTotalPercentages().observe(getViewLifecycleOwner(), new DailyPieObserver(this, todayChart));
        viewModel.getDayPercentages().observe(getViewLifecycleOwner(), new ProgressPieObserver(this, goalChart));
    }
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The view model is scoped to this fragment. It must exist before onCreateView, which
        // binds it and calls observeCharts.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(DiaryViewModel.class);
        // The entry list is observed on the fragment's own lifecycle, not the view's. This
        // observer is added once per fragment and is not repeated when the view is rebuilt.
        viewModel.getEntries().observe(this, new EntryListObserver(this));
        timeTickReceiver = new DataChangeReceiver(this);
        Context context = getContext();
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(!sharedpreferences.getBoolean("PromptCompactListChoosemeal", false))
        {
            UserRepository userrepository = UserRepository.getInstance(getActivity().getApplication());
            // Count observation is set up only while the flag is unset. PromptObserver gets the
            // preferences, presumably so it can act on the flag itself.
            userrepository.getFoodEntryCount().observe(this, new PromptObserver(this, sharedpreferences));
        }
    }
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        binding = (AbstractFragmentHomeBinding)androidx.databinding.DataBindingUtil.inflate(layoutinflater, R.layout.fragment_home, viewgroup, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // A lifecycle owner is needed for LiveData expressions in the layout to refresh the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View view = binding.getRoot();
        observeCharts(view);
        return view;
    }
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        final LayoutTransition l = binding.emptyStateLayout.getLayoutTransition();
        // Type 4 is LayoutTransition.CHANGING. It animates layout changes within the empty-state
        // layout over 300 ms with easing at both ends.
        l.enableTransitionType(4);
        l.setDuration(4, 300L);
        l.setInterpolator(4, new AccelerateDecelerateInterpolator());
    }
    /**
     * Fills a recycled or new card with one entry's text and gives it delete and favorite
     * listeners bound to that entry. It returns the same card.
     */
    EntryCardView bindEntryCard(FoodEntry foodentry, EntryCardView entrycardview)
    {
        TextView servingsText = (TextView)entrycardview.findViewById(R.id.cardview_entry_servings);
        TextView titleText = (TextView)entrycardview.findViewById(R.id.cardview_entry_title);
        TextView timeText = (TextView)entrycardview.findViewById(R.id.cardview_entry_time);
        TextView calorieText = (TextView)entrycardview.findViewById(R.id.calorie_value);
        TextView fatText = (TextView)entrycardview.findViewById(R.id.fat_value);
        TextView carbText = (TextView)entrycardview.findViewById(R.id.carb_value);
        TextView proteinText = (TextView)entrycardview.findViewById(R.id.protein_value);
        // Builds a label such as "You had 2 " followed by the unit. UnitPluralizer picks the form
        // of the unit from the amount.
        String servingsLabel = (new StringBuilder()).append("You had ").append(String.valueOf(foodentry.getServingsHad())).append(" ").append(UnitPluralizer.pluralizeUnit(foodentry.getServingsHadUnit(), foodentry.getServingsHad())).toString();
        servingsText.setText(servingsLabel);
        String name = foodentry.getName();
        titleText.setText(name);
        // The stored local date-time string is parsed back into a DateTime and shown as a time of
        // day only.
        String time = DateUtils.formatTimeOfDay(org.joda.time.DateTime.parse(foodentry.getDateTimeLocal()));
        timeText.setText(time);
        String calories = Integer.toString(foodentry.getCaloriesCalculated());
        calorieText.setText(calories);
        // setScale(1, 4) rounds half-up to one decimal: 12.25 becomes "12.3g" and 3 becomes
        // "3.0g". The same rule is used for carbs and protein.
        String fat = (new StringBuilder()).append(BigDecimal.valueOf(foodentry.getFatCalculated()).setScale(1, 4).toString()).append("g").toString();
        fatText.setText(fat);
        String carb = (new StringBuilder()).append(BigDecimal.valueOf(foodentry.getCarbCalculated()).setScale(1, 4).toString()).append("g").toString();
        carbText.setText(carb);
        String protein = (new StringBuilder()).append(BigDecimal.valueOf(foodentry.getProteinCalculated()).setScale(1, 4).toString()).append("g").toString();
        proteinText.setText(protein);
        DeleteEntryClickListener deleteentryclicklistener = new DeleteEntryClickListener(this, foodentry);
        entrycardview.setOnClickDelete(deleteentryclicklistener);
        FavoriteClickListener favoriteclicklistener = new FavoriteClickListener(this, foodentry);
        entrycardview.setOnClickFavorite(favoriteclicklistener);
        return entrycardview;
    }

    /**
     * Left package-visible because FavoriteConfirmListener reads analytics and viewModel through
     * the fragment.
     */
    FirebaseAnalytics analytics;
    DiaryViewModel viewModel;
    AbstractFragmentHomeBinding binding;
    private BroadcastReceiver timeTickReceiver;
}
