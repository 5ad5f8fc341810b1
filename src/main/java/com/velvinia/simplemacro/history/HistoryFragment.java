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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.QuickAddActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.util.DateUtils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.base.AbstractDateTime;

/**
 * Pages through the days from 2015 to 2037, with a date picker in the Toolbar and a
 * button for adding an entry to the shown day.
 */
public class HistoryFragment extends Fragment {

    private ViewPager pager;
    private HistoryPagerAdapter pagerAdapter;
    private FloatingActionButton fab;
    private Button dateButton;

    /**
     * today is captured when the fragment object is created, not each time its view is made.
     * minDate and maxDate reuse today's trailing four values.
     */
    private DateTime today = DateTime.now();
    private DateTime minDate = new DateTime(2015, 1, 1, today.getHourOfDay(), today.getMinuteOfHour(), today.getSecondOfMinute(), today.getMillisOfSecond());
    private DateTime maxDate = new DateTime(2037, 1, 1,today.getHourOfDay(), today.getMinuteOfHour(), today.getSecondOfMinute(), today.getMillisOfSecond());

    private String currentDateString() {
        // The page index is an offset from the first day, so page 0 gives the start date and page
        // 1 the day after.
        return new DateTime(2015, 1, 1, 0, 0).plusDays(pager.getCurrentItem()).toString();
    }

    final void openQuickAdd() {
        Intent i = new Intent(getContext(), QuickAddActivity.class);
        // The receiving activity must read the same "date" key.
        i.putExtra("date", currentDateString());
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        pager = (ViewPager) view.findViewById(R.id.view_pager_history);
        pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);

        // set up the TabLayout and scroll it to today's page
        int currentPosition = Days.daysBetween(minDate.toLocalDate(), today.toLocalDate()).getDays();
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(pager);
        RecyclerTabLayout tabLayout = (RecyclerTabLayout) view.findViewById(R.id.recycler_tab_layout);
        tabLayout.setUpWithViewPager(pager);
        tabLayout.setUpWithAdapter(tabAdapter);
        tabLayout.setCurrentItem(currentPosition, false);
        pagerAdapter.notifyDataSetChanged();

        // set up the "add to this day" FloatingActionButton
        fab = (FloatingActionButton) view.findViewById(R.id.fab_history);
        fab.setOnClickListener(new HistoryFabClickListener(this));

        // call a DatePicker dialog when the icon in the Toolbar is clicked
        dateButton = (Button) getActivity().findViewById(R.id.icon_history_date_button);
        dateButton.setOnClickListener(new DatePickerClickListener(this));

        // hide the TabLayout's shadow
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.shadow_for_tablayout);
        layout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // restore the Toolbar title when the fragment is shown again
        if (!hidden) {
            TextView toolbarTitle = (TextView) getActivity().findViewById(R.id.toolbar_title);
            toolbarTitle.setText("History");
        }
    }

    private class HistoryPagerAdapter extends FragmentStatePagerAdapter {

        public HistoryPagerAdapter(FragmentManager fm) { super(fm); }

        // title for the date at the given position, counting from minDate
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is minDate itself, and each later position is one step further on.
            return DateUtils.formatMonthDayYear(minDate.plusDays(position));
        }

        @Override
        public Fragment getItem(int position) {
            // pass the position to the fragment so it can work out its date
            Fragment fragment = new HistoryPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("Position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        // the number of days from minDate to maxDate
        @Override
        public int getCount() {
            // Positions run from 0 to count-1, so maxDate's own day gets no page.
            return Days.daysBetween(minDate.toLocalDate(), maxDate.toLocalDate()).getDays();
        }
    }

    // used in conjunction with the Button in the Toolbar
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        private ViewPager historyPager;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // the pager to scroll once a date is picked
            historyPager = (ViewPager) getActivity().findViewById(R.id.view_pager_history);

            // min and max dates in the system
            DateTime start = new DateTime(2015, 1, 1, 0, 0);
            DateTime end = new DateTime(2037, 1, 1, 0, 0);

            // the date of the page currently shown
            AbstractDateTime current = start.plusDays(historyPager.getCurrentItem());

            // show the current page's date when the dialog is made
            DatePickerDialog dp = new DatePickerDialog(getContext(), this, current.getYear(), current.getMonthOfYear() - 1, current.getDayOfMonth());

            // limit the selectable range
            dp.getDatePicker().setMinDate(start.getMillis());
            dp.getDatePicker().setMaxDate(end.minusDays(1).getMillis());

            return dp;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // gets the index to scroll to in the HistoryPagerAdapter and scrolls to it
            AbstractDateTime now = DateTime.now();
            // Both ends reuse the current time's trailing values so the count depends only on the
            // dates. For example, picking the second day of the range gives index 1.
            DateTime start = new DateTime(2015, 1, 1, now.getHourOfDay(), now.getMinuteOfHour(), now.getSecondOfMinute(), now.getMillisOfSecond());
            // The +1 turns the picker's zero-based month back into the month number the
            // constructor takes.
            DateTime end = new DateTime(year, month + 1, dayOfMonth, now.getHourOfDay(), now.getMinuteOfHour(), now.getSecondOfMinute(), now.getMillisOfSecond());
            int index = Days.daysBetween(start, end).getDays();
            historyPager.setCurrentItem(index);
        }
    }
}
