package util;

import android.view.View;

/**
 * View lookups for the binding classes in com.yw.clean.databinding.
 */
public class AppConfig {

    /**
     * The view with the id under root (root included), or null when there is none.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T requireViewById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }
}
