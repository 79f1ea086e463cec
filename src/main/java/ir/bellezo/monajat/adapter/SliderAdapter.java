package ir.bellezo.monajat.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.bellezo.monajat.R;

public class SliderAdapter extends PagerAdapter
{
    int[] imageResIds = { R.drawable.salavat, R.drawable.ramezan };
    LayoutInflater inflater;
    Context context;

    public SliderAdapter(Context paramContext)
    {
        this.context = paramContext;
        this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount()
    {
        return this.imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
    {
        View localView = this.inflater.inflate(R.layout.viewpager_main_slider, paramViewGroup, false);
        ((ImageView)localView.findViewById(R.id.image_view)).setImageResource(this.imageResIds[paramInt]);
        paramViewGroup.addView(localView);
        return localView;
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        return paramView == (LinearLayout)paramObject;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((LinearLayout)object);
    }
}
