/*
 * Saves the entry from the add-zekr dialog when its save button is pressed. It reads the title and
 * count fields from the dialog's custom view and copies them into the activity's shared model
 * object. It inserts that object into the database, then rebuilds the list adapter from a fresh
 * database read so the new row appears. Invalid input or any exception shows an indefinite
 * Snackbar whose action reopens the same dialog through RetryClickListener.
 */
package ir.bellezo.monajat;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.adapter.ZekrAdapter;

import java.util.List;

class AddZekrCallback
        implements MaterialDialog.SingleButtonCallback
{
    /**
     * The listener that opened the dialog; its activity field gives access to the model, database,
     * list view and empty view.
     */
    final AddZekrClickListener owner;

    AddZekrCallback(AddZekrClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which)
    {
        try
        {
            View view = dialog.getCustomView();

            final EditText txtTitle = (EditText) view.findViewById(R.id.edittext_title);
            final EditText txtCount = (EditText) view.findViewById(R.id.edittext_count);
            txtTitle.setTypeface(this.owner.activity.typeface);
            txtCount.setTypeface(this.owner.activity.typeface);
            // The title must be non-blank after trimming and the count must be non-empty; the
            // count is not trimmed, so a count of only spaces passes here and then fails in
            // parseInt.
            if ((txtTitle.getText().toString() != null) && (!txtTitle.getText().toString().trim().equals("")) && (txtCount.getText().toString() != null) && (!txtCount.getText().toString().equals("")))
            {
                this.owner.activity.model.setTitle(txtTitle.getText().toString().trim());
                // A non-numeric or out-of-int-range count throws NumberFormatException, which the
                // catch below turns into the same retry Snackbar.
                this.owner.activity.model.setCount(Integer.parseInt(txtCount.getText().toString()));
                this.owner.activity.database.insertZekr(this.owner.activity.model);

                // A new adapter over the whole table replaces the old one rather than appending
                // the single inserted row.
                List list = this.owner.activity.database.getZekrs();
                this.owner.activity.adapter = new ZekrAdapter(this.owner.activity, R.layout.my_zekr_item, list, this.owner.activity.emptyView);

                this.owner.activity.listView.setAdapter(this.owner.activity.adapter);

                this.owner.activity.adapter.notifyDataSetChanged();
                // Hidden because the list now holds at least the row just inserted.
                this.owner.activity.emptyView.setVisibility(View.GONE);
            }
            else
            {
                Snackbar.make(this.owner.activity.listView, "اطلاعات به درستی به درستی وارد نشده است", Snackbar.LENGTH_INDEFINITE).setAction("تلاش مجدد", new RetryClickListener(this, dialog)).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Snackbar.make(this.owner.activity.listView, "اطلاعات به درستی به درستی وارد نشده است", Snackbar.LENGTH_INDEFINITE).setAction("تلاش مجدد", new RetryClickListener(this, dialog)).show();
        }
    }
}
