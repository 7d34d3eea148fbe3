/*
 * Shows the result of one of thirteen scan kinds, picked by the "result_type" extra, and lets the
 * user choose which items to clean. onCreate pulls the lists and totals for that kind from the
 * CleanDataManager singleton and marks every item checked before calling the base onCreate;
 * initView binds the matching adapter and its check callbacks, and initData fills the header and
 * wires the toolbar, clean button and select-all box. Row callbacks and the select-all box keep a
 * shared count or size and the selection list in step. onCleanClicked reads them to hand the
 * choice to ScanActivity through static App fields and CleanDataManager, then finishes. When a
 * "functionType" extra is present, loadData starts a ScanResultRunnable thread whose end reaches
 * onCleanClicked through showResult, or through onResume if the screen was hidden.
 */
package com.yw.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.adapter.AppAdapter;
import app.clean.adapter.CleanFileAdapter;
import app.clean.adapter.FileListAdapter;
import app.clean.callback.ScanResultCloser;
import app.clean.callback.ScanResultRunnable;
import config.AppConfig;
import app.lifecycle.AnalyticsUtils;
import app.lifecycle.SizeFormatter;

import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanFile;
import com.yw.clean.model.FixApp;
import com.yw.clean.model.RealFileBean;
import com.yw.clean.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

public class ScanResultActivity extends BaseActivity {
    /**
     * Tapping it runs onCleanClicked. loadData disables it before starting a ScanResultRunnable,
     * so the runnable's end goes on through showResult and not through a tap.
     */
    public Button cleanButton;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    /**
     * Header number: an app count, speedScore, the temperature, or a size whose unit suffix has
     * been stripped off and moved to unitText.
     */
    public TextView scoreText;
    public TextView subtitleText;
    /**
     * Unit shown beside scoreText. The size code sets it to GB, MB, KB or B to match the suffix it
     * removed from the formatted text.
     */
    public TextView unitText;
    public TextView listTitleText;
    /**
     * Serves as the select-all switch and, for types 1 to 4, also as the "checked/total" label.
     * Types 6 to 8 hide it.
     */
    public CheckBox selectAllBox;
    /**
     * Only one of the three adapters is created, chosen by resultType in initView: this one for
     * types 1 to 4, cleanFileAdapter for 5 to 8, realFileAdapter for 9 to 13. The other two stay
     * null.
     */
    public AppAdapter fixAppAdapter;
    public CleanFileAdapter cleanFileAdapter;

    public FileListAdapter realFileAdapter;
    /**
     * Rows for types 1 to 4, built by getScanResultList from package names. Its size is the total
     * in the "checked/total" label and the test for "all checked" in onCleanClicked.
     */
    public List<FixApp> fixApps;
    public List<CleanFile> cleanFiles;
    /**
     * Beans for types 9 to 13. Select-all sets the checked flag on each of them, and the row
     * callbacks compare selectedFiles' size with this list's size.
     */
    public List<RealFileBean> realFiles;
    /**
     * Beans currently checked for types 9 to 13. It starts as every bean of realFiles, and the row
     * callbacks add or remove one bean at a time. The contains guards keep a repeated check event
     * from adding a bean twice.
     */
    public List<RealFileBean> selectedFiles = new ArrayList<>();
    /**
     * Rebuilt on each type 9 clean from the manager's download File objects whose names match a
     * selected bean.
     */
    public List<File> deleteFiles = new ArrayList<>();
    /**
     * Types 2 and 4 only: three per package found plus five. For example, 4 packages give 4*3+5 =
     * 17, and 0 packages still give 5.
     */
    public int speedScore;
    /**
     * Number of checked app rows for types 1 to 4. onCleanClicked needs it above zero, and for
     * type 1 it compares this count with fixApps.size() to choose between clearing the whole fix
     * list and removing checked packages one at a time.
     */
    public int checkedCount;
    /**
     * Types 5 to 8: totalSize is the sum of item sizes from CleanDataManager. checkedSize starts
     * equal to it and moves by each row's size as rows are toggled. Both are doubles in whatever
     * unit the manager's sizes use, and the header formats them with SizeFormatter.formatSize.
     */
    public double checkedSize;
    public double totalSize;
    /**
     * Types 9 to 13 keep byte counts as longs instead, formatted by SizeFormatter.formatBytes.
     * checkedRealSize starts equal to totalRealSize because every bean begins checked.
     */
    public long totalRealSize = 0;
    public long checkedRealSize = 0;
    /**
     * Picks the screen's kind for every switch in this class: 1 to 4 are app lists, 5 to 8
     * cleanable files and 9 to 13 file beans. For any other value, no case in those switches
     * matches.
     */
    public int resultType;
    /**
     * Type 3 only. It is shown as-is in scoreText, with a ℃ unit.
     */
    public String temperature;
    /**
     * Set by showResult when the removals end while this screen is not in the foreground, so
     * onResume goes on instead.
     */
    public boolean pendingScan = false;
    /**
     * True between onResume and onPause. showResult reads it on the UI thread to choose between
     * going on now and deferring to onResume.
     */
    public boolean resumed = false;
    /**
     * Set by ScanResultRunnable once every row is removed. No other animation runs on this screen,
     * so isAnimDone starts true.
     */
    public boolean isRemoveDone = false;
    public boolean isAnimDone = true;

