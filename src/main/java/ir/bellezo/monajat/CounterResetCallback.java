/*
 * Resets a shown zekr's progress to zero when the dialog's button is confirmed. It persists the
 * reset through the activity's dao, then updates the activity's own counter field and the
 * on-screen text, so all three agree.
 */
package ir.bellezo.monajat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CounterResetCallback
        implements MaterialDialog.SingleButtonCallback
{
    final MyZekrShowActivity activity;

    CounterResetCallback(MyZekrShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which)
    {
        this.activity.zekr.setCounter(0);
        this.activity.dao.updateZekr(this.activity.zekr);
        this.activity.counter = 0;

        this.activity.counterView.setText("" + this.activity.counter);
    }
}
