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
    private int lastPosition = -1;
    DoayRoozViewHolder holder;
    ArrayList items;
    int position;
    Typeface typeface;

    public DoayRoozAdapter(Context paramContext, ArrayList paramArrayList)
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

    public void bindItem(DoayRoozViewHolder paramDoayRoozViewHolder, int paramInt)
    {
        this.holder = paramDoayRoozViewHolder;
        // Item 31 shows neither title nor number
        if (((DailyPrayerItem)this.items.get(paramInt)).getId() != 31) {
            paramDoayRoozViewHolder.titleView.setText(((DailyPrayerItem)this.items.get(paramInt)).getTitle());
            paramDoayRoozViewHolder.titleView.setVisibility(0);
        } else {
            paramDoayRoozViewHolder.titleView.setVisibility(8);
        }
        if (((DailyPrayerItem)this.items.get(paramInt)).getId() != 31) {
            paramDoayRoozViewHolder.idView.setText("" + ((DailyPrayerItem)this.items.get(paramInt)).getId());
            paramDoayRoozViewHolder.idView.setVisibility(0);
        } else {
            paramDoayRoozViewHolder.idView.setVisibility(8);
        }
        if ((((DailyPrayerItem)this.items.get(paramInt)).getArabicText() != null) && (((DailyPrayerItem)this.items.get(paramInt)).getArabicText().length() > 0))
        {
            paramDoayRoozViewHolder.arabicView.setText(((DailyPrayerItem)this.items.get(paramInt)).getArabicText());
            paramDoayRoozViewHolder.arabicView.setVisibility(0);
        }
        else
        {
            paramDoayRoozViewHolder.arabicView.setVisibility(8);
        }
        if ((((DailyPrayerItem)this.items.get(paramInt)).getPersianText() != null) && (((DailyPrayerItem)this.items.get(paramInt)).getPersianText().length() > 0))
        {
            paramDoayRoozViewHolder.persianView.setText(((DailyPrayerItem)this.items.get(paramInt)).getPersianText());
            paramDoayRoozViewHolder.persianView.setVisibility(0);
        }
        else
        {
            paramDoayRoozViewHolder.persianView.setVisibility(8);
        }
        this.position = paramInt;
        animateItem(paramDoayRoozViewHolder.itemView, paramInt);
    }

    public DoayRoozViewHolder createHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return new DoayRoozViewHolder(this, LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.recycler_item_doay_rooz_ramezan, paramViewGroup, false));
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        bindItem((DoayRoozViewHolder)paramViewHolder, paramInt);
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
