/*
 * Routes a view click to DayZekrActivity.showResetDialog. The dialog itself, not this listener,
 * decides whether the counter actually resets.
 */
package ir.bellezo.monajat;

import android.view.View;

/**
 * Each click opens the activity's reset dialog.
 */
class DayZekrResetClickListener implements View.OnClickListener {
    final DayZekrActivity activity;

    DayZekrResetClickListener(DayZekrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showResetDialog();
    }
}
