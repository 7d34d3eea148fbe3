/*
 * Robolectric tests of SplashActivity's agreement and launch flow: the two links into
 * ProtocolActivity, the start and close buttons, a returning launch, and handler message 597.
 * reset restores the launch state, an empty remote config and the app config from
 * local_config.json before and after each test, because message 597 reads that config and a test
 * may change it. tapLink drives a link by calling its ClickableSpan's onClick directly, as a touch
 * on the link would.
 */
package com.yw.clean;

import static com.yw.clean.Screens.dynamicConfig;
import static com.yw.clean.Screens.eventNames;
import static com.yw.clean.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ProtocolActivity;
import com.yw.clean.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The agreement's links and close button, the returning launch, rule 597. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /** Also after: the config and remote config stand-in outlive a test in the JVM. */
    @Before
    @After
    public void reset() {
        Screens.clearLaunchState();
        // A null json activates an empty value map, so no Dynamic_config from an earlier test
        // remains.
        dynamicConfig(null);
        CleanDataManager manager = CleanDataManager.getInstance();
        // Re-applies the bundled local_config.json, so config changed in one test does not carry
        // into the next.
        manager.updateAppConfig(manager.getJson(RuntimeEnvironment.getApplication(), "local_config.json"));
    }

    @Test
    public void firstLaunchAgreementLinksOpenPolicyAndTerms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A first launch shows the agreement buttons and the close button and hides lottie_av.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_ll).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.close).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bt_use).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.lottie_av).getVisibility());

        tapLink(splash.findViewById(R.id.privacy_policy));
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), policy.getComponent().getClassName());
        // The policy link passes type 2, which ProtocolActivity shows under policy_title. The
        // terms link below passes 1.
        assertEquals(2, policy.getIntExtra("type", -1));
        Activity policyScreen = Screens.open(policy);
        assertEquals(splash.getString(R.string.policy_title),
                ((Toolbar) policyScreen.findViewById(R.id.toolbar)).getTitle().toString());

        tapLink(splash.findViewById(R.id.terms_of_service));
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(1, terms.getIntExtra("type", -1));
        // The splash stays open under the protocol screens it started.
        assertFalse(splash.isFinishing());
    }

    /** LaunchTest follows the start button home; this checks what the tap itself leaves behind. */
    @Test
    public void tappingStartStoresTheAcceptanceAndShowsTheLoading() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.bt_use).performClick();

        // The default false means an unset key counts as not accepted.
        assertTrue(App.prefs.preferences.getBoolean("sp_key_init", false));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lottie_av).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.btn_ll).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.close).getVisibility());
        assertTrue(eventNames().contains("agree_agreement"));
    }

    @Test
    public void closingTheAgreementFinishesEveryScreenAndEndsTheProcess() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tapLink(splash.findViewById(R.id.privacy_policy));
        Activity policy = Screens.open(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.close).performClick();

        // Close finishes the splash and also the policy screen opened over it. ShadowProcess
        // records a kill of this process's own pid.
        assertTrue(splash.isFinishing());
        assertTrue(policy.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(eventNames().contains("Refused_deal"));
        // A refusal stores no acceptance.
        assertFalse(App.prefs.preferences.getBoolean("sp_key_init", false));
    }

    @Test
    public void returningLaunchShowsLoadingAndGoesHome() {
        // A stored acceptance skips the agreement and goes straight to loading.
        App.prefs.editor.putBoolean("sp_key_init", true).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lottie_av).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.btn_ll).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.close).getVisibility());

        Intent home = started(splash, 2000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default 0 tells a missing extra apart from the -1 a plain launch sends.
        assertEquals(-1, home.getIntExtra("functionType", 0));
        assertTrue(splash.isFinishing());
    }

    /** Message 597 without sp_key_init: the agreement again when sign_an_agreement is 1, home when 0. */
    @Test
    public void message597ShowsTheAgreementOnlyWhenTheConfigAsksForIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Puts the screen in the loading state a returning launch shows, so message 597 has to
        // switch it back to the agreement.
        splash.findViewById(R.id.lottie_av).setVisibility(View.VISIBLE);
        splash.findViewById(R.id.btn_ll).setVisibility(View.GONE);

        // The message is handled on the main looper, and idle(100) processes it.
        splash.handler.sendEmptyMessage(597);
        Screens.idle(100);
        // With the bundled config, whose sign_an_agreement is 1, nothing is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_ll).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.lottie_av).getVisibility());
        assertTrue(eventNames().contains("into_agreement"));

        // The remote config is applied first, so its sign_an_agreement 0 decides.
        dynamicConfig(CleanDataManager.getInstance()
                .getJson(splash, "local_config.json").replace("\"sign_an_agreement\": 1", "\"sign_an_agreement\": 0"));
        // replace needs the exact text with one space after the colon. If local_config.json is
        // formatted differently, nothing changes and the home assertion fails. With the value at
        // 0, the same message starts MainActivity within 500 ms of looper time.
        splash.handler.sendEmptyMessage(597);
        Intent home = started(splash, 500);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The text must be a Spanned holding exactly one ClickableSpan. onClick gets the TextView as
     * its widget.
     */
    private static void tapLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(text);
    }
}
