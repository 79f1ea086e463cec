package ir.bellezo.monajat;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

/**
 * Restores default settings through SettingActivity.resetSettings.
 */
class SettingResetDialogCallback implements v {
    final SettingActivity activity;

    SettingResetDialogCallback(SettingActivity activity_){
        activity = activity_;

    }

    @Override
    public void a(h dialog, c which) {

        activity.resetSettings();
    }
}
