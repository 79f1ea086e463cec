/*
 * Positive-button callback of the manual reset dialog opened by TasbihActivity.showResetDialog. It
 * zeroes count and zekrCount and commits "0" under the "ct" key of counterPrefs. The display goes
 * back to the first phrase, with its target of 34 and a per-phrase count of 0.
 */
package ir.bellezo.monajat;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class TasbihDialogResetCallback implements MaterialDialog.SingleButtonCallback {

    final TasbihActivity activity;

    TasbihDialogResetCallback(TasbihActivity activity_){
        activity = activity_;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.zekrCount = 0;
        activity.count = 0;

        SharedPreferences.Editor editor = activity.counterPrefs.edit();
        editor.putString("ct", "0");
        editor.commit();

        activity.zekrCountText.setText("" + activity.count);
        activity.titleText.setText("الله اکبر");
        activity.tasbihCountText.setText("34");
    }
}
