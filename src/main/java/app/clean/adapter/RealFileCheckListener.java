package app.clean.adapter;

import android.widget.CompoundButton;

import com.yw.clean.model.RealFileBean;

public class RealFileCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FileListAdapter adapter;
    public final RealFileBean bean;

    public RealFileCheckListener(FileListAdapter adapter, RealFileBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the state first; listener then gets it with the file size and the bean itself,
        // and is skipped when null.
        bean.setChecked(isChecked);
        if (adapter.listener != null) {
            adapter.listener.onChecked(isChecked, bean.getFileSize(), bean);
        }
    }
}
