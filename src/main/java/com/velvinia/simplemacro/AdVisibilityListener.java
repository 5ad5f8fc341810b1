/*
 * Shows the activity's ad view whenever an ad loads, and hides it only when loading fails with
 * error code 2; any other failure code leaves visibility unchanged.
 */
package com.velvinia.simplemacro;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {

    final MainActivity activity;

    AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (errorCode == 2) {
            activity.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

}
