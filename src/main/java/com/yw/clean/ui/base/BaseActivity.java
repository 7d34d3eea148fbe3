/*
 * Base for the app's activities: onCreate locks portrait orientation, inflates the subclass
 * layout, tints the status bar with ImmersionBar except in ScanActivity, then calls initView,
 * initData and initListener in that order. Shared helpers handle the toolbar up arrow, media
 * rescans, later status bar changes and short toasts.
 */
package com.yw.clean.ui.base;

import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.kybvkj.kjdh.R;
import com.yw.clean.ui.ScanActivity;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public final String className = this.getClass().getSimpleName();
    /**
     * These two are read once in onCreate, so a subclass wanting other values must set them before
     * super.onCreate or call updateStatusBar later.
     */
    public int statusBarColor = R.color.white;
    public boolean statusBarDarkFont = true;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before ImmersionBar and initView run, since both look up views
        // such as R.id.status_bar_dimen in it.
        setContentView(getLayoutId());
        if (!(this instanceof ScanActivity)) {
            ImmersionBar.with(this).statusBarColor(statusBarColor).statusBarView(R.id.status_bar_dimen).statusBarDarkFont(statusBarDarkFont, 0.2f).init();
        }

        initView();
        initData();
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in setupToolbar closes the screen; the item is still passed to
        // super, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void setupToolbar(Toolbar toolbar) {
        // The home-as-up arrow reports android.R.id.home, which onOptionsItemSelected finishes on.
        // The screens set their titles on the toolbar itself, so the bar's own title is turned off
        // (else the activity label replaces them after onCreate); a title from the layout is kept.
        CharSequence title = toolbar.getTitle();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(title);
    }

    public void scanMediaFiles(List<String> paths) {
        // An empty list skips the scanner; otherwise every path goes over in one call with no MIME
        // types and no completion callback.
        if (paths.size() <= 0) {
            return;
        }
        MediaScannerConnection.scanFile(this, paths.toArray(new String[paths.size()]), null, null);
    }

    public void updateStatusBar(int color, boolean darkFont) {
        // The fields are stored so they match what is shown, then applied at once with the same
        // ScanActivity exclusion as onCreate.
        statusBarColor = color;
        statusBarDarkFont = darkFont;
        if (!(this instanceof ScanActivity)) {
            ImmersionBar.with(this).statusBarColor(color).statusBarView(R.id.status_bar_dimen).statusBarDarkFont(darkFont, 0.2f).init();
        }
    }

    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }
}
