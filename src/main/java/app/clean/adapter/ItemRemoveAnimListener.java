package app.clean.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import callback.ProgressListener;

/**
 * Removes the row at a fixed position from both adapter lists once its removal animation stops,
 * whether cancelled or finished, and only once: the end callback that follows a cancel is not
 * received.
 */
public class ItemRemoveAnimListener extends AnimatorListenerAdapter {
    public final AppAdapter adapter;
    public final int position;
    public final ProgressListener callback;

    public ItemRemoveAnimListener(AppAdapter adapter, int position, ProgressListener callback) {
        this.adapter = adapter;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        adapter.notifyItemRemoved(position);
        adapter.apps.remove(position);
        adapter.itemViews.remove(position);
        // The framework calls onAnimationEnd after a cancel; without this it would remove a
        // second row.
        animation.removeListener(this);

        Log.d("TAG11111", "onAnimationCancel: ");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        adapter.notifyItemRemoved(position);

        if (!adapter.apps.isEmpty()) {
            adapter.apps.remove(position);
        }

        adapter.itemViews.remove(position);

        // Reports the row count left after removal, so 5 rows before give 4.
        callback.onItemRemoved(adapter.getItemCount());
        Log.d("TAG11111", "onAnimationEnd: " + (adapter.itemViews.size() + "-----" + adapter.getItemCount()));
    }
}
