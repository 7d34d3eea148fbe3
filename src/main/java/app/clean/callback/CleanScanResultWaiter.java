/*
 * Drives item-by-item removal on CleanScanResultActivity through two action codes. Action 0
 * sleeps, so it must run off the main thread. It keeps posting an action-1 runnable to the main
 * handler until cleanFiles is empty, then shows the result. Action 1, or any nonzero code, removes
 * adapter position 0 on the main thread with a CleanScanResultLogListener.
 */
package app.clean.callback;

import app.lifecycle.MainHandler;

import com.yw.clean.ui.CleanScanResultActivity;

public final class CleanScanResultWaiter implements Runnable {
    public final int action;
    public final CleanScanResultActivity activity;

    public CleanScanResultWaiter(CleanScanResultActivity cleanScanResultActivity, int action) {
        this.action = action;
        this.activity = cleanScanResultActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                CleanScanResultActivity cleanScanResultActivity = this.activity;
                // Removes the first item on the main thread once per second until none are left
                while (cleanScanResultActivity.cleanFiles.size() > 0) {
                    MainHandler.handler.postDelayed(new CleanScanResultWaiter(cleanScanResultActivity, 1), 0L);
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called directly on the looping thread after the loop. If the list is already
                // empty at the start, the loop is skipped and control comes straight here.
                cleanScanResultActivity.showResult();
                return;
            }
            default: {
                CleanScanResultActivity cleanScanResultActivity2 = this.activity;
                cleanScanResultActivity2.resultAdapter.removeItem(0, new CleanScanResultLogListener(cleanScanResultActivity2));
                return;
            }
        }
    }
}
