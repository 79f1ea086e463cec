/*
 * Dialog button callback that resets a DayZekrActivity counter to 100. It saves the value under
 * the activity's counterKey, then updates the in-memory count and the on-screen text to match.
 */
package ir.bellezo.monajat;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DayZekrResetDialogCallback implements MaterialDialog.SingleButtonCallback {
    final DayZekrActivity activity;

    DayZekrResetDialogCallback(DayZekrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SharedPreferences.Editor editor = activity.zekrPrefs.edit();
        // The counter is stored as the string "100", not as an int, so readers of counterKey must
        // parse it.
        editor.putString(activity.counterKey, "100");
        // commit() writes synchronously, so the stored value is on disk before the field and view
        // change.
        editor.commit();

        activity.count = 100;
        activity.counterView.setText(activity.count + "");
    }
}
