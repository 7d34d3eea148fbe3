/*
 * Binds a list of scanned files to rows. onCreateViewHolder inflates item_real_clean_layout, and
 * the holder looks up its four views once; onBindViewHolder fills them from the bean at the
 * position. The adapter reads the caller's list itself, so a caller that changes that list must
 * notify the adapter. The checked mark lives in each bean, not in the holder, so a recycled row
 * always shows its own file's state. A tap goes through a RealFileCheckListener built with this
 * adapter and that row's bean.
 */
package app.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.SizeFormatter;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.RealFileBean;

import java.util.List;

/**
 * Lists RealFileBean rows with a type icon, file name, byte size and checkbox; check changes go to
 * listener with the file's size and the bean.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.RealFileViewHolder> {
    public final Context context;
    /**
     * The caller's list, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    public List<RealFileBean> files;
    /**
     * Null until the owner sets it; the constructor leaves it unset.
     */
    public RealFileListener listener;

    public FileListAdapter(Context context, List<RealFileBean> files) {
        this.context = context;
        this.files = files;
    }

    public interface RealFileListener {
        void onChecked(boolean isChecked, long size, RealFileBean realFileBean);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public RealFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View item = LayoutInflater.from(context).inflate(R.layout.item_real_clean_layout, parent, false);
        return new RealFileViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RealFileViewHolder holder, int position) {
        RealFileBean bean = files.get(position);
        holder.icon.setImageResource(getTypeIcon(bean.getExtName()));
        holder.name.setText(bean.getFileName());
        // The bean holds bytes, so the text is in binary units: 2,500,000 bytes gives "2.4MB".
        holder.size.setText(SizeFormatter.formatBytes(bean.getFileSize()));
        // The recycled holder's old listener is taken off first, so showing the state reports
        // nothing; the totals only move on the user's own taps.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.isChecked());
        // A new listener is made on every bind, tied to the bean now shown, so a tap always
        // updates the right file even after recycling.
        holder.checkBox.setOnCheckedChangeListener(new RealFileCheckListener(this, bean));
    }

    /**
     * Icon of the category the extension belongs to, as CleanDataManager names them; any other
     * extension is a download.
     */
    public static int getTypeIcon(String extName) {
        // The matches are exact and case-sensitive, and a null extension matches nothing, so
        // "APK", "docx" or null all get the downloads icon.
        if ("apk".equals(extName)) {
            return R.mipmap.icon_apkfiles_clean_item;
        } else if ("mp3".equals(extName)) {
            return R.mipmap.icon_audio_clean_item;
        } else if ("doc".equals(extName)) {
            return R.mipmap.icon_documents_clean_item;
        } else if ("zip".equals(extName)) {
            return R.mipmap.icon_archives_clean_item;
        }
        return R.mipmap.icon_downloads_clean_item;
    }

    public static class RealFileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;
        public final CheckBox checkBox;

        public RealFileViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on each bind; an id missing from the layout
            // leaves its field null.
            icon = itemView.findViewById(R.id.icon_type);
            name = itemView.findViewById(R.id.clean_file_name);
            size = itemView.findViewById(R.id.file_size_tv);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }
}