    @Override
    public void onCreate(Bundle bundle) {
        // The status bar colour and all the data below are set before super.onCreate, so the lists
        // and totals are in place for whatever the base setup runs.
        updateStatusBar(R.color.basic_toolbar_blue, false);
        // A missing extra means type 1. The value is copied to resultType, which every later
        // switch reads.
        int type = getIntent().getIntExtra("result_type", 1);
        resultType = type;
        if (type == 1) {
            // Type 1 lists the apps that CleanDataManager reports as needing a fix. checkedCount
            // starts at the full count, matching the ticked select-all box.
            fixApps = CleanDataManager.getInstance().getScanResultList(CleanDataManager.getInstance().getNeedFixApps());
            checkedCount = fixApps.size();
        } else if (type == 2) {
            // Types 2, 3 and 4 share the same package scan. Types 2 and 4 derive speedScore from
            // the count, while type 3 reads the current temperature instead.
            List<String> packages = CleanDataManager.getInstance().scanSpeedPackage();
            checkedCount = packages.size();
            // Worked example: 6 packages give checkedCount 6 and speedScore 6*3+5 = 23.
            speedScore = checkedCount * 3 + 5;
            fixApps = CleanDataManager.getInstance().getScanResultList(packages);
        } else if (type == 3) {
            List<String> packages = CleanDataManager.getInstance().scanSpeedPackage();
            checkedCount = packages.size();
            temperature = CleanDataManager.getInstance().getCurrentTemperature();
            fixApps = CleanDataManager.getInstance().getScanResultList(packages);
        } else if (type == 4) {
            List<String> packages = CleanDataManager.getInstance().scanSpeedPackage();
            checkedCount = packages.size();
            speedScore = checkedCount * 3 + 5;
            fixApps = CleanDataManager.getInstance().getScanResultList(packages);
        } else if (type == 5) {
            // The junk sizes are summed here one item at a time. When the manager has no junk
            // list, the null check leaves totalSize at 0.
            if (CleanDataManager.getInstance().getJunkFiles() != null) {
                for (CleanFile junkFile : CleanDataManager.getInstance().getJunkFiles()) {
                    totalSize += junkFile.getSize();
                }
            }
            checkedSize = totalSize;
            // Marks every junk item checked, so the rows, checkedSize and the ticked select-all
            // box agree at the start.
            CleanDataManager.getInstance().setListChecked(CleanDataManager.getInstance().getJunkFiles());
            cleanFiles = CleanDataManager.getInstance().getJunkFiles();
        } else if (type == 6) {
            // Types 6, 7 and 8 follow one pattern with different source lists. The total comes
            // from getSize when the list is not empty and is otherwise left at 0. Every item is
            // marked checked, and checkedSize equals the total.
            if (CleanDataManager.getInstance().getWhatsappBeans().size() > 0) {
                totalSize = CleanDataManager.getInstance().getSize(CleanDataManager.getInstance().getWhatsappBeans());
            }
            checkedSize = totalSize;
            CleanDataManager.getInstance().setListChecked(CleanDataManager.getInstance().getWhatsappBeans());
            cleanFiles = CleanDataManager.getInstance().getWhatsappBeans();
        } else if (type == 7) {
            if (CleanDataManager.getInstance().getYoutubeBeans().size() > 0) {
                totalSize = CleanDataManager.getInstance().getSize(CleanDataManager.getInstance().getYoutubeBeans());
            }
            checkedSize = totalSize;
            CleanDataManager.getInstance().setListChecked(CleanDataManager.getInstance().getYoutubeBeans());
            cleanFiles = CleanDataManager.getInstance().getYoutubeBeans();
        } else if (type == 8) {
            if (CleanDataManager.getInstance().getFacebookBeans().size() > 0) {
                totalSize = CleanDataManager.getInstance().getSize(CleanDataManager.getInstance().getFacebookBeans());
            }
            checkedSize = totalSize;
            CleanDataManager.getInstance().setListChecked(CleanDataManager.getInstance().getFacebookBeans());
            cleanFiles = CleanDataManager.getInstance().getFacebookBeans();
        } else if (type == 9) {
            if (CleanDataManager.getInstance().getDownLoadBeans().size() > 0) {
                // Types 9 to 13 work in bytes. getRealFileBeanItemSize gives the total,
                // setRealListChecked ticks every bean, and selectedFiles is filled with all of
                // them so the selection matches the ticks.
                totalRealSize = CleanDataManager.getInstance()
                        .getRealFileBeanItemSize(CleanDataManager.getInstance().getDownLoadBeans());
            }
            checkedRealSize = totalRealSize;
            CleanDataManager.getInstance().setRealListChecked(CleanDataManager.getInstance().getDownLoadBeans());
            realFiles = CleanDataManager.getInstance().getDownLoadBeans();
            selectedFiles.addAll(realFiles);
        } else if (type == 10) {
            if (CleanDataManager.getInstance().getApkBeans().size() > 0) {
                totalRealSize = CleanDataManager.getInstance()
                        .getRealFileBeanItemSize(CleanDataManager.getInstance().getApkBeans());
            }
            checkedRealSize = totalRealSize;
            CleanDataManager.getInstance().setRealListChecked(CleanDataManager.getInstance().getApkBeans());
            realFiles = CleanDataManager.getInstance().getApkBeans();
            selectedFiles.addAll(realFiles);
        } else if (type == 11) {
            // Types 11 to 13 fetch the list once into realFiles and reuse it for the size, the
            // ticks and the selection. The steps are the same as in the 9 and 10 branches.
            realFiles = CleanDataManager.getInstance().getAudioBeans();
            if (realFiles.size() > 0) {
                totalRealSize = CleanDataManager.getInstance().getRealFileBeanItemSize(realFiles);
            }
            checkedRealSize = totalRealSize;
            CleanDataManager.getInstance().setRealListChecked(realFiles);
            selectedFiles.addAll(realFiles);
        } else if (type == 12) {
            realFiles = CleanDataManager.getInstance().getDocumentBeans();
            if (realFiles.size() > 0) {
                totalRealSize = CleanDataManager.getInstance().getRealFileBeanItemSize(realFiles);
            }
            checkedRealSize = totalRealSize;
            CleanDataManager.getInstance().setRealListChecked(realFiles);
            selectedFiles.addAll(realFiles);
        } else if (type == 13) {
            realFiles = CleanDataManager.getInstance().getArchiveBeans();
            if (realFiles.size() > 0) {
                totalRealSize = CleanDataManager.getInstance().getRealFileBeanItemSize(realFiles);
            }
            checkedRealSize = totalRealSize;
            CleanDataManager.getInstance().setRealListChecked(realFiles);
            selectedFiles.addAll(realFiles);
        } else {
            // An unknown type is only logged. resultType keeps the value, so no adapter is bound
            // and no header case applies.
            AppConfig.log(AppConfig.defaultLogger, "resultType \u53c2\u6570\u9519\u8bef", null, 'e');
        }
        super.onCreate(bundle);
        // The event name joins a fixed prefix with getTypeName. For example, type 5 logs
        // scan_results_Junk_files, and an unknown type logs the bare prefix.
        AnalyticsUtils.logEvent("scan_results_" + getTypeName());
        Log.d("TAG1", "onCreate: scan_results_" + getTypeName());
        // The ad container is looked up after super.onCreate and hidden once the ad request events
        // are logged. Nothing is loaded into it here.
        FrameLayout adRoot = findViewById(R.id.ad_root_scan_result);
        AnalyticsUtils.logEvent("scanning_native_ad_req");
        // This extra event is logged only when AppConfig.isFromNotification is set.
        if (AppConfig.isFromNotification) {
            AnalyticsUtils.logEvent("Twtz_native_ad_req");
        }
        adRoot.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        cleanButton = findViewById(R.id.bt_boost);
        scoreText = findViewById(R.id.tv_score);
        subtitleText = findViewById(R.id.tv_ps);
        unitText = findViewById(R.id.bfh_tv);
        listTitleText = findViewById(R.id.list_title_tv);
        selectAllBox = findViewById(R.id.cb_all);
        recyclerView = findViewById(R.id.rv_apps);
        setupToolbar(toolbar);
        // The box starts ticked to match the all-checked lists from onCreate. Its change listener
        // is attached only in initData, so this call triggers no select-all work from this method.
        selectAllBox.setChecked(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 根据不同的类型，对应设置数据
        switch (resultType) {
            case 1:
            case 2:
            case 3:
            case 4:
                // The label reads checked/total. For example, 3 of 5 apps checked shows 3/5.
                selectAllBox.setText(checkedCount + "/" + this.fixApps.size());
                fixAppAdapter = new AppAdapter();
                // The adapter is given this screen's own list object, not a copy made here.
                fixAppAdapter.apps = this.fixApps;
                fixAppAdapter.listener = new AppAdapter.CheckListener() {
                    @Override
                    public void onAppChecked(String packageName, boolean checked) {
                        // Keeps the count and the "checked/total" label in step with the rows. It
                        // counts the flags again rather than adding one, because rows re-bound
                        // after select-all report their state here too.
                        checkedCount = 0;
                        for (FixApp fixApp : fixApps) {
                            if (fixApp.isCheck()) {
                                checkedCount++;
                            }
                        }
                        selectAllBox.setText(checkedCount + "/" + fixApps.size());
                    }
                };
                recyclerView.setAdapter(fixAppAdapter);
                break;
            case 5:
                cleanFileAdapter = new CleanFileAdapter();
                // For type 5 the adapter reads the manager's junk list directly: the same list
                // whose items onCreate marked checked and select-all toggles.
                cleanFileAdapter.files = CleanDataManager.getInstance().getJunkFiles();
                cleanFileAdapter.callback = new CleanFileAdapter.FileCheckCallback() {
                    @Override
                    public void onSizeChanged(boolean checked, double size) {
                        // Each row toggle adds its size to, or removes it from, the running
                        // checkedSize, then redraws the header. A size of 0 only redraws it.
                        if (checked) {
                            checkedSize += size;
                        } else {
                            checkedSize -= size;
                        }
                        String str;
                        // The formatted text is split into number and unit. If it contains GB,
                        // that suffix is removed and GB becomes the unit; any other text is
                        // treated as MB.
                        if (SizeFormatter.formatSize(checkedSize).contains("GB")) {
                            str = SizeFormatter.formatSize(checkedSize).replace("GB", "");
                            unitText.setText("GB");
                        } else {
                            str = SizeFormatter.formatSize(checkedSize).replace("MB", "");
                            unitText.setText("MB");
                        }
                        scoreText.setText(str);
                        // The box follows only the extremes: ticked when every item is checked
                        // again, unticked when none is, and left alone for a partial choice.
                        // setChecked fires the change listener only when the state really flips,
                        // so the select-all code runs here only on a flip.
                        if (checkedSize == totalSize) {
                            selectAllBox.setChecked(true);
                        } else if (checkedSize == 0) {
                            selectAllBox.setChecked(false);
                        }
                    }
                };
                recyclerView.setAdapter(cleanFileAdapter);
                break;
            case 6:
                cleanFileAdapter = new CleanFileAdapter();
                cleanFileAdapter.files = CleanDataManager.getInstance().getWhatsappBeans();
                // Types 6 to 8 use the same size callback but without the select-all sync, since
                // initData hides their box.
                cleanFileAdapter.callback = new CleanFileAdapter.FileCheckCallback() {
                    @Override
                    public void onSizeChanged(boolean checked, double size) {
                        if (checked) {
                            checkedSize += size;
                        } else {
                            checkedSize -= size;
                        }
                        String str;
                        if (SizeFormatter.formatSize(checkedSize).contains("GB")) {
                            str = SizeFormatter.formatSize(checkedSize).replace("GB", "");
                            unitText.setText("GB");
                        } else {
                            str = SizeFormatter.formatSize(checkedSize).replace("MB", "");
                            unitText.setText("MB");
                        }
                        scoreText.setText(str);
                    }
                };
                recyclerView.setAdapter(cleanFileAdapter);
                break;
            case 7:
                cleanFileAdapter = new CleanFileAdapter();
                cleanFileAdapter.files = CleanDataManager.getInstance().getYoutubeBeans();
                cleanFileAdapter.callback = new CleanFileAdapter.FileCheckCallback() {
                    @Override
                    public void onSizeChanged(boolean checked, double size) {
                        if (checked) {
                            checkedSize += size;
                        } else {
                            checkedSize -= size;
                        }
                        String str;
                        if (SizeFormatter.formatSize(checkedSize).contains("GB")) {
                            str = SizeFormatter.formatSize(checkedSize).replace("GB", "");
                            unitText.setText("GB");
                        } else {
                            str = SizeFormatter.formatSize(checkedSize).replace("MB", "");
                            unitText.setText("MB");
                        }
                        scoreText.setText(str);
                    }
                };
                recyclerView.setAdapter(cleanFileAdapter);
                break;
            case 8:
                cleanFileAdapter = new CleanFileAdapter();
                cleanFileAdapter.files = CleanDataManager.getInstance().getFacebookBeans();
                cleanFileAdapter.callback = new CleanFileAdapter.FileCheckCallback() {
                    @Override
                    public void onSizeChanged(boolean checked, double size) {
                        if (checked) {
                            checkedSize += size;
                        } else {
                            checkedSize -= size;
                        }
                        String str;
                        if (SizeFormatter.formatSize(checkedSize).contains("GB")) {
                            str = SizeFormatter.formatSize(checkedSize).replace("GB", "");
                            unitText.setText("GB");
                        } else {
                            str = SizeFormatter.formatSize(checkedSize).replace("MB", "");
                            unitText.setText("MB");
                        }
                        scoreText.setText(str);
                    }
                };
                recyclerView.setAdapter(cleanFileAdapter);
                break;
            case 9:
                // Type 9 adds or subtracts the size the adapter reports. Types 10 to 13 below use
                // the bean's own getFileSize instead.
                realFileAdapter = new FileListAdapter(this, CleanDataManager.getInstance().getDownLoadBeans());
                realFileAdapter.listener = new FileListAdapter.RealFileListener() {
                    @Override
                    public void onChecked(boolean isChecked, long size, RealFileBean realFileBean) {
                        if (isChecked) {
                            checkedRealSize += size;
                            if (!selectedFiles.contains(realFileBean)) {
                                selectedFiles.add(realFileBean);
                            }
                        } else {
                            checkedRealSize -= size;
                            if (selectedFiles.contains(realFileBean)) {
                                selectedFiles.remove(realFileBean);
                            }
                        }
                        String str;
                        // Suffixes are tested from GB down to KB before the bare B case. Testing B
                        // first would also match GB, MB and KB and leave their first letter
                        // behind.
                        if (SizeFormatter.formatBytes(checkedRealSize).contains("GB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("GB", "");
                            unitText.setText("GB");
                        } else if (SizeFormatter.formatBytes(checkedRealSize).contains("MB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("MB", "");
                            unitText.setText("MB");
                        } else if (SizeFormatter.formatBytes(checkedRealSize).contains("KB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("KB", "");
                            unitText.setText("KB");
                        } else {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("B", "");
                            unitText.setText("B");
                        }
                        scoreText.setText(str);
                        // The box follows the extremes by count: ticked once every bean is
                        // selected, unticked when none is. A flip runs the select-all listener,
                        // which then resets the size, the selection and all flags to match.
                        if (selectedFiles.size() == realFiles.size()) {
                            selectAllBox.setChecked(true);
                        } else if (selectedFiles.size() == 0) {
                            selectAllBox.setChecked(false);
                        }
                    }
                };
                recyclerView.setAdapter(realFileAdapter);
                break;
            case 10:
            case 12:
            case 11:
            case 13:
                // Types 10 to 13 give the adapter the realFiles list loaded in onCreate.
                realFileAdapter = new FileListAdapter(this, realFiles);
                realFileAdapter.listener = new FileListAdapter.RealFileListener() {
                    @Override
                    public void onChecked(boolean isChecked, long size, RealFileBean realFileBean) {
                        if (isChecked) {
                            // Here the bean's own size is used, whatever size the adapter passes.
                            checkedRealSize += realFileBean.getFileSize();
                            if (!selectedFiles.contains(realFileBean)) {
                                selectedFiles.add(realFileBean);
                            }
                        } else {
                            checkedRealSize -= realFileBean.getFileSize();
                            if (selectedFiles.contains(realFileBean)) {
                                selectedFiles.remove(realFileBean);
                            }
                        }
                        String str;
                        if (SizeFormatter.formatBytes(checkedRealSize).contains("GB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("GB", "");
                            unitText.setText("GB");
                        } else if (SizeFormatter.formatBytes(checkedRealSize).contains("MB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("MB", "");
                            unitText.setText("MB");
                        } else if (SizeFormatter.formatBytes(checkedRealSize).contains("KB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("KB", "");
                            unitText.setText("KB");
                        } else {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("B", "");
                            unitText.setText("B");
                        }
                        scoreText.setText(str);
                        if (selectedFiles.size() == realFiles.size()) {
                            selectAllBox.setChecked(true);
                        } else if (selectedFiles.size() == 0) {
                            selectAllBox.setChecked(false);
                        }
                    }
                };
                recyclerView.setAdapter(realFileAdapter);
                break;
        }
    }

    @Override
    public void initData() {
        Log.d("TAG1111", "initView: " + resultType + "---" + this.getIntent().getIntExtra("functionType", -1));
        switch (resultType) {
            case 1:
                // Type 1 shows the app count. unitText keeps whatever state the layout gives it.
                toolbar.setTitle(getString(R.string.title_fix));
                scoreText.setText(String.valueOf(fixApps.size()));
                subtitleText.setText(getString(R.string.cleanable));
                listTitleText.setText(getString(R.string.cleanable_apps));
                break;
            case 2:
                toolbar.setTitle(getString(R.string.title_speed));
                // Type 2 shows speedScore. unitText is made visible with the text the layout gives
                // it.
                scoreText.setText(String.valueOf(speedScore));
                unitText.setVisibility(View.VISIBLE);
                subtitleText.setText(getString(R.string.memory_free));
                listTitleText.setText(getString(R.string.third_apps));
                // A functionType extra with any value other than -1 starts the background removal
                // at once through loadData. Types 1 and 9 to 13 never start it from here.
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 3:
                toolbar.setTitle(getString(R.string.cpu_cool));
                scoreText.setText(temperature);
                unitText.setVisibility(View.VISIBLE);
                // Type 3 shows the temperature string from onCreate with a Celsius unit and hides
                // the subtitle.
                unitText.setText("℃");
                subtitleText.setVisibility(View.GONE);
                listTitleText.setText(getString(R.string.app_that_causes_fever));
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 4:
                toolbar.setTitle(getString(R.string.ultra_power_saving));
                scoreText.setText(String.valueOf(speedScore));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.extension_of_the_time));
                listTitleText.setText(getString(R.string.third_apps));
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 5:
                toolbar.setTitle(getString(R.string.Junk_Files));
                // The type 5 header uses formatToString with a fixed MB unit, while its row
                // callback switches between formatSize's GB and MB.
                scoreText.setText(CleanDataManager.getInstance().formatToString(totalSize));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setText(getString(R.string.All));
                cleanButton.setText(getString(R.string.Clean));
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 6:
                toolbar.setTitle(getString(R.string.WhatsApp));
                unitText.setVisibility(View.VISIBLE);
                String str1;
                // Types 6 to 8 split the formatSize text into number and unit, in the same way as
                // their row callbacks.
                if (SizeFormatter.formatSize(totalSize).contains("GB")) {
                    str1 = SizeFormatter.formatSize(totalSize).replace("GB", "");
                    unitText.setText("GB");
                } else {
                    str1 = SizeFormatter.formatSize(totalSize).replace("MB", "");
                    unitText.setText("MB");
                }
                scoreText.setText(str1);
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                // With the box hidden for types 6 to 8, items change state only through their own
                // rows.
                selectAllBox.setVisibility(View.GONE);
                cleanButton.setText(getString(R.string.Clean));
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 7:
                toolbar.setTitle(getString(R.string.YouTube));
                unitText.setVisibility(View.VISIBLE);
                String str2;
                if (SizeFormatter.formatSize(totalSize).contains("GB")) {
                    str2 = SizeFormatter.formatSize(totalSize).replace("GB", "");
                    unitText.setText("GB");
                } else {
                    str2 = SizeFormatter.formatSize(totalSize).replace("MB", "");
                    unitText.setText("MB");
                }
                scoreText.setText(str2);
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.GONE);
                cleanButton.setText(getString(R.string.Clean));
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 8:
                toolbar.setTitle(getString(R.string.Facebook));
                unitText.setVisibility(View.VISIBLE);
                String str;
                if (SizeFormatter.formatSize(totalSize).contains("GB")) {
                    str = SizeFormatter.formatSize(totalSize).replace("GB", "");
                    unitText.setText("GB");
                } else {
                    str = SizeFormatter.formatSize(totalSize).replace("MB", "");
                    unitText.setText("MB");
                }
                scoreText.setText(str);
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.GONE);
                cleanButton.setText(getString(R.string.Clean));
                if (this.getIntent().getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // The title is picked by an inner switch. The outer cases ensure that one of its
                // cases matches.
                String title = "";
                switch (resultType) {
                    case 9:
                        title = getString(R.string.Downloads);
                        break;
                    case 10:
                        title = getString(R.string.APK_files);
                        break;
                    case 11:
                        title = getString(R.string.Audio);
                        break;
                    case 12:
                        title = getString(R.string.Documents);
                        break;
                    case 13:
                        title = getString(R.string.Archives);
                        break;
                }
                toolbar.setTitle(title);
                unitText.setVisibility(View.VISIBLE);
                String str3;
                // The total in bytes is split into number and unit in the same GB, MB, KB, B order
                // as the row callbacks.
                if (SizeFormatter.formatBytes(totalRealSize).contains("GB")) {
                    str3 = SizeFormatter.formatBytes(totalRealSize).replace("GB", "");
                    unitText.setText("GB");
                } else if (SizeFormatter.formatBytes(totalRealSize).contains("MB")) {
                    str3 = SizeFormatter.formatBytes(totalRealSize).replace("MB", "");
                    unitText.setText("MB");
                } else if (SizeFormatter.formatBytes(totalRealSize).contains("KB")) {
                    str3 = SizeFormatter.formatBytes(totalRealSize).replace("KB", "");
                    unitText.setText("KB");
                } else {
                    str3 = SizeFormatter.formatBytes(totalRealSize).replace("B", "");
                    unitText.setText("B");
                }
                scoreText.setText(str3);
                selectAllBox.setText(getString(R.string.All));
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.VISIBLE);
                cleanButton.setText(getString(R.string.Clean));
                break;
        }
        // The toolbar's navigation button opens the same exit dialog as the system back key, with
        // a ScanResultCloser handling the close.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showExitDialog(ScanResultActivity.this, new ScanResultCloser(ScanResultActivity.this));
            }
        });
        // 点击清理
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCleanClicked();
            }
        });
        // 监听全选点击
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Select-all sets every item's flag to the box's state and resets the running
                // count or size to all or nothing. Types 6 to 8 have no case here because their
                // box is hidden.
                switch (resultType) {
                    case 4:
                    case 1:
                    case 3:
                    case 2:
                        if (isChecked) {
                            // checkedCount is set directly to all or zero. The adapter is then set
                            // again, so every row redraws with its new flag.
                            checkedCount = fixApps.size();
                        } else {
                            checkedCount = 0;
                        }
                        for (FixApp fixApp : fixApps) {
                            fixApp.setCheck(isChecked);
                        }
                        fixAppAdapter.apps = fixApps;
                        recyclerView.setAdapter(fixAppAdapter);
                        selectAllBox.setText(checkedCount + "/" + fixApps.size());
                        break;
                    case 5:
                        // Every part takes the box's state, shown or not, so the checked size is
                        // all or nothing.
                        checkedSize = isChecked ? totalSize : 0;
                        for (CleanFile junkFile: CleanDataManager.getInstance().getJunkFiles()) {
                            junkFile.setChecked(isChecked);
                        }
                        // The rows are redrawn from the new flags before the header update below.
                        cleanFileAdapter.notifyDataSetChanged();
                        // A size of 0 changes nothing, so the row callback only redraws the header.
                        cleanFileAdapter.callback.onSizeChanged(isChecked, 0);
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        // The selection is rebuilt from scratch: all of realFiles when ticked,
                        // empty when not. It then matches the flags set just after.
                        if (isChecked) {
                            checkedRealSize = totalRealSize;
                            selectedFiles.clear();
                            selectedFiles.addAll(realFiles);
                        } else {
                            checkedRealSize = 0L;
                            selectedFiles.clear();
                        }
                        for (RealFileBean realFile : realFiles) {
                            realFile.setChecked(isChecked);
                        }
                        // Setting the adapter again makes every row rebind with the new flags.
                        realFileAdapter.files = realFiles;
                        recyclerView.setAdapter(realFileAdapter);
                        unitText.setVisibility(View.VISIBLE);
                        String str;
                        if (SizeFormatter.formatBytes(checkedRealSize).contains("GB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("GB", "");
                            unitText.setText("GB");
                        } else if (SizeFormatter.formatBytes(checkedRealSize).contains("MB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("MB", "");
                            unitText.setText("MB");
                        } else if (SizeFormatter.formatBytes(checkedRealSize).contains("KB")) {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("KB", "");
                            unitText.setText("KB");
                        } else {
                            str = SizeFormatter.formatBytes(checkedRealSize).replace("B", "");
                            unitText.setText("B");
                        }
                        scoreText.setText(str);
                        break;
                }
            }
        });
    }

    /**
     * Maps each type to the word used in analytics event names. Any other type gives an empty
     * string.
     */
    public final String getTypeName() {
        return resultType == 1 ? "problem" :
                resultType == 2 ? "fast" :
                        resultType == 3 ? "cool" :
                                resultType == 4 ? "power" :
                                        resultType == 5 ? "Junk_files" :
                                                resultType == 6 ? "WhatsApp" :
                                                        resultType == 7 ? "YouTube" :
                                                                resultType == 8 ? "Facebook" :
                                                                resultType == 9 ? "Downloads" :
                                                                resultType == 10 ? "APK_files" :
                                                                resultType == 11 ? "Audio" :
                                                                resultType == 12 ? "Documents" :
                                                                resultType == 13 ? "Archives" :
                                                                        "";
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces resultType, with -1 when the extra is missing. The header is
        // redrawn for types 1 to 8, but the lists, totals and adapter bound in onCreate and
        // initView are kept. For other values only resultType changes, and later taps on the clean
        // button and select-all box follow the new value.
        resultType = intent.getIntExtra("result_type", -1);
        Log.d("TAG1111", "onNewIntent: " + resultType);
        switch (resultType) {
            case 1:
                toolbar.setTitle(getString(R.string.title_fix));
                scoreText.setText(String.valueOf(fixApps.size()));
                subtitleText.setText(getString(R.string.cleanable));
                listTitleText.setText(getString(R.string.cleanable_apps));
                break;
            case 2:
                toolbar.setTitle(getString(R.string.title_speed));
                scoreText.setText(String.valueOf(speedScore));
                unitText.setVisibility(View.VISIBLE);
                subtitleText.setText(getString(R.string.memory_free));
                listTitleText.setText(getString(R.string.third_apps));
                // As in initData, a functionType extra on the new intent starts the removal.
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 3:
                toolbar.setTitle(getString(R.string.cpu_cool));
                scoreText.setText(temperature);
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("℃");
                subtitleText.setVisibility(View.GONE);
                listTitleText.setText(getString(R.string.app_that_causes_fever));
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 4:
                toolbar.setTitle(getString(R.string.ultra_power_saving));
                scoreText.setText(String.valueOf(speedScore));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.extension_of_the_time));
                listTitleText.setText(getString(R.string.third_apps));
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 5:
                toolbar.setTitle(getString(R.string.Junk_Files));
                scoreText.setText(CleanDataManager.getInstance().formatToString(totalSize));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setText(getString(R.string.All));
                cleanButton.setText(getString(R.string.Clean));
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 6:
                toolbar.setTitle(getString(R.string.WhatsApp));
                // Here types 6 to 8 show the total through formatToString with a fixed MB unit,
                // unlike initData's split between GB and MB.
                scoreText.setText(CleanDataManager.getInstance().formatToString(totalSize));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.GONE);
                cleanButton.setText(getString(R.string.Clean));
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 7:
                toolbar.setTitle(getString(R.string.YouTube));
                scoreText.setText(CleanDataManager.getInstance().formatToString(totalSize));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.GONE);
                cleanButton.setText(getString(R.string.Clean));
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
            case 8:
                toolbar.setTitle(getString(R.string.Facebook));
                scoreText.setText(CleanDataManager.getInstance().formatToString(totalSize));
                unitText.setVisibility(View.VISIBLE);
                unitText.setText("MB");
                subtitleText.setText(getString(R.string.Found));
                listTitleText.setVisibility(View.GONE);
                selectAllBox.setVisibility(View.GONE);
                cleanButton.setText(getString(R.string.Clean));
                if (intent.getIntExtra("functionType", -1) != -1) {
                    loadData();
                }
                break;
        }
    }

    /**
     * Starts a background ScanResultRunnable. App types pass 0, and every other
     * type passes 1.
     */
    public final void loadData() {
        // Both branches disable the clean button before the thread starts, so a tap cannot open
        // ScanActivity while the runnable is working. Its end goes on through showResult instead.
        switch (resultType) {
            case 1:
            case 2:
            case 3:
            case 4:
                cleanButton.setEnabled(false);
                // App lists get a DefaultItemAnimator so that removals made by the runnable
                // animate. File types keep the list's current animator.
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                new Thread(new ScanResultRunnable(ScanResultActivity.this, 0)).start();
                break;
            default:
                cleanButton.setEnabled(false);
                new Thread(new ScanResultRunnable(ScanResultActivity.this, 1)).start();
                break;
        }
    }

    @Override
    public void onResume() {
        // resumed is set after super.onResume, so a deferred result runs only once the screen is
        // back in the foreground.
        super.onResume();
        resumed = true;
        // A result that ended while this screen was hidden goes on now, once.
        if (pendingScan) {
            pendingScan = false;
            onCleanClicked();
        }
    }

    /**
     * Called from ScanResultRunnable's worker thread when the removals are done: goes on as the
     * clean button does, on the UI thread, or leaves it to onResume while not resumed.
     */
    public void showResult() {
        // The check and the call run on the UI thread. resumed and pendingScan are therefore read
        // and written on that thread only, and the view and activity work in onCleanClicked
        // happens there too.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resumed) {
                    onCleanClicked();
                } else {
                    pendingScan = true;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, a finished run is deferred through pendingScan.
        resumed = false;
    }

    @Override
    public void onBackPressed() {
        // super is not called. Leaving goes through the exit dialog and ScanResultCloser instead.
        DialogHelper.showExitDialog(this, new ScanResultCloser(this));
    }

    /**
     * Checks that something is selected, hands the choice on, opens ScanActivity with a scanType
     * code for this kind and finishes. With nothing selected it only shows a toast and stays. It
     * is reached from the clean button, from showResult after a background run, and from onResume
     * for a deferred run.
     */
    public final void onCleanClicked() {
        switch (resultType) {
            case 1:
            case 2:
            case 3:
            case 4:
                // At least one app must be checked. Zero shows the select-app tip and keeps the
                // screen open.
                if (checkedCount > 0) {
                    if (resultType == 1) {
                        // 问题
                        if (checkedCount == fixApps.size()) {
                            // 全选
                            CleanDataManager.getInstance().cleanNeedFixPackage();
                        } else {
                            // When only some apps are checked, each checked package is removed
                            // from the fix list one by one. With all of them checked, a single
                            // cleanNeedFixPackage call clears the list.
                            for (FixApp fixApp : fixApps) {
                                if (fixApp.isCheck()) {
                                    CleanDataManager.getInstance().removeFixPackage(fixApp.getPackageName());
                                }
                            }
                        }

                        Intent intent = new Intent(this, ScanActivity.class);
                        // Types 1 to 4 pass scanType 2, 5, 12 and 14 respectively.
                        intent.putExtra("scanType", 2);
                        // App.cleanedAppCount is set for types 1 and 2 only. Type 3 passes nothing
                        // extra, and type 4 passes speedScore through App.cleanedMb.
                        App.cleanedAppCount = checkedCount;
                        startActivity(intent);
                    } else if (resultType == 2) {
                        // 加速
                        Intent intent = new Intent(this, ScanActivity.class);
                        intent.putExtra("scanType", 5);
                        App.cleanedAppCount = checkedCount;
                        startActivity(intent);
                    } else if (resultType == 3) {
                        // 降温
                        Intent intent = new Intent(this, ScanActivity.class);
                        intent.putExtra("scanType", 12);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, ScanActivity.class);
                        intent.putExtra("scanType", 14);
                        App.cleanedMb = speedScore;
                        startActivity(intent);
                    }
                    // finish runs after startActivity for every app type, so going back from
                    // ScanActivity does not return to this screen.
                    finish();
                } else {
                    showToast(getString(R.string.select_app_tips));
                }
                break;
            case 5:
                // A checked size below 1, in the units the sizes use, counts as nothing selected
                // and shows the tip instead.
                if (checkedSize >= 1) {
                    // The checked size reaches ScanActivity through App.cleanedMb, set before the
                    // start. The manager's item button for this category is updated before finish.
                    App.cleanedMb = checkedSize;
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("scanType", 18);
                    startActivity(intent);
                    CleanDataManager.getInstance().updateItemBtn(getString(R.string.Junk_files), R.drawable.btn_clean_item);
                    finish();
                } else {
                    showToast(getString(R.string.select_file_tips));
                }
                break;
            case 6:
                if (checkedSize >= 1) {
                    App.cleanedMb = checkedSize;
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("scanType", 20);
                    startActivity(intent);
                    CleanDataManager.getInstance().updateItemBtn(getString(R.string.WhatsApp), R.drawable.btn_clean_item);
                    finish();
                } else {
                    showToast(getString(R.string.select_file_tips));
                }
                break;
            case 7:
                if (checkedSize >= 1) {
                    App.cleanedMb = checkedSize;
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("scanType", 22);
                    startActivity(intent);
                    CleanDataManager.getInstance().updateItemBtn(getString(R.string.YouTube), R.drawable.btn_clean_item);
                    finish();
                } else {
                    showToast(getString(R.string.select_file_tips));
                }
                break;
            case 8:
                if (checkedSize >= 1) {
                    App.cleanedMb = checkedSize;
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("scanType", 24);
                    startActivity(intent);
                    CleanDataManager.getInstance().updateItemBtn(getString(R.string.Facebook), R.drawable.btn_clean_item);
                    finish();
                } else {
                    showToast(getString(R.string.select_file_tips));
                }
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // File types need at least one selected bean. The test counts beans, not bytes, so
                // a selection of empty files still goes on.
                if (selectedFiles.size() > 0) {
                    Intent intent = new Intent(this, ScanActivity.class);
                    switch (resultType) {
                        case 9:
                            // Downloads hand over File objects: deleteFiles is cleared and
                            // refilled with each manager download file whose name equals a
                            // selected bean's file name. A File is added once per matching bean,
                            // and setDeleteFiles is called only when at least one name matched.
                            deleteFiles.clear();
                            if (CleanDataManager.getInstance().getDownLoadFiles().size() > 0) {
                                for (File file : CleanDataManager.getInstance().getDownLoadFiles()) {
                                    for (RealFileBean realFileBean : selectedFiles) {
                                        if (file.getName().equals(realFileBean.getFileName())) {
                                            deleteFiles.add(file);
                                        }
                                    }
                                }
                                if (deleteFiles.size() > 0) {
                                    CleanDataManager.getInstance().setDeleteFiles(deleteFiles);
                                }
                            }
                            intent.putExtra("scanType", 26);
                            CleanDataManager.getInstance().updateItemBtn(getString(R.string.Downloads), R.drawable.btn_clean_item);
                            break;
                        case 10:
                            // Types 10 to 13 hand over the selectedFiles list itself, then update
                            // their category button. Only the scanType code differs between them:
                            // 28, 30, 32 and 34.
                            CleanDataManager.getInstance().setDeleteRealFileBeans(selectedFiles);
                            intent.putExtra("scanType", 28);
                            CleanDataManager.getInstance().updateItemBtn(getString(R.string.APK_files), R.drawable.btn_clean_item);
                            break;
                        case 11:
                            CleanDataManager.getInstance().setDeleteRealFileBeans(selectedFiles);
                            intent.putExtra("scanType", 30);
                            CleanDataManager.getInstance().updateItemBtn(getString(R.string.Audio), R.drawable.btn_clean_item);
                            break;
                        case 12:
                            CleanDataManager.getInstance().setDeleteRealFileBeans(selectedFiles);
                            intent.putExtra("scanType", 32);
                            CleanDataManager.getInstance().updateItemBtn(getString(R.string.Documents), R.drawable.btn_clean_item);
                            break;
                        case 13:
                            CleanDataManager.getInstance().setDeleteRealFileBeans(selectedFiles);
                            intent.putExtra("scanType", 34);
                            CleanDataManager.getInstance().updateItemBtn(getString(R.string.Archives), R.drawable.btn_clean_item);
                            break;
                    }
                    // The selected byte total is handed over through App.cleanedBytes before
                    // ScanActivity starts.
                    App.cleanedBytes = checkedRealSize;
                    startActivity(intent);
                    finish();
                } else {
                    showToast(getString(R.string.select_file_tips));
                }
                break;
        }
    }

    /**
     * Left empty, since every listener is attached at the end of initData.
     */
    @Override
    public void initListener() {

    }
}
