/*
 * Calls increment on the SalavatShomarActivity it was built with each time its view is clicked.
 */
package ir.bellezo.monajat;

import android.view.View;

class ZekrIncrementListener implements View.OnClickListener {

    final SalavatShomarActivity activity;

    ZekrIncrementListener(SalavatShomarActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view) {
        activity.increment();
    }
}
