/*
 * Holds the title view of one Namaz row and opens NamazShowActivity when any part of the row is
 * tapped. The selected entry's id is passed under the "ID" extra.
 */
package ir.bellezo.monajat.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bellezo.monajat.NamazShowActivity;
import ir.bellezo.monajat.R;
import ir.bellezo.monajat.model.Namaz;

public class NamazViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final NamazListAdapter adapter;

    public RelativeLayout container;
    public TextView titleView;


    public NamazViewHolder(NamazListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        // The whole item view is the click target, not only the title text.
        view.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.text_view_title);
        titleView.setTypeface(adapter.typeface);

        // Overwrites the adapter's shared context with this view's context; onClick then starts
        // the activity from it.
        adapter.context = view.getContext();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, NamazShowActivity.class);
        // The "ID" extra carries the Namaz id of the items entry selected by getAdapterPosition().
        intent.putExtra("ID", ((Namaz) adapter.items.get(getAdapterPosition())).getId());
        this.adapter.context.startActivity(intent);
    }


    public void stopAnimation() {
        container.clearAnimation();
    }

}
