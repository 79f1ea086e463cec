/*
 * Scrolls five horizontal scroll views fully to their right edge, one after another, when run.
 * fullScroll measures the child's current width, so it has an effect only after those views have
 * been laid out. Holding the views as fields lets the scroll be deferred until then.
 */
package ir.bellezo.monajat;

import android.widget.HorizontalScrollView;

class ScrollToEndRunnable implements Runnable {
    final MainActivity activity;
    final HorizontalScrollView firstScroll;
    final HorizontalScrollView secondScroll;
    final HorizontalScrollView thirdScroll;
    final HorizontalScrollView fourthScroll;
    final HorizontalScrollView fifthScroll;

    ScrollToEndRunnable(MainActivity activity,
                        HorizontalScrollView firstScroll,
                        HorizontalScrollView secondScroll,
                        HorizontalScrollView thirdScroll,
                        HorizontalScrollView fourthScroll,
                        HorizontalScrollView fifthScroll) {
        this.activity = activity;
        this.firstScroll = firstScroll;
        this.secondScroll = secondScroll;
        this.thirdScroll = thirdScroll;
        this.fourthScroll = fourthScroll;
        this.fifthScroll = fifthScroll;
    }

    @Override
    public void run() {
        // FOCUS_RIGHT scrolls to the far right end of the content and also moves focus to the
        // rightmost focusable child, if there is one.
        firstScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        secondScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        thirdScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        fourthScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        fifthScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }
}
