/*
 * Forwards each click to MyZekrShowActivity.showResetDialog. The reset happens only if the
 * dialog's positive button is pressed.
 */
package ir.bellezo.monajat;

import android.view.View;

class MyZekrResetClickListener
        implements View.OnClickListener
{
    final MyZekrShowActivity activity;

    MyZekrResetClickListener(MyZekrShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.showResetDialog();
    }
}
