/*
 * Feeds a RecyclerView navigation list whose position 0 is a header image and whose later
 * positions are one button per entry of titles. getItemViewType marks the header with type 0 and
 * rows with type 1. newViewHolder inflates the layout matching that type, and DrawerViewHolder
 * records the type so bindRow can branch on holder.type instead of the position. A row at position
 * p shows titles[p - 1] because the header takes the first slot. Row holders read the typeface
 * loaded in the constructor when they are created.
 */
package ir.bellezo.monajat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.bellezo.monajat.R;

public class DrawerAdapter extends RecyclerView.Adapter {

    Context context;
    Typeface typeface;

    private String[] titles;
    private int headerImageRes;


    public DrawerAdapter(String[] titles, int icon, Context context) {
        this.titles = titles;
        this.headerImageRes = icon;
        this.context = context;
        // Loaded once here; each row holder created with type 1 reads this field in its
        // constructor instead of loading the asset again.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/irsans.ttf");
    }


    private boolean isHeaderPosition(int position) {
        return position == 0;
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the header, so three titles give four items at positions 0 to 3.
        return titles.length + 1;
    }


    @Override
    public int getItemViewType(int position) {
        ///// return item view type: 0 for the header, 1 for a row
        return isHeaderPosition(position) ? 0 : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindRow((DrawerViewHolder) viewHolder, position);
    }


    public void bindRow(DrawerViewHolder holder, int position) {
        // Branches on the type stored in the holder, which matches getItemViewType; a holder at
        // position 2 shows titles[1].
        if (holder.type == 1) {
            ///// normal row view
            holder.rowButton.setText(titles[position - 1]);

        } else {
            ///// header view
            holder.circleImage.setImageResource(headerImageRes);
        }

    }


    public DrawerViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType other than 0 or 1, and that null is what gets returned.
        DrawerViewHolder holder = null;

        /////// create a new holder here for menu row items
        if (viewType == 1) {
            View rowView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.navigation_drawer_row, viewGroup, false);
            holder = new DrawerViewHolder(this, rowView, viewType, context);
        } else if (viewType == 0) {
            /////////////// create a new holder here for header view
            View headerView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.navigation_drawer_header, viewGroup, false);
            holder = new DrawerViewHolder(this, headerView, viewType, context);

        }

        return holder;
    }
}
