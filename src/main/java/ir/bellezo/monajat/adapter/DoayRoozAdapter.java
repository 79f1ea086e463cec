/*
 * RecyclerView adapter for a list of DailyPrayerItem rows. Each row shows a numbered title plus
 * optional Arabic and Persian text, in a font loaded from assets. Bound rows animate in from below
 * or above depending on whether their position is past the last one bound, and DoayRoozViewHolder
 * opens the item on tap. Every part's visibility is set explicitly on each bind, because recycled
 * holders keep whatever state a previous item left.
 */
package ir.bellezo.monajat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.model.DailyPrayerItem;

import java.util.ArrayList;

public class DoayRoozAdapter
        extends RecyclerView.Adapter
        implements View.OnAttachStateChangeListener
{
    Context context;
    /**
     * -1 makes the first bind use the bottom-up animation.
     */
    private int lastPosition = -1;
    DoayRoozViewHolder holder;
    ArrayList items;
    int position;
    Typeface typeface;

    public DoayRoozAdapter(Context context, ArrayList items)
    {
        this.items = items;
        this.context = context;
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/irsans.ttf");
    }

    private void animateItem(View view, int position)
    {
        // Example: positions bound in order 0, 1, 2 slide up; scrolling back so that 1 is bound
        // after 2 makes it slide down.
        view.startAnimation(AnimationUtils.loadAnimation(this.context, position > this.lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top));
        this.lastPosition = position;
    }

    public void bindItem(DoayRoozViewHolder holder, int position)
    {
        // Only the latest holder is kept; onViewDetachedFromWindow clears the animation on this
        // one.
        this.holder = holder;
        // Item 31 shows neither title nor number
        if (((DailyPrayerItem)this.items.get(position)).getId() != 31) {
            holder.titleView.setText(((DailyPrayerItem)this.items.get(position)).getTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // The stored id itself is shown as the row number, so numbering follows ids rather than
        // list position.
        if (((DailyPrayerItem)this.items.get(position)).getId() != 31) {
            holder.idView.setText("" + ((DailyPrayerItem)this.items.get(position)).getId());
            holder.idView.setVisibility(View.VISIBLE);
        } else {
            holder.idView.setVisibility(View.GONE);
        }
        // A null or empty Arabic text hides the view instead of leaving a blank line; for example,
        // an item with only Persian text shows title, number and the Persian line.
        if ((((DailyPrayerItem)this.items.get(position)).getArabicText() != null) && (((DailyPrayerItem)this.items.get(position)).getArabicText().length() > 0))
        {
            holder.arabicView.setText(((DailyPrayerItem)this.items.get(position)).getArabicText());
            holder.arabicView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.arabicView.setVisibility(View.GONE);
        }
        // Same rule as the Arabic text, applied to the Persian view.
        if ((((DailyPrayerItem)this.items.get(position)).getPersianText() != null) && (((DailyPrayerItem)this.items.get(position)).getPersianText().length() > 0))
        {
            holder.persianView.setText(((DailyPrayerItem)this.items.get(position)).getPersianText());
            holder.persianView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.persianView.setVisibility(View.GONE);
        }
        this.position = position;
        // Runs on every bind, including rebinds while scrolling, and updates lastPosition for the
        // next comparison.
        animateItem(holder.itemView, position);
    }

    public DoayRoozViewHolder createHolder(ViewGroup parent, int viewType)
    {
        return new DoayRoozViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_doay_rooz_ramezan, parent, false));
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((DoayRoozViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(View view) {}

    @Override
    public void onViewDetachedFromWindow(View view)
    {
        this.holder.clearAnimation();
    }
}
