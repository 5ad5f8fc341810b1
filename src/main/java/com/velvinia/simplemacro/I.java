package com.velvinia.simplemacro;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import f.b.a.b_2;

class FirstOpenDateObserver implements Observer<Integer> {

    final MainActivity activity;
    final LiveData liveData;

    FirstOpenDateObserver(MainActivity activity, LiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Integer count) {

        // Ads are shown only when count is positive and the b_2 comparison passes; every other
        // path hides them. All three branches end with the same liveData.b call on this observer.
        if (count > 0) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            String dateString = sharedPreferences.getString("firstOpenDate", null);
            b_2 firstOpenDate = b_2.a(dateString).b(0);
            if (b_2.u().b(firstOpenDate)) {
                activity.showAds();
                liveData.b(FirstOpenDateObserver.this);
            } else {
                activity.hideAds();
                liveData.b(FirstOpenDateObserver.this);
            }
        } else {
            activity.hideAds();
            liveData.b(FirstOpenDateObserver.this);
        }
    }

}
