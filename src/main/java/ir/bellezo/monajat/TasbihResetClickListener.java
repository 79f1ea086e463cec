/*
 * Clicks on the reset floating button open TasbihActivity's yes/no reset dialog through
 * showResetDialog.
 */
package ir.bellezo.monajat;

import android.view.View;

class TasbihResetClickListener implements View.OnClickListener {
    final TasbihActivity activity;

    TasbihResetClickListener(TasbihActivity activity_){
        activity = activity_;
    }


    @Override
    public void onClick(View v) {
        activity.showResetDialog();
    }
}
