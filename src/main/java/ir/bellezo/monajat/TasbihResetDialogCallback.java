package ir.bellezo.monajat;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;


/**
 * Used by the cycle-complete dialog. It persists 0 first, then restores the first phrase and
 * target 34, the same state updateZekrTitle gives for count 0.
 */
class TasbihResetDialogCallback implements v {
    final TasbihActivity activity;

    TasbihResetDialogCallback(TasbihActivity activity_){
        activity = activity_;
    }


    @Override
    public void a(h materialDialog, c dialogAction) {

        SharedPreferences.Editor editor = activity.counterPrefs.edit();
        editor.putString("ct", "0");
        editor.commit();

        activity.count = 0;
        activity.zekrCount = 0;
        activity.titleText.setText("الله اکبر");
        activity.tasbihCountText.setText("34");
        activity.zekrCountText.setText("" + activity.zekrCount);

    }
}
