/*
 * Holds the Arabic text, Persian text, container and divider of one ZekrTextAdapter row and styles
 * them once, when the holder is built. Text sizes are read as strings from the adapter's
 * preferences and parsed as floats. Missing values default to 22 for Arabic and 16 for Persian.
 */
package ir.bellezo.monajat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bellezo.monajat.R;

public class ZekrTextViewHolder extends RecyclerView.ViewHolder {

    final ZekrTextAdapter adapter;
    public TextView persianText;
    public TextView arabicText;
    public RelativeLayout container;
    public View divider;

    public ZekrTextViewHolder(ZekrTextAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        arabicText = (TextView) view.findViewById(R.id.tv_arabic_text);
        persianText = (TextView) view.findViewById(R.id.tv_persian_text);
        container = (RelativeLayout) view.findViewById(R.id.container);
        divider = view.findViewById(R.id.divider);

        arabicText.setTypeface(adapter.typeface);
        persianText.setTypeface(adapter.typeface);

        // setTextSize(float) works in scaled pixels, so the default "22" gives 22sp. A stored
        // string that is not a number makes parseFloat throw and the holder is not created.
        arabicText.setTextSize(
                Float.parseFloat(adapter.preferences.getString(adapter.arabicSizeKey, "22")));
        persianText.setTextSize(Float.parseFloat(
                adapter.preferences.getString(adapter.persianSizeKey, "16")));

        // Replaces the adapter's shared context with this view's context, which later binds use
        // for colours and animations.
        adapter.context = view.getContext();
    }

    /**
     * Clears any animation running on the container view.
     */
    public void stopAnimation() {
        container.clearAnimation();
    }

}
