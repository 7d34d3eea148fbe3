/*
 * Walks the app's first launch the way a new user meets it and records each screen it reaches. It
 * launches SplashActivity, taps its start button, follows the intent it starts to MainActivity,
 * then sends the app to the background and back so the app-switch ad screen appears. A sticky
 * battery broadcast is sent before anything starts, so the screens find a battery level. At each
 * stop, show prints the activity's visible texts and draws its decor view into a PNG under
 * target/screens. The fixed screen qualifiers keep the pictures the same size on every run.
 */
package com.yw.clean;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: runs it in its host, Robolectric, from the launcher activity as a new user
 * would (first launch: agreement, tap start, the ad stand-in, the main screen; then away to the
 * home screen and back: the app-switch ad screen). Prints each screen
 * reached with its visible texts and saves a PNG of it under target/screens.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host device's battery, as the system reports it (sticky).
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // setup drives create, start, post-create and resume, so the splash is laid out and can be
        // drawn.
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = launch.get();
        show(splash, "1-splash");
        splash.findViewById(R.id.bt_use).performClick();
        // The intent the splash started, given up to 5000 to appear, becomes MainActivity, as the
        // real launch would run it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                Screens.started(splash, 5000)).setup();
        // The splash controller is wound down by hand so its lifecycle ends as it would on a
        // device.
        launch.pause().stop().destroy(); // it finished itself
        Activity main = home.get();
        // Idling lets posted work settle before the screen is drawn.
        Screens.idle(1000);
        show(main, "2-main");

        // Home button, then back to the app: the app-switch ad screen opens over the main screen.
        home.pause().stop().restart().resume();
        Activity ad = Screens.open(Screens.nextStarted());
        show(ad, "3-app-switch-ad");
        // A short idle lets the ad screen act on its own before the closed state is printed.
        Screens.idle(100);
        System.out.println("== " + ad.getClass().getSimpleName() + " closed: " + ad.isFinishing());
        show(main, "4-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // Drawing needs a view that has been laid out; createBitmap rejects a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is ignored because the
        // write that follows needs only the folder to exist.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not shown hides its whole subtree, so recursion stops here and no hidden
        // text is listed.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so blank labels add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
