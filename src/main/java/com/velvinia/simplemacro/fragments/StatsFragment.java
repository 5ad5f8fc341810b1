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
import androidx.fragment.app.h;
import androidx.lifecycle.LiveData;

import c.b.a.a.k.e_2;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.binding.StatsBindingBase;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.views.TypefaceArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class StatsFragment extends h {

    public void S()
    {
        super.S();
    }
    /**
     * Reloads the stored range and rebuilds labels, chart and buttons, so a range changed
     * elsewhere shows here.
     */
    public void X()
    {
        super.X();
        restoreDateRange();
        setupDateLabels(G());
        View view = G();
        MacroType macrotype = selectedMacro;
        // Keeps the macro that was last selected instead of resetting to calories.
        loadChartData(view, macrotype);
        setupStatButtons(G());
    }
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.a(layoutinflater, viewgroup, bundle);
        binding = (StatsBindingBase)androidx.databinding.f_2.a(layoutinflater, R.layout.fragment_stats, viewgroup, false);
        View view = binding.f();
        typeface = b.h.a.a.h.a(m(), R.font.roboto_light);
        // Must run before setupDateLabels, which reads startDate and endDate.
        restoreDateRange();
        setupDateButton(view);
        setupDateLabels(view);
        return view;
    }
    public void a(View view, Bundle bundle)
    {
        super.a(view, bundle);
        loadChartData(view, MacroType.CALORIES);
        setupSpinner(view);
        setupBarChart(view);
    }
    /**
     * Creates fresh LiveData holders each call. Earlier holders keep their observers registered
     * under H().
     */
    void loadChartData(View view, MacroType macrotype)
    {
        BarChart barchart = (BarChart)view.findViewById(R.id.macroBarChart);
        barchart.b((c.b.a.a.f.c_2) null);
        // A new data object is attached before any observer runs, so the bar observers always add
        // to the current chart.
        c.b.a.a.d.a_2 barData = new c.b.a.a.d.a_2();
        barData.a(0.8F);
        barchart.setData(barData);
        GramMarkerView grammarkerview = new GramMarkerView(m());
        CalorieMarkerView caloriemarkerview = new CalorieMarkerView(m());
        UserRepository userrepository = UserRepository.getInstance(f().getApplication());
        androidx.lifecycle.t calorieTotal = new androidx.lifecycle.t();
        androidx.lifecycle.t fatTotal = new androidx.lifecycle.t();
        androidx.lifecycle.t carbTotal = new androidx.lifecycle.t();
        androidx.lifecycle.t proteinTotal = new androidx.lifecycle.t();
        // Totals are always requested for the current date, whatever range is selected.
        userrepository.getMacroTotals(DateUtils.toDateKey(f.b.a.b_2.u())).a(H(), new MacroTotalsObserver(this, calorieTotal, fatTotal, carbTotal, proteinTotal));
        if(macrotype.equals(MacroType.CALORIES))
        {
            ArrayList entries = new ArrayList();
            androidx.lifecycle.t entriesData = new androidx.lifecycle.t();
            barchart.setMarker(caloriemarkerview);
            int lastDay = f.b.a.h.a(startDate.w(), endDate.w()).e();
            // One query per offset from 0 to lastDay inclusive. Each observer holds its own offset
            // and shares the list, so lastDay 6 issues seven queries.
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getCaloriesForDate(DateUtils.toDateKey(startDate.b(day)));
                androidx.lifecycle.l owner = H();
                CalorieEntryCollector calorieentrycollector = new CalorieEntryCollector(this, day, entries, lastDay, entriesData);
                dayData.a(owner, calorieentrycollector);
            }

            CaloriesBarObserver caloriesbarobserver = new CaloriesBarObserver(this, barchart);
            entriesData.a(H(), caloriesbarobserver);
            CaloriesChartObserver calorieschartobserver = new CaloriesChartObserver(this, barchart);
            calorieTotal.a(H(), calorieschartobserver);
        } else
        if(macrotype.equals(MacroType.FAT))
        {
            int lastDay = f.b.a.h.a(startDate.w(), endDate.w()).e();
            ArrayList entries = new ArrayList();
            androidx.lifecycle.t entriesData = new androidx.lifecycle.t();
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getFatForDate(DateUtils.toDateKey(startDate.b(day)));
                androidx.lifecycle.l owner = H();
                FatEntriesObserver fatentriesobserver = new FatEntriesObserver(this, day, entries, lastDay, entriesData);
                dayData.a(owner, fatentriesobserver);
            }

            FatBarObserver fatbarobserver = new FatBarObserver(this, barchart);
            entriesData.a(H(), fatbarobserver);
            FatChartObserver fatchartobserver = new FatChartObserver(this, barchart);
            fatTotal.a(H(), fatchartobserver);
            barchart.setMarker(grammarkerview);
        } else
        if(macrotype.equals(MacroType.CARB))
        {
            int lastDay = f.b.a.h.a(startDate.w(), endDate.w()).e();
            ArrayList entries = new ArrayList();
            androidx.lifecycle.t entriesData = new androidx.lifecycle.t();
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getCarbForDate(DateUtils.toDateKey(startDate.b(day)));
                androidx.lifecycle.l owner = H();
                FatEntryCollector fatentrycollector = new FatEntryCollector(this, day, entries, lastDay, entriesData);
                dayData.a(owner, fatentrycollector);
            }

            CarbsBarObserver carbsbarobserver = new CarbsBarObserver(this, barchart);
            entriesData.a(H(), carbsbarobserver);
            CarbChartObserver carbchartobserver = new CarbChartObserver(this, barchart);
            carbTotal.a(H(), carbchartobserver);
            barchart.setMarker(grammarkerview);
        } else
        if(macrotype.equals(MacroType.PROTEIN))
        {
            int lastDay = f.b.a.h.a(startDate.w(), endDate.w()).e();
            ArrayList entries = new ArrayList();
            androidx.lifecycle.t entriesData = new androidx.lifecycle.t();
            for(int day = 0; day < lastDay + 1; day++)
            {
                LiveData dayData = userrepository.getProteinForDate(DateUtils.toDateKey(startDate.b(day)));
                androidx.lifecycle.l owner = H();
                CarbEntryCollector carbentrycollector = new CarbEntryCollector(this, day, entries, lastDay, entriesData);
                dayData.a(owner, carbentrycollector);
            }

            ProteinBarObserver proteinbarobserver = new ProteinBarObserver(this, barchart);
            entriesData.a(H(), proteinbarobserver);
            ProteinChartObserver proteinchartobserver = new ProteinChartObserver(this, barchart);
            proteinTotal.a(H(), proteinchartobserver);
            barchart.setMarker(grammarkerview);
        }
    }

    /**
     * The macrotype argument is not read. Every line gets the same colours.
     */
    c.b.a.a.c.h createHighlight(int i, MacroType macrotype)
    {
        c.b.a.a.c.h line = new c.b.a.a.c.h(i, "");
        line.b(0.5F);
        line.a(c.b.a.a.c.h.a_2.LEFT_TOP);
        line.a(typeface);
        line.a(b.h.a.a_2.a(m(), R.color.homeTextColor));
        line.b(b.h.a.a_2.a(m(), R.color.fat_color));
        line.a(3F, 3F, 3F);
        return line;
    }

    /**
     * Mode 0 keeps a span of 7 and mode 1 a span of 30. Mode 2 reads stored strings and falls back
     * to defaults when none are saved.
     */
    private void restoreDateRange()
    {
        // 0 is MODE_PRIVATE.
        SharedPreferences sharedpreferences = f().getSharedPreferences("PreferenceFile", 0);
        int i = sharedpreferences.getInt("dateRangeRadioButton", 0);
        // A stored value other than 0, 1 or 2 matches no branch and leaves the fields unchanged.
        if(i == 0)
        {
            startDate = (new f.b.a.b_2()).a(7);
            endDate = (new f.b.a.b_2()).a(1);
            rangeDays = 7;
        }
        if(i == 1)
        {
            startDate = (new f.b.a.b_2()).a(30);
            endDate = (new f.b.a.b_2()).a(1);
            rangeDays = 30;
        }
        if(i == 2)
        {
            String defaultStart = (new f.b.a.b_2()).a(6).toString();
            String customStart = sharedpreferences.getString("dateRangeCustomStart", defaultStart);
            startDate = f.b.a.b_2.a(customStart);
            String defaultEnd = (new f.b.a.b_2()).a(1).toString();
            String customEnd = sharedpreferences.getString("dateRangeCustomEnd", defaultEnd);
            endDate = f.b.a.b_2.a(customEnd);
            // The count is inclusive of both ends, so a span of 6 gives rangeDays 7.
            rangeDays = 1 + f.b.a.h.a(startDate.w(), endDate.w()).e();
        }
    }

    /**
     * Zoom, drag and scaling are all turned off, so the chart always shows the whole range at
     * once.
     */
    private void setupBarChart(View view)
    {
        BarChart barchart = (BarChart)view.findViewById(R.id.macroBarChart);
        barchart.getLegend().a(false);
        DayLabelFormatter daylabelformatter = new DayLabelFormatter(this);
        c.b.a.a.c.j xAxis = barchart.getXAxis();
        xAxis.c(false);
        xAxis.a(c.b.a.a.c.j.a_2.BOTTOM);
        int dividerColor = b.h.a.a_2.a(m(), R.color.DividerColor);
        xAxis.c(dividerColor);
        xAxis.a(daylabelformatter);
        xAxis.c(1.0F);
        int textColor = b.h.a.a_2.a(m(), R.color.homeTextColor);
        xAxis.a(textColor);
        xAxis.a(typeface);
        xAxis.b(true);
        barchart.getAxisRight().a(false);
        c.b.a.a.c.k axisLeft = barchart.getAxisLeft();
        int axisDividerColor = b.h.a.a_2.a(m(), R.color.DividerColor);
        axisLeft.d(axisDividerColor);
        int axisTextColor = b.h.a.a_2.a(m(), R.color.homeTextColor);
        axisLeft.a(axisTextColor);
        axisLeft.e(false);
        axisLeft.a(typeface);
        axisLeft.a(12F);
        axisLeft.b(0.0F);
        axisLeft.c(2.0F);
        axisLeft.b(true);
        barchart.setHighlightFullBarEnabled(true);
        barchart.getDescription().a(false);
        barchart.setPinchZoom(false);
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
        // The short format is used only when both dates and a new instance agree on s(). Otherwise
        // the long format is used.
        if(startDate.s() == endDate.s() && startDate.s() == (new f.b.a.b_2()).s())
        {
            startLabel.setText(DateUtils.formatShortDate(startDate));
            endLabel.setText(DateUtils.formatShortDate(endDate));
        } else
        {
            startLabel.setText(DateUtils.formatLongDate(startDate));
            endLabel.setText(DateUtils.formatLongDate(endDate));
        }
    }

    private void setupSpinner(View view)
    {
        AppCompatSpinner appcompatspinner = (AppCompatSpinner)view.findViewById(R.id.chartMacroSpinner);
        String[] macroNames = y().getStringArray(R.array.chart_spinner);
        ArrayAdapter<String> adapter = new TypefaceArrayAdapter(view.getContext(), android.R.layout.simple_spinner_item, Arrays.asList(macroNames));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appcompatspinner.setAdapter(adapter);
        appcompatspinner.setOnItemSelectedListener(new MacroSpinnerListener(this));
    }

    private void setupStatButtons(View view)
    {
        ImageButton leftButton = (ImageButton)view.findViewById(R.id.statLeftButton);
        ImageButton rightButton = (ImageButton)view.findViewById(R.id.statRightButton);
        // 4 is INVISIBLE, so the button keeps its layout space. 0 is VISIBLE.
        if(endDate.b(rangeDays).i())
            rightButton.setVisibility(4);
        else
            rightButton.setVisibility(0);
        // Both listeners receive rightButton, so either one can toggle its visibility.
        leftButton.setOnClickListener(new ForwardClickListener(this, rightButton));
        rightButton.setOnClickListener(new BackClickListener(this, rightButton));
    }

    private StatsBindingBase binding;
    f.b.a.b_2 startDate;
    f.b.a.b_2 endDate;
    private Typeface typeface;
    int rangeDays;
    MacroType selectedMacro;

    public class GramMarkerView extends c.b.a.a.c.i {
        /**
         * Centres the marker horizontally over the point and lifts it by its full height.
         */
        public c.b.a.a.k.e_2 getOffset()
        {
            return new e_2(-(getWidth() / 2), -getHeight());
        }

        public void a(c.b.a.a.d.k entry, c.b.a.a.f.c_2 highlight)
        {
            // The int cast truncates, so 12.7 shows as "12g".
            valueText.setText(Integer.toString((int)entry.c()) + "g");
            super.a(entry, highlight);
        }

        private TextView valueText;

        public GramMarkerView(Context context)
        {
            super(context, R.layout.marker_view);
            valueText = (TextView)findViewById(R.id.tvContent);
        }
    }

    public class CalorieMarkerView extends c.b.a.a.c.i {
        public c.b.a.a.k.e_2 getOffset()
        {
            return new e_2(-(getWidth() / 2), -getHeight());
        }

        public void a(c.b.a.a.d.k entry, c.b.a.a.f.c_2 highlight)
        {
            // Same truncation as the gram marker, with no unit suffix.
            valueText.setText(Integer.toString((int)entry.c()));
            super.a(entry, highlight);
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
    /**
     * Calories is the default until another type is selected.
     */
    public StatsFragment() {
        selectedMacro = MacroType.CALORIES;
    }
}
