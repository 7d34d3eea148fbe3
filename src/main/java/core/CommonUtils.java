/*
 * Static helpers whose only shared state is the context, which is null until App.onCreate sets it.
 * The log methods only choose a tag and level and pass to AppConfig.log. The file checks look at
 * names, not content: each one goes through getFileExtension, so a type is decided by the text
 * after the last dot.
 */
package core;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import config.AppConfig;

/**
 * The application context (set by App.onCreate), logging, and the file helpers the clean scans use.
 */
public class CommonUtils {

    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static void log(String msg) {
        AppConfig.log(AppConfig.defaultLogger, msg, null, 'd');
    }

    public static void logInfo(String tag, String msg) {
        AppConfig.log(tag, msg, null, 'i');
    }

    public static void logDebug(String tag, String msg) {
        AppConfig.log(tag, msg, null, 'd');
    }

    public static void logError(String tag, String msg, Throwable tr, char level) {
        AppConfig.log(tag, msg, tr, level);
    }

    /**
     * The entries directly inside the directory; empty for null, a missing path or a plain file.
     */
    public static List<File> listFiles(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        // Returns a new mutable list on every call, in the order File.listFiles gives, which is
        // unspecified.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * True for a null path or one holding only blanks.
     */
    public static boolean isPathEmpty(String path) {
        return path == null || path.trim().isEmpty();
    }

    /**
     * The length in bytes; 0 when the file does not exist.
     */
    public static long getFileSize(File file) {
        return file.length();
    }

    public static String getFileName(String path) {
        // For example, "/sdcard/Music/a.mp3" gives "a.mp3"; File drops a trailing slash first, so
        // "/sdcard/Music/" gives "Music".
        return new File(path).getName();
    }

    /**
     * The part of the name after the last dot, lower case; "" when there is none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        // Some traces: "backup.tar.gz" gives "gz", ".nomedia" gives "nomedia", "README" gives "",
        // and "a." gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The file's last-modified time, for the scan log.
     */
    public static String getFileInfo(String path) {
        // Formatted in the device's time zone. A missing file reports a last-modified time of 0,
        // which prints as the epoch in that zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(new File(path).lastModified()));
    }

    /**
     * 1 for an .apk file, 0 otherwise.
     */
    public static int getApkType(String path) {
        return hasExtension(path, "apk") ? 1 : 0;
    }

    public static boolean isDocumentFile(String path) {
        return hasExtension(path, "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx");
    }

    public static boolean isZipFile(String path) {
        return hasExtension(path, "zip", "rar", "7z");
    }

    /**
     * True when the file at the path exists.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    private static boolean hasExtension(String path, String... extensions) {
        // A null path matches nothing, so every type check is false for it.
        if (path == null) {
            return false;
        }
        // The extension is lower-cased before comparing, so "Report.PDF" counts as a document; the
        // candidates therefore have to be lower case.
        String extension = getFileExtension(new File(path));
        for (String candidate : extensions) {
            if (candidate.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
