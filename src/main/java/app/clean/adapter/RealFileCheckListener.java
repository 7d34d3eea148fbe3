package app.clean.adapter;

import android.widget.CompoundButton;

import com.yw.clean.model.RealFileBean;

public class RealFileCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FileListAdapter holder;
    public final RealFileBean bean;

    public RealFileCheckListener(FileListAdapter h, RealFileBean bean) {
        this.holder = h;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stores the state first; listener then gets it with the file size and the bean itself,
        // and is skipped when null.
        bean.setChecked(b);
        if (holder.listener != null) {
            holder.listener.onChecked(b, bean.getFileSize(), bean);
        }
    }
}
