/*
 * Handles the end of a purchase flow for OurSupportActivity. A failed result is only logged. A
 * successful purchase whose SKU equals OurSupportActivity.tag shows a long, right-aligned
 * thank-you Snackbar on the activity's rbTwo view and then goes to
 * OurSupportActivity.handlePurchase. A success for any other SKU does nothing.
 */
package ir.bellezo.monajat;

import android.os.Build;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ir.bellezo.monajat.billing.BillingResult;
import ir.bellezo.monajat.billing.Purchase;
import ir.bellezo.monajat.billing.PurchaseFinishedListener;

class PurchaseListener implements PurchaseFinishedListener {
    final OurSupportActivity activity;

    PurchaseListener(OurSupportActivity activity_){
        activity = activity_;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {

        // Returning here means purchase is not read when the result is a failure.
        if (result.isFailure()) {
            Log.d("BillingLog", "Error purchasing: " + result);

            return;
        }


        else if (purchase.getSku().equals(OurSupportActivity.tag)) {
            // thank the user and handle the purchase
            Snackbar snackbar = Snackbar
                    .make(activity.rbTwo, "پرداخت انجام شد، از حمایت شما متشکریم.", Snackbar.LENGTH_LONG);

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            // The Snackbar's text view is found by the support library's snackbar_text id and
            // right-aligned for the Persian message.
            textView.setGravity(Gravity.RIGHT);
            // setTextAlignment exists only from API 17, so older devices rely on the gravity set
            // just above.
            if (Build.VERSION.SDK_INT >= 17) {
                textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            }

            snackbar.show();
            OurSupportActivity.handlePurchase(activity, purchase);
        }
    }
}
