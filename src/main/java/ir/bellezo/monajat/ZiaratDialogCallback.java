/*
 * Dialog button callback for ZiaratAshuraActivity. It dismisses the dialog first and only then
 * calls startDownload on the activity, so the dialog is gone before the download begins.
 */
package ir.bellezo.monajat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ZiaratDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ZiaratAshuraActivity activity;

    ZiaratDialogCallback(final ZiaratAshuraActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        activity.startDownload();

    }
}
