/*
 * Starts the in-app purchase of the "CompleteVersion" item from a dialog button, then closes the
 * dialog whether or not the flow started. A device UUID is stored in the activity's lastName field
 * and passed as the developer payload, which PurchaseListener2 later compares against the returned
 * purchase.
 */
package ir.bellezo.monajat;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.utils.DeviceInfo;

class PurchaseClickListener
        implements View.OnClickListener
{
    final MainActivity activity;
    final MaterialDialog dialog;

    PurchaseClickListener(MainActivity activity, MaterialDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        DeviceInfo deviceInfo = new DeviceInfo(activity);
        this.activity.lastName = ("" + deviceInfo.getDeviceUuid());
        // With no billing helper, nothing is launched and the dialog simply closes.
        if (this.activity.billingHelper != null) {
            try
            {
                this.activity.billingHelper.launchPurchaseFlow(this.activity, "CompleteVersion", 11269, this.activity.purchaseFinishedListener, this.activity.lastName);
            }
            catch (IllegalStateException e)
            {
                Toast.makeText(this.activity, "لطفا چند ثانیه بعد دوباره تلاش کنید", 0).show();
                this.activity.refreshBilling();
            }
        }
        this.dialog.dismiss();
    }
}
