/*
 * The file is named after the package and is private to the app. editor is made once and shared,
 * so pending edits from different callers are all written by whichever apply() comes next.
 */
package app.lifecycle

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file. Reads go through preferences; writes through the shared editor,
 * each followed by apply() at the caller.
 */
class PreferenceStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()
}
