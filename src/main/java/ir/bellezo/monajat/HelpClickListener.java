/*
 * Click listener that only calls sendEmail() on the HelpActivity it was built with.
 */
package ir.bellezo.monajat;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendEmail();
    }
}
