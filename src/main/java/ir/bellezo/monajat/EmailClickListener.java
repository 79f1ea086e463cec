/*
 * Forwards each click on the view it is attached to into the owning AboutActivity's sendEmail
 * method, and keeps no state of its own.
 */
package ir.bellezo.monajat;

import android.view.View;

class EmailClickListener implements View.OnClickListener {

    final AboutActivity activity;

    EmailClickListener(AboutActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {

        // send email
        activity.sendEmail();

    }
}
