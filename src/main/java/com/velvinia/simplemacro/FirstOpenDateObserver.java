/*
 * Decides once, from an observed count, whether ads show. With a positive count, ads show only if
 * now is after the firstOpenDate string stored in default shared preferences; otherwise they are
 * hidden. Every branch removes this observer from the LiveData, so later changes are ignored.
 */
package com.velvinia.simplemacro;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.joda.time.DateTime;

class FirstOpenDateObserver implements Observer<Integer> {

    final MainActivity activity;
    final LiveData liveData;

    FirstOpenDateObserver(MainActivity activity, LiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Integer count) {

        if (count > 0) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            String dateString = sharedPreferences.getString("firstOpenDate", null);
            // plusDays(0) adds nothing, so ads start as soon as the stored moment has passed.
            DateTime firstOpenDate = DateTime.parse(dateString).plusDays(0);
            if (DateTime.now().isAfter(firstOpenDate)) {
                activity.showAds();
                liveData.removeObserver(FirstOpenDateObserver.this);
            } else {
                activity.hideAds();
                liveData.removeObserver(FirstOpenDateObserver.this);
            }
        } else {
            activity.hideAds();
            liveData.removeObserver(FirstOpenDateObserver.this);
        }
    }

}
