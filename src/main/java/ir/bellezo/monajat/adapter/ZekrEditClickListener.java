/*
 * Opens the edit dialog for one zekr row, stores it in the adapter's editDialog field and fills
 * its title, count and counter fields with the item's current values. Saving goes to
 * ZekrEditCallback, which receives this listener and so reaches both the adapter and the item.
 */
package ir.bellezo.monajat.adapter;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.font.FontHelper;
import ir.bellezo.monajat.font.FontName;
import ir.bellezo.monajat.model.ZekrItem;

class ZekrEditClickListener
        implements View.OnClickListener
{
    final ZekrAdapter adapter;
    final ZekrItem item;

    ZekrEditClickListener(ZekrAdapter adapter, ZekrItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // show returns the built dialog, so its custom view already exists when the fields are
        // looked up and filled below.
        this.adapter.editDialog = new MaterialDialog.Builder(this.adapter.context).customView(R.layout.zekr_edit_layout, true).contentGravity(this.adapter.appHelper.contentGravity).typeface(FontHelper.getTypeface(FontName.IRANSans, this.adapter.context), FontHelper.getTypeface(FontName.IRANSans, this.adapter.context)).positiveText("ذخیره").onPositive(new ZekrEditCallback(this)).show();


        View view = this.adapter.editDialog.getCustomView();
        EditText txtTitle = (EditText)view.findViewById(R.id.edittext_title);
        EditText txtCount = (EditText)view.findViewById(R.id.edittext_count);
        EditText txtCounter = (EditText)view.findViewById(R.id.edittext_counter);

        // String.valueOf turns a null title into the text "null" instead of throwing.
        txtTitle.setText(String.valueOf(this.item.getTitle()));
        txtCount.setText(String.valueOf(this.item.getCount()));
        txtCounter.setText(String.valueOf(this.item.getCounter()));

        // The typeface is applied to the three fields each time the dialog opens, since every
        // click builds a new dialog.
        txtTitle.setTypeface(this.adapter.typeface);
        txtCount.setTypeface(this.adapter.typeface);
        txtCounter.setTypeface(this.adapter.typeface);
    }
}
