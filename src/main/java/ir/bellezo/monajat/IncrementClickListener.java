/*
 * Turns each click on its view into a call to increment on the SalavatShomarActivity passed in at
 * construction.
 */
package ir.bellezo.monajat;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
    final SalavatShomarActivity activity;

    IncrementClickListener(SalavatShomarActivity activity_){
        activity = activity_;
    }


    @Override
    public void onClick(View v) {
        activity.increment();
    }
}
