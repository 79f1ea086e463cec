/*
 * RecyclerView scroll listener built with a ZiaratAshuraActivity. Scroll-state changes pass to the
 * base class, and per-scroll offsets trigger no work.
 */
package ir.bellezo.monajat;

import android.support.v7.widget.RecyclerView;

class ZiaratScrollListener extends RecyclerView.OnScrollListener {
    final ZiaratAshuraActivity activity;

    ZiaratScrollListener(ZiaratAshuraActivity activity_) {
        super();
        activity = activity_;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
