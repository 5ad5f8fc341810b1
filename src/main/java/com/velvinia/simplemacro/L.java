package com.velvinia.simplemacro;

import android.app.Activity;

import com.android.billingclient.api.w;

class QueryPurchasesTask implements Runnable {

    final MainActivity activity;
    final w.a_2 queryParams;
    final Activity hostActivity;

    QueryPurchasesTask(MainActivity activity, w.a_2 queryParams, Activity hostActivity) {
        this.activity = activity;
        this.queryParams = queryParams;
        this.hostActivity = hostActivity;
    }

    /**
     * queryParams.a() is called when the task runs, not when it is built. The handler gets this
     * task so it can reach activity and hostActivity.
     */
    @Override
    public void run() {
        activity.billingClient.a(queryParams.a(), new PurchaseHistoryHandler(this));
    }
}
