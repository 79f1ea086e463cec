/*
 * Opens the reset confirmation dialog of the SalavatShomarActivity it was built with whenever its
 * view is clicked.
 */
package ir.bellezo.monajat;

import android.view.View;

class ResetButtonListener implements View.OnClickListener {
    final SalavatShomarActivity activity;

    ResetButtonListener(SalavatShomarActivity activity_){
        activity = activity_;

    }


    @Override
    public void onClick(View v) {
        activity.showResetDialog();
    }
}
