/*
 * When run, builds the stored SKU query parameters and asks MainActivity's billing client for SKU
 * details asynchronously. The results go to a PurchaseHistoryHandler, which launches purchases on
 * hostActivity.
 */
package com.velvinia.simplemacro;

import android.app.Activity;

import com.android.billingclient.api.SkuDetailsParams;

class QueryPurchasesTask implements Runnable {

    final MainActivity activity;
    final SkuDetailsParams.Builder queryParams;
    final Activity hostActivity;

    QueryPurchasesTask(MainActivity activity, SkuDetailsParams.Builder queryParams, Activity hostActivity) {
        this.activity = activity;
        this.queryParams = queryParams;
        this.hostActivity = hostActivity;
    }

    @Override
    public void run() {
        activity.billingClient.querySkuDetailsAsync(queryParams.build(), new PurchaseHistoryHandler(this));
    }
}
