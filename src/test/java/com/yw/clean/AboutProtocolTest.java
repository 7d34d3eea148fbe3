/*
 * Checks two screens with Robolectric. The first runs the path from the main drawer's About entry
 * to AboutActivity, checks the version shown there, then checks the intents its two links start.
 * The second builds ProtocolActivity directly with a chosen "type" extra and checks the toolbar
 * title, the URL its WebView loaded and the up arrow. The protocol helper builds each screen and
 * leaves the extra out when given null, so the missing-extra case is exercised too.
 */
package com.yw.clean;

import static com.yw.clean.Screens.navigationButton;
import static com.yw.clean.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.kybvkj.kjdh.R;
import com.yw.clean.ui.AboutActivity;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The About screen from the drawer and the terms/policy screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutProtocolTest {

    private static final String TERMS_URL = "https://www.app-legal.example/doc/termsOfService.html";
    private static final String POLICY_URL = "https://www.app-legal.example/doc/userProtocol.html";

    @Test
    public void aboutFromTheDrawerShowsTheVersionAndOpensPolicyAndTerms() {
        // The version name is written into the shadow package info before MainActivity is built,
        // so the About screen reads this value and not the build's own.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.5.1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.navi);
        drawer.getMenu().performIdentifierAction(R.id.menu_about, 0);
        // The drawer action starts AboutActivity; the helper is given 500 as its wait for that
        // start.
        Activity about = Screens.next(main, 500);
        assertTrue(about instanceof AboutActivity);
        assertEquals("2.5.1", text(about, R.id.version_tv));

        about.findViewById(R.id.privacyTv).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), policy.getComponent().getClassName());
        // The privacy link asks for type 2, the same value that makes ProtocolActivity show the
        // policy title in the next test.
        assertEquals(2, policy.getIntExtra("type", -1));
        about.findViewById(R.id.serviceTv).performClick();
        // Each getNextStartedActivity call consumes one intent, so this reads the terms link's
        // start and not the earlier one.
        assertEquals(1, shadowOf(about).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void protocolShowsTheChosenTextAndItsUpArrowClosesIt() {
        ProtocolActivity policy = protocol(2);
        assertEquals(policy.getString(R.string.policy_title), policy.toolbar.getTitle().toString());
        assertEquals(POLICY_URL, shadowOf(policy.webView).getLastLoadedUrl());

        // Pressing the toolbar's navigation button must finish the activity, seen through
        // isFinishing.
        navigationButton(policy.toolbar).performClick();
        assertTrue(policy.isFinishing());
    }

    /** No type counts as the terms (1); a type other than 1 or 2 loads nothing. */
    @Test
    public void missingTypeMeansTermsAndUnknownTypeLoadsNothing() {
        ProtocolActivity terms = protocol(null);
        assertEquals(terms.getString(R.string.service_title), terms.toolbar.getTitle().toString());
        assertEquals(TERMS_URL, shadowOf(terms.webView).getLastLoadedUrl());

        // For type 3 the shadow WebView reports no loaded URL at all.
        assertNull(shadowOf(protocol(3).webView).getLastLoadedUrl());
    }

    private static ProtocolActivity protocol(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class);
        // Leaving the extra off lets the activity read its own default, which this test expects to
        // be the terms.
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }
}
