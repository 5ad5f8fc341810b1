/*
 * Shows a three-tab screen whose tab bar and paging view are linked, and runs app-level tasks on
 * open. Picking a tab moves the pager to that tab's index. A PageChangeListener built with this
 * activity is attached to the pager for swipes. The options menu's clear-data item opens a
 * Delete/Cancel dialog that hands a SavedFoodStore to ClearDataListener. Each onResume fetches the
 * shared tracker from the application object and passes it this screen's name.
 */
package com.velvinia.simplemacro;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.a.c;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvinia.simplemacro.adapter.MainPagerAdapter;
import com.velvinia.simplemacro.database.SavedFoodStore;

public class Activity_Main extends android.support.v7.app.f implements ActionBar.TabListener {

    MainPagerAdapter pagerAdapter;

    ActionBar actionBar;
    ViewPager pager;

    @Override
    public void a(ActionBar.Tab tab, android.support.v4.app.ah fragmentTransaction) {
        // Only this tab callback does anything; the other two are empty. The tab's index is used
        // directly as the pager position, so tabs must be added in the same order as the adapter's
        // pages.
        pager.setCurrentItem(tab.a());

    }

    @Override
    public void b(ActionBar.Tab tab, android.support.v4.app.ah fragmentTransaction) {

    }

    @Override
    public void c(ActionBar.Tab tab, android.support.v4.app.ah fragmentTransaction) {

    }

    public void showClearDataDialog(){
        // Built from the application context, not the activity. It is handed with this activity to
        // ClearDataListener, so any deletion happens in the dialog's callback, not here.
        final SavedFoodStore savedFoodStore = new SavedFoodStore(getApplicationContext());
        new com.afollestad.materialdialogs.k(this)
                .c("Delete")
                .d("Cancel")
                .b("Delete ALL saved data?")
                .b(R.color.black)
                .a(new ClearDataListener(this, savedFoodStore))
                .e()
                .show();

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialization
        pager = (ViewPager)findViewById(R.id.pager);
        actionBar = g();
        pagerAdapter = new MainPagerAdapter(f());

        pager.setAdapter(pagerAdapter);
        actionBar.a(false);
        actionBar.b(2);

        // Add Tabs

        actionBar.a(actionBar.b()
                .a("Home")
                .a(this));


        // Tabs are added in order, so Home, Add and stats take indices 0, 1 and 2, which the tab
        // callback uses as pager positions.
        actionBar.a(actionBar.b()
                .a("Add")
                .a(this));


        actionBar.a(actionBar.b()
                .a("stats")
                .a(this));




        // The listener gets this activity so a swipe can be reflected back onto the tab bar.
        pager.setOnPageChangeListener(new PageChangeListener(this));
        // With three pages, keeping two off-screen pages on each side means every page stays
        // alive, so switching tabs never rebuilds a fragment.
        pager.setOffscreenPageLimit(2);




        a.a.a.a_2.a((Context) this)
                .b(3)
                .a(10)
                .c(1)
                .a(true)
                .b(false)
                .a(new AdConfigListener(this))
                .a();

        a.a.a.a_2.a(this);

    }


    /**
     * Inflates fragment_ad as its view. Then in d it finds adView, sets its ad size and passes it
     * a newly built d object.
     */
    public static class AdFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_ad, container, false);
        }

        @Override
        public void d(Bundle savedInstanceState){
            super.d(savedInstanceState);

            PublisherAdView mPublisherAdView = (PublisherAdView) r().findViewById(R.id.adView);

            mPublisherAdView.setAdSizes(com.google.android.gms.ads.e.g);

            mPublisherAdView.a(new com.google.android.gms.ads.doubleclick.d().a());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity__main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Only clear_data is handled here; any other id goes to the superclass and returns its
        // answer.
        switch(id){

            case R.id.clear_data:
                showClearDataDialog();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cast succeeds only if the manifest names AnalyticsClass as the application class;
        // otherwise it throws ClassCastException on every resume.
        AnalyticsClass application = (AnalyticsClass) getApplication();
        com.google.android.gms.a.f mTracker = application.getTracker(TrackerName.APP_TRACKER);
        mTracker.a("Activity_Main");
        mTracker.a(new c().a());
    }
}
