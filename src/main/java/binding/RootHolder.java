/*
 * A single-method contract, so code can treat every binding the same way.
 */
package binding;

import android.view.View;

/**
 * A binding of a layout: gives the layout's root view.
 */
public interface RootHolder {
    View getRoot();
}
