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
    private int lastPosition = -1;
    AmalViewHolder holder;
    ArrayList items;
    int position;
    Typeface typeface;

    public AmalAdapter(Context paramContext, ArrayList paramArrayList)
    {
        this.items = paramArrayList;
        this.context = paramContext;
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/irsans.ttf");
    }

    private void animateItem(View paramView, int paramInt)
    {
        paramView.startAnimation(AnimationUtils.loadAnimation(this.context, paramInt > this.lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top));
        this.lastPosition = paramInt;
    }

    public void bindItem(AmalViewHolder paramAmalViewHolder, int paramInt)
    {
        this.holder = paramAmalViewHolder;
        paramAmalViewHolder.titleView.setText(((AmalItem)this.items.get(paramInt)).getTitle());
        this.position = paramInt;
        animateItem(paramAmalViewHolder.itemView, paramInt);
    }

    public AmalViewHolder createHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return new AmalViewHolder(this, LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.recycler_item_amal, paramViewGroup, false));
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        bindItem((AmalViewHolder)paramViewHolder, paramInt);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return createHolder(paramViewGroup, paramInt);
    }

    @Override
    public void onViewAttachedToWindow(View paramView) {}

    @Override
    public void onViewDetachedFromWindow(View paramView)
    {
        this.holder.clearAnimation();
    }
}
