package ir.bellezo.monajat;

import android.app.Application;

/**
 * Installs ExceptionHandler once per process, so a crash in any screen, restored or not, opens
 * ExceptionActivity.
 */
public class MonajatApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }
}
