/*
 * Handles the result of a billing-client connection attempt for MainActivity. OK refreshes the
 * ad-free status. Unavailable and unrecognised codes post false to adFreeLiveData. A -1 code
 * reconnects with this same listener, but only while pendingAdState is below 1.
 */
package com.velvinia.simplemacro;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

class BillingResponseListener implements BillingClientStateListener {
    final MainActivity activity;

    BillingResponseListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            activity.refreshAdFreeStatus();
        } else if (responseCode == BillingClient.BillingResponse.BILLING_UNAVAILABLE) {
            activity.adFreeLiveData.postValue(false);
        } else if (responseCode == BillingClient.BillingResponse.SERVICE_UNAVAILABLE) {
            activity.adFreeLiveData.postValue(false);
        } else if (responseCode == -1) {
            // Service disconnected
            if (activity.pendingAdState < 1) {
                activity.pendingAdState += 1;
                activity.billingClient.startConnection(this);
            }
        } else {
            activity.adFreeLiveData.postValue(false);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
