/*
 * Statistics tab that charts one macro (calories, fat, carbs or protein) per day over a date range
 * read from preferences. restoreDateRange sets startDate, endDate and rangeDays, and these fields
 * are read by the labels, by the chart loader and by the paging buttons. loadChartData asks the
 * repository for one LiveData per day; collectors fill a shared list and publish it once every day
 * has answered, and a bar observer then draws it. A goal holder feeds per-macro totals to a
 * separate chart observer. onResume repeats the whole setup with selectedMacro, so a range saved
 * elsewhere shows up when the tab comes back.
 */
package com.velvinia.simplemacro.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.StatsBindingBase;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.views.TypefaceArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class StatsFragment extends Fragment {

    public void onDestroy()
    {
        super.onDestroy();
    }
    public void onResume()
    {
        super.onResume();
        // The range is restored before labels, data and buttons, because all three read startDate,
        // endDate or rangeDays.
        restoreDateRange();
        setupDateLabels(getView());
        View view = getView();
        MacroType macrotype = selectedMacro;
        // The load in onViewCreated runs with CALORIES, and this one follows it with the selected
        // macro. The second call removes the first call's observers.
        loadChartData(view, macrotype);
        setupStatButtons(getView());
    }
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        binding = (StatsBindingBase)androidx.databinding.DataBindingUtil.inflate(layoutinflater, R.layout.fragment_stats, viewgroup, false);
        View view = binding.getRoot();
        // The Roboto Light typeface is loaded here, before any chart or limit line uses it.
        typeface = androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_light);
        // The dates must be set before setupDateLabels reads them in the next lines.
        restoreDateRange();
        setupDateButton(view);
        setupDateLabels(view);
        return view;
    }
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        loadChartData(view, MacroType.CALORIES);
        setupSpinner(view);
        setupBarChart(view);
    }
    /**
     * Creates fresh LiveData holders each call. The observers of the previous call's goal and bar
     * holders are removed first, so only this call adds its bars to the chart.
     */
    void loadChartData(View view, MacroType macrotype)
    {
        // Removing the old observers first keeps bars from a previous range or macro from being
        // added after the new data arrives.
        BarChart barchart = (BarChart)view.findViewById(R.id.macroBarChart);
        if(macroTotals != null)
            macroTotals.removeObservers(getViewLifecycleOwner());
        if(entriesData != null)
            entriesData.removeObservers(getViewLifecycleOwner());
        // Clearing the highlight keeps a marker from staying on a bar index that may not exist in
        // the new data.
        barchart.highlightValue((com.github.mikephil.charting.highlight.Highlight) null);
        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData();
        // A bar width of 0.8 leaves a 0.2 gap between bars, since days are 1 apart on the x axis.
        barData.setBarWidth(0.8F);
        barchart.setData(barData);
        GramMarkerView grammarkerview = new GramMarkerView(getContext());
        CalorieMarkerView caloriemarkerview = new CalorieMarkerView(getContext());
        UserRepository userrepository = UserRepository.getInstance(getActivity().getApplication());
        androidx.lifecycle.MutableLiveData calorieTotal = new androidx.lifecycle.MutableLiveData();
        androidx.lifecycle.MutableLiveData fatTotal = new androidx.lifecycle.MutableLiveData();
        androidx.lifecycle.MutableLiveData carbTotal = new androidx.lifecycle.MutableLiveData();
        androidx.lifecycle.MutableLiveData proteinTotal = new androidx.lifecycle.MutableLiveData();
        // The goal is looked up for today's date, not for the chart's range. MacroTotalsObserver
        // is given all four holders, and only the holder matching the chosen macro gets a chart
        // observer below.
        macroTotals = userrepository.getGoalByDate(DateUtils.formatDateTime(org.joda.time.DateTime.now()));
        macroTotals.observe(getViewLifecycleOwner(), new MacroTotalsObserver(this, calorieTotal, fatTotal, carbTotal, proteinTotal));
        if(macrotype.equals(MacroType.CALORIES))
        {
            ArrayList entries = new ArrayList();
            entriesData = new androidx.lifecycle.MutableLiveData();
            barchart.setMarker(caloriemarkerview);
            // The day count is inclusive: a range from seven days ago to yesterday gives lastDay
            // 6, so days 0 to 6 are queried and seven bars are expected.
            int lastDay = org.joda.time.Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).getDays();
            for(int day = 0; day < lastDay + 1; day++)
            {
                // Each day's query is keyed by its formatted date. The collector keeps its day
                // index as the bar's x value.
                LiveData dayData = userrepository.getCalorieSum(DateUtils.formatDateTime(startDate.plusDays(day)));
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                CalorieEntryCollector calorieentrycollector = new CalorieEntryCollector(this, day, entries, lastDay, entriesData);
                dayData.observe(owner, calorieentrycollector);
            }

            CaloriesBarObserver caloriesbarobserver = new CaloriesBarObserver(this, barchart);
            // Observing the holder after the loop is enough, because a newly added observer still
            // gets the value a MutableLiveData already holds.
            entriesData.observe(getViewLifecycleOwner(), caloriesbarobserver);
            CaloriesChartObserver calorieschartobserver = new CaloriesChartObserver(this, barchart);
            calorieTotal.observe(getViewLifecycleOwner(), calorieschartobserver);
        } else
        if(macrotype.equals(MacroType.FAT))
        {
            int lastDay = org.joda.time.Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).getDays();
            ArrayList entries = new ArrayList();
            entriesData = new androidx.lifecycle.MutableLiveData();
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getFatSum(DateUtils.formatDateTime(startDate.plusDays(day)));
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                // All collectors share one list and one holder. FatEntriesObserver publishes only
                // when the list holds lastDay + 1 points, so the bars appear once every day has
                // answered.
                FatEntriesObserver fatentriesobserver = new FatEntriesObserver(this, day, entries, lastDay, entriesData);
                dayData.observe(owner, fatentriesobserver);
            }

            FatBarObserver fatbarobserver = new FatBarObserver(this, barchart);
            entriesData.observe(getViewLifecycleOwner(), fatbarobserver);
            FatChartObserver fatchartobserver = new FatChartObserver(this, barchart);
            fatTotal.observe(getViewLifecycleOwner(), fatchartobserver);
            // Gram values use the marker that adds "g". Calories use a marker without a unit.
            barchart.setMarker(grammarkerview);
        } else
        if(macrotype.equals(MacroType.CARB))
        {
            int lastDay = org.joda.time.Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).getDays();
            ArrayList entries = new ArrayList();
            entriesData = new androidx.lifecycle.MutableLiveData();
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getCarbSum(DateUtils.formatDateTime(startDate.plusDays(day)));
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                FatEntryCollector fatentrycollector = new FatEntryCollector(this, day, entries, lastDay, entriesData);
                dayData.observe(owner, fatentrycollector);
            }

            CarbsBarObserver carbsbarobserver = new CarbsBarObserver(this, barchart);
            entriesData.observe(getViewLifecycleOwner(), carbsbarobserver);
            CarbChartObserver carbchartobserver = new CarbChartObserver(this, barchart);
            carbTotal.observe(getViewLifecycleOwner(), carbchartobserver);
            barchart.setMarker(grammarkerview);
        } else
        if(macrotype.equals(MacroType.PROTEIN))
        {
            int lastDay = org.joda.time.Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).getDays();
            ArrayList entries = new ArrayList();
            entriesData = new androidx.lifecycle.MutableLiveData();
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getProteinSum(DateUtils.formatDateTime(startDate.plusDays(day)));
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                CarbEntryCollector carbentrycollector = new CarbEntryCollector(this, day, entries, lastDay, entriesData);
                dayData.observe(owner, carbentrycollector);
            }

            ProteinBarObserver proteinbarobserver = new ProteinBarObserver(this, barchart);
            entriesData.observe(getViewLifecycleOwner(), proteinbarobserver);
            ProteinChartObserver proteinchartobserver = new ProteinChartObserver(this, barchart);
            proteinTotal.observe(getViewLifecycleOwner(), proteinchartobserver);
            barchart.setMarker(grammarkerview);
        }
    }

    com.github.mikephil.charting.components.LimitLine createHighlight(int i, MacroType macrotype)
    {
        // Returns a dashed horizontal line at value i with an empty label, so only the line is
        // drawn. The dash is 3 on, 3 off, with a phase of 3.
        com.github.mikephil.charting.components.LimitLine line = new com.github.mikephil.charting.components.LimitLine(i, "");
        line.setLineWidth(0.5F);
        line.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_TOP);
        line.setTypeface(typeface);
        line.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.homeTextColor));
        line.setLineColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.fat_color));
        line.enableDashedLine(3F, 3F, 3F);
        return line;
    }

    private void restoreDateRange()
    {
        // Mode 0 shows the last 7 days, mode 1 the last 30, and mode 2 a custom range from
        // preferences. Both fixed ranges end yesterday. For any other value no branch runs, and
        // the date fields stay as they were.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("PreferenceFile", 0);
        int i = sharedpreferences.getInt("dateRangeRadioButton", 0);
        if(i == 0)
        {
            startDate = (new org.joda.time.DateTime()).minusDays(7);
            endDate = (new org.joda.time.DateTime()).minusDays(1);
            rangeDays = 7;
        }
        if(i == 1)
        {
            startDate = (new org.joda.time.DateTime()).minusDays(30);
            endDate = (new org.joda.time.DateTime()).minusDays(1);
            rangeDays = 30;
        }
        if(i == 2)
        {
            // The custom dates are stored as DateTime strings. If one is missing, it defaults to
            // the start of a seven-day window (six days ago) or to yesterday.
            String defaultStart = (new org.joda.time.DateTime()).minusDays(6).toString();
            String customStart = sharedpreferences.getString("dateRangeCustomStart", defaultStart);
            startDate = org.joda.time.DateTime.parse(customStart);
            String defaultEnd = (new org.joda.time.DateTime()).minusDays(1).toString();
            String customEnd = sharedpreferences.getString("dateRangeCustomEnd", defaultEnd);
            endDate = org.joda.time.DateTime.parse(customEnd);
            // rangeDays counts both ends: a start six days before the end gives 1 + 6 = 7.
            rangeDays = 1 + org.joda.time.Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).getDays();
        }
    }

    private void setupBarChart(View view)
    {
        BarChart barchart = (BarChart)view.findViewById(R.id.macroBarChart);
        barchart.getLegend().setEnabled(false);
        DayLabelFormatter daylabelformatter = new DayLabelFormatter(this);
        com.github.mikephil.charting.components.XAxis xAxis = barchart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        int dividerColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.DividerColor);
        xAxis.setGridColor(dividerColor);
        xAxis.setValueFormatter(daylabelformatter);
        // Granularity 1 keeps x-axis labels on whole days, so each bar gets exactly one day label
        // from DayLabelFormatter.
        xAxis.setGranularity(1.0F);
        int textColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.homeTextColor);
        xAxis.setTextColor(textColor);
        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(true);
        barchart.getAxisRight().setEnabled(false);
        com.github.mikephil.charting.components.YAxis axisLeft = barchart.getAxisLeft();
        int axisDividerColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.DividerColor);
        axisLeft.setZeroLineColor(axisDividerColor);
        int axisTextColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.homeTextColor);
        axisLeft.setTextColor(axisTextColor);
        axisLeft.setGranularityEnabled(false);
        axisLeft.setTypeface(typeface);
        axisLeft.setTextSize(12F);
        // The y axis starts at 0, so bars are measured from zero rather than from the smallest
        // value.
        axisLeft.setAxisMinimum(0.0F);
        axisLeft.setGranularity(2.0F);
        axisLeft.setDrawAxisLine(true);
        barchart.setHighlightFullBarEnabled(true);
        barchart.getDescription().setEnabled(false);
        barchart.setPinchZoom(false);
        // Dragging, pinching, scaling and double-tap zoom are all off. The chart always shows the
        // whole range at once.
        barchart.setDragEnabled(false);
        barchart.setDoubleTapToZoomEnabled(false);
        barchart.setScaleXEnabled(false);
        barchart.setScaleYEnabled(false);
    }

    private void setupDateButton(View view)
    {
        ((LinearLayout)view.findViewById(R.id.stats_date_button)).setOnClickListener(new ChooseDaysClickListener(this));
    }

    void setupDateLabels(View view)
    {
        TextView startLabel = (TextView)view.findViewById(R.id.statsStartDate);
        TextView endLabel = (TextView)view.findViewById(R.id.statsEndDate);
        // The short format is used only when both dates and a new instance agree on getYear(). Otherwise
        // the long format is used.
        if(startDate.getYear() == endDate.getYear() && startDate.getYear() == (new org.joda.time.DateTime()).getYear())
        {
            startLabel.setText(DateUtils.formatMonthDay(startDate));
            endLabel.setText(DateUtils.formatMonthDay(endDate));
        } else
        {
            startLabel.setText(DateUtils.formatMonthDayYear(startDate));
            endLabel.setText(DateUtils.formatMonthDayYear(endDate));
        }
    }

    private void setupSpinner(View view)
    {
        AppCompatSpinner appcompatspinner = (AppCompatSpinner)view.findViewById(R.id.chartMacroSpinner);
        String[] macroNames = getResources().getStringArray(R.array.chart_spinner);
        ArrayAdapter<String> adapter = new TypefaceArrayAdapter(view.getContext(), android.R.layout.simple_spinner_item, Arrays.asList(macroNames));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appcompatspinner.setAdapter(adapter);
        appcompatspinner.setOnItemSelectedListener(new MacroSpinnerListener(this));
    }

    private void setupStatButtons(View view)
    {
        ImageButton leftButton = (ImageButton)view.findViewById(R.id.statLeftButton);
        ImageButton rightButton = (ImageButton)view.findViewById(R.id.statRightButton);
        // Visibility 4 is INVISIBLE, which hides the button but keeps its space in the layout.
        // With a 7-day range ending yesterday, the end plus 7 days is in the future, so the button
        // is hidden.
        if(endDate.plusDays(rangeDays).isAfterNow())
            rightButton.setVisibility(4);
        else
            rightButton.setVisibility(0);
        // Both listeners get the right button, so they can change its visibility after moving the
        // range.
        leftButton.setOnClickListener(new ForwardClickListener(this, rightButton));
        rightButton.setOnClickListener(new BackClickListener(this, rightButton));
    }

    private StatsBindingBase binding;
    /**
     * The goal and bar holders from the last loadChartData call are kept so that the next call can
     * remove their observers.
     */
    private LiveData macroTotals;
    private androidx.lifecycle.MutableLiveData entriesData;
    org.joda.time.DateTime startDate;
    org.joda.time.DateTime endDate;
    private Typeface typeface;
    /**
     * Length of the range in days, counting both ends. It is used to decide whether the range can
     * move forward.
     */
    int rangeDays;
    /**
     * Chart type used by onResume. It starts as CALORIES.
     */
    MacroType selectedMacro;

    public class GramMarkerView extends com.github.mikephil.charting.components.MarkerView {
        public MPPointF getOffset()
        {
            // The offset centres the marker horizontally on the touched point and puts it fully
            // above it.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        public void refreshContent(com.github.mikephil.charting.data.Entry entry, com.github.mikephil.charting.highlight.Highlight highlight)
        {
            // The value is truncated to a whole number and "g" is added: 12.7 is shown as "12g".
            valueText.setText(Integer.toString((int)entry.getY()) + "g");
            super.refreshContent(entry, highlight);
        }

        private TextView valueText;

        public GramMarkerView(Context context)
        {
            super(context, R.layout.marker_view);
            valueText = (TextView)findViewById(R.id.tvContent);
        }
    }

    public class CalorieMarkerView extends com.github.mikephil.charting.components.MarkerView {
        public MPPointF getOffset()
        {
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        public void refreshContent(com.github.mikephil.charting.data.Entry entry, com.github.mikephil.charting.highlight.Highlight highlight)
        {
            // Same truncation as the gram marker, but with no unit: 845.6 is shown as "845".
            valueText.setText(Integer.toString((int)entry.getY()));
            super.refreshContent(entry, highlight);
        }

        private TextView valueText;

        public CalorieMarkerView(Context context)
        {
            super(context, R.layout.marker_view);
            valueText = (TextView)findViewById(R.id.tvContent);
        }
    }

    enum MacroType
    {
        CALORIES,
        FAT,
        CARB,
        PROTEIN;

    }
    public StatsFragment() {
        selectedMacro = MacroType.CALORIES;
    }
}
