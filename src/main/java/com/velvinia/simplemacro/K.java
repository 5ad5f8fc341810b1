package com.velvinia.simplemacro;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.android.billingclient.api.x;

class PurchaseHistoryHandler implements x {

    final QueryPurchasesTask parent;


    PurchaseHistoryHandler(QueryPurchasesTask parent) {
        this.parent = parent;
    }

    @Override
    public void a(int responseCode, List<u> purchasesList) {
        // Non-OK responses ignore the list. On OK, each purchase gets its own r built from it, and
        // that r is passed with hostActivity to billingClient.a.
        if (responseCode == BillingClient.BillingResponse.OK) {
            for (u purchase : purchasesList) {
                r.a_2 flowParams = r.i();
                flowParams.a(purchase);
                r result = flowParams.a();
                parent.activity.billingClient.a(parent.hostActivity, result);
            }
        }
    }
}
