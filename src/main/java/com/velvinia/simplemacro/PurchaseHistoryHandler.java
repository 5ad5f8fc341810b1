/*
 * Receives SKU detail results for the query started by QueryPurchasesTask. On an OK response it
 * launches a billing flow on the task's host activity for each returned SKU; any other response
 * does nothing.
 */
package com.velvinia.simplemacro;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

class PurchaseHistoryHandler implements SkuDetailsResponseListener {

    final QueryPurchasesTask parent;


    PurchaseHistoryHandler(QueryPurchasesTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> purchasesList) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            // Each SKU gets its own launchBillingFlow call, so a list of two starts two flows.
            for (SkuDetails purchase : purchasesList) {
                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                flowParams.setSkuDetails(purchase);
                BillingFlowParams result = flowParams.build();
                parent.activity.billingClient.launchBillingFlow(parent.hostActivity, result);
            }
        }
    }
}
