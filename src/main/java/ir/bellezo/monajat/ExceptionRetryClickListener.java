/*
 * Restarts the app at SplashActivity when clicked. The flags start it in a new task and clear the
 * current task, so the error screen and everything beneath it are removed from the back stack.
 */
package ir.bellezo.monajat;

import android.content.Intent;
import android.view.View;

class ExceptionRetryClickListener implements View.OnClickListener {
    final ExceptionActivity activity;

    ExceptionRetryClickListener(ExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
