/*
 * Starts ReActionActivity on its own and checks its toolbar title and its Lottie animation. The
 * animation must be loaded at once, stay at frame 0 while the window is hidden, and advance once
 * the window becomes visible. Before swaps Lottie's static executor for one that runs tasks
 * inline, and After puts the saved executor back so later tests get the usual one.
 */
package com.yw.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieTask;
import com.kybvkj.kjdh.R;
import com.yw.clean.ui.ReActionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/** ReActionActivity, started on its own. */
@RunWith(RobolectricTestRunner.class)
public class ReActionActivityTest {

    /**
     * Holds the executor in place before the swap so restore can put it back.
     */
    private Executor lottieExecutor;

    @Before
    public void loadAnimationsInline() {
        // Lottie parses the animation on its own thread; here it parses at once, so no wait.
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void restore() {
        LottieTask.EXECUTOR = lottieExecutor;
    }

    @Test
    public void showsItsToolbarAndPlaysTheReActionAnimation() {
        ReActionActivity screen = Robolectric.buildActivity(ReActionActivity.class).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals(screen.getString(R.string.phone_boost), toolbar.getTitle().toString());
        // The composition is already present right after setup only because parsing ran inline.
        assertNotNull(screen.animationView.getComposition());
        assertEquals("nothing plays while the window is hidden", 0, screen.animationView.getFrame());

        // Robolectric never shows the window; the system would, and then the view plays (looping
        // is capped by Robolectric, so it runs through while the looper idles).
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        // Once the window counts as visible, a short idle is enough for frames to advance.
        Screens.idle(50);
        assertTrue("frames advanced", screen.animationView.getFrame() > 0);
    }
}
