/*
 * Robolectric tests of SplashADActivity, the screen the app starts when MainActivity comes back to
 * the foreground. The first test launches through the agreement and checks that the first start
 * shows no ad. It then restarts MainActivity to get the ad, closes it with Back, and checks that
 * the ad is not started again over itself or over SplashActivity. The second checks the extra
 * request events logged when AppConfig.isFromNotification is set.
 */
package com.yw.clean;

import static com.yw.clean.Screens.eventNames;
import static com.yw.clean.Screens.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.SplashADActivity;
import com.yw.clean.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import config.AppConfig;

/** The app-switch ad screen, opened when the app comes back from the background. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /** Also after: the launch flags outlive a test in the JVM. */
    @Before
    @After
    public void reset() {
        AppConfig.isFromNotification = false;
        events().clear();
    }

    @Test
    public void returningFromTheBackgroundOpensTheAdScreenWhichClosesItself() {
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).setup();
        launch.get().findViewById(R.id.bt_use).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                Screens.started(launch.get(), 5000)).setup();
        // The launch screen is destroyed and one second of looper work runs, so later checks see
        // only MainActivity's return.
        launch.pause().stop().destroy();
        Screens.idle(1000);
        assertNull("not on the first start", Screens.nextStarted());
        events().clear();

        // Stop followed by restart and resume is how coming back from the background is driven
        // here, and it starts the ad screen.
        main.pause().stop().restart().resume();
        Intent intent = Screens.nextStarted();
        assertEquals(SplashADActivity.class.getName(), intent.getComponent().getClassName());
        // The ad stand-in answers through the main looper, run here only after Back.
        ActivityController<SplashADActivity> ad = Robolectric.buildActivity(SplashADActivity.class, intent)
                .create().start().resume();
        // Back does not finish the screen at once. isFinishing turns true only after 100 ms of
        // looper time runs the posted response.
        ad.get().onBackPressed();
        assertFalse(ad.get().isFinishing());
        Screens.idle(100);
        assertTrue(ad.get().isFinishing());
        // Only the request event appears, because the events from the first launch were cleared
        // before the restart.
        assertEquals(Arrays.asList("app_qiehuan_ad_req"), eventNames());

        ad.pause().stop().destroy();
        // With the ad screen gone nothing is started, yet the next return of MainActivity starts
        // the ad again.
        assertNull("not over the ad screen", Screens.nextStarted());
        main.pause().stop().restart().resume();
        assertEquals(SplashADActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        main.pause().stop();
        // SplashActivity is only created and started, not resumed, while MainActivity is stopped.
        // That must not start the ad.
        Robolectric.buildActivity(SplashActivity.class).create().start();
        assertNull("not over the launch screen", Screens.nextStarted());
    }

    @Test
    public void fromANotificationItAlsoLogsTheNotificationRequests() {
        AppConfig.isFromNotification = true;
        // setup runs the whole lifecycle. The two notification events must follow the app-switch
        // request, in this order.
        Robolectric.buildActivity(SplashADActivity.class).setup();
        assertEquals(Arrays.asList("app_qiehuan_ad_req", "Twtz_splash_ad_req", "Twtz_interstitial_ad_req"),
                eventNames());
    }
}
