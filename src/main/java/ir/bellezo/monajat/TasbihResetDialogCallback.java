/*
 * Positive-button callback of the non-cancelable dialog TasbihActivity shows once count reaches
 * 100. It commits "0" under "ct" before zeroing count and zekrCount. It then shows the first
 * phrase with target 34 and a per-phrase count of 0.
 */
package ir.bellezo.monajat;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


class TasbihResetDialogCallback implements MaterialDialog.SingleButtonCallback {
    final TasbihActivity activity;

    TasbihResetDialogCallback(TasbihActivity activity_){
        activity = activity_;
    }


    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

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
