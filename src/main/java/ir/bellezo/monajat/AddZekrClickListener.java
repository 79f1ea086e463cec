/*
 * Opens the add-zekr dialog when its view is clicked, using the activity's content gravity and the
 * IRANSans typeface for title and content. Saving is handed to AddZekrCallback, which receives
 * this listener so it can reach the activity.
 */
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
    public void onClick(View view)
    {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        // The second argument wraps the custom layout in a scroll view.
        builder.customView(R.layout.zekr_add_layout, true);
        builder.contentGravity(this.activity.appHelper.contentGravity);
        builder.typeface(FontHelper.getTypeface(FontName.IRANSans, this.activity), FontHelper.getTypeface(FontName.IRANSans, this.activity));
        builder.positiveText("ذخیره");
        builder.onPositive(new AddZekrCallback(this));
        builder.show();
    }
}
