/*
 * Backs a RecyclerView of feature cards, each with an icon, title, tips and a button, plus an ad
 * slot. getItemViewType picks the row kind, and onCreateViewHolder inflates item_boost_ad or
 * item_boost to match. onBindViewHolder fills card rows from boostBeans. A card's button matches
 * the bean's title against string resources and logs an analytics event. It then compares the time
 * since a per-feature stored timestamp with a configured interval, starts ScanActivity with a
 * scanType chosen by that test, and finishes the host activity.
 */
package app.clean.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.StringUtils;
import app.lifecycle.AnalyticsUtils;

import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.BoostBean;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.ui.BoostActivity;
import com.yw.clean.ui.ScanActivity;

import java.util.ArrayList;
import java.util.List;

public class BoostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, not a copy, so rows follow later
     * changes to that list once the adapter is notified.
     */
    public List<BoostBean> boostBeans = new ArrayList<>();

    /**
     * Must be a BoostActivity when set, since the click handler casts it to one; while it is null,
     * card buttons do nothing.
     */
    public BoostCallback host;
    public AdCallback adCallback;

    public BoostAdapter(List<BoostBean> beans) {
        boostBeans = beans;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adRoot;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root_boost);
        }
    }

    /**
     * Looks up the card's views once per holder, so a recycled holder reuses them on each bind.
     */
    public static class BoostViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView tips;
        public final Button button;

        public BoostViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon_iv);
            title = itemView.findViewById(R.id.title_tv);
            tips = itemView.findViewById(R.id.tips_tv);
            button = itemView.findViewById(R.id.click_tv);
            FrameLayout adRoot = itemView.findViewById(R.id.ad_root_boost);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 from getItemViewType gets the ad layout; every other type gets the card layout.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost_ad, parent, false);
            return new AdViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boost, parent, false);
            return new BoostViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return boostBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With fewer than two beans every row is an ad row; otherwise only position 1 is. For four
        // beans, positions 0, 2 and 3 are cards and 1 is the ad, and the bean at index 1 is never
        // shown because ad rows read no bean.
        if (boostBeans.size() < 2) return 2;

        return (position == 1) ? 2 : 1;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            if (adCallback != null) {
                FrameLayout adRoot = adViewHolder.adRoot;
            }
        } else {
            BoostViewHolder boostViewHolder = (BoostViewHolder) holder;
            // The bean is read at bind time and captured by the click listener below, so a tap
            // acts on the bean this row shows.
            BoostBean boostBean = boostBeans.get(position);
            boostViewHolder.title.setText(boostBean.getTitle());
            boostViewHolder.tips.setText(boostBean.getTips());
            boostViewHolder.button.setText(boostBean.getClicktxt());
            boostViewHolder.icon.setImageResource(boostBean.getIconId());

            boostViewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (host != null) {
                        Activity activity = (BoostActivity) host;

                        String title = boostBean.getTitle();
                        // The title is compared with localized strings, and the first match picks
                        // the feature; a title matching none of the four leaves the tap without
                        // effect. Each feature has its own timestamp key and scanType pair:
                        // speed_up 4 or 9, clean_up 6 or 10, cpu_cool 11 or 15, ultra_power_saving
                        // 13 or 16.
                        if (activity.getString(R.string.speed_up).equals(title)) {
                            AnalyticsUtils.logEvent("fast_save_electricity");
                            // A missing key reads as 0, so the elapsed time is the whole current
                            // epoch time. The first tap then takes the first branch unless the
                            // interval is larger than that.
                            long last = App.prefs.preferences.getLong("sp_key_last_speed_time", 0L);
                            // The first scanType is sent only when strictly more than the interval
                            // has passed; an elapsed time equal to the interval takes the else
                            // branch.
                            if (System.currentTimeMillis() - last > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
                                // 可以扫描
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 4);
                                activity.startActivity(intent);

                            } else {
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 9);
                                activity.startActivity(intent);
                            }
                            // The host is finished after either start, so it leaves the back stack
                            // whichever scanType was sent.
                            activity.finish();
                        } else if (activity.getString(R.string.clean_up).equals(title)) {
                            AnalyticsUtils.logEvent("clean_save_electricity");
                            long last = App.prefs.preferences.getLong("sp_key_last_clean_time", 0L);
                            if (System.currentTimeMillis() - last > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
                                // 可以扫描
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 6);
                                activity.startActivity(intent);

                            } else {
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 10);
                                activity.startActivity(intent);
                            }
                            activity.finish();
                        } else if (activity.getString(R.string.cpu_cool).equals(title)) {
                            AnalyticsUtils.logEvent("cpu_cooler");
                            long cpuLast = App.prefs.preferences.getLong("sp_key_last_cpu_time", 0L);
                            if (System.currentTimeMillis() - cpuLast > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
                                // 可以扫描
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 11);
                                activity.startActivity(intent);

                            } else {
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 15);
                                activity.startActivity(intent);
                            }
                            activity.finish();

                        } else if (activity.getString(R.string.ultra_power_saving).equals(title)) {
                            AnalyticsUtils.logEvent("ultr_power");
                            long lastPower = App.prefs.preferences.getLong("sp_key_last_urtal_time", 0L);
                            if (System.currentTimeMillis() - lastPower > StringUtils.getInterval(CleanDataManager.appConfig, 1000)) {
                                // 可以扫描
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 13);
                                activity.startActivity(intent);

                            } else {
                                Intent intent = new Intent(activity, ScanActivity.class);
                                intent.putExtra("scanType", 16);
                                activity.startActivity(intent);
                            }
                            activity.finish();
                        }
                    }
                }
            });

        }
    }

    /*回调接口*/
    public interface BoostCallback {
    }

    public interface AdCallback {
    }
}
