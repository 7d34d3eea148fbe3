/*
 * Singleton that holds every list the cleaning screens read: the packages picked for fix or speed
 * mode, the per-app junk lists, the scanned download, APK, audio, document and archive files, and
 * the category cards built from them. The scans fill the raw lists. addItemBeans turns those lists
 * into cards with formatted sizes. updateItemBeans then moves cards that are empty, recently
 * cleaned or tied to an app that is not installed into hasCleanedItems, so loadPackageNames and
 * the scans must run before the cards are built. The mode (fix or improve) lives in the static
 * statusType and is mirrored to shared preferences, together with the time of the last fix. The
 * constructor loads the app config from the cached remote file or else the bundled asset, and
 * updateRemoteConfig later replaces and re-caches it.
 */
package com.yw.clean.model;

import core.CommonUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.utlis.RemoteUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import util.StringUtils;
import media.CleanerMediaList;
import util.AppUtils;
import app.lifecycle.SizeFormatter;

public class CleanDataManager {

    private static final String TAG = "CleanDataManager";

    /**
     * Shared config parsed from JSON. It starts as a default instance and is swapped only by
     * updateAppConfig, and only when the parsed config has a non-null getInside(), so this class
     * never sets it to null.
     */
    public static AppConfig appConfig = new AppConfig();

    /**
     * Packages picked by generatePackageFixList for fix mode. cleanNeedFixPackage clears it in
     * place and removeFixPackage shrinks it one entry at a time.
     */
    private List<String> needFixApps = new ArrayList<>();
    /**
     * Cool-down after a category was cleaned: 5 * 60 * 1000 = 300000 ms, five minutes.
     * updateItemBeans compares it with the stored clean times.
     */
    public static final int COOL_TIME = 5 * 60 * 1000;
    /**
     * Upper bound on each scanned file list. A longer list is cut to its first 100 entries in scan
     * order.
     */
    private static final int MAX_FILES = 100;


    /**
     * Cards still offered for cleaning. addItemBeans rebuilds this list and updateItemBeans prunes
     * it, moving entries into hasCleanedItems.
     */
    private List<CleanItemBean> itemBeans = new ArrayList<>();
    /**
     * The four CleanFile lists are refilled by their update methods with four fixed entries each,
     * whose sizes are random draws rather than measured files; getSize sums them.
     */
    private List<CleanFile> junkFilesBeans = new ArrayList<>();
    private List<CleanFile> whatsappBeans = new ArrayList<>();
    private List<CleanFile> youtubeBeans = new ArrayList<>();
    private List<CleanFile> facebookBeans = new ArrayList<>();
    /**
     * Filled only by loadPackageNames. While it is empty, updateItemBeans skips its installed-app
     * check entirely.
     */
    private List<String> packageNames = new ArrayList<>();

    /**
     * Non-directory files from the download folder. scanDownLoadFiles may replace this with a view
     * of at most MAX_FILES entries, so an old reference should not be kept across scans.
     */
    private List<File> downLoadFiles = new ArrayList<>();
    /**
     * One pre-checked RealFileBean per entry of downLoadFiles, in the same order.
     */
    private List<RealFileBean> downLoadBeans = new ArrayList<>();
    /**
     * Appended by addDeleteFile and replaceable through setDeleteFiles; within this class only
     * getDeleteFiles reads it back.
     */
    private List<File> deleteFiles = new ArrayList<>();
    /**
     * Each of these category lists is reassigned to a fresh list, possibly a subList view, by its
     * update method. A reference obtained before a rescan is emptied by the clear() at the start
     * of that rescan and then no longer tracks the field.
     */
    private List<RealFileBean> apkBeans = new ArrayList<>();
    private List<RealFileBean> deleteRealFileBeans = new ArrayList<>();
    private List<RealFileBean> audioBeans = new ArrayList<>();
    private List<RealFileBean> documentBeans = new ArrayList<>();
    private List<RealFileBean> archiveBeans = new ArrayList<>();
    private List<RealFileBean> bigFileBeans = new ArrayList<>();



    /**
     * Cards moved out of itemBeans by updateItemBeans. It is cleared at the start of every
     * updateItemBeans call, so it reflects only the latest rebuild.
     */
    private List<CleanItemBean> hasCleanedItems = new ArrayList<>();

    /**
     * Fixed folder that scanDownLoadFiles lists.
     */
    private String DOWNLOAD_PATH = "/sdcard/Download";

    private Gson gson = new Gson();

    /**
     * Built once from CommonUtils.getContext() when the singleton is created. Its context is also
     * used in this class for the package manager and for icons.
     */
    public AppUtils appUtils = new AppUtils(CommonUtils.getContext());


    /**
     * Only appends; duplicates and null are stored as given.
     */
    public void addDeleteFile(File file) {
        deleteFiles.add(file);
    }

    public static final int STATUS_FIX = 1;
    public static final int STATUS_IMPROVE = 2;
    /**
     * Starts from the stored "sp_key_last_status" value, which is -1 when absent and matches
     * neither mode. Only scanFixPackage and cleanNeedFixPackage change it.
     */
    public static int statusType = STATUS_FIX;

    /**
     * status: 1：应用修复免疫 2：应用加速
     */


