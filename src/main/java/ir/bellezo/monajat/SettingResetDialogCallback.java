/*
 * Positive-button callback for the settings reset dialog. Each press runs
 * SettingActivity.resetSettings, which writes the default preferences and refreshes the on-screen
 * controls.
 */
package ir.bellezo.monajat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SettingResetDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SettingActivity activity;

    SettingResetDialogCallback(SettingActivity activity_){
        activity = activity_;

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

        activity.resetSettings();
    }
}
