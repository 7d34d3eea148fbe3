/*
 * The generic return lets a caller assign the result to the view type it needs without a cast; a
 * wrong type fails at that assignment.
 */
package binding;

import android.view.View;

/**
 * View lookups for the binding classes in com.yw.clean.databinding.
 */
public class ViewBindings {

    /**
     * The view with the id under root (root included), or null when there is none.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
