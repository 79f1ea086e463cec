/*
 * Routes a view click straight to DayZekrActivity.decrementCounter. The only state it keeps is the
 * activity reference given at construction.
 */
package ir.bellezo.monajat;

import android.view.View;

/**
 * Each click decrements the activity's zekr counter.
 */
class DayZekrCountClickListener implements View.OnClickListener {
    final DayZekrActivity activity;

    DayZekrCountClickListener(DayZekrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.decrementCounter();
    }
}
