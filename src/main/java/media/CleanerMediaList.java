/*
 * Hands out one shared instance whose construction stores the app-wide ContentResolver in a static
 * field, so any caller can query MediaStore once getInstance has run.
 */
package media;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Holds the ContentResolver that MediaStore is queried through. getInstance sets it up on first
 * use, so call it before reading resolver.
 */
public class CleanerMediaList {

    public static ContentResolver resolver;

    private static CleanerMediaList instance;

    private CleanerMediaList(Context context) {
        // Taken from the application context, so the stored resolver is not tied to the context
        // passed on first use.
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized CleanerMediaList getInstance(Context context) {
        if (instance == null) {
            instance = new CleanerMediaList(context);
        }
        return instance;
    }
}
