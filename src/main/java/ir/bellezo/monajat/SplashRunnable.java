/*
 * Ends the splash screen by starting MainActivity and then finishing the SplashActivity, so back
 * navigation does not return to it.
 */
package ir.bellezo.monajat;

import android.content.Intent;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity_){
        activity = activity_;
    }

    @Override
    public void run() {

        // Start the main activity
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);

        // close this activity
        activity.finish();
    }
}
