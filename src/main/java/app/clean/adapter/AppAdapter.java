package app.clean.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.FixApp;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per FixApp with name, icon and checkbox; check changes go to listener keyed by package
 * name.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    public List<FixApp> apps = new ArrayList<>();
    public CheckListener listener;
    /**
     * Bound row views, each at its position, removed by position in ItemRemoveAnimListener.
     */
    public List<View> itemViews = new ArrayList<>();

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item, parent, false);
        return new AppViewHolder(item);
    }

    public interface CheckListener {
        void onAppChecked(String packageName, boolean checked);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        FixApp app = apps.get(position);
        holder.name.setText(app.getAppName());
        holder.icon.setImageDrawable(app.getAppIcon());
        // A fresh listener per bind ties the checkbox to the app now shown, since holders are
        // recycled across positions. It is set before the state, so the recycled row's old
        // listener does not take this app's state.
        holder.checkBox.setOnCheckedChangeListener(new FixAppCheckListener(this, app));
        holder.checkBox.setChecked(app.isCheck());
        while (itemViews.size() <= position) {
            itemViews.add(null);
        }
        // Set at its position, so a row bound again replaces its old entry instead of adding one.
        itemViews.set(position, holder.itemView);

        Log.d("TAG111111", "onBindViewHolder: " + position);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public CheckBox checkBox;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon_im);
            name = itemView.findViewById(R.id.app_name_tv);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }
}
