package ir.bellezo.monajat;

/**
 * When run, this clears the activity's backPressedOnce flag.
 */
class ResetPremiumFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetPremiumFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
