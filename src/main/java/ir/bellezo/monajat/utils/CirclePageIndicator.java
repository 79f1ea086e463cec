/*
 * Draws one dot per page of a ViewPager and repaints when the selected page changes. setViewPager
 * must run before anything is drawn. It registers this view as the pager's page-change listener
 * and copies the current item. After that, onPageSelected updates currentPage and invalidates, so
 * onDraw repaints the dots.
 */
package ir.bellezo.monajat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of the bound ViewPager; the current page's dot is dark gray, the others light gray.
 */
public class CirclePageIndicator extends View implements ViewListener {
    ViewPager viewPager;
    int currentPage;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The count is read on every draw, so a change in the adapter's page count shows up at the
        // next repaint.
        int count = viewPager.getAdapter().getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float step = radius * 3;
        // Centres the row of dots. For example, with 3 pages at density 2, radius is 8 and step is
        // 24. The outer centres are then 48 px apart, so the first centre sits at (width - 48) /
        // 2.
        float left = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + step * i, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection repaints the dots; scrolling between pages leaves the old dot marked
        // until the new page is selected.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
