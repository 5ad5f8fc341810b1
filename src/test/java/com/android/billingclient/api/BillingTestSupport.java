package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Lets tests make the billing stand-in report a purchase, and see the purchase flows it launched. */
public final class BillingTestSupport {
    private BillingTestSupport() {
    }

    public static void own(String sku) {
        BillingClient.ownedPurchases.add(new Purchase(sku));
    }

    public static Purchase purchase(String sku) {
        return new Purchase(sku);
    }

    public static List<String> launchedSkus() {
        List<String> skus = new ArrayList<>();
        for (BillingFlowParams flow : BillingClient.launchedFlows) {
            skus.add(flow.getSkuDetails().getSku());
        }
        return skus;
    }

    public static void clear() {
        BillingClient.ownedPurchases.clear();
        BillingClient.launchedFlows.clear();
    }
}
