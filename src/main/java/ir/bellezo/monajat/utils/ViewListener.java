package ir.bellezo.monajat.utils;

import android.support.v4.view.ViewPager;

/**
 * Declares no members of its own; it only extends ViewPager.OnPageChangeListener.
 */
public interface ViewListener extends ViewPager.OnPageChangeListener {
}
