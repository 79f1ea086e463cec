/*
 * Sets MainActivity's backPressedOnce flag back to false whenever it is run.
 */
package ir.bellezo.monajat;

class ResetBackPressedRunnable implements Runnable {
    final MainActivity activity;

    ResetBackPressedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
