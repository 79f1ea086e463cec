/*
 * Forwards each click to MyZekrShowActivity.increment, which checks the target, saves and may show
 * the finish dialog.
 */
package ir.bellezo.monajat;

import android.view.View;

class MyZekrCountClickListener
        implements View.OnClickListener
{
    final MyZekrShowActivity activity;

    MyZekrCountClickListener(MyZekrShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.increment();
    }
}
