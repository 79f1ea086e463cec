/*
 * Dialog button callback that resets a SalavatShomarActivity counter. It commits a clear of every
 * entry in the activity's counterPrefs, sets count back to 0 and shows "0" in counterView.
 */
package ir.bellezo.monajat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ResetDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SalavatShomarActivity activity;

    ResetDialogCallback(SalavatShomarActivity activity_) {
        activity = activity_;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.counterPrefs.edit().clear().commit();
        activity.count = 0;
        activity.counterView.setText("" + activity.count);
    }
}
