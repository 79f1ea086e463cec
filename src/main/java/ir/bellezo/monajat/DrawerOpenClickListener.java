/*
 * Click listener that opens the MainActivity navigation drawer through the drawerLayout field the
 * activity exposes.
 */
package ir.bellezo.monajat;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes Gravity.RIGHT to the drawer layout's openDrawer method.
        activity.drawerLayout.openDrawer(Gravity.RIGHT);
    }
}
