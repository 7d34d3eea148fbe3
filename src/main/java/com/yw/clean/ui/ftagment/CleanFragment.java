/*
 * Clean screen with two card lists from CleanDataManager, items to clean and items already
 * cleaned, each in its own RecyclerView with a CleanCardAdapter. Only the first adapter gets
 * child-click ids and an action handler. Each resume re-notifies both lists and posts a
 * CleanDataRefreshTask 200 ms later. The start methods at the end mark a card's button, log an
 * event and open ScanActivity with a fixed scanType and the caller's functionType.
 */
package com.yw.clean.ui.ftagment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.adapter.CleanCardAdapter;
import app.clean.adapter.BaseItemAdapter;
import app.clean.callback.CleanDataRefreshTask;
import app.lifecycle.AnalyticsUtils;
import app.lifecycle.MainHandler;

import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.ScanActivity;
import com.yw.clean.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import listener.CleanActionListener;

public class CleanFragment extends BaseFragment {
    public List<CleanItemBean> cleanedItems;
    public CleanCardAdapter cleanedItemAdapter;
    public RecyclerView cleanedItemRecyclerView;
    public List<CleanItemBean> itemBeans;
    public CleanCardAdapter itemAdapter;
    public RecyclerView itemRecyclerView;

    /**
     * Empty lists keep the fields non-null until initView replaces them with CleanDataManager's
     * lists.
     */
    public CleanFragment() {
        this.itemBeans = new ArrayList<>();
        this.cleanedItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean;
    }

    @Override
    public void initListener() {
        // Relies on initView having built itemAdapter, which BaseFragment ensures by calling it
        // first. Clicks on item_btn and item_title inside a card are routed as child clicks; the
        // cleaned list gets neither ids nor a handler.
        BaseItemAdapter adapter = this.itemAdapter;
        int[] viewIds = {R.id.item_btn, R.id.item_title};
        for (int index = 0; index < viewIds.length; index++) {
            adapter.childClickViewIds.add(viewIds[index]);
        }
        this.itemAdapter.itemActionListener = new ItemActionHandler(this);
    }

    /**
     * The card listener CleanItemClickListener casts to; it reaches this fragment through it.
     */
    public static class ItemActionHandler implements CleanActionListener {
        /**
         * Holds the fragment strongly for as long as the adapter keeps this handler.
         */
        public final CleanFragment fragment;

        public ItemActionHandler(CleanFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void initView(View rootView) {
        this.itemRecyclerView = rootView.findViewById(R.id.item_rv);
        this.cleanedItemRecyclerView = rootView.findViewById(R.id.cleaned_item_rv);

        // The adapters get the lists exactly as getItemBeans and getHasCleanedItems return them;
        // the fragment keeps no list of its own.
        this.itemBeans = CleanDataManager.getInstance().getItemBeans();
        this.cleanedItems = CleanDataManager.getInstance().getHasCleanedItems();

        this.itemAdapter = new CleanCardAdapter(this.itemBeans, 0);
        this.cleanedItemAdapter = new CleanCardAdapter(this.cleanedItems, 1);

        this.itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.itemRecyclerView.setAdapter(this.itemAdapter);
        this.cleanedItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.cleanedItemRecyclerView.setAdapter(this.cleanedItemAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both adapters redraw from their current lists, then the refresh task runs on the main
        // handler 200 ms later with this fragment and 8.
        this.itemAdapter.notifyDataSetChanged();
        this.cleanedItemAdapter.notifyDataSetChanged();
        MainHandler.handler.postDelayed(new CleanDataRefreshTask(this, 8), 200);
    }

    /**
     * Marks the WhatsApp card with the green clean button before opening scanType 19; the incoming
     * functionType is passed on, -1 when missing.
     */
    public void startWhatsAppClean(Intent intent) {
        CleanDataManager.getInstance().updateItemBtn(getString(R.string.WhatsApp), R.drawable.btn_green_clean_item);
        AnalyticsUtils.logEvent("WhatsApp");
        Intent whatsAppIntent = new Intent(getContext(), ScanActivity.class);
        whatsAppIntent.putExtra("scanType", 19);
        whatsAppIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
        startActivity(whatsAppIntent);
    }

    /**
     * Same pattern for YouTube with scanType 21.
     */
    public void startYouTubeClean(Intent intent) {
        CleanDataManager.getInstance().updateItemBtn(getString(R.string.YouTube), R.drawable.btn_green_clean_item);
        AnalyticsUtils.logEvent("YouTube");
        Intent youtubeIntent = new Intent(getContext(), ScanActivity.class);
        youtubeIntent.putExtra("scanType", 21);
        youtubeIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
        startActivity(youtubeIntent);
    }

    /**
     * Same pattern for junk files with scanType 17.
     */
    public void startJunkFilesClean(Intent intent) {
        CleanDataManager.getInstance().updateItemBtn(getString(R.string.Junk_files), R.drawable.btn_green_clean_item);
        AnalyticsUtils.logEvent("Junk_files");
        Intent junkFilesIntent = new Intent(getContext(), ScanActivity.class);
        junkFilesIntent.putExtra("scanType", 17);
        junkFilesIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
        startActivity(junkFilesIntent);
    }

    /**
     * Same pattern for Facebook with scanType 23.
     */
    public void startFacebookClean(Intent intent) {
        CleanDataManager.getInstance().updateItemBtn(getString(R.string.Facebook), R.drawable.btn_green_clean_item);
        AnalyticsUtils.logEvent("Facebook");
        Intent facebookIntent = new Intent(getContext(), ScanActivity.class);
        facebookIntent.putExtra("scanType", 23);
        facebookIntent.putExtra("functionType", intent.getIntExtra("functionType", -1));
        startActivity(facebookIntent);
    }
}
