package app.clean.adapter;

import android.widget.CompoundButton;

import com.yw.clean.model.CleanFile;

public class FileCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CleanFileAdapter holder;
    public final CleanFile file;

    public FileCheckListener(CleanFileAdapter h, CleanFile cleanFile) {
        this.holder = h;
        this.file = cleanFile;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stores the state first; callback then gets it with this file's size, and nothing is sent
        // when callback is null.
        file.setChecked(b);
        if (holder.callback != null) {
            holder.callback.onSizeChanged(b, file.getSize());
        }

    }
}
