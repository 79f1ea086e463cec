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

    TextView summaryView;
    MaterialDialog editDialog;
    PrayerDatabase dbHelper;
    AppController appHelper;
    ZekrAdapter owner;
    ZekrRowViews holder;
    int itemLayout;
    Typeface typeface;

    public ZekrAdapter(Context paramContext, int paramInt, List paramList, TextView paramTextView)
    {
        super(paramContext, paramInt, paramList);
        this.itemLayout = paramInt;
        this.context = paramContext;
        this.items = paramList;
        this.dbHelper = new PrayerDatabase(getContext());
        this.summaryView = paramTextView;
        this.appHelper = AppController.getInstance(paramContext);
        this.typeface = Typeface.createFromAsset(paramContext.getAssets(), "fonts/irsans.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        this.owner = this;

        this.holder = null;
        if (convertView == null)
        {
            LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();

            convertView = inflater.inflate(this.itemLayout, parent, false);
            this.holder = new ZekrRowViews();
            this.holder.titleView = ((TextView)convertView.findViewById(R.id.textview_title));
            this.holder.countView = ((TextView)convertView.findViewById(R.id.textview_count));
            this.holder.counterView = ((TextView)convertView.findViewById(R.id.textview_counter));
            this.holder.firstButton = ((Button)convertView.findViewById(R.id.button_delete));
            this.holder.secondButton = ((Button)convertView.findViewById(R.id.button_edit));

            this.holder.titleView.setTypeface(this.typeface);
            this.holder.countView.setTypeface(this.typeface);
            this.holder.counterView.setTypeface(this.typeface);
            this.holder.firstButton.setTypeface(this.typeface);

            this.holder.secondButton.setTypeface(this.typeface);
            convertView.setTag(this.holder);
        }
        else
        {
            this.holder = (ZekrRowViews)convertView.getTag();
        }

        final ZekrItem item = (ZekrItem)this.items.get(position);
        item.getId();
        this.holder.titleView.setText(item.getTitle());
        this.holder.countView.setText("تعداد: " + String.valueOf(item.getCount()));
        this.holder.counterView.setText("فرستاده شده: " + String.valueOf(item.getCounter()));

        this.holder.secondButton.setOnClickListener(new ZekrEditClickListener(this.owner, item));

        this.holder.firstButton.setOnClickListener(new ZekrDeleteClickListener(this, item));

        return convertView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

}
