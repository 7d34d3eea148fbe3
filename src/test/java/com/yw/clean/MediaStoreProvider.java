/*
 * A ContentProvider under the "media" authority that answers every query from one of two static
 * file lists. Code that reads MediaStore therefore sees exactly the files a test listed. install
 * must run before the code under test queries. Insert, update and delete change nothing.
 */
package com.yw.clean;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * MediaStore's provider ("media") for the tests: the files table and the audio table, each
 * answering with the files a test put in it.
 */
public class MediaStoreProvider extends ContentProvider {
    static final List<File> files = new ArrayList<>();
    static final List<File> audio = new ArrayList<>();

    /** Empties both tables and registers the provider as the "media" authority. */
    static void install() {
        files.clear();
        audio.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size",
                "date_modified", "album", "artist", "duration"});
        // Any path under /external/audio/media reads the audio list; every other path reads the
        // files list. Projection, selection, arguments and sort order are all ignored.
        List<File> table = uri.getPath().startsWith("/external/audio/media") ? audio : files;
        for (File file : table) {
            // _id counts up from 1. Size and modification time are read from disk at query time,
            // so a listed file that does not exist reports 0 for both. date_modified is converted
            // to seconds.
            cursor.addRow(new Object[]{cursor.getCount() + 1, file.getPath(), file.getName(), file.length(),
                    file.lastModified() / 1000, "album", "artist", 1000});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
