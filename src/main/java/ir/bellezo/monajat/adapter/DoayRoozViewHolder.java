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

    public DoayRoozViewHolder(DoayRoozAdapter paramDoayRoozAdapter, View paramView)
    {
        super(paramView);
        this.adapter = paramDoayRoozAdapter;
        paramView.setOnClickListener(this);
        this.idView = ((TextView)paramView.findViewById(R.id.text_view_id));
        this.titleView = ((TextView)paramView.findViewById(R.id.title));
        this.arabicView = ((TextView)paramView.findViewById(R.id.tv_arabic_text));
        this.persianView = ((TextView)paramView.findViewById(R.id.tv_persian_text));
        this.container = ((RelativeLayout)paramView.findViewById(R.id.container));
        this.idView.setTypeface(paramDoayRoozAdapter.typeface);
        this.arabicView.setTypeface(paramDoayRoozAdapter.typeface);
        this.persianView.setTypeface(paramDoayRoozAdapter.typeface);
        this.titleView.setTypeface(paramDoayRoozAdapter.typeface);
        paramDoayRoozAdapter.context = paramView.getContext();
    }

    public void clearAnimation()
    {
        this.container.clearAnimation();
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.adapter.context, DoayRoozRamezanShowActivity.class);
        localIntent.putExtra("ID", ((DailyPrayerItem)this.adapter.items.get(getAdapterPosition())).getId());
        this.adapter.context.startActivity(localIntent);
    }
}
