/*
 * Animates the emptying of ScanResultActivity's result lists one item at a time. Actions 0 and 1
 * are background loops that post a removal every 600 ms, for fixApps (action 2) or cleanFiles
 * (action 3), until the list is empty. They then set isRemoveDone and call showResult only if
 * isAnimDone is already true. Action 2 slides the first fix-app view out before
 * ItemRemoveAnimListener handles position 0. Action 3, or any other code, removes the first
 * clean-file item directly.
 */
package app.clean.callback;

import android.animation.ObjectAnimator;

import com.yw.clean.ui.ScanResultActivity;

import app.clean.adapter.AppAdapter;
import app.clean.adapter.ItemRemoveAnimListener;
import app.lifecycle.MainHandler;

public final class ScanResultRunnable implements Runnable {
    public final int action;
    public final ScanResultActivity activity;

    public ScanResultRunnable(ScanResultActivity scanResultActivity, int action) {
        this.action = action;
        this.activity = scanResultActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ScanResultActivity scanResultActivity = this.activity;
                // Removes the first app on the main thread every 600 ms until none are left
                while (scanResultActivity.fixApps.size() > 0) {
                    // Posted with zero delay, so the main thread does each removal while this
                    // thread sleeps.
                    MainHandler.handler.postDelayed(new ScanResultRunnable(scanResultActivity, 2), 0L);
                    try {
                        Thread.sleep(600L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                scanResultActivity.isRemoveDone = true;
                if (scanResultActivity.isAnimDone) {
                    scanResultActivity.showResult();
                }
                return;
            }
            case 1: {
                ScanResultActivity scanResultActivity2 = this.activity;
                // Same loop as action 0, but over cleanFiles, posting action 3.
                while (scanResultActivity2.cleanFiles.size() > 0) {
                    MainHandler.handler.postDelayed(new ScanResultRunnable(scanResultActivity2, 3), 0L);
                    try {
                        Thread.sleep(600L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                scanResultActivity2.isRemoveDone = true;
                if (scanResultActivity2.isAnimDone) {
                    scanResultActivity2.showResult();
                }
                return;
            }
            case 2: {
                ScanResultActivity scanResultActivity3 = this.activity;
                AppAdapter adapter = scanResultActivity3.fixAppAdapter;
                ScanResultProgressListener listener = new ScanResultProgressListener(scanResultActivity3);
                // With no view at index 0 this pass removes nothing, and only a later post in the
                // loop can try again.
                if (adapter.itemViews.size() > 0 && adapter.itemViews.get(0) != null) {
                    // Slides the first item out to the right, then removes it
                    ObjectAnimator animator = ObjectAnimator.ofFloat(adapter.itemViews.get(0), "TranslationX",
                            new float[]{0.0F, 1000.0F});
                    // 400 ms is shorter than the 600 ms loop period, so one slide ends before the
                    // next is posted.
                    animator.setDuration(400L);
                    animator.start();
                    animator.addListener(new ItemRemoveAnimListener(adapter, 0, listener));
                }
                return;
            }
            default: {
                ScanResultActivity scanResultActivity4 = this.activity;
                scanResultActivity4.cleanFileAdapter.removeItem(0, new ScanResultLogListener(scanResultActivity4));
                return;
            }
        }
    }
}
