/*
 * Caches the id, title, Arabic, Persian and container views of one prayer row for DoayRoozAdapter,
 * and applies the adapter's typeface to each text view once at creation. A tap opens
 * DoayRoozRamezanShowActivity with the tapped item's id under "ID". The activity is started from
 * the adapter's context, which the constructor replaces with the inflated view's context.
 */
package ir.bellezo.monajat.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bellezo.monajat.DoayRoozRamezanShowActivity;
import ir.bellezo.monajat.R;
import ir.bellezo.monajat.model.DailyPrayerItem;

public class DoayRoozViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
{
    final DoayRoozAdapter adapter;
    public TextView arabicView;
    public TextView idView;
    public TextView persianView;
    public RelativeLayout container;
    public TextView titleView;

    public DoayRoozViewHolder(DoayRoozAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
        this.idView = ((TextView)view.findViewById(R.id.text_view_id));
        this.titleView = ((TextView)view.findViewById(R.id.title));
        this.arabicView = ((TextView)view.findViewById(R.id.tv_arabic_text));
        this.persianView = ((TextView)view.findViewById(R.id.tv_persian_text));
        this.container = ((RelativeLayout)view.findViewById(R.id.container));
        this.idView.setTypeface(adapter.typeface);
        this.arabicView.setTypeface(adapter.typeface);
        this.persianView.setTypeface(adapter.typeface);
        this.titleView.setTypeface(adapter.typeface);
        adapter.context = view.getContext();
    }

    /**
     * Stops any running animation on the row container; DoayRoozAdapter calls this on the holder
     * it last bound when a view is detached.
     */
    public void clearAnimation()
    {
        this.container.clearAnimation();
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.context, DoayRoozRamezanShowActivity.class);
        // The position is read at click time, so inserts or removals since binding still map to
        // the right item.
        intent.putExtra("ID", ((DailyPrayerItem)this.adapter.items.get(getAdapterPosition())).getId());
        this.adapter.context.startActivity(intent);
    }
}
