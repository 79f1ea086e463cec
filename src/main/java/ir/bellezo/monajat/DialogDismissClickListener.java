/*
 * Click listener that closes the MaterialDialog it was built with when the view it is attached to
 * is clicked.
 */
package ir.bellezo.monajat;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    final MaterialDialog dialog;

    DialogDismissClickListener(MainActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
