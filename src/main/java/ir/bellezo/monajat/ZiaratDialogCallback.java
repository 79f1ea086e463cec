package ir.bellezo.monajat;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

class ZiaratDialogCallback implements v {
    final ZiaratAshuraActivity activity;

    ZiaratDialogCallback(final ZiaratAshuraActivity activity_) {
        activity = activity_;
    }

    @Override
    public void a(h materialDialog, c dialogAction) {
        // Dismisses the dialog before starting the download.
        materialDialog.dismiss();
        activity.startDownload();

    }
}
