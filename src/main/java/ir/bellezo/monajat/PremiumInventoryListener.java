/*
 * Callback for the end of billing setup. On success it asks the activity's billingHelper for the
 * inventory of the single product id "CompleteVersion", and the activity's billingPurchaseListener
 * receives the answer. A failed setup is ignored and starts no query.
 */
package ir.bellezo.monajat;

import java.util.ArrayList;
import java.util.List;

import ir.bellezo.monajat.billing.BillingInventoryListener;
import ir.bellezo.monajat.billing.BillingResult;

class PremiumInventoryListener implements BillingInventoryListener {
    final MainActivity activity;

    PremiumInventoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.isSuccess()) {
            List<String> productIds = new ArrayList<>();
            productIds.add("CompleteVersion");
            activity.billingHelper.queryInventoryAsync(true, productIds, activity.billingPurchaseListener);
        }
    }
}
