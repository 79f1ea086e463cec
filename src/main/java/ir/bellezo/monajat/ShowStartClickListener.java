package ir.bellezo.monajat;

import android.view.View;

class ShowStartClickListener
        implements View.OnClickListener
{
    final MyZekrShowActivity activity;

    ShowStartClickListener(MyZekrShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.increment();
    }
}
