package ir.bellezo.monajat;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.et;

/**
 * Scroll-state changes go to the superclass; scroll offsets are ignored.
 */
class ZiaratScrollListener extends et {
    final ZiaratAshuraActivity activity;

    ZiaratScrollListener(ZiaratAshuraActivity activity_) {
        super();
        activity = activity_;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {

    }
}
