/*
 * Shows again the add-zekr dialog that was captured when input failed, so the user can re-enter
 * values; on click only the dialog is used, not the parent callback.
 */
package ir.bellezo.monajat;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class RetryClickListener
        implements View.OnClickListener
{
    final AddZekrCallback parent;
    final MaterialDialog dialog;

    RetryClickListener(AddZekrCallback parent, MaterialDialog dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.show();
    }
}
