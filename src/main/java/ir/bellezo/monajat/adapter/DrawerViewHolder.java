/*
 * Holds the views of one navigation drawer item and turns row taps into screen changes. The
 * constructor looks up either the row button (type 1) or the header image (type 0). Only the row
 * button gets the adapter's shared typeface and this holder as its click listener, so the header
 * never reaches onClick. On a click the adapter position picks the activity to start, and the menu
 * is then closed through the adapter's context cast to MainActivity.
 */
package ir.bellezo.monajat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rey.material.widget.Button;

import ir.bellezo.monajat.AboutActivity;
import ir.bellezo.monajat.HelpActivity;
import ir.bellezo.monajat.MainActivity;
import ir.bellezo.monajat.R;
import ir.bellezo.monajat.SettingActivity;

public class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final DrawerAdapter adapter;
    int type;
    Button rowButton;
    ImageView circleImage;
    Context context;

    public DrawerViewHolder(DrawerAdapter adapter, View itemView, int type, Context context) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;

        if (type == 1) {
            ////// an item view

            rowButton = (Button) itemView.findViewById(R.id.rowText);
            rowButton.setTypeface(adapter.typeface);

            // Clicks reach onClick only through this button, so only rows react to taps.
            rowButton.setOnClickListener(this);
            this.type = 1;
        } else {
            ///// header view

            circleImage = (ImageView) itemView.findViewById(R.id.circleView);
            this.type = 0;
        }
    }


    ////// on row click
    @Override
    public void onClick(View v) {

        // Positions follow DrawerAdapter's layout, where 0 is the header: position 1 (the first
        // title) opens settings, 2 opens help and 3 opens about. Any other position starts
        // nothing, but the menu is still closed below.
        switch (getAdapterPosition()) {
            case 1:
                Intent settingsIntent = new Intent(this.adapter.context, SettingActivity.class);
                context.startActivity(settingsIntent);
                break;

            case 2:
                Intent help = new Intent(this.adapter.context, HelpActivity.class);
                context.startActivity(help);
                break;

            case 3:
                Intent about = new Intent(this.adapter.context, AboutActivity.class);
                context.startActivity(about);
                break;
        }

        ((MainActivity) this.adapter.context).closeMenu();

    }

}