    private List<String> generatePackageFixList(List<String> scanList) {
        // Returns a prefix of scanList, not a random subset. With more than five packages the
        // length becomes 5 plus a random offset: 10 packages gives nextInt(5) in 0..4, so 5 to 9
        // packages are returned. With five or fewer, the whole list is returned after an error
        // log.
        int length = scanList.size();
        if(length > 5) {
            int selectLength = 0;
            if(length >= 25) {
                // nextInt(20) yields 0..19, so from 25 packages up the result always has 5 to 24
                // entries.
                selectLength = new Random().nextInt(20);
            } else {
                // Here length is 6..24, so nextInt(length - 5) yields 0..length-6 and the result
                // is always shorter than the input. For example, exactly 6 packages always gives
                // 5.
                selectLength = new Random().nextInt(length - 5);
            }
            length = 5 + selectLength;
        } else {
            CommonUtils.logError(TAG,"该用户安装的app数量太少了，非正常用户", null, 'e');
        }
        // Copies the first length entries in the order appUtils.getPackages returned them. A null
        // scanList would already have failed at size().
        List<String> needfixpackageNames = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            needfixpackageNames.add(scanList.get(i));
        }
        return needfixpackageNames;
    }

    public void init() {
        // A missing timestamp reads as 0, which makes the interval the whole epoch time, so a scan
        // follows. The rescan is skipped only when the last fix is newer than the interval
        // StringUtils.getInterval derives from appConfig (with 1000 as its second argument) and
        // the mode is already improve.
        long lastFixscanTime = App.prefs.preferences.getLong("sp_key_last_fix_time", 0L);
        long interval = System.currentTimeMillis() - lastFixscanTime;
        CommonUtils.logInfo("init","init ---statustype = " + statusType + "   time = " + interval );
        if(interval < StringUtils.getInterval(appConfig, 1000) && statusType == STATUS_IMPROVE) {
            statusType = STATUS_IMPROVE;
        } else {
            scanFixPackage();
        }
    }

    public void scanFixPackage() {
        // Picks a new fix list and persists fix mode, but leaves "sp_key_last_fix_time" unchanged;
        // only cleanNeedFixPackage writes that time.
        List<String> installedPackages = appUtils.getPackages();
        needFixApps = generatePackageFixList(installedPackages);
        statusType = STATUS_FIX;
        App.prefs.editor.putInt("sp_key_last_status", statusType).apply();
        CommonUtils.logInfo(TAG, "packageNames     " + installedPackages.size());
        CommonUtils.logInfo(TAG, "needFixApps     " + needFixApps.size());
    }


    public List<String> scanSpeedPackage() {
        // Same selection as scanFixPackage, but the result is returned instead of stored, and
        // neither statusType nor the preferences change.
        List<String> installedPackages = appUtils.getPackages();
        List<String> speedList = generatePackageFixList(installedPackages);
        CommonUtils.logInfo(TAG, "packageNames     " + installedPackages.size());
        CommonUtils.logInfo(TAG, "speedList     " + speedList.size());
        return speedList;
    }




    public void cleanNeedFixPackage() {
        // The list is emptied in place, so callers holding the reference from getNeedFixApps see
        // it empty too.
        if(needFixApps != null && needFixApps.size() > 0) {
            needFixApps.clear();
        }
        statusType = STATUS_IMPROVE;
        // The time stored here is the one init compares against when deciding whether to rescan.
        App.prefs.editor.putLong("sp_key_last_fix_time", System.currentTimeMillis()).apply();
        App.prefs.editor.putInt("sp_key_last_status", STATUS_IMPROVE).apply();
    }

    /**
     * The holder class is initialized by the JVM on first access, which is the first getInstance
     * call. The constructor and its file reads therefore run once, at that moment, on the calling
     * thread.
     */
    public static class SingletonInstance {
        private static final CleanDataManager INSTANCE = new CleanDataManager();

        private SingletonInstance() {}
    }

    private CleanDataManager() {
        // Falls back to -1 when nothing was stored. That matches neither STATUS_FIX nor
        // STATUS_IMPROVE, so init will then rescan.
        statusType = App.prefs.preferences.getInt("sp_key_last_status", -1);
        CommonUtils.logInfo("init","init ---lastStatus = " + statusType );

        // Lookup order: the cached remote_config.json in the internal files dir first, then the
        // bundled local_config.json asset when the cache is missing, unreadable or empty.
        String json = "";
        String CONFIG_FILE_NAME = "remote_config.json";
        String cacheFile = CommonUtils.getContext().getFilesDir().getAbsolutePath() + File.separator + CONFIG_FILE_NAME;
        BufferedReader reader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(cacheFile);
            InputStreamReader isr = new InputStreamReader(fileInputStream, "UTF-8");
            reader = new BufferedReader(isr);
            String content = "";
            String line = "";
            // Lines are joined without separators. For JSON this matters only where a line break
            // was the sole separator between two tokens.
            while ((line = reader.readLine()) != null) {
                content += line;
            }
            reader.close();
            json = content;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        CommonUtils.logInfo(TAG, "loacal remote_config = " + json);
        if(json == null || TextUtils.isEmpty(json)) {
            String LOCAL_CONFIG_FILE_NAME = "local_config.json";
            json = getJson(CommonUtils.getContext(), LOCAL_CONFIG_FILE_NAME);
            CommonUtils.logInfo(TAG, "loacal local_config = " + json);
        }
        // An empty or unparsable string leaves the default static config in place.
        updateAppConfig(json);
    }

    public static CleanDataManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public List<CleanItemBean> getHasCleanedItems() {
        // Returns the live list, not a copy; updateItemBeans clears and refills this same
        // instance.
        return hasCleanedItems;
    }

    public List<String> getNeedFixApps() {
        // The live list. cleanNeedFixPackage clears it in place, while scanFixPackage and
        // setNeedFixApps swap in another instance.
        return needFixApps;
    }

    public void setNeedFixApps(List<String> needFixApps) {
        this.needFixApps = needFixApps;
    }

    public void removeFixPackage(String packageName) {
        // Removes the first equal entry if present. A null list, as setNeedFixApps(null) would
        // leave, is skipped without error.
        if (needFixApps != null && needFixApps.size() > 0) {
            needFixApps.remove(packageName);
        }

    }

    public List<FixApp> getScanResultList(List<String> packages) {
        // Builds one checked FixApp per package name, in input order. Null or empty input gives an
        // empty list.
        List<FixApp> fixApps = new ArrayList<>();
        if (packages != null && packages.size() > 0) {
            for (String packageName : packages) {
                FixApp fixApp = new FixApp();
                fixApp.setPackageName(packageName);
                fixApp.setAppName(appUtils.getAppName(packageName));
                Drawable appIcon;
                try {
                    // NameNotFoundException is thrown when the package is not installed; this
                    // app's launcher mipmap is used instead, so one missing package does not stop
                    // the loop.
                    appIcon = appUtils.context.getPackageManager().getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appIcon = ContextCompat.getDrawable(appUtils.context, R.mipmap.ic_launcher);
                }
                fixApp.setAppIcon(appIcon);
                fixApp.setCheck(true);
                fixApps.add(fixApp);
            }
        }
        return fixApps;
    }






    public List<RealFileBean> getApkBeans() {
        // These getters return the current list instance. Each update method replaces that
        // instance, so fetch again after a rescan.
        return apkBeans;
    }

    public List<RealFileBean> getArchiveBeans() {
        return archiveBeans;
    }

    public List<RealFileBean> getAudioBeans() {
        return audioBeans;
    }

    public List<RealFileBean> getDocumentBeans() {
        return documentBeans;
    }


    public List<CleanFile> getJunkFiles() {
        return junkFilesBeans;
    }

    // 单位M
    public double getSize(List<CleanFile> cleanFiles) {
        // Sums the stored sizes, which the update methods keep on a megabyte scale (addItemBeans
        // appends MB to the junk total). For example, sizes 12.5 and 30.0 give 42.5. An empty list
        // gives 0 and a null list throws.
        int length = cleanFiles.size();
        double totalSize = 0;
        if (length > 0) {
            for (CleanFile cleanFile : cleanFiles) {
                totalSize += cleanFile.getSize();
            }
        }
        return totalSize;
    }

    public String formatToString(double length) {
        // Formats to one decimal place and then strips any minus sign, so -2.5 becomes "2.5" and
        // 12.34 becomes "12.3". DecimalFormat rounds half-even by default, so 0.25 becomes "0.2".
        DecimalFormat df = new DecimalFormat("0.0");
        String format = df.format(length);
        if (format.contains("-")) {
            format = format.replace("-", "");
        }
        return format;
    }

    public void updateWhatsApp(Context context) {
        // Refills the list with four checked entries whose sizes are random draws. Because
        // nextDouble() is in [0, 1), pictures fall in 50 up to 513, videos in 200 up to 1024, and
        // cache and scratch in 100 up to 1024. The sum is therefore between 450 and 3585, and
        // every call draws new values.
        whatsappBeans.clear();
        CleanFile cleanFile = new CleanFile();
        double value = 50 + 463 * new Random().nextDouble();
        cleanFile.setName(context.getString(R.string.Picture));
        cleanFile.setChecked(true);
        cleanFile.setSize(value);
        whatsappBeans.add(cleanFile);

        CleanFile cleanFile2 = new CleanFile();
        value = 200 + 824 * new Random().nextDouble();
        cleanFile2.setName(context.getString(R.string.Video));
        cleanFile2.setChecked(true);
        cleanFile2.setSize(value);
        whatsappBeans.add(cleanFile2);

        CleanFile cleanFile3 = new CleanFile();
        value = 100 + 924 * new Random().nextDouble();
        cleanFile3.setName(context.getString(R.string.Cache_file));
        cleanFile3.setChecked(true);
        cleanFile3.setSize(value);
        whatsappBeans.add(cleanFile3);

        CleanFile cleanFile4 = new CleanFile();
        value = 100 + 924 * new Random().nextDouble();
        cleanFile4.setName(context.getString(R.string.Scratch_file));
        cleanFile4.setChecked(true);
        cleanFile4.setSize(value);
        whatsappBeans.add(cleanFile4);
    }




    public void updateFacebook(Context context) {
        // Same four entries and ranges as updateWhatsApp, written to facebookBeans; the values
        // differ from call to call.
        facebookBeans.clear();
        CleanFile cleanFile = new CleanFile();
        double value = 50 + 463 * new Random().nextDouble();
        cleanFile.setName(context.getString(R.string.Picture));
        cleanFile.setChecked(true);
        cleanFile.setSize(value);
        facebookBeans.add(cleanFile);

        CleanFile cleanFile2 = new CleanFile();
        value = 200 + 824 * new Random().nextDouble();
        cleanFile2.setName(context.getString(R.string.Video));
        cleanFile2.setChecked(true);
        cleanFile2.setSize(value);
        facebookBeans.add(cleanFile2);

        CleanFile cleanFile3 = new CleanFile();
        value = 100 + 924 * new Random().nextDouble();
        cleanFile3.setName(context.getString(R.string.Cache_file));
        cleanFile3.setChecked(true);
        cleanFile3.setSize(value);
        facebookBeans.add(cleanFile3);

        CleanFile cleanFile4 = new CleanFile();
        value = 100 + 924 * new Random().nextDouble();
        cleanFile4.setName(context.getString(R.string.Scratch_file));
        cleanFile4.setChecked(true);
        cleanFile4.setSize(value);
        facebookBeans.add(cleanFile4);
    }

    public List<CleanFile> getFacebookBeans() {
        return facebookBeans;
    }

    public List<CleanFile> getWhatsappBeans() {
        return whatsappBeans;
    }

    public List<CleanFile> getYoutubeBeans() {
        return youtubeBeans;
    }

    public void updateYoutube(Context context) {
        // Same four entries and ranges as updateWhatsApp, written to youtubeBeans.
        youtubeBeans.clear();
        CleanFile cleanFile = new CleanFile();
        double value = 50 + 463 * new Random().nextDouble();
        cleanFile.setName(context.getString(R.string.Picture));
        cleanFile.setChecked(true);
        cleanFile.setSize(value);
        youtubeBeans.add(cleanFile);

        CleanFile cleanFile2 = new CleanFile();
        value = 200 + 824 * new Random().nextDouble();
        cleanFile2.setName(context.getString(R.string.Video));
        cleanFile2.setChecked(true);
        cleanFile2.setSize(value);
        youtubeBeans.add(cleanFile2);

        CleanFile cleanFile3 = new CleanFile();
        value = 100 + 924 * new Random().nextDouble();
        cleanFile3.setName(context.getString(R.string.Cache_file));
        cleanFile3.setChecked(true);
        cleanFile3.setSize(value);
        youtubeBeans.add(cleanFile3);

        CleanFile cleanFile4 = new CleanFile();
        value = 100 + 924 * new Random().nextDouble();
        cleanFile4.setName(context.getString(R.string.Scratch_file));
        cleanFile4.setChecked(true);
        cleanFile4.setSize(value);
        youtubeBeans.add(cleanFile4);
    }

    public void updateJunkFiles(Context context) {
        // Four checked entries, each a random size in [1, 101). The junk total shown by
        // addItemBeans is therefore between 4 and 404 before rounding.
        junkFilesBeans.clear();
        CleanFile cleanFile = new CleanFile();
        double size = new Random().nextDouble() * 100 + 1;
        cleanFile.setName(context.getString(R.string.Junk_Files));
        cleanFile.setChecked(true);
        cleanFile.setSize(size);
        junkFilesBeans.add(cleanFile);

        CleanFile cleanFile2 = new CleanFile();
        double size2 = new Random().nextDouble() * 100 + 1;
        cleanFile2.setName(context.getString(R.string.Useless_Files));
        cleanFile2.setChecked(true);
        cleanFile2.setSize(size2);
        junkFilesBeans.add(cleanFile2);

        CleanFile cleanFile3 = new CleanFile();
        double size3 = new Random().nextDouble() * 100 + 1;
        cleanFile3.setName(context.getString(R.string.Cache_file));
        cleanFile3.setChecked(true);
        cleanFile3.setSize(size3);
        junkFilesBeans.add(cleanFile3);

        CleanFile cleanFile4 = new CleanFile();
        double size4 = new Random().nextDouble() * 100 + 1;
        cleanFile4.setName(context.getString(R.string.Scratch_file));
        cleanFile4.setChecked(true);
        cleanFile4.setSize(size4);
        junkFilesBeans.add(cleanFile4);
    }

    /**
     * Refreshes every file category: the file lists first, then their sizes, and addItemBeans last
     * so it reads the lists just filled. Reordering would compute sizes from the previous lists.
     */
    public void refreshFileCategories(Context context) {
        // Rescans the download folder first. The Downloads card is updated here only if itemBeans
        // already holds one; otherwise addItemBeans below sets its size from downLoadFiles.
        updateRealItemSize(context.getString(R.string.Downloads));
        // Each of these scans replaces its list with a new instance, so the getters passed below
        // must be called after them to read the fresh lists.
        updateApkFiles(context);
        updateAudioFiles(context);
        updateDocumentFiles(context);
        updateArchiveFiles(context);
        // These calls only reach cards left from an earlier addItemBeans. On the first refresh
        // itemBeans is empty and they do nothing.
        updateRealFileBeanItemSize(context.getString(R.string.APK_files), getApkBeans());
        updateRealFileBeanItemSize(context.getString(R.string.Audio), getAudioBeans());
        updateRealFileBeanItemSize(context.getString(R.string.Documents), getDocumentBeans());
        updateRealFileBeanItemSize(context.getString(R.string.Archives), getArchiveBeans());
        addItemBeans(context);
    }

    public void addItemBeans(Context context) {
        // Builds all nine cards in a fixed order with current sizes, then passes them to
        // updateItemBeans. That method finds each card by the same localized title strings used
        // here, so a title resource change affects both.
        itemBeans.clear();
        CleanItemBean cleanItembean = new CleanItemBean();
        cleanItembean.setTitle(context.getString(R.string.Junk_files));
        cleanItembean.setDesc(context.getString(R.string.Junk_files_desc));
        cleanItembean.setIcon(R.mipmap.icon_junkfiles_clean_item);
        cleanItembean.setBtnStr(context.getString(R.string.Check_and_clean));

        // Only the junk card uses formatToString with a literal MB suffix; a total of 123.456
        // shows as "123.5MB". The three app cards use SizeFormatter.formatSize on the same
        // megabyte-scale doubles, and the file cards use formatBytes on byte counts.
        cleanItembean.setNumber(formatToString(getSize(junkFilesBeans)) + "MB");
        cleanItembean.setBtnBg(R.drawable.btn_clean_item);
        itemBeans.add(cleanItembean);

        CleanItemBean cleanItembean2 = new CleanItemBean();
        cleanItembean2.setTitle(context.getString(R.string.WhatsApp));
        cleanItembean2.setDesc(context.getString(R.string.WhatsApp_desc));
        cleanItembean2.setIcon(R.mipmap.icon_whatsapp_clean_item);
        cleanItembean2.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean2.setNumber(SizeFormatter.formatSize(getSize(whatsappBeans)));
        cleanItembean2.setBtnBg(R.drawable.btn_clean_item);
        itemBeans.add(cleanItembean2);

        CleanItemBean cleanItembean3 = new CleanItemBean();
        cleanItembean3.setTitle(context.getString(R.string.YouTube));
        cleanItembean3.setDesc(context.getString(R.string.YouTube_desc));
        cleanItembean3.setIcon(R.mipmap.icon_youtube_clean_item);
        cleanItembean3.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean3.setNumber(SizeFormatter.formatSize(getSize(youtubeBeans)));
        cleanItembean3.setBtnBg(R.drawable.btn_clean_item);
        itemBeans.add(cleanItembean3);

        CleanItemBean cleanItembean4 = new CleanItemBean();
        cleanItembean4.setTitle(context.getString(R.string.Facebook));
        cleanItembean4.setDesc(context.getString(R.string.Facebook_desc));
        cleanItembean4.setIcon(R.mipmap.icon_facebook_clean_item);
        cleanItembean4.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean4.setNumber(SizeFormatter.formatSize(getSize(facebookBeans)));
        cleanItembean4.setBtnBg(R.drawable.btn_clean_item);
        itemBeans.add(cleanItembean4);

        CleanItemBean cleanItembean5 = new CleanItemBean();
        cleanItembean5.setTitle(context.getString(R.string.Downloads));
        cleanItembean5.setDesc(context.getString(R.string.Downloads_desc));
        cleanItembean5.setIcon(R.mipmap.icon_downloads_clean_item);
        cleanItembean5.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean5.setBtnBg(R.drawable.btn_clean_item);
        // The Downloads size comes from the File list scanned by scanDownLoadFiles and re-reads
        // each file through CommonUtils.getFileSize, not from the sizes cached in downLoadBeans.
        cleanItembean5.setNumber(SizeFormatter.formatBytes(getRealFileItemSize(downLoadFiles)));
        itemBeans.add(cleanItembean5);

        CleanItemBean cleanItembean6 = new CleanItemBean();
        cleanItembean6.setTitle(context.getString(R.string.APK_files));
        cleanItembean6.setDesc(context.getString(R.string.APK_files_desc));
        cleanItembean6.setIcon(R.mipmap.icon_apkfiles_clean_item);
        cleanItembean6.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean6.setBtnBg(R.drawable.btn_clean_item);
        // Byte totals of the bean lists; entries flagged as directories are left out.
        cleanItembean6.setNumber(SizeFormatter.formatBytes(getRealFileBeanItemSize(apkBeans)));
        itemBeans.add(cleanItembean6);

        CleanItemBean cleanItembean7 = new CleanItemBean();
        cleanItembean7.setTitle(context.getString(R.string.Audio));
        cleanItembean7.setDesc(context.getString(R.string.Audio_desc));
        cleanItembean7.setIcon(R.mipmap.icon_audio_clean_item);
        cleanItembean7.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean7.setBtnBg(R.drawable.btn_clean_item);
        cleanItembean7.setNumber(SizeFormatter.formatBytes(getRealFileBeanItemSize(audioBeans)));
        itemBeans.add(cleanItembean7);

        CleanItemBean cleanItembean8 = new CleanItemBean();
        cleanItembean8.setTitle(context.getString(R.string.Documents));
        cleanItembean8.setDesc(context.getString(R.string.Documents_desc));
        cleanItembean8.setIcon(R.mipmap.icon_documents_clean_item);
        cleanItembean8.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean8.setBtnBg(R.drawable.btn_clean_item);
        cleanItembean8.setNumber(SizeFormatter.formatBytes(getRealFileBeanItemSize(documentBeans)));
        itemBeans.add(cleanItembean8);

        CleanItemBean cleanItembean9 = new CleanItemBean();
        cleanItembean9.setTitle(context.getString(R.string.Archives));
        cleanItembean9.setDesc(context.getString(R.string.Archives_desc));
        cleanItembean9.setIcon(R.mipmap.icon_archives_clean_item);
        cleanItembean9.setBtnStr(context.getString(R.string.Check_and_clean));

        cleanItembean9.setBtnBg(R.drawable.btn_clean_item);
        cleanItembean9.setNumber(SizeFormatter.formatBytes(getRealFileBeanItemSize(archiveBeans)));
        itemBeans.add(cleanItembean9);

        // Must run after all nine cards are added, because it removes cards from itemBeans based
        // on the sibling lists' current contents.
        updateItemBeans(context);
    }

    public List<CleanItemBean> getItemBeans() {
        return itemBeans;
    }

    public void updateItemBeans(Context context) {
        hasCleanedItems.clear();
        // Each local starts as a new bean that was never added to itemBeans, and the loop below
        // replaces it with the card whose title matches. If no card matches, the local keeps that
        // new bean.
        CleanItemBean junkFileItemBean = new CleanItemBean();
        CleanItemBean whatsAppItemBean = new CleanItemBean();
        CleanItemBean youtubeItemBean = new CleanItemBean();
        CleanItemBean facebookItemBean = new CleanItemBean();
        CleanItemBean downloadItemBean = new CleanItemBean();
        CleanItemBean apkItemBean = new CleanItemBean();
        CleanItemBean audioItemBean = new CleanItemBean();
        CleanItemBean documentsItemBean = new CleanItemBean();
        CleanItemBean archivesItemBean = new CleanItemBean();
        // Titles are compared with freshly resolved strings, so a card only matches while the
        // resources resolve to the same text they had when the cards were built.
        for (CleanItemBean itembean : itemBeans) {
            if (context.getString(R.string.Junk_files).equals(itembean.getTitle())) {
                junkFileItemBean = itembean;
            }
            if (context.getString(R.string.WhatsApp).equals(itembean.getTitle())) {
                whatsAppItemBean = itembean;
            }
            if (context.getString(R.string.YouTube).equals(itembean.getTitle())) {
                youtubeItemBean = itembean;
            }
            if (context.getString(R.string.Facebook).equals(itembean.getTitle())) {
                facebookItemBean = itembean;
            }
            if (context.getString(R.string.Downloads).equals(itembean.getTitle())) {
                downloadItemBean = itembean;
            }
            if (context.getString(R.string.Audio).equals(itembean.getTitle())) {
                audioItemBean = itembean;
            }
            if (context.getString(R.string.APK_files).equals(itembean.getTitle())) {
                apkItemBean = itembean;
            }
            if (context.getString(R.string.Documents).equals(itembean.getTitle())) {
                documentsItemBean = itembean;
            }
            if (context.getString(R.string.Archives).equals(itembean.getTitle())) {
                archivesItemBean = itembean;
            }
        }

        // Items of apps that are not installed count as already cleaned
        if (packageNames.size() > 0) {
            if (!packageNames.contains("com.whatsapp")) {
                if (itemBeans.contains(whatsAppItemBean)) {
                    hasCleanedItems.add(whatsAppItemBean);
                    itemBeans.remove(whatsAppItemBean);
                }
            }
            if (!packageNames.contains("com.google.android.youtube")) {
                if (itemBeans.contains(youtubeItemBean)) {
                    hasCleanedItems.add(youtubeItemBean);
                    itemBeans.remove(youtubeItemBean);
                }
            }
            if (!packageNames.contains("com.facebook.katana")) {
                if (itemBeans.contains(facebookItemBean)) {
                    hasCleanedItems.add(facebookItemBean);
                    itemBeans.remove(facebookItemBean);
                }
            }

        }

        // Clean times default to 0 when never stored, so the difference is far above COOL_TIME.
        // For example, a clean 120000 ms ago gives 120000 < 300000 and the card moves. Once 300000
        // ms have passed, the card is offered again on the next rebuild.
        long currentTime = System.currentTimeMillis();

        if ((currentTime - App.prefs.preferences.getLong("junkFileCleanTime", 0L)) < COOL_TIME) {
            if (itemBeans.contains(junkFileItemBean)) {
                hasCleanedItems.add(junkFileItemBean);
                itemBeans.remove(junkFileItemBean);
            }
        }

        if ((currentTime - App.prefs.preferences.getLong("whatsAppCleanTime", 0L)) < COOL_TIME) {
            if (itemBeans.contains(whatsAppItemBean)) {
                // A card already moved by the installed-app check is no longer in itemBeans, so
                // the outer contains test skips it.
                if (!hasCleanedItems.contains(whatsAppItemBean)) {
                    hasCleanedItems.add(whatsAppItemBean);
                }
                itemBeans.remove(whatsAppItemBean);
            }
        }

        if ((currentTime - App.prefs.preferences.getLong("youtubeCleanTime", 0L)) < COOL_TIME) {
            if (itemBeans.contains(youtubeItemBean)) {
                if (!hasCleanedItems.contains(youtubeItemBean)) {
                    hasCleanedItems.add(youtubeItemBean);
                }

                itemBeans.remove(youtubeItemBean);
            }
        }

        if ((currentTime - App.prefs.preferences.getLong("facebookCleanTime", 0L)) < COOL_TIME) {
            if (itemBeans.contains(facebookItemBean)) {
                if (!hasCleanedItems.contains(facebookItemBean)) {
                    hasCleanedItems.add(facebookItemBean);
                }
                itemBeans.remove(facebookItemBean);
            }
        }

        // Empty file categories are moved whatever their clean time. Their lists come from the
        // last scans, so those scans must run before this method.
        if (downLoadFiles.size() <= 0) {
            if (itemBeans.contains(downloadItemBean)) {
                hasCleanedItems.add(downloadItemBean);
                itemBeans.remove(downloadItemBean);
            }
        }
        if (apkBeans.size() <= 0) {
            if (itemBeans.contains(apkItemBean)) {
                hasCleanedItems.add(apkItemBean);
                itemBeans.remove(apkItemBean);
            }
        }
        if (audioBeans.size() <= 0) {
            if (itemBeans.contains(audioItemBean)) {
                hasCleanedItems.add(audioItemBean);
                itemBeans.remove(audioItemBean);
            }
        }
        if (documentBeans.size() <= 0) {
            if (itemBeans.contains(documentsItemBean)) {
                hasCleanedItems.add(documentsItemBean);
                itemBeans.remove(documentsItemBean);
            }
        }
        if (archiveBeans.size() <= 0) {
            if (itemBeans.contains(archivesItemBean)) {
                hasCleanedItems.add(archivesItemBean);
                itemBeans.remove(archivesItemBean);
            }
        }
        Log.d("TAG111111", "itemList："+itemBeans.toString());
        Log.d("TAG111111", "hasCleanedItems："+hasCleanedItems.toString());
    }

    public void updateItemSize(Context context, String title) {
        // Only the junk card and the three app cards are recognised. Any other title leaves size
        // at 0, and a card with that title is then set to SizeFormatter.formatSize(0). The junk
        // card here gets formatSize, not the formatToString plus MB text that addItemBeans gave
        // it.
        double size = 0;
        if (title.equals(context.getString(R.string.Junk_files))) {
            size = getSize(junkFilesBeans);
        } else if (title.equals(context.getString(R.string.WhatsApp))) {
            size = getSize(whatsappBeans);
        } else if (title.equals(context.getString(R.string.YouTube))) {
            size = getSize(youtubeBeans);
        } else if (title.equals(context.getString(R.string.Facebook))) {
            size = getSize(facebookBeans);
        }

        for (CleanItemBean itembean : itemBeans) {
            if (title.equals(itembean.getTitle())) {
                itembean.setNumber(SizeFormatter.formatSize(size));
            }
        }
    }

    public void updateItemBtn(String buttonTitle, int drawable) {
        // Changes the background of every card with that title. Cards already moved to
        // hasCleanedItems are not touched.
        if (itemBeans.size() > 0) {
            for (CleanItemBean itembean : itemBeans) {
                if (buttonTitle.equals(itembean.getTitle())) {
                    itembean.setBtnBg(drawable);
                }
            }
        }

    }

    public void setListChecked(List<CleanFile> cleanFiles) {
        // Marks every entry checked in place. An empty list does nothing and a null list throws.
        if (cleanFiles.size() > 0) {
            for (CleanFile file : cleanFiles) {
                file.setChecked(true);
            }
        }
    }

    public void setRealListChecked(List<RealFileBean> fileBeans) {
        // Same as setListChecked, for RealFileBean lists.
        if (fileBeans.size() > 0) {
            for (RealFileBean file : fileBeans) {
                file.setChecked(true);
            }
        }
    }

    public String getCurrentTemperature() {
        // Returns a random value, not a sensor reading: 33, plus nextInt(6) in 0..5, plus
        // Math.random() in [0, 1). For example, index 2 and 0.46 give 35.46, which formats as
        // "35.5", and results range from "33.0" to "39.0". String.format uses the default locale,
        // so the decimal separator may be a comma.
        int minTemperature = 33;
        int index = new Random().nextInt(6);
        return String.format("%.1f", minTemperature+index + Math.random());
    }


    public void loadPackageNames() {
        // Rebuilds packageNames from the package manager. A package is kept when it lacks
        // FLAG_SYSTEM, its name has no "android" substring, it is not this app, and
        // appUtils.getAppName returns a non-null name not starting with "com.". In the other
        // branch, the three package names that updateItemBeans checks are kept as well.
        packageNames.clear();
        List<String> appList = new ArrayList<>();
        PackageManager packageManager = appUtils.context.getPackageManager();
        String selfPackageName = appUtils.context.getPackageName();
        int thirdAppNum = 0;
        int systemAppNum = 0;
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        if (installedPackages != null && installedPackages.size() > 0) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String packageName = installedPackages.get(i).packageName;
                // flag 1 marks a system app
                boolean isSystemApp = (installedPackages.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                // A name containing "android" sends the package to the else branch even when it is
                // not a system app, so such packages count toward systemAppNum.
                if (!isSystemApp && !packageName.contains("android")) {
                    if (!packageName.equals(selfPackageName)) {
                        String appName = appUtils.getAppName(packageName);
                        // A name starting with "com." is treated as an unresolved label, and the
                        // package is skipped.
                        if (appName != null && !appName.startsWith("com.")) {
                            appList.add(packageName);
                            thirdAppNum++;
                        }
                    }
                } else {
                    // These apps are kept even though they land in this branch
                    if ("com.google.android.youtube".equals(packageName)) {
                        appList.add(packageName);
                    }
                    if ("com.facebook.katana".equals(packageName)) {
                        appList.add(packageName);
                    }
                    if ("com.whatsapp".equals(packageName)) {
                        appList.add(packageName);
                    }
                    // Counts every package of this branch, including the three kept ones. Both
                    // counters are only logged.
                    systemAppNum++;
                }
            }
        }
        CommonUtils.log("thredAppNum  = " + thirdAppNum);
        CommonUtils.log("systemAppNum  = " + systemAppNum);
        // The result is built in a separate list and added at the end, so packageNames stays empty
        // between the clear at the top and this call.
        packageNames.addAll(appList);
    }

    public void updateRemoteConfig() {
        // A missing FirebaseRemoteConfig instance or an empty "Dynamic_config" value changes
        // nothing. Otherwise the config is applied first and then cached to remote_config.json,
        // which the constructor reads on the next start. The file is written even when parsing
        // kept the old config.
        FirebaseRemoteConfig remoteConfig = RemoteUtils.remoteConfig;
        Log.d("RemoteConfig", String.valueOf(remoteConfig != null ? remoteConfig.getString("Dynamic_config") : null));
        String json = remoteConfig != null ? remoteConfig.getString("Dynamic_config") : null;
        if(TextUtils.isEmpty(json)) {
            return;
        }
        updateAppConfig(json);
        boolean saved = dumpToJsonFile(json);
        CommonUtils.logInfo(TAG, "RemoteConfig save  result = " + saved);
    }

    private boolean dumpToJsonFile(String content) {
        String CONFIG_FILE_NAME = "remote_config.json";
        String cacheFile = CommonUtils.getContext().getFilesDir().getAbsolutePath() + File.separator + CONFIG_FILE_NAME;
        boolean saved = false;
        try {

            File file = new File(cacheFile);
            // Any exception, including failures in mkdirs, createNewFile or write, returns false.
            // Since the old cache is deleted first, a failed write can leave no cache file or a
            // partial one.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (file.exists())
                file.delete();
            file.createNewFile();
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            outputStreamWriter.write(content);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logInfo("JsonUtils", "write jsonString exception = " + e.getMessage());
            saved = false;
        }
        return saved;
    }

    public void updateAppConfig(String appConfigJson) {
        // Parses with Gson. A null result, a config whose getInside() is null, or any parse
        // exception keeps the previous appConfig.
        CommonUtils.logDebug(TAG, "appConfigJson : " + appConfigJson );
        if(TextUtils.isEmpty(appConfigJson)) {
            return;
        }
        try {
            AppConfig config = gson.fromJson(appConfigJson, AppConfig.class);
            if(config != null && config.getInside() != null) {
                appConfig = config;
                CommonUtils.logDebug(TAG, "appConfigBean : " + config.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getJson(Context context, String fileName) {
        // Reads an asset line by line and joins the lines without separators. On an IOException it
        // returns whatever was read so far, which is an empty string when the asset cannot be
        // opened.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }

    public long getRealFileItemSize(List<File> files) {
        // Sums CommonUtils.getFileSize over entries that are not directories; an empty list gives
        // 0. The directory check is made at call time, not scan time.
        int length = files.size();
        long totalSize = 0;
        if (length > 0) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    totalSize += CommonUtils.getFileSize(file);
                }
            }
        }
        Log.d("TAG1111", "getRealFileItemSize: "+totalSize+ "----:"+SizeFormatter.formatBytes(totalSize));
        return totalSize;
    }

    public long getRealFileBeanItemSize(List<RealFileBean> files) {
        // Uses the size stored in each bean when it was scanned, not the current size on disk.
        int length = files.size();
        long totalSize = 0;
        if (length > 0) {
            for (RealFileBean file : files) {
                if (!file.isDirectory()) {
                    totalSize += file.getFileSize();
                }
            }
        }
        Log.d("TAG1111", "getRealFileItemSize: "+totalSize+ "----:"+SizeFormatter.formatBytes(totalSize));
        return totalSize;
    }

    public void updateRealFileBeanItemSize(String title, List<RealFileBean> files) {
        // Does nothing before addItemBeans has built cards. The total is recomputed from the given
        // list for every matching card.
        if (itemBeans.size() > 0) {
            for (CleanItemBean itembean : itemBeans) {
                if (title.equals(itembean.getTitle())) {
                    itembean.setNumber(SizeFormatter.formatBytes(getRealFileBeanItemSize(files)));
                }
            }
        }
    }

    public void updateRealItemSize(String title) {
        // The download folder is rescanned on every call, even when no card has this title.
        scanDownLoadFiles();
        if (itemBeans.size() > 0) {
            for (CleanItemBean itembean : itemBeans) {
                if (title.equals(itembean.getTitle())) {
                    itembean.setNumber(SizeFormatter.formatBytes(getRealFileItemSize(downLoadFiles)));
                }
            }
        }
    }




    public void scanDownLoadFiles() {
        downLoadFiles.clear();
        File downloadFile = null;
        // If CommonUtils.isPathEmpty reports the path as empty, downloadFile stays null and is
        // still passed to listFiles.
        if (!CommonUtils.isPathEmpty(DOWNLOAD_PATH)) {
            downloadFile = new File(DOWNLOAD_PATH);
        }
        downLoadFiles.addAll(CommonUtils.listFiles(downloadFile));

        // Directories are collected first and removed in a second pass, because removing from
        // downLoadFiles while iterating it would throw ConcurrentModificationException.
        List<File> directoryFiles = new ArrayList<>();
        if (downLoadFiles.size() > 0) {
            for (File file : downLoadFiles) {
                if (file.isDirectory()) {
                    directoryFiles.add(file);
                }
            }
            if (directoryFiles.size() > 0) {
                for (File file : directoryFiles) {
                    if (downLoadFiles.contains(file)) {
                        downLoadFiles.remove(file);
                    }
                }
            }
        }
        // Works on a copy so the cap can take a subList of it after downLoadFiles is cleared.
        // downLoadFiles then becomes a view backed by that copy; 250 files, for example, leave the
        // first 100.
        List<File> files = new ArrayList<>();
        files.addAll(downLoadFiles);

        if (files.size() > MAX_FILES) {
            downLoadFiles.clear();
            downLoadFiles = files.subList(0, MAX_FILES);
        }

        downLoadBeans.clear();
        // Builds text for the log only. Each entry lists name, extension, directory flag, size and
        // CommonUtils.getFileInfo, and the last entry closes the brace.
        String logBuilder = "{";
        if (downLoadFiles.size() > 0) {
            for (int i = 0; i < downLoadFiles.size(); i++) {
                if (i == downLoadFiles.size() - 1) {
                    logBuilder = logBuilder + "[" + downLoadFiles.get(i).getName() + ", "
                            + CommonUtils.getFileExtension(downLoadFiles.get(i).getAbsoluteFile()) + ", "
                            + downLoadFiles.get(i).isDirectory() + ", "
                            + CommonUtils.getFileSize(downLoadFiles.get(i)) + ", "
                            + CommonUtils.getFileInfo(downLoadFiles.get(i).getAbsolutePath())
                            + "]; } ";
                } else {
                    logBuilder = logBuilder + "[" + downLoadFiles.get(i).getName() + ", "
                            + CommonUtils.getFileExtension(downLoadFiles.get(i).getAbsoluteFile()) + ", "
                            + downLoadFiles.get(i).isDirectory() + ", "
                            + CommonUtils.getFileSize(downLoadFiles.get(i)) + ", "
                            + CommonUtils.getFileInfo(downLoadFiles.get(i).getAbsolutePath())
                            + "]; ";
                }
                // Beans mirror downLoadFiles one to one, all pre-checked. The directory flag is
                // false unless the path became a directory after the filtering above.
                RealFileBean downLoadFile = new RealFileBean();
                downLoadFile.setFileName(downLoadFiles.get(i).getName());
                downLoadFile.setExtName(CommonUtils.getFileExtension(downLoadFiles.get(i).getAbsoluteFile()));
                downLoadFile.setAbsoluteFile(downLoadFiles.get(i).getAbsoluteFile());
                downLoadFile.setAbsolutePath(downLoadFiles.get(i).getAbsolutePath());
                downLoadFile.setDirectory(downLoadFiles.get(i).isDirectory());
                downLoadFile.setFileSize(CommonUtils.getFileSize(downLoadFiles.get(i)));
                downLoadFile.setChecked(true);
                downLoadBeans.add(downLoadFile);
            }
        }
        // The returned total is not kept; this call only logs it, and addItemBeans computes the
        // shown size again.
        getRealFileItemSize(downLoadFiles);
        Log.d("TAG1111", "downLoadFiles: "+logBuilder);
        Log.d("TAG1111", "downLoadBeans: "+downLoadBeans.toString());
    }

    public List<File> getDownLoadFiles() {
        return downLoadFiles;
    }

    public List<RealFileBean> getDownLoadBeans() {
        return downLoadBeans;
    }



    public List<File> getDeleteFiles() {
        return deleteFiles;
    }

    public void setDeleteFiles(List<File> deleteFiles) {
        this.deleteFiles = deleteFiles;
    }

    public List<RealFileBean> getDeleteRealFileBeans() {
        return deleteRealFileBeans;
    }

    public void setDeleteRealFileBeans(List<RealFileBean> deleteRealFileBeans) {
        this.deleteRealFileBeans = deleteRealFileBeans;
    }


    public void updateApkFiles(Context context) {
        // Clears the previous list instance before a new one is assigned below, so references to
        // it held by callers become empty.
        apkBeans.clear();
        // Called before CleanerMediaList.resolver is used below; its return value is not kept.
        CleanerMediaList.getInstance(context);

        List<RealFileBean> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Queries the whole external files table with no selection and filters in Java, so the
            // work grows with every indexed file. Row order is whatever the provider returns, and
            // that order decides which 100 are kept.
            Uri fileUri = MediaStore.Files.getContentUri("external");
            String[] columns = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED
            };
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;

            // A null cursor makes moveToNext throw. The catch then ends the scan with whatever was
            // collected.
            cursor = CleanerMediaList.resolver.query(fileUri, columns, selection, selectionArgs, sortOrder);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));


                // Kept when the path is non-null, CommonUtils.getApkType returns 1 and the file
                // still exists on disk. Rows in the index whose file is gone are dropped.
                if(path != null && CommonUtils.getApkType(path) == 1 && CommonUtils.fileExists(path)) {
                    RealFileBean apkBean = new RealFileBean();
                    apkBean.setAbsolutePath(path);
                    apkBean.setFileSize(fileSize);
                    // DISPLAY_NAME may be null; the name is then taken from the path.
                    if(fileName == null) {
                        fileName = CommonUtils.getFileName(path);
                        apkBean.setFileName(fileName);
                    } else {
                        apkBean.setFileName(fileName);
                    }
                    apkBean.setDirectory(false);
                    apkBean.setExtName("apk");

                    apkBean.setChecked(true);
                    files.add(apkBean);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Keeps the first MAX_FILES matches. The result may be a subList view of files.
        if (files.size() > MAX_FILES) {
            apkBeans = files.subList(0, MAX_FILES);
        } else {
            apkBeans = files;
        }

        Log.d("TAG1111", "updateApkFiles: "+apkBeans.toString());
    }


    public void updateAudioFiles(Context context) {
        audioBeans.clear();
        CleanerMediaList.getInstance(context);

        List<RealFileBean> audioList = new ArrayList<>();

        Cursor cursor = null;

        try {
            // Queries the audio table with all columns, sorted by TITLE_KEY, so the 100 kept are
            // the first by title order.
            Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
            cursor = CleanerMediaList.resolver.query(audioUri, null, selection, selectionArgs, sortOrder);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // Rows whose file is gone are skipped. A null DATA value makes new File throw, and
                // the catch turns that into the end of the scan.
                if (!new File(path).exists()) {
                    continue;
                }
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));


                RealFileBean audioBean = new RealFileBean();
                audioBean.setFileName(fileName);
                // Every audio entry gets the extension name mp3, whatever the file's real
                // extension.
                audioBean.setExtName("mp3");
                audioBean.setChecked(true);
                audioBean.setFileSize(fileSize);
                audioBean.setAbsolutePath(path);
                audioBean.setDirectory(false);
                audioList.add(audioBean);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Same cap as the other scans: the first 100 entries in query order.
        if(audioList.size() > MAX_FILES) {
            audioBeans = audioList.subList(0, MAX_FILES);
        } else {
            audioBeans = audioList;
        }
        Log.d("TAG1111", "updateAudioFiles: "+audioBeans.toString());


    }

    public void updateDocumentFiles(Context context) {
        documentBeans.clear();
        CleanerMediaList.getInstance(context);

        List<RealFileBean> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri fileUri = MediaStore.Files.getContentUri("external");
            String[] columns = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED
            };
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            cursor = CleanerMediaList.resolver.query(fileUri, columns, selection, selectionArgs, sortOrder);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));


                // Kept when CommonUtils.isDocumentFile accepts the path and the file still exists.
                // Every match gets the extension name doc.
                if(CommonUtils.isDocumentFile(path) && CommonUtils.fileExists(path)) {
                    RealFileBean documentBean = new RealFileBean();

                    if(fileName == null) {
                        fileName = CommonUtils.getFileName(path);
                        documentBean.setFileName(fileName);


                    } else {
                        documentBean.setFileName(fileName);
                    }
                    documentBean.setAbsolutePath(path);
                    documentBean.setFileSize(fileSize);
                    documentBean.setChecked(true);
                    documentBean.setDirectory(false);
                    documentBean.setExtName("doc");


                    files.add(documentBean);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Same cap as the other scans: the first 100 matches in provider order.
        if (files.size() > MAX_FILES) {
            documentBeans = files.subList(0, MAX_FILES);
        } else {
            documentBeans = files;
        }
        Log.d("TAG1111", "updateDocumentFiles: "+documentBeans.toString());
    }

    public void updateArchiveFiles(Context context) {
        archiveBeans.clear();
        CleanerMediaList.getInstance(context);

        List<RealFileBean> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri fileUri = MediaStore.Files.getContentUri("external");
            String[] columns = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED
            };
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            cursor = CleanerMediaList.resolver.query(fileUri, columns, selection, selectionArgs, sortOrder);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));

                // Kept when the path is non-null, CommonUtils.isZipFile accepts it and the file
                // exists. Every match gets the extension name zip.
                if(path != null && CommonUtils.isZipFile(path) && CommonUtils.fileExists(path)) {
                    RealFileBean zipBean = new RealFileBean();
                    zipBean.setAbsolutePath(path);
                    zipBean.setFileSize(fileSize);
                    if(fileName == null) {
                        fileName = CommonUtils.getFileName(path);
                        zipBean.setFileName(fileName);
                    } else {
                        zipBean.setFileName(fileName);
                    }
                    zipBean.setDirectory(false);
                    zipBean.setExtName("zip");
                    zipBean.setChecked(true);
                    files.add(zipBean);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Same cap as the other scans: the first 100 matches in provider order; the result may be
        // a subList view.
        if (files.size() > MAX_FILES) {
            archiveBeans = files.subList(0, MAX_FILES);
        } else {
            archiveBeans = files;
        }
        Log.d("TAG1111", "updateArchiveFiles: "+archiveBeans.toString());
    }



}
