/*
 * Shows the result screen after a boost function and offers the other functions as a list.
 * initData reads "boost_type", sets the toolbar title and summary text, and for types 2, 3, 4, 6
 * and 7 stores the current time under a per-function preference key. It then logs an analytics
 * event named by getStatKey and builds the suggestion list for that type. Any suggestion whose
 * stored time falls within the configured interval is dropped, a blank bean is inserted, and the
 * list goes to BoostAdapter. The views found in initView must exist before initData runs.
 */
package com.yw.clean.ui;

import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.BoostBean;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.clean.adapter.BoostAdapter;
import app.lifecycle.AnalyticsUtils;
import util.StringUtils;

public class BoostActivity extends BaseActivity implements BoostAdapter.BoostCallback, BoostAdapter.AdCallback {

    public Toolbar toolbar;

    public TextView freeCountTv;

    public RecyclerView recyclerView;
    public BoostAdapter adapter;

    // 传参标识符
    public int boostType;
    // 默认值

    @Override
    public void onBackPressed() {
        // Back closes the screen directly rather than through the superclass's back handling.
        finish();
    }

    @Override
    public int getLayoutId() {
        updateStatusBar(R.color.basic_toolbar_blue, false);
        return R.layout.activity_boost;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        freeCountTv = findViewById(R.id.free_count_tv);
        recyclerView = findViewById(R.id.rv_boost);
        setupToolbar(toolbar);
        // Toolbar navigation also just finishes the activity.
        toolbar.setNavigationOnClickListener((view) -> finish());
    }

