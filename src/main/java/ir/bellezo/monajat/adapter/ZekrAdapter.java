/*
 * ListView adapter for ZekrItem rows showing title, target count and sent counter in an asset
 * font, with per-row edit and delete buttons. Rows are inflated once and their views cached in a
 * ZekrRowViews tag, then refilled from the item at that position on every getView. The edit
 * listener opens a dialog stored in editDialog. The adapter also holds a PrayerDatabase, the empty
 * view and the AppController for the row listeners to use.
 */
package ir.bellezo.monajat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.database.PrayerDatabase;
import ir.bellezo.monajat.model.ZekrItem;
import ir.bellezo.monajat.utils.AppController;

import java.util.List;

public class ZekrAdapter
        extends ArrayAdapter
{
    Context context;
    List items = null;

    TextView emptyView;
    MaterialDialog editDialog;
    PrayerDatabase dbHelper;
    AppController appHelper;
    /**
     * Set to this on each getView call and handed to the edit listener.
     */
    ZekrAdapter owner;
    /**
     * Reassigned on every getView, so it refers to the row most recently built or refilled.
     */
    ZekrRowViews holder;
    int itemLayout;
    Typeface typeface;

    public ZekrAdapter(Context context, int itemLayout, List items, TextView emptyView)
    {
        super(context, itemLayout, items);
        this.itemLayout = itemLayout;
        this.context = context;
        this.items = items;
        this.dbHelper = new PrayerDatabase(getContext());
        this.emptyView = emptyView;
        this.appHelper = AppController.getInstance(context);
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/irsans.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        this.owner = this;

        this.holder = null;
        if (convertView == null)
        {
            // The context must be an Activity, because the inflater is taken from it; any other
            // Context type fails this cast.
            LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();

            convertView = inflater.inflate(this.itemLayout, parent, false);
            this.holder = new ZekrRowViews();
            this.holder.titleView = ((TextView)convertView.findViewById(R.id.textview_title));
            this.holder.countView = ((TextView)convertView.findViewById(R.id.textview_count));
            this.holder.counterView = ((TextView)convertView.findViewById(R.id.textview_counter));
            this.holder.deleteButton = ((Button)convertView.findViewById(R.id.button_delete));
            this.holder.editButton = ((Button)convertView.findViewById(R.id.button_edit));

            this.holder.titleView.setTypeface(this.typeface);
            this.holder.countView.setTypeface(this.typeface);
            this.holder.counterView.setTypeface(this.typeface);
            this.holder.deleteButton.setTypeface(this.typeface);

            this.holder.editButton.setTypeface(this.typeface);
            // Keeping the cached views on the row lets a recycled convertView skip the
            // findViewById calls on later binds.
            convertView.setTag(this.holder);
        }
        else
        {
            this.holder = (ZekrRowViews)convertView.getTag();
        }

        final ZekrItem item = (ZekrItem)this.items.get(position);
        this.holder.titleView.setText(item.getTitle());
        // Example: an item with count 100 and counter 33 shows the two prefixed labels ending in
        // "100" and "33".
        this.holder.countView.setText("تعداد: " + String.valueOf(item.getCount()));
        this.holder.counterView.setText("فرستاده شده: " + String.valueOf(item.getCounter()));

        // New listeners are created on every bind, so a recycled row's buttons act on the item now
        // shown rather than on the one it showed before.
        this.holder.editButton.setOnClickListener(new ZekrEditClickListener(this.owner, item));

        this.holder.deleteButton.setOnClickListener(new ZekrDeleteClickListener(this, item));

        return convertView;
    }

}
