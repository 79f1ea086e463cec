/*
 * ViewPager adapter with one page per drawable in imageResIds, so two pages. Each page inflates
 * viewpager_main_slider, sets its image, adds itself to the container and is returned as its own
 * page key, and destroyItem removes that same view.
 */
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
    /**
     * Page count and page order both come from this array; adding a drawable here adds a page.
     */
    int[] imageResIds = { R.drawable.salavat, R.drawable.ramezan };
    LayoutInflater inflater;
    Context context;

    public SliderAdapter(Context context)
    {
        this.context = context;
        this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount()
    {
        return this.imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = this.inflater.inflate(R.layout.viewpager_main_slider, container, false);
        ((ImageView)view.findViewById(R.id.image_view)).setImageResource(this.imageResIds[position]);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Page keys are the inflated views themselves, so an identity comparison matches a page to
        // its key; the cast expects the layout's root to be a LinearLayout.
        return view == (LinearLayout)object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((LinearLayout)object);
    }
}
