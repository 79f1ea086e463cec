// Stand-in for the store's in-app billing service, answering unpaid: setup succeeds, no product is
// owned, a purchase flow ends without payment. Only test code in this package may fill owned.
package ir.bellezo.monajat.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingHelper {
    // Product ids the store reports as owned; filled only by tests.
    static final Set<String> owned = new HashSet<>();

    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(BillingInventoryListener listener) {
        listener.onSetupFinished(new BillingResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(BillingPurchaseListener listener) {
        listener.onQueryInventoryFinished(new BillingResult(0, "Inventory refresh successful."), new BillingInventory());
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, BillingPurchaseListener listener) {
        queryInventoryAsync(listener);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String developerPayload) {
        if (owned.contains(sku)) {
            listener.onPurchaseFinished(new BillingResult(0, "Success."), new Purchase(sku, developerPayload));
        } else {
            listener.onPurchaseFinished(new BillingResult(1, "Purchase ended without payment."), null);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        owned.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new BillingResult(0, "Consumed " + purchase.getSku() + "."));
    }

    // No store screen is ever started, so no result belongs to billing.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void refresh() {
    }

    public void dispose() {
    }
}
