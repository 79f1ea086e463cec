/*
 * When the dialog's button is pressed, opens MyZekrActivity and finishes the current show
 * activity, so the zekr screen does not stay on the back stack under the list.
 */
package ir.bellezo.monajat;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ReturnToListCallback
        implements MaterialDialog.SingleButtonCallback
{
    final MyZekrShowActivity activity;

    ReturnToListCallback(MyZekrShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which)
    {
        Intent intent = new Intent(this.activity, MyZekrActivity.class);
        this.activity.startActivity(intent);

        this.activity.finish();
    }
}
