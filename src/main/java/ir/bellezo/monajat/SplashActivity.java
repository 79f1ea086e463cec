/*
 * Shows the splash layout and posts SplashRunnable, delayed, to a Handler created in onCreate on
 * the main thread.
 */
package ir.bellezo.monajat;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher screen; SplashRunnable opens MainActivity after SPLASH_TIME ms.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * The delay is in milliseconds, so 2000 keeps the splash layout up for two seconds before
     * SplashRunnable runs.
     */
    private static int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new SplashRunnable(this), SPLASH_TIME);
    }
}
