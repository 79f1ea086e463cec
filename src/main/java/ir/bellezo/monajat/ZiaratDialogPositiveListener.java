/*
 * Platform dialog click listener that calls cancelDownload on the ZiaratAshuraActivity, whichever
 * button index it receives.
 */
package ir.bellezo.monajat;

import android.content.DialogInterface;

class ZiaratDialogPositiveListener implements DialogInterface.OnClickListener {
    final ZiaratAshuraActivity activity;

    ZiaratDialogPositiveListener(ZiaratAshuraActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelDownload();

    }
}
