/*
 * RecyclerView adapter that shows the title of each AmalItem in a list, using a font loaded from
 * the asset "fonts/irsans.ttf". Each bound row slides in from below when its position is past the
 * last one bound, and from above otherwise, so the direction follows the scroll. AmalViewHolder
 * builds the row views and handles taps. The adapter keeps the most recently bound holder and
 * position in fields.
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
import ir.bellezo.monajat.model.AmalItem;

import java.util.ArrayList;

public class AmalAdapter
        extends RecyclerView.Adapter
        implements View.OnAttachStateChangeListener
{
    Context context;
    /**
     * Starts at -1 so the first bound row, at position 0 or above, uses the bottom-up animation.
     */
    private int lastPosition = -1;
    AmalViewHolder holder;
    /**
     * Raw list; each element is cast to AmalItem when read.
     */
    ArrayList items;
    int position;
    Typeface typeface;

    public AmalAdapter(Context context, ArrayList items)
    {
        this.items = items;
        this.context = context;
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/irsans.ttf");
    }

    private void animateItem(View view, int position)
    {
        // Example: binding position 5 after 4 plays up_from_bottom; binding 3 right after that
        // plays down_from_top.
        view.startAnimation(AnimationUtils.loadAnimation(this.context, position > this.lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top));
        this.lastPosition = position;
    }

    public void bindItem(AmalViewHolder holder, int position)
    {
        // Only the latest bound holder is kept, so this field follows binding order rather than
        // any particular on-screen row.
        this.holder = holder;
        holder.titleView.setText(((AmalItem)this.items.get(position)).getTitle());
        this.position = position;
        animateItem(holder.itemView, position);
    }

    public AmalViewHolder createHolder(ViewGroup parent, int viewType)
    {
        return new AmalViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_amal, parent, false));
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((AmalViewHolder)holder, position);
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
        // Acts on the most recently bound holder, not on a holder looked up from the detached
        // view.
        this.holder.clearAnimation();
    }
}
