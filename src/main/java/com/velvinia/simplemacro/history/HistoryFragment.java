package com.velvinia.simplemacro.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.A;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.QuickAddActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.util.DateUtils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

/**
 * Pages through the days from 2015 to 2037, with a date picker in the Toolbar and a
 * button for adding an entry to the shown day.
 */
public class HistoryFragment extends androidx.fragment.app.h {

    private ViewPager pager;
    private HistoryPagerAdapter pagerAdapter;
    private FloatingActionButton fab;
    private Button dateButton;

    /**
     * today is captured when the fragment object is created, not each time its view is made.
     * minDate and maxDate reuse today's trailing four values.
     */
    private f.b.a.b_2 today = f.b.a.b_2.u();
    private f.b.a.b_2 minDate = new f.b.a.b_2(2015, 1, 1, today.k(), today.o(), today.q(), today.m());
    private f.b.a.b_2 maxDate = new f.b.a.b_2(2037, 1, 1,today.k(), today.o(), today.q(), today.m());

    private String currentDateString() {
        // The page index is an offset from the first day, so page 0 gives the start date and page
        // 1 the day after.
        return new f.b.a.b_2(2015, 1, 1, 0, 0).b(pager.getCurrentItem()).toString();
    }

    final void openQuickAdd() {
        Intent i = new Intent(m(), QuickAddActivity.class);
        // The receiving activity must read the same "date" key.
        i.putExtra("date", currentDateString());
        a(i);
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        pager = (ViewPager) view.findViewById(R.id.view_pager_history);
        pagerAdapter = new HistoryPagerAdapter(l());
        pager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);

        // set up the TabLayout and scroll it to today's page
        int currentPosition = f.b.a.h.a(minDate.w(), today.w()).e();
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(pager);
        RecyclerTabLayout tabLayout = (RecyclerTabLayout) view.findViewById(R.id.recycler_tab_layout);
        tabLayout.setUpWithViewPager(pager);
        tabLayout.setUpWithAdapter(tabAdapter);
        tabLayout.b(currentPosition, false);
        pagerAdapter.b();

        // set up the "add to this day" FloatingActionButton
        fab = (FloatingActionButton) view.findViewById(R.id.fab_history);
        fab.setOnClickListener(new HistoryFabClickListener(this));

        // call a DatePicker dialog when the icon in the Toolbar is clicked
        dateButton = (Button) f().findViewById(R.id.icon_history_date_button);
        dateButton.setOnClickListener(new DatePickerClickListener(this));

        // hide the TabLayout's shadow
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.shadow_for_tablayout);
        layout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void a(boolean hidden) {
        super.a(hidden);

        // restore the Toolbar title when the fragment is shown again
        if (!hidden) {
            TextView toolbarTitle = (TextView) f().findViewById(R.id.toolbar_title);
            toolbarTitle.setText("History");
        }
    }

    private class HistoryPagerAdapter extends A {

        public HistoryPagerAdapter(androidx.fragment.app.n fm) { super(fm); }

        // title for the date at the given position, counting from minDate
        @Override
        public CharSequence a(int position) {
            // Position 0 is minDate itself, and each later position is one step further on.
            return DateUtils.formatDate(minDate.b(position));
        }

        @Override
        public androidx.fragment.app.h c(int position) {
            // pass the position to the fragment so it can work out its date
            androidx.fragment.app.h fragment = new HistoryFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("Position", position);
            fragment.m(bundle);
            return fragment;
        }

        // the number of days from minDate to maxDate
        @Override
        public int a() {
            // Positions run from 0 to count-1, so maxDate's own day gets no page.
            return f.b.a.h.a(minDate.w(), maxDate.w()).e();
        }
    }

    // used in conjunction with the Button in the Toolbar
    public static class DatePickerFragment extends androidx.fragment.app.e_2
            implements DatePickerDialog.OnDateSetListener {

        private ViewPager historyPager;

        @Override
        public Dialog n(Bundle savedInstanceState) {
            // the pager to scroll once a date is picked
            historyPager = (ViewPager) f().findViewById(R.id.view_pager_history);

            // min and max dates in the system
            f.b.a.b_2 start = new f.b.a.b_2(2015, 1, 1, 0, 0);
            f.b.a.b_2 end = new f.b.a.b_2(2037, 1, 1, 0, 0);

            // the date of the page currently shown
            f.b.a.a.a_2 current = start.b(historyPager.getCurrentItem());

            // show the current page's date when the dialog is made
            DatePickerDialog dp = new DatePickerDialog(m(), this, current.s(), current.p() - 1, current.j());

            // limit the selectable range
            dp.getDatePicker().setMinDate(start.h());
            dp.getDatePicker().setMaxDate(end.a(1).h());

            return dp;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // gets the index to scroll to in the HistoryPagerAdapter and scrolls to it
            f.b.a.a.a_2 now = f.b.a.b_2.u();
            // Both ends reuse the current time's trailing values so the count depends only on the
            // dates. For example, picking the second day of the range gives index 1.
            f.b.a.b_2 start = new f.b.a.b_2(2015, 1, 1, now.k(), now.o(), now.q(), now.m());
            // The +1 turns the picker's zero-based month back into the month number the
            // constructor takes.
            f.b.a.b_2 end = new f.b.a.b_2(year, month + 1, dayOfMonth, now.k(), now.o(), now.q(), now.m());
            int index = f.b.a.h.a(start, end).e();
            historyPager.setCurrentItem(index);
        }
    }
}
