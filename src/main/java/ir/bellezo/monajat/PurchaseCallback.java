/*
 * Listener for the end of a consume request. A successful result is written to the debug log with
 * its message and response code. An unsuccessful one leads to no action at all.
 */
package ir.bellezo.monajat;

import android.util.Log;

import ir.bellezo.monajat.billing.BillingResult;
import ir.bellezo.monajat.billing.OnConsumeFinishedListener;
import ir.bellezo.monajat.billing.Purchase;

class PurchaseCallback implements OnConsumeFinishedListener{
    final OurSupportActivity activity;

    PurchaseCallback(OurSupportActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        if (result.isSuccess()) {
            Log.d("BillingLog", "NATIJE masraf: " + result.getMessage() + result.getResponse());
        }

    }
}
