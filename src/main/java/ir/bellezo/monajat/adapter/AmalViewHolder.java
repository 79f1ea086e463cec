/*
 * Holds a row's title view for AmalAdapter and opens AmalShowActivity for the tapped item, passing
 * the item's id as "ID". The constructor also replaces the adapter's context with the inflated
 * view's context, which the click handler then uses to start the activity.
 */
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

    public AmalViewHolder(AmalAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
        this.titleView = ((TextView)view.findViewById(R.id.text_view_title));
        this.titleView.setTypeface(adapter.typeface);
        adapter.context = view.getContext();
    }

    public void clearAnimation()
    {
        this.container.clearAnimation();
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.context, AmalShowActivity.class);
        // getAdapterPosition gives the row's position at click time, so changes to the list since
        // binding still map to the right item.
        intent.putExtra("ID", ((AmalItem)this.adapter.items.get(getAdapterPosition())).getId());
        this.adapter.context.startActivity(intent);
    }
}
