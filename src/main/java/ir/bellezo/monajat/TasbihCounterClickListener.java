/*
 * Each click on the counter area calls TasbihActivity.incrementCount, which advances, displays and
 * saves the tasbih count.
 */
package ir.bellezo.monajat;

import android.view.View;

class TasbihCounterClickListener implements View.OnClickListener {
    final TasbihActivity activity;
    TasbihCounterClickListener(TasbihActivity activity_){
        activity = activity_;
    }
    @Override
    public void onClick(View v) {

        activity.incrementCount();
    }
}
