/*
 * Opens the splash screen on a first run, where the agreement buttons are visible, and accepts the
 * agreement. It then follows the activity the splash starts and checks three things: that activity
 * is MainActivity, the splash is finishing, and after a short idle the battery fragment is the one
 * shown.
 */
package com.yw.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.SplashActivity;
import com.yw.clean.ui.ftagment.BatteryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAcceptingTheAgreementEndsOnTheBatteryTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A visible btn_ll row is what a first launch shows; bt_use inside it is the button
        // clicked next.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_ll).getVisibility());

        splash.findViewById(R.id.bt_use).performClick();
        Activity main = Screens.next(splash, 5000);

        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        Screens.idle(500);
        assertTrue(MainActivity.getPrimaryFragment((MainActivity) main) instanceof BatteryFragment);
    }
}
