/*
 * Receives the result of the billing inventory query and records on OurSupportActivity whether the
 * SKU_PREMIUM item is owned. An owned purchase is then handed to
 * OurSupportActivity.handlePurchase. SetupListener starts the query that ends here, and this class
 * writes the activity's shared setupDone flag.
 */
package ir.bellezo.monajat;

import android.util.Log;

import ir.bellezo.monajat.billing.BillingInventory;
import ir.bellezo.monajat.billing.BillingPurchaseListener;
import ir.bellezo.monajat.billing.BillingResult;

class InventoryListener implements BillingPurchaseListener {
    final OurSupportActivity activity;

    InventoryListener(OurSupportActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {

        Log.d("BillingLog", "Query inventory finished.");

        // Is it a failure?
        if (result.isFailure()) {
            Log.d("BillingLog", "Failed to query inventory: " + result);
            // On a failed query setupDone keeps whatever value it had before this call, and
            // handlePurchase is not reached.
            return;
        }

        Log.d("BillingLog", "Query inventory was successful.");

        // Do we have the premium upgrade?
        activity.setupDone = inventory.hasPurchase(OurSupportActivity.SKU_PREMIUM);


        if (activity.setupDone){
            OurSupportActivity.handlePurchase(activity, inventory.getPurchase(OurSupportActivity.SKU_PREMIUM));
        }

        Log.d("BillingLog", "User is " + (activity.setupDone ? "PREMIUM" : "NOT PREMIUM"));
        Log.d("BillingLog", "Initial inventory query finished; enabling main UI.");
    }
}
