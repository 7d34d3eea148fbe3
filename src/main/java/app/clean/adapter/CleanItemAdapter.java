/*
 * Shows cleaning categories as cards with an icon, title, description, count and styled button,
 * plus an ad slot placed by the same position rule as the boost list. Its list is a copy made in
 * the constructor. A card button looks up the bean at the bound position and matches its title
 * against string resources. For most categories it passes the title and btn_green_clean_item to
 * CleanDataManager.updateItemBtn, starts ScanActivity with a category scanType and finishes the
 * host; two categories only show a toast.
 */
package app.clean.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.BoostCleanActivity;
import com.yw.clean.ui.ScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the generic ViewHolder type because rows come in two holder classes, which onBindViewHolder
 * tells apart with instanceof.
 */
public class CleanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public CleanCallback callback;
    /**
     * Must be a BoostCleanActivity when set, because the click handler casts it; while it is null,
     * card buttons do nothing.
     */
    public CleanHost host;

    /**
     * Holds its own list, so changes to the list passed to the constructor do not reach it, though
     * the beans themselves are shared.
     */
    public List<CleanItemBean> items = new ArrayList<>();

    /**
     * A null list throws here, since addAll reads it.
     */
    public CleanItemAdapter(List<CleanItemBean> beans) {
        items.addAll(beans);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Fewer than two items makes every row an ad row; otherwise position 1 is the ad and the
        // rest are cards. For five items, positions 0, 2, 3 and 4 are cards and the item at index
        // 1 is never shown.
        if (items.size() < 2) return 2;

        return (position == 1) ? 2 : 1;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows get no bean and no click listener; only the card branch below reads items.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            if (callback != null) {
                FrameLayout adRoot = adViewHolder.adRoot;
            }
        } else {
            CleanViewHolder cleanViewHolder = (CleanViewHolder) holder;
            cleanViewHolder.title.setText(items.get(position).getTitle());
            cleanViewHolder.desc.setText(items.get(position).getDesc());

            cleanViewHolder.icon.setImageResource(items.get(position).getIcon());

            // The button's text and background both come from the bean, so each category styles
            // its own button.
            cleanViewHolder.button.setText(items.get(position).getBtnStr());
            cleanViewHolder.button.setBackgroundResource(items.get(position).getBtnBg());
            cleanViewHolder.number.setText(items.get(position).getNumber());

            // The position is captured from this bind, and items is read at that index again when
            // tapped, so a tap uses whatever bean sits there at that moment.
            cleanViewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (host != null) {
                        CleanItemBean itemBean = items.get(position);
                        Activity activity = (BoostCleanActivity) host;

                        // The first title matching a string resource wins; a title matching none
                        // of them leaves the tap without effect.
                        if (activity.getString(R.string.Junk_files).equals(itemBean.getTitle())) {

                            // Each scan branch records the button drawable under the category's
                            // title first, then starts the scan and finishes the host so it leaves
                            // the back stack.
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.Junk_files), R.drawable.btn_green_clean_item);

                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 17);// 垃圾文件的垃圾扫描
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.WhatsApp).equals(itemBean.getTitle())) {
                            // WhatsApp, YouTube, Facebook, Downloads, APK_files, Audio, Documents
                            // and Archives repeat the junk-file steps with their own title and
                            // scanType.
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.WhatsApp), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 19);// WhatsApp
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.YouTube).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.YouTube), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 21);//YouTube
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.Facebook).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.Facebook), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 23);//Facebook
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.Screenshots).equals(itemBean.getTitle())) {
                            // Screenshots and Big_files only show a toast with the title, with no
                            // drawable change and no scan, and the host stays open.
                            Toast.makeText(activity, itemBean.getTitle(), Toast.LENGTH_SHORT).show();

                        } else if (activity.getString(R.string.Downloads).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.Downloads), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 25);//Downloads
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.APK_files).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.APK_files), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 27);//APK_files
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.Big_files).equals(itemBean.getTitle())) {
                            Toast.makeText(activity, itemBean.getTitle(), Toast.LENGTH_SHORT).show();

                        } else if (activity.getString(R.string.Audio).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.Audio), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 29);//Audio
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.Documents).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.Documents), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 31);//Documents
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.getString(R.string.Archives).equals(itemBean.getTitle())) {
                            CleanDataManager.getInstance().updateItemBtn(activity.getString(R.string.Archives), R.drawable.btn_green_clean_item);
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("scanType", 33);//Archives
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 inflates the shared ad layout item_boost_ad; every other type inflates
        // layout_clean_item.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost_ad, parent, false);
            return new AdViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_clean_item, parent, false);
            return new CleanViewHolder(itemView);
        }
    }

    /*广告item*/
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adRoot;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root_boost);
        }
    }

    /*清理item*/
    public static class CleanViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView desc;
        public final TextView button;
        public final TextView number;

        /**
         * Looks up the five card views once per holder, and they are reused on each bind.
         */
        public CleanViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            desc = itemView.findViewById(R.id.item_desc);
            button = itemView.findViewById(R.id.item_btn);
            number = itemView.findViewById(R.id.item_number);
        }
    }

    /*广告回调*/
    public interface CleanCallback {
    }

    /*点击回调*/
    public interface CleanHost {
    }
}
