/*
 * Keeps files and views as parallel lists indexed by adapter position. Binding fills views, and
 * check changes go through FileCheckListener to callback. removeItem slides a row out and then
 * drops the same index from both lists. A position is removed only if its view has been bound,
 * since a row never bound has a null or absent entry and is left in place.
 */
package app.clean.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.SizeFormatter;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanFile;

import callback.ProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists CleanFile rows with name, formatted size and checkbox; views holds each bound row view at
 * its position for removeItem.
 */
public class CleanFileAdapter extends RecyclerView.Adapter<CleanFileAdapter.FileViewHolder> {
    /**
     * Set by the owner to hear check changes; FileCheckListener reads it on every change and skips
     * it while null.
     */
    public FileCheckCallback callback;
    public List<CleanFile> files = new ArrayList<>();
    public List<View> views = new ArrayList<>();


    /**
     * Slides the recorded row 1000 pixels right over 400 ms, then removes it. Nothing happens when
     * views is empty, the position is past its end, or its entry is null, and in those cases
     * callback is never called. For three files, removeItem(1) ends with two files and
     * callback.onItemRemoved(2); callback is used only when the animation ends without a cancel.
     */
    public void removeItem(int position, ProgressListener callback) {
        if (views.size() > 0) {
            if (position < views.size()) {
                Object view = views.get(position);

                if (view == null) return;

                ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "TranslationX", 0F, 1000F);

                translationX.setDuration(400);
                translationX.start();

                translationX.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        notifyItemRemoved(position);
                        views.remove(position);
                        files.remove(position);
                        // onAnimationEnd follows a cancel; without this it would remove a
                        // second row.
                        animation.removeListener(this);
                        Log.d("TAG11111", "onAnimationCancel: ");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The adapter is told of the removal before the lists shrink. Both lists
                        // drop the same index, so later positions shift down by one in each and
                        // stay aligned.
                        notifyItemRemoved(position);

                        views.remove(position);
                        if (!files.isEmpty()) {
                            files.remove(position);
                        }
                        callback.onItemRemoved(getItemCount());
                        Log.d("TAG11111", "onAnimationEnd: " + (views.size() + "-----" + getItemCount()));
                    }
                });


            }
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.cleanfile_item, parent, false);
        return new FileViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        CleanFile cleanFile = files.get(position);
        holder.nameView.setText(cleanFile.getName());
        holder.sizeView.setText(SizeFormatter.formatSize(cleanFile.getSize()));
        // No listener while the state is set, so a bind reports no change, for this file or for
        // the one a recycled holder showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(cleanFile.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new FileCheckListener(this, cleanFile));
        // Pads with nulls so set works when a position is bound before lower ones: binding
        // position 5 into an empty list adds six entries, with 0 to 4 null until those rows are
        // bound.
        while (views.size() <= position) {
            views.add(null);
        }
        // Set at its position, so a row bound again replaces its old entry instead of adding one.
        views.set(position, holder.itemView);
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView sizeView;
        public final CheckBox checkBox;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.clean_file_name);
            sizeView = itemView.findViewById(R.id.file_size_tv);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    /**
     * Receives the new check state and that file's size from FileCheckListener on each checkbox
     * change after bind.
     */
    public interface FileCheckCallback {
        void onSizeChanged(boolean isChecked, double size);
    }
}
