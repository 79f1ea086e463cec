/*
 * Receives the inventory query result and records whether "CompleteVersion" is owned. It sets the
 * activity's purchased flag and the PREMIUM_COMPLETE_VERSION preference to the same value, so the
 * state outlasts the process.
 */
package ir.bellezo.monajat;

import android.content.SharedPreferences;

import ir.bellezo.monajat.billing.BillingInventory;
import ir.bellezo.monajat.billing.BillingPurchaseListener;
import ir.bellezo.monajat.billing.BillingResult;

class PremiumPurchaseCheckListener implements BillingPurchaseListener {
    final MainActivity activity;

    PremiumPurchaseCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, BillingInventory inv) {
        // A failed query changes neither the flag nor the stored preference, so the last known
        // state stays in effect.
        if (result.isSuccess()) {
            if (inv.hasPurchase("CompleteVersion")) {
                activity.purchased = true;

                SharedPreferences.Editor editor = activity.prefs.edit();

                editor.putBoolean("PREMIUM_COMPLETE_VERSION", true);

                // apply() saves asynchronously; the in-memory flag is already set, so the current
                // session does not wait on the write.
                editor.apply();
            } else {
                activity.purchased = false;

                SharedPreferences.Editor editor = activity.prefs.edit();

                editor.putBoolean("PREMIUM_COMPLETE_VERSION", false);

                editor.apply();
            }
        }
    }
}
