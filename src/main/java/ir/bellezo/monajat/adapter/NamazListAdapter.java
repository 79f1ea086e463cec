/*
 * Lists Namaz entries as title rows in a RecyclerView; newViewHolder inflates recycler_item_namaz
 * and bindItem fills it. Binding records the holder and the position bound last, then slides the
 * row in. The slide direction comes from comparing that position with the one animated before it.
 * NamazViewHolder reads context, items and typeface from this adapter, and when it is built it
 * replaces context with its own view's context.
 */
package ir.bellezo.monajat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.bellezo.monajat.R;
import ir.bellezo.monajat.model.Namaz;

import java.util.ArrayList;

public class NamazListAdapter extends RecyclerView.Adapter implements View.OnAttachStateChangeListener {

    Context context;
    /**
     * Untyped list; bindItem and NamazViewHolder.onClick cast each element to Namaz.
     */
    ArrayList items;


    /**
     * Most recently bound holder; onViewDetachedFromWindow acts only on this one, whatever view is
     * passed in.
     */
    NamazViewHolder currentHolder;
    Typeface typeface;
    int position;


    public NamazListAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/irsans.ttf");
    }


    /*** Animations***/
    private int lastPosition = -1;

    /**
     * While scrolling down, positions increase: binding 5 after 4 uses up_from_bottom. Binding 3
     * after 5, or binding the same position again, uses down_from_top.
     */
    private void animateItem(View view, int position) {
        Animation anim = AnimationUtils.loadAnimation(this.context,
                position > lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top);

        view.startAnimation(anim);
        this.lastPosition = position;
    }


    @Override
    public int getItemCount() {
        // The header-free count: one row per Namaz, and zero rows for an empty list.
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NamazViewHolder) holder, position);
    }


    public void bindItem(NamazViewHolder holder, int position) {
        currentHolder = holder;
        holder.titleView.setText(((Namaz) items.get(position)).getTitle());
        this.position = position;
        animateItem(currentHolder.itemView, position);
    }


    public NamazViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_namaz, parent, false);

        //// create a new view holder
        return new NamazViewHolder(this, view);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
    }


    @Override
    public void onViewDetachedFromWindow(View v) {
        currentHolder.stopAnimation();
    }
}
