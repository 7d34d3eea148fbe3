package app.clean.callback;

import com.yw.clean.App;
import com.yw.clean.ui.ScanActivity;

/**
 * Counts totalSize down from App.cleanedMb with 15 ms sleeps, so it must run off the main thread.
 */
public class ScanProgressRunnable implements Runnable {

    public final ScanActivity activity;

    public ScanProgressRunnable(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.totalSize = App.cleanedMb;
        while (activity.totalSize > 0.0d) {
            // Each step subtracts 1-2. A start of 300 takes 150-300 steps, about 2.3-4.5 s. A
            // start at or below zero sends only message 7.
            activity.totalSize -= Math.random() + 1.0d;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.handler.sendEmptyMessage(284021);
        }
        // The last step can overshoot below zero, hence the reset.
        activity.totalSize = 0.0d;
        activity.handler.sendEmptyMessage(7);
    }
}
