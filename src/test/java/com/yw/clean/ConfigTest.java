/*
 * Tests how CleanDataManager.appConfig is filled. It starts from the local_config.json asset and
 * takes a remote value set through dynamicConfig. updateRemoteConfig applies that value and writes
 * it to files/remote_config.json, and the next start reads that file. reset runs both before and
 * after each test: it puts the local config back in memory, deletes the cached file and empties
 * the remote value.
 */
package com.yw.clean;

import static com.yw.clean.Screens.dynamicConfig;
import static com.yw.clean.Screens.nextStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yw.clean.model.AppConfig;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.MainActivity;
import com.yw.clean.ui.SplashActivity;
import com.yw.clean.utlis.RemoteUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The config read at start and updated from the remote config. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private Context context;
    private CleanDataManager manager;
    private String local;
    private File cache;

    /** Also after: the config and remote config stand-in outlive a test in the JVM. */
    @Before
    @After
    public void reset() {
        context = RuntimeEnvironment.getApplication();
        manager = CleanDataManager.getInstance();
        // The local asset text is kept, both to restore the config and to build a remote variant
        // from it.
        local = manager.getJson(context, "local_config.json");
        manager.updateAppConfig(local);
        // The cached remote config file is deleted, so each test starts with only the local config
        // available.
        cache = new File(context.getFilesDir(), "remote_config.json");
        cache.delete();
        dynamicConfig("");
    }

    @Test
    public void remoteConfigIsAppliedAtStartAndReadByTheNextStart() throws Exception {
        // The remote copy differs from the local config only in return_result, changed from 30 to
        // 12, so a 12 can come only from the remote value. This depends on the asset containing
        // that exact text.
        String remote = local.replace("\"return_result\": 30", "\"return_result\": 12");
        dynamicConfig(remote);
        // Marks the first-run init as done. With that flag set, the splash here goes on to
        // MainActivity within 2000 ms.
        App.prefs.editor.putBoolean("sp_key_init", true).apply();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = Screens.started(splash, 2000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(12, CleanDataManager.appConfig.getInside().getReturn_result());
        // The cache must hold the remote string byte for byte, read as UTF-8.
        assertEquals(remote, new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));

        // Putting the local config back in memory means a 12 after nextStart can only have come
        // from the cached file.
        manager.updateAppConfig(local);
        nextStart();
        assertEquals(12, CleanDataManager.appConfig.getInside().getReturn_result());
    }

    /**
     * An empty value, no remote config, a JSON without inside and a broken JSON each leave the
     * config as it was.
     */
    @Test
    public void onlyAConfigWithInsideReplacesTheCurrentOne() {
        AppConfig current = CleanDataManager.appConfig;
        // An empty remote value leaves the very same AppConfig instance in place and writes no
        // cache.
        manager.updateRemoteConfig();
        assertSame(current, CleanDataManager.appConfig);
        assertFalse(cache.exists());

        FirebaseRemoteConfig remote = RemoteUtils.remoteConfig;
        // With no remote config object, the update must return without writing. The object is
        // restored at once so that later calls and reset still have it.
        RemoteUtils.remoteConfig = null;
        manager.updateRemoteConfig();
        RemoteUtils.remoteConfig = remote;
        assertFalse(cache.exists());

        // This is valid JSON, but it has no "inside" key.
        dynamicConfig("{\"out\": {\"day_limit\": 9}}");
        manager.updateRemoteConfig();
        assertSame(current, CleanDataManager.appConfig);

        // This JSON is cut short. The call must neither throw nor change the config.
        dynamicConfig("{\"inside\": ");
        manager.updateRemoteConfig();
        assertSame(current, CleanDataManager.appConfig);
    }

    /** With no remote_config.json the start reads assets/local_config.json. */
    @Test
    public void withoutACachedRemoteConfigTheStartReadsTheLocalOne() throws Exception {
        // A fresh empty AppConfig ensures that the values read after nextStart come from the asset
        // alone.
        CleanDataManager.appConfig = new AppConfig();
        nextStart();
        assertEquals(1, CleanDataManager.appConfig.getInside().getSign_an_agreement());
        assertEquals(30, CleanDataManager.appConfig.getInside().getReturn_result());
        assertNotNull(CleanDataManager.appConfig.getOut());
    }
}
