/*
 * Turns the selected support amount into a product tag and launches a purchase flow for it through
 * the activity's billing helper. The tag lives in a static field of OurSupportActivity, so it
 * persists between clicks and is shared by every instance.
 */
package ir.bellezo.monajat;

import android.view.View;
import android.widget.Toast;

class SupportPaymentClickListener
        implements View.OnClickListener
{
    final OurSupportActivity activity;

    SupportPaymentClickListener(OurSupportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // If no option is checked, tag keeps whatever value it already had, possibly from an
        // earlier click.
        if (this.activity.rbTwo.isChecked()) {
            OurSupportActivity.tag = "TwoThousand";
        } else if (this.activity.rbThree.isChecked()) {
            OurSupportActivity.tag = "ThreeThousand";
        } else if (this.activity.rbFive.isChecked()) {
            OurSupportActivity.tag = "FiveThousand";
        } else if (this.activity.rbTen.isChecked()) {
            OurSupportActivity.tag = "TenThousand";
        }
        // With no billing helper, the click only updates the tag.
        if (this.activity.billingHelper != null) {
            try
            {
                this.activity.billingHelper.launchPurchaseFlow(this.activity, OurSupportActivity.tag, 11269, this.activity.purchaseListener, "payload-string");
            }
            catch (IllegalStateException e)
            {
                Toast.makeText(this.activity, "لطفا چند ثانیه بعد دوباره تلاش کنید", 0).show();
                this.activity.refreshInventory();
            }
        }
    }
}
