package ir.bellezo.monajat;

import android.view.View;

/**
 * Forwards taps to SalavatActivity.increment.
 */
class ZekrIncrementListener implements View.OnClickListener {

    final SalavatActivity activity;

    ZekrIncrementListener(SalavatActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view) {
        activity.increment();
    }
}
