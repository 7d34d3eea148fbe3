package com.yw.clean;

import static com.yw.clean.Screens.eventNames;
import static com.yw.clean.Screens.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yw.clean.ui.SplashADActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import config.AppConfig;

/** Issue 3, job 5: the splash ad screen. */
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
    public void adScreenIgnoresBackAndClosesWhenTheAdFlowEnds() {
        // The ad stand-in answers through the main looper, run here only after Back.
        SplashADActivity ad = Robolectric.buildActivity(SplashADActivity.class).create().start().resume().get();
        ad.onBackPressed();
        assertFalse(ad.isFinishing());

        Screens.idle(100);
        assertTrue(ad.isFinishing());
        assertEquals(Arrays.asList("app_qiehuan_ad_req"), eventNames());
    }

    @Test
    public void fromANotificationItAlsoLogsTheNotificationRequests() {
        AppConfig.isFromNotification = true;
        Robolectric.buildActivity(SplashADActivity.class).setup();
        assertEquals(Arrays.asList("app_qiehuan_ad_req", "Twtz_splash_ad_req", "Twtz_interstitial_ad_req"),
                eventNames());
    }
}
