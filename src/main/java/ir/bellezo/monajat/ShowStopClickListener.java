package ir.bellezo.monajat;

import android.view.View;

class ShowStopClickListener
        implements View.OnClickListener
{
    final MyZekrShowActivity activity;

    ShowStopClickListener(MyZekrShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.showResetDialog();
    }
}
