/*
 * Runs the given task once billing setup finishes with an OK response. A null task or a non-OK
 * response does nothing, and so does a later disconnect.
 */
package com.velvinia.simplemacro;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

class BillingCallback implements BillingClientStateListener {

    final MainActivity activity;
    final Runnable onComplete;

    BillingCallback(MainActivity activity, Runnable onComplete) {
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == BillingClient.BillingResponse.OK && onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * A disconnect is ignored, so nothing here reconnects or runs onComplete again.
     */
    @Override
    public void onBillingServiceDisconnected() {}

}
