// Stand-in for the Play Billing library's (1.x) Purchase: an owned product, known by its sku.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;

    /** Package-private: only the billing stand-in (or a test in this package) makes purchases. */
    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() { return sku; }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() { return responseCode; }

        public List<Purchase> getPurchasesList() { return purchasesList; }
    }
}
