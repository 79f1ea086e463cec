/*
 * Runs when in-app billing setup finishes for OurSupportActivity and then starts the asynchronous
 * inventory query, whose result goes to the activity's inventoryListener.
 */
package ir.bellezo.monajat;

import android.util.Log;

import ir.bellezo.monajat.billing.BillingInventoryListener;
import ir.bellezo.monajat.billing.BillingResult;

class SetupListener implements BillingInventoryListener{
    final OurSupportActivity activity;

    SetupListener(OurSupportActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onSetupFinished(BillingResult result) {

        Log.d("BillingLog", "Setup finished.");

        // A failed setup is only logged; the inventory query below is issued whatever the result.
        if (!result.isSuccess()) {
            Log.d("BillingLog", "Problem setting up In-app Billing: " + result);
        }

        // query the inventory of owned items
        activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
    }
}
