package ir.bellezo.monajat;

import android.content.Context;
import android.content.Intent;

/**
 * Opens ExceptionActivity in a fresh task after an uncaught exception, then ends the crashed process.
 */
class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    final Context context;

    ExceptionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intent intent = new Intent(context, ExceptionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
