/*
 * Writes a checkbox change into its CleanFile, then, when the adapter's callback is set, reports
 * the new state and that file's size to it; binding detaches it while setting state, so only later
 * changes arrive.
 */
package app.clean.adapter;

import android.widget.CompoundButton;

import com.yw.clean.model.CleanFile;

public class FileCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CleanFileAdapter adapter;
    public final CleanFile file;

    public FileCheckListener(CleanFileAdapter adapter, CleanFile cleanFile) {
        this.adapter = adapter;
        this.file = cleanFile;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        file.setChecked(isChecked);
        if (adapter.callback != null) {
            adapter.callback.onSizeChanged(isChecked, file.getSize());
        }

    }
}