    // 数据，内容绑定
    @Override
    public void initData() {
        // Without the extra the type defaults to 1. Types such as 5 or 11 to 14 match no case: the
        // title and summary stay as laid out, the event suffix is empty, and the list holds only
        // the blank bean.
        boostType = getIntent().getIntExtra("boost_type", 1);
        switch (boostType) {
            case 1:
                toolbar.setTitle(getString(R.string.title_fix));
                freeCountTv.setText(getString(R.string.freed) + App.cleanedAppCount + getString(R.string.apps));
                // The count is cleared once shown, so a later result screen starts from zero.
                App.cleanedAppCount = 0;
                break;
            case 2:
                toolbar.setTitle(getString(R.string.title_improve));
                freeCountTv.setText(R.string.battery_optimized);
                App.prefs.editor.putLong("sp_key_last_improve_time", System.currentTimeMillis()).apply();
                break;
            case 3:
                toolbar.setTitle(getString(R.string.title_speed));
                // Reported megabytes are a random 0 to 19 plus 30 per cleaned app; with 2 apps and
                // a draw of 5 the label reads 65MB. The count is not cleared in this case.
                int mb = new Random().nextInt(20) + App.cleanedAppCount * 30;
                String speedStr = mb + "MB " + getString(R.string.storage_feed);
                freeCountTv.setText(speedStr);
                App.prefs.editor.putLong("sp_key_last_speed_time", System.currentTimeMillis()).apply();
                break;
            case 4:
                toolbar.setTitle(getString(R.string.title_clean));
                // cleanedMb is cut to an int for display, so 12.8 shows as 12MB, and is then
                // reset.
                String cleanStr = ((int) App.cleanedMb) + "MB " + getString(R.string.junk_cleared);
                freeCountTv.setText(cleanStr);
                App.cleanedMb = 0;
                App.prefs.editor.putLong("sp_key_last_clean_time", System.currentTimeMillis()).apply();
                break;
            case 6:
                toolbar.setTitle(getString(R.string.cpu_cool));
                String cpuStr = getString(R.string.cooled_down_success);
                freeCountTv.setText(cpuStr);
                App.cleanedMb = 0;
                App.prefs.editor.putLong("sp_key_last_cpu_time", System.currentTimeMillis()).apply();
                break;
            case 7:
                toolbar.setTitle(getString(R.string.ultra_power_saving));
                String ultraStr = getString(R.string.extend_the) + " " + ((int) App.cleanedMb) + "MB ";
                freeCountTv.setText(ultraStr);
                App.cleanedMb = 0;
                // This key is read back further down for the ultra-saving filter, so the two
                // spellings must stay identical.
                App.prefs.editor.putLong("sp_key_last_urtal_time", System.currentTimeMillis()).apply();
                break;
            case 8:
                toolbar.setTitle(getString(R.string.title_improve));
                // Types 8, 9, 10, 15 and 16 only set the title and summary and store no time, so
                // they never start a cooldown.
                freeCountTv.setText(R.string.battery_optimized);
                break;
            case 9:
                toolbar.setTitle(getString(R.string.speed_up));
                freeCountTv.setText(R.string.battery_optimized);
                break;
            case 10:
                toolbar.setTitle(getString(R.string.clean_up));
                freeCountTv.setText(R.string.battery_optimized);
                break;
            case 15:
                toolbar.setTitle(getString(R.string.cpu_cool));
                freeCountTv.setText(R.string.battery_optimized);
                break;
            case 16:
                toolbar.setTitle(getString(R.string.ultra_power_saving));
                freeCountTv.setText(R.string.battery_optimized);
                break;
            default:
                break;
        }

        AnalyticsUtils.logEvent("func_outcome_" + getStatKey());
        Log.d("TAG1", "initView: func_outcome_" + getStatKey());

        // 数据绑定
        BoostBean speedBoost = new BoostBean(getString(R.string.speed_up),
                R.mipmap.icon_roc, getString(R.string.the_use_time_can_be_extended),
                getString(R.string.boost));
        BoostBean cleanBoost = new BoostBean(getString(R.string.clean_up),
                R.mipmap.rab_sml, getString(R.string.cleanable_garbage_was_detected),
                getString(R.string.clean));
        BoostBean cpuBoost = new BoostBean(getString(R.string.cpu_cool),
                R.mipmap.cpu_boost, getString(R.string.cpu_tips),
                getString(R.string.cpu_click_));
        BoostBean ultraBoost = new BoostBean(getString(R.string.ultra_power_saving),
                R.mipmap.ultra_boost, getString(R.string.ultra_tips),
                getString(R.string.ultra_click));
        // adBoost has empty text and no icon; it is the blank row inserted into the list below.
        BoostBean adBoost = new BoostBean("", 0, "", "");
        List<BoostBean> beans = new ArrayList<>();

        // Each type offers the functions other than the one just run, drawn from speed, clean, CPU
        // and ultra; types 1, 2 and 8 offer all four.
        switch (boostType) {
            case 1:
            case 2:
            case 8:
                beans.add(speedBoost);
                beans.add(cleanBoost);
                beans.add(cpuBoost);
                beans.add(ultraBoost);
                break;
            case 3:
            case 9:
                beans.add(cleanBoost);
                beans.add(cpuBoost);
                beans.add(ultraBoost);
                break;
            case 4:
            case 10:
                beans.add(speedBoost);
                beans.add(cpuBoost);
                beans.add(ultraBoost);
                break;
            case 7:
            case 16:
                beans.add(speedBoost);
                beans.add(cleanBoost);
                beans.add(cpuBoost);
                break;
            case 6:
            case 15:
                beans.add(speedBoost);
                beans.add(cleanBoost);
                beans.add(ultraBoost);
                break;
            default:
                break;
        }
        
        // A stored time of 0 (never run) leaves a gap far beyond any practical interval, so the
        // suggestion stays. Example: clean ran a minute ago and speed (type 3) runs now; the clean
        // bean is removed if 60000 ms is below the interval from StringUtils.getInterval.
        long lastSpeedTime = App.prefs.preferences.getLong("sp_key_last_speed_time", 0);
        if ((System.currentTimeMillis() - lastSpeedTime < StringUtils.getInterval(CleanDataManager.appConfig, 1000))
                && beans.contains(speedBoost)) {
            beans.remove(speedBoost);
        }

        long lastCleanTime = App.prefs.preferences.getLong("sp_key_last_clean_time", 0);
        if ((System.currentTimeMillis()-lastCleanTime< StringUtils.getInterval(CleanDataManager.appConfig, 1000))
                && beans.contains(cleanBoost)) {
            beans.remove(cleanBoost);
        }

        long lastCpuTime = App.prefs.preferences.getLong("sp_key_last_cpu_time", 0);
        if ((System.currentTimeMillis()-lastCpuTime< StringUtils.getInterval(CleanDataManager.appConfig, 1000))
                && beans.contains(cpuBoost)) {
            beans.remove(cpuBoost);
        }

        long lastUltraTime = App.prefs.preferences.getLong("sp_key_last_urtal_time", 0);
        if ((System.currentTimeMillis()-lastUltraTime< StringUtils.getInterval(CleanDataManager.appConfig, 1000))
                && beans.contains(ultraBoost)) {
            beans.remove(ultraBoost);
        }

        // 插入空白项，列表长度大于1时插入位置在index = 1的位置
        if (beans.size() > 1) {
            beans.add(1, adBoost);
        }else{
            beans.add(adBoost);
        }
        adapter = new BoostAdapter(beans);
        // The activity serves as both the adapter's host and its ad callback.
        adapter.host = this;
        adapter.adCallback = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    /**
     * Maps boostType to the analytics suffix; paired types such as 2 and 8 share a key, and
     * unknown types give an empty string, so the event is just "func_outcome_".
     */
    public String getStatKey() {
        String functionType;

        switch (boostType) {
            case 1:
                functionType = "problem";
                break;
            case 2:
            case 8:
                functionType = "optimize";
                break;
            case 3:
            case 9:
                functionType = "fast";
                break;
            case 4:
            case 10:
                functionType = "clean";
                break;
            case 6:
            case 15:
                functionType = "cool";
                break;
            case 7:
            case 16:
                functionType = "power";
                break;
            default:
                functionType = "";
                break;
        }

        return functionType;
    }
}
