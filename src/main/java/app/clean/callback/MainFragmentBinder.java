/*
 * Caches MainActivity's current primary fragment in the field that matches its type. Action 0
 * checks for a BatteryFragment and stores it in batteryFragment. Any other action checks for a
 * CleanFragment and stores it in cleanFragment. If the fragment is absent or of another type,
 * instanceof fails and the field keeps its previous value, so later calls through it reach
 * whatever was cached before.
 */
package app.clean.callback;

import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.MainActivity.FragmentListener;
import com.yw.clean.ui.ftagment.BatteryFragment;
import com.yw.clean.ui.ftagment.CleanFragment;

public final class MainFragmentBinder implements Runnable {
    public final int action;
    public final FragmentListener listener;

    public MainFragmentBinder(FragmentListener fragmentListener, int action) {
        this.action = action;
        this.listener = fragmentListener;
    }

    @Override
    public final void run() {
        int i = this.action;
        if (i == 0) {
            FragmentListener fragmentListener = this.listener;
            if (MainActivity.getPrimaryFragment(fragmentListener.activity) instanceof BatteryFragment) {
                MainActivity mainActivity = fragmentListener.activity;
                mainActivity.batteryFragment = (BatteryFragment) MainActivity.getPrimaryFragment(mainActivity);
            }
        } else {
            FragmentListener fragmentListener2 = this.listener;
            if (MainActivity.getPrimaryFragment(fragmentListener2.activity) instanceof CleanFragment) {
                MainActivity mainActivity2 = fragmentListener2.activity;
                mainActivity2.cleanFragment = (CleanFragment) MainActivity.getPrimaryFragment(mainActivity2);
            }
        }
    }
}
