/*
 * Extends RecyclerView so that vertical flings are slowed, while the horizontal velocity passes
 * through unchanged.
 */
package ir.bellezo.monajat.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Only the single-argument constructor sets this; it stays null when the view is built from
     * attributes.
     */
    Context context;
    public CustomRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Halves the vertical fling velocity
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The compound assignment truncates back to int, so 1001 becomes 500 and -3 becomes -1.
        velocityY *= 0.5;
        return super.fling(velocityX, velocityY);
    }


}
