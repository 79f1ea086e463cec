package ir.bellezo.monajat;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;

class AddZekrClickListener
        implements View.OnClickListener
{
    final MyZekrActivity activity;

    AddZekrClickListener(MyZekrActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected Object clone()
            throws CloneNotSupportedException
    {
        return super.clone();
    }

    @Override
    public void onClick(View view)
    {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.customView(R.layout.zekr_add_layout, true);
        builder.a(this.activity.settings.dialogTheme);
        builder.a(FontHelper.getFont(FontName.IRANSans, this.activity), FontHelper.getFont(FontName.IRANSans, this.activity));
        builder.a("ذخیره");
        builder.a(new AddZekrCallback(this));
        builder.c();
    }
}
