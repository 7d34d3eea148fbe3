/*
 * Shows a cleaning result screen with three junk categories whose sizes come from a random
 * generator, and a total the user can change by checking or unchecking rows. onCreate builds the
 * rows and totalSize before super.onCreate; initView passes the rows to the adapter and initData
 * prints the total. There are two ways forward: the clean button calls startCleaning directly, or
 * a launch carrying a functionType extra runs startScan, whose worker calls showResult and then
 * startCleaning. totalSize is shared by the adapter callback and startCleaning, which hands it on
 * through App.cleanedMb.
 */
package com.yw.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.adapter.CleanFileAdapter;
import app.clean.callback.CleanScanResultAdCloser;
import app.clean.callback.CleanScanResultWaiter;
import app.lifecycle.AnalyticsUtils;
import config.AppConfig;
import dialog.DialogHelper;

import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanFile;
import com.yw.clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanScanResultActivity extends BaseActivity {

    public Toolbar toolbar;
    public Button cleanButton;
    public TextView totalSizeText;
    public RecyclerView resultList;
    public CleanFileAdapter resultAdapter;

    /**
     * Replaced in onCreate by the three generated rows; initView gives this same list object to
     * the adapter.
     */
    public List<CleanFile> cleanFiles = new ArrayList<>();
    /**
     * Sum of the checked rows' sizes. It starts as the sum of all three rows and then moves with
     * each check change reported by the adapter.
     */
    public double totalSize;

    /**
     * Does not call super, so back never closes the screen directly; it opens the same exit dialog
     * as the toolbar's navigation button.
     */
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new CleanScanResultAdCloser(this));

    }


    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        updateStatusBar(R.color.basic_toolbar_blue, false);
        Random random = new Random();
        List<CleanFile> data = new ArrayList<>();
        // 残留垃圾
        double sizeLeftovers = random.nextInt(100) + 100;
        CleanFile leftovers = new CleanFile();
        leftovers.setName(getString(R.string.residual_junks));
        leftovers.setSize(sizeLeftovers);
        leftovers.setChecked(true);
        data.add(leftovers);

        // 广告垃圾
        double sizeAdvertising = random.nextInt(100) + 50;
        CleanFile advertising = new CleanFile();
        advertising.setName(getString(R.string.ad_junks));
        advertising.setSize(sizeAdvertising);
        advertising.setChecked(true);
        data.add(advertising);

        // 系统缓存
        double sizeSystemCache = random.nextInt(100) + 80;
        CleanFile systemCache = new CleanFile();
        systemCache.setName(getString(R.string.system_cache));
        systemCache.setSize(sizeSystemCache);
        systemCache.setChecked(true);
        data.add(systemCache);
        // All three rows start checked, so the total equals the checked sum; it ranges from 230 to
        // 527, for example 150 + 75 + 100 = 325.
        totalSize = sizeLeftovers+sizeAdvertising+sizeSystemCache;
        cleanFiles = data;

        // The rows and total are filled before this call, so they already exist when initView and
        // initData read them.
        super.onCreate(savedInstanceState);
        AnalyticsUtils.logEvent("scan_results_clean");
        Log.d("TAG1", "onCreate: scan_results_clean");
        FrameLayout frameLayout = findViewById(R.id.ad_root_scan_result);
        AnalyticsUtils.logEvent("scanning_native_ad_req");
        if (AppConfig.isFromNotification){
            AnalyticsUtils.logEvent("Twtz_native_ad_req");
        }
        // Only the ad request events are logged; the ad container is then hidden and nothing is
        // shown in it.
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The -1 default means the extra is absent; any other value starts the scan again for the
        // new intent.
        if (intent.getIntExtra("functionType", -1) != -1) {
            startScan();
        }
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        cleanButton = findViewById(R.id.bt_boost);
        totalSizeText = findViewById(R.id.tv_score);
        resultList = findViewById(R.id.rv_apps);
        setupToolbar(toolbar);

        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultAdapter = new CleanFileAdapter();
        resultAdapter.files = cleanFiles;
        // Adds the row's size when isAdd is true and subtracts it otherwise, so startCleaning sees
        // the current checked sum. The on-screen number set in initData is not changed here.
        resultAdapter.callback = new CleanFileAdapter.FileCheckCallback() {
            @Override
            public void onSizeChanged(boolean isAdd, double size) {
                if (isAdd) {
                    totalSize += size;
                } else {
                    totalSize -= size;
                }
            }
        };
        resultList.setAdapter(resultAdapter);
    }

    @Override
    public void initData() {
        // The cast drops the fraction, so 325.0 is shown as "325".
        totalSizeText.setText(String.valueOf((int) totalSize));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showExitDialog(CleanScanResultActivity.this, new CleanScanResultAdCloser(CleanScanResultActivity.this));
            }
        });

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCleaning();
            }
        });

        // A launch that carries a functionType extra starts the scan automatically instead of
        // waiting for the button.
        if (getIntent().getIntExtra("functionType", -1) != -1) {
            startScan();
        }
    }

    /**
     * Disables the clean button first so cleaning cannot start while the scan runs. The waiter
     * runs on its own thread, not the main one.
     */
    public final void startScan() {
        cleanButton.setEnabled(false);
        // Uses the default item animator so that changes to the list's rows are animated during
        // the scan.
        resultList.setItemAnimator(new DefaultItemAnimator());

        new Thread(new CleanScanResultWaiter(this, 0)).start();
    }

    /**
     * Called from CleanScanResultWaiter's worker thread once every row is removed: goes on as the
     * clean button does, on the UI thread.
     */
    public void showResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startCleaning();
            }
        });
    }

    public final void startCleaning() {
        // When every row is unchecked the total drops to 0, so a toast is shown and the screen
        // stays open.
        if (totalSize > 0) {
            // The total is stored in a static field on App rather than put in the intent. finish()
            // removes this screen, so back from ScanActivity does not return here.
            App.cleanedMb = totalSize;
            final Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("scanType", 7);
            startActivity(intent);
            finish();
        } else {
            showToast(getString(R.string.select_file_tips));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_scan_result;
    }
}
