/*
 * Shows one day of food-diary history as a pager page, where the "Position" argument is a day
 * offset from minDate. onCreate turns that offset into a date and passes it to a fragment-scoped
 * DiaryViewModel as its date filter. onCreateView then inflates the data-bound layout and attaches
 * the two pie charts and the entry list to the view model's LiveData, all tied to the view
 * lifecycle. onResume labels the page with its weekday and a "(Today)" marker when it matches the
 * current date. bindEntry fills one EntryCardView from a FoodEntry and attaches its delete and
 * favorite listeners.
 */
package com.velvinia.simplemacro.history;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.FragmentNutritionBinding;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.UnitPluralizer;
import com.velvinia.simplemacro.viewmodel.DiaryViewModel;
import com.velvinia.simplemacro.views.EntryCardView;
import com.velvinia.simplemacrocharts.PieChart;

import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HistoryPageFragment extends Fragment {

    private boolean viewCreated;
    /**
     * Left package-private, unlike the other fields, so classes in this package can reach the
     * binding and view model.
     */
    FragmentNutritionBinding binding;
    DiaryViewModel viewModel;
    /**
     * Day offset from minDate for this page: 0 is 2015-01-01, 365 is 2016-01-01.
     */
    private int position;
    /**
     * Must stay declared above minDate and maxDate, because field initializers run top to bottom
     * and those two read today; onResume later reassigns it.
     */
    private DateTime today = DateTime.now();
    /**
     * Both bounds copy today's getHourOfDay(), getMinuteOfHour(), getSecondOfMinute() and getMillisOfSecond() into their remaining arguments, so they share
     * those fields with the moment the fragment is created.
     */
    private DateTime minDate = new DateTime(2015, 1, 1, today.getHourOfDay(), today.getMinuteOfHour(), today.getSecondOfMinute(), today.getMillisOfSecond());
    private DateTime maxDate = new DateTime(2030, 1, 1, today.getHourOfDay(), today.getMinuteOfHour(), today.getSecondOfMinute(), today.getMillisOfSecond());
    /**
     * The page's day, computed once in onCreate and handed to the view model's date filter.
     */
    private DateTime selectedDate;

    public HistoryPageFragment() {
        // Required empty public constructor
    }

    private void configureLayoutTransitions(){
        LayoutTransition transition = binding.lunchContainer.getLayoutTransition();
        // LayoutTransition leaves CHANGING disabled by default, so this turns on animation of
        // child bounds changes that are not caused by adding or removing views.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(LayoutTransition.CHANGING, 300);
        transition.setInterpolator(LayoutTransition.CHANGING, new AccelerateDecelerateInterpolator());
    }

    private void observeEntries(){
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a recreated view does not stack a second observer on the same LiveData.
        viewModel.getEntries().observe(this.getViewLifecycleOwner(), new EntriesObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume. For example, position 400 gives 2016-02-05, with the time
        // fields of minDate.
        DateTime pageDate = minDate.plusDays(position);
        // Refreshed so that a page resumed after midnight compares against the new current day.
        today = DateTime.now();
        // Both sides are cut to the start of day, so the time fields copied into minDate do not
        // affect the match.
        if (pageDate.withTimeAtStartOfDay().isEqual(today.withTimeAtStartOfDay())){
            binding.caloriesGoalText.setText(pageDate.dayOfWeek().getAsText());
            binding.pieCaloriesText.setVisibility(View.VISIBLE);
            binding.pieCaloriesText.setText("(Today)");
        } else {
            binding.caloriesGoalText.setText(pageDate.dayOfWeek().getAsText());
            // INVISIBLE keeps the label's space, unlike GONE, so the layout does not shift between
            // today's page and other pages.
            binding.pieCaloriesText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle from getArguments() must carry an int under "Position". getInt returns 0 for a missing
        // key, which would show minDate.
        position = this.getArguments().getInt("Position");
        selectedDate = minDate.plusDays(position);
        // Scoping the provider to this fragment gives each page its own DiaryViewModel and date
        // filter, kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(DiaryViewModel.class);
        // Set in onCreate, which the fragment lifecycle runs before onCreateView binds the layout
        // and observes this view model.
        viewModel.setDateFilter(selectedDate);
    }

    private void initCharts(View view) {
        //populate the charts
        PieChart piechart1 = view.findViewById(R.id.piechart_today);
        PieChart piechart2 = view.findViewById(R.id.piechart_goal);

        // piechart_today is driven by getTotalPercentages and piechart_goal by getDayPercentages.
        viewModel.getTotalPercentages().observe(getViewLifecycleOwner(), new CaloriePieChartObserver(this, piechart1));
        viewModel.getDayPercentages().observe(getViewLifecycleOwner(), new MacroPieChartObserver(this, piechart2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_page, container, false);
        binding.setLifecycleOwner(this); //set the lifecycle owner
        // viewModel is already non-null here because onCreate has run.
        binding.setViewModel(viewModel);
        View view = binding.getRoot(); //get the root view

        viewCreated = true;

        initCharts(view);

        observeEntries();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has assigned binding, which configureLayoutTransitions reads.
        configureLayoutTransitions();
    }

    /**
     * Fills the given card in place and returns that same card.
     */
    EntryCardView bindEntry(FoodEntry entry, EntryCardView cardView) {
        TextView servingsText = cardView.findViewById(R.id.cardview_entry_servings);
        TextView titleText = cardView.findViewById(R.id.cardview_entry_title);
        TextView timeText = cardView.findViewById(R.id.cardview_entry_time);
        TextView calorieTotal = cardView.findViewById(R.id.calorie_value);
        TextView fatTotal = cardView.findViewById(R.id.fat_value);
        TextView carbsTotal = cardView.findViewById(R.id.carb_value);
        TextView proteinTotal = cardView.findViewById(R.id.protein_value);

        // The unit is pluralized from the servings count, giving text such as "You had 2 "
        // followed by the unit form for 2.
        servingsText.setText("You had " + entry.getServingsHad() + " " + UnitPluralizer.pluralizeUnit(entry.getServingsHadUnit(), entry.getServingsHad()));
        titleText.setText(entry.getName());
        // DateTime.parse expects an ISO-8601 string and throws IllegalArgumentException on
        // anything else.
        timeText.setText(DateUtils.formatTimeOfDay(DateTime.parse(entry.getDateTimeLocal())));
        // The calorie value goes both to the card itself and to its calorie text.
        cardView.setCalorieValue(entry.getCaloriesCalculated());
        calorieTotal.setText(Integer.toString(entry.getCaloriesCalculated()));
        // BigDecimal.valueOf goes through Double.toString, so 7.05 rounds HALF_UP to "7.1g" rather
        // than the "7.0g" its binary value would give; a whole 4.0 shows as "4.0g".
        fatTotal.setText(BigDecimal.valueOf(entry.getFatCalculated()).setScale(1, RoundingMode.HALF_UP).toString() + "g");
        carbsTotal.setText(BigDecimal.valueOf(entry.getCarbCalculated()).setScale(1, RoundingMode.HALF_UP).toString() + "g");
        proteinTotal.setText(BigDecimal.valueOf(entry.getProteinCalculated()).setScale(1, RoundingMode.HALF_UP).toString() + "g");
        // New listeners are built on every bind with this entry captured, so a reused card acts on
        // the entry it currently shows.
        cardView.setOnClickDelete(new DeleteEntryClickListener(this, entry));
        cardView.setOnClickFavorite(new FavoriteClickListener(this, entry));
        return cardView;
    }

}
