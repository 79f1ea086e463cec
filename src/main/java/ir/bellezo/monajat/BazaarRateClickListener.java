/*
 * Handles a click by checking whether the com.farsitel.bazaar package is installed. If it is, it
 * opens that app on this app's details page through an ACTION_EDIT intent bound to that package.
 * Otherwise it shows a short toast.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class BazaarRateClickListener implements View.OnClickListener {
    final MainActivity activity;

    BazaarRateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isInstalled = activity.isPackageInstalled("com.farsitel.bazaar");

        if (isInstalled) {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=ir.bellezo.monajat"));
            intent.setPackage("com.farsitel.bazaar");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "برای استفاده از قسمت نظر ها و پیشنهاد ها، برنامه بازار را بر روی گوشی خود نصب کنید.", Toast.LENGTH_SHORT).show();
        }
    }
}
