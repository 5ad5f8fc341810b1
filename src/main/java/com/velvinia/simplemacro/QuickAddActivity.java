/*
 * Screen for adding an entry on a given day. onCreate reads the "date" extra into selectedDate and
 * pads the layout for the status bar. It then sets up a toolbar with a back arrow whose custom
 * title shows that date, and turns the date row into a plain label that cannot be clicked.
 */
package com.velvinia.simplemacro;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.DpUtils;
import com.velvinia.simplemacro.util.StatusBarUtils;

import org.joda.time.DateTime;

public class QuickAddActivity extends AppCompatActivity {
    /**
     * Parsed from the "date" extra, and null when the extra is absent.
     */
    DateTime selectedDate;

    private void loadAds(){
    }

    private void setupDateRow(){
        // The row's click handler, ripple background and chevron are removed, so the date is for
        // display only.
        RelativeLayout dateRow = (RelativeLayout) findViewById(R.id.date_button);
        dateRow.setClickable(false);
        dateRow.setOnClickListener(null);
        dateRow.setBackground(null);
        ImageView rightChevron = (ImageView) findViewById(R.id.right_chevron_two);
        rightChevron.setVisibility(View.GONE);
        TextView dateTextView = (TextView) findViewById(R.id.date_textview);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dateTextView.getLayoutParams();
        // With the chevron gone, the date text is pinned to the right edge with a 2 dp end margin.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, DpUtils.dpToPx(2.f, this), 0);
    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The date goes in toolbar_title; without this the app label shows beside it.
        getSupportActionBar().setTitle("");
        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((TextView)findViewById(R.id.toolbar_title)).setText(DateUtils.formatMonthDayYear(selectedDate));

    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_quickadd);

        // Get date
        String dateString = getIntent().getStringExtra("date");
        if (dateString != null) {
            // DateTime.parse expects ISO 8601 text, and malformed text throws
            // IllegalArgumentException.
            selectedDate = DateTime.parse(dateString);
        }

        LinearLayout topLayout = (LinearLayout) findViewById(R.id.screen);
        StatusBarUtils.applyStatusBarPadding(this, topLayout);

        // setupToolbar formats selectedDate, so it must run after the extra has been parsed above.
        setupToolbar();
        setupDateRow();
        loadAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the system back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAds();
    }
}
