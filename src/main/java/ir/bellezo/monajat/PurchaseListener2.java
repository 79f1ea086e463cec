/*
 * Receives the result of the complete-version purchase flow. Premium is unlocked only when the
 * result succeeds, the SKU is "CompleteVersion" and the developer payload matches the activity's
 * lastName. In that case it sets the activity's purchased flag, stores PREMIUM_COMPLETE_VERSION as
 * true in shared preferences and shows a success message. Every other outcome shows the same
 * failure message.
 */
package ir.bellezo.monajat;

import android.content.SharedPreferences;

import ir.bellezo.monajat.billing.BillingResult;
import ir.bellezo.monajat.billing.Purchase;
import ir.bellezo.monajat.billing.PurchaseFinishedListener;

class PurchaseListener2
        implements PurchaseFinishedListener
{
    final MainActivity activity;

    PurchaseListener2(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult billingResult, Purchase purchase)
    {
        if (billingResult.isSuccess())
        {
            // The payload must equal the UUID string that PurchaseClickListener stored just before
            // launching the flow.
            if ((purchase.getSku().equals("CompleteVersion")) && (purchase.getDeveloperPayload().equals(activity.lastName)))
            {
                activity.purchased = true;
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putBoolean("PREMIUM_COMPLETE_VERSION", true);

                // apply writes the preference in the background, while the purchased flag set
                // above takes effect at once.
                editor.apply();
                activity.showMessageDialog("نسخه کامل مناجات با موفقیت خریداری گردید و تمامی قسمت ها فعال شد.");
            }
            else
            {
                activity.showMessageDialog("عملیات خرید موفقیت آمیز نبود.");
            }
        }
        else
        {
            activity.showMessageDialog("عملیات خرید موفقیت آمیز نبود.");
        }
    }
}
