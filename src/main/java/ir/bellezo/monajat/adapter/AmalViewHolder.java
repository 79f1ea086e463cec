package ir.bellezo.monajat.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bellezo.monajat.AmalShowActivity;
import ir.bellezo.monajat.R;
import ir.bellezo.monajat.model.AmalItem;

public class AmalViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
{
    final AmalAdapter adapter;
    public RelativeLayout container;
    public TextView titleView;

    public AmalViewHolder(AmalAdapter paramAmalAdapter, View paramView)
    {
        super(paramView);
        this.adapter = paramAmalAdapter;
        paramView.setOnClickListener(this);
        this.titleView = ((TextView)paramView.findViewById(R.id.text_view_title));
        this.titleView.setTypeface(paramAmalAdapter.typeface);
        paramAmalAdapter.context = paramView.getContext();
    }

    public void clearAnimation()
    {
        this.container.clearAnimation();
    }

    @Override
    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.adapter.context, AmalShowActivity.class);
        localIntent.putExtra("ID", ((AmalItem)this.adapter.items.get(getAdapterPosition())).getId());
        this.adapter.context.startActivity(localIntent);
    }
}
