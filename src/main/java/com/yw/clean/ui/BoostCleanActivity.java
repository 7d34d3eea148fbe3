/*
 * Shows the result of cleaning one storage category, types 17 to 25, and lists the other
 * categories still available. initData copies CleanDataManager's item beans into items, then per
 * type sets the title and cleaned-size text, resets the shared counter, removes the cleaned
 * category by title and records that title in currentTitle. It logs the outcome event and attaches
 * CleanItemAdapter to items. It then asks CleanDataManager to refresh that category: types 17 to
 * 20 call its update methods directly, while 21 to 25 post a BoostCleanSizeUpdater to MainHandler.
 * A final notifyDataSetChanged redraws the list.
 */
package com.yw.clean.ui;

import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kybvkj.kjdh.R;
import com.yw.clean.App;
import com.yw.clean.model.CleanDataManager;
import com.yw.clean.model.CleanItemBean;
import com.yw.clean.ui.base.BaseActivity;

import app.clean.adapter.CleanItemAdapter;
import app.clean.callback.BoostCleanSizeUpdater;
import app.lifecycle.AnalyticsUtils;
import app.lifecycle.MainHandler;
import app.lifecycle.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

public class BoostCleanActivity extends BaseActivity
        implements CleanItemAdapter.CleanHost, CleanItemAdapter.CleanCallback {

    public Toolbar toolbar;
    /**
     * Shows the cleaned amount for the current type.
     */
    public TextView freeCountTv;
    public RecyclerView recyclerView;

    public CleanItemAdapter adapter;
    /**
     * Filled from CleanDataManager on each initData; removeItemByTitle edits only this list, and
     * it is the list handed to the adapter.
     */
    public List<CleanItemBean> items = new ArrayList<>();

    public int cleanType;
    /**
     * Title of the category just cleaned; the refresh calls in the second switch look items up by
     * it, and it stays empty for unknown types.
     */
    public String currentTitle = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getLayoutId() {
        updateStatusBar(R.color.basic_toolbar_blue, false);
        return R.layout.activity_boost_clean;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        freeCountTv = findViewById(R.id.free_count_tv);
        recyclerView = findViewById(R.id.rv_boost);
        setupToolbar(toolbar);
        // Toolbar navigation and the back key both just finish the screen.
        toolbar.setNavigationOnClickListener((view) -> finish());
    }

    @Override
    public void initData() {
        // The default of 1 matches no case: no title, no removal or blank row, no refresh, and an
        // empty event suffix.
        cleanType = getIntent().getIntExtra("boost_clean_type", 1);

        // Clearing first keeps a repeated initData from doubling entries, and copying means the
        // removals below leave CleanDataManager's own list unchanged, though the bean objects are
        // shared.
        items.clear();
        items.addAll(CleanDataManager.getInstance().getItemBeans());

        // Each case reads the shared counter once, formats it with SizeFormatter, and removes the
        // matching category before the adapter is created.
        switch (cleanType) {
            case 17:
                toolbar.setTitle(getString(R.string.Junk_Files));
                // Types 17 to 20 show App.cleanedMb through formatSize(), and types 21 to 25 show
                // App.cleanedBytes through formatBytes(). Both values are reset to 0 after display,
                // so the figure is not reported twice.
                String sizeStr = getString(R.string.cleaned) + " " + SizeFormatter.formatSize(App.cleanedMb);
                freeCountTv.setText(sizeStr);
                App.cleanedMb = 0.0;
                // Types 17 to 20 store the clean time under a per-category key; types 21 to 25
                // store none.
                App.prefs.editor.putLong("junkFileCleanTime", System.currentTimeMillis()).apply();
                // Removal uses R.string.Junk_files, the same string then stored in currentTitle
                // for the refresh calls.
                removeItemByTitle(getString(R.string.Junk_files));
                currentTitle = getString(R.string.Junk_files);
                break;
            case 18:
                toolbar.setTitle(getString(R.string.WhatsApp));
                String whatsAppStr = getString(R.string.cleaned) + " " + SizeFormatter.formatSize(App.cleanedMb);
                freeCountTv.setText(whatsAppStr);
                App.cleanedMb = 0.0;
                App.prefs.editor.putLong("whatsAppCleanTime", System.currentTimeMillis()).apply();
                removeItemByTitle(getString(R.string.WhatsApp));
                currentTitle = getString(R.string.WhatsApp);
                break;
            case 19:
                toolbar.setTitle(getString(R.string.YouTube));
                String youtubeStr = getString(R.string.cleaned) + " " + SizeFormatter.formatSize(App.cleanedMb);
                freeCountTv.setText(youtubeStr);
                App.cleanedMb = 0.0;
                App.prefs.editor.putLong("youtubeCleanTime", System.currentTimeMillis()).apply();
                removeItemByTitle(getString(R.string.YouTube));
                currentTitle = getString(R.string.YouTube);
                break;
            case 20:
                toolbar.setTitle(getString(R.string.Facebook));
                String facebookStr = getString(R.string.cleaned) + " " + SizeFormatter.formatSize(App.cleanedMb);
                freeCountTv.setText(facebookStr);
                App.cleanedMb = 0.0;
                App.prefs.editor.putLong("facebookCleanTime", System.currentTimeMillis()).apply();
                removeItemByTitle(getString(R.string.Facebook));
                currentTitle = getString(R.string.Facebook);
                break;
            case 21:
                toolbar.setTitle(getString(R.string.Downloads));
                String downloadStr = getString(R.string.cleaned) + " " + SizeFormatter.formatBytes(App.cleanedBytes);
                freeCountTv.setText(downloadStr);
                App.cleanedBytes = 0L;
                removeItemByTitle(getString(R.string.Downloads));
                currentTitle = getString(R.string.Downloads);
                break;
            case 22:
                // Assigning currentTitle inside setTitle sets it before removeItemByTitle uses it
                // two lines later.
                toolbar.setTitle(currentTitle = getString(R.string.APK_files));
                String apkFileStr = getString(R.string.cleaned) + " " + SizeFormatter.formatBytes(App.cleanedBytes);
                freeCountTv.setText(apkFileStr);
                App.cleanedBytes = 0L;
                removeItemByTitle(currentTitle);
                break;
            case 23:
                toolbar.setTitle(currentTitle = getString(R.string.Audio));
                String musicFileStr = getString(R.string.cleaned) + " " + SizeFormatter.formatBytes(App.cleanedBytes);
                freeCountTv.setText(musicFileStr);
                App.cleanedBytes = 0L;
                removeItemByTitle(currentTitle);
                break;
            case 24:
                toolbar.setTitle(currentTitle = getString(R.string.Documents));
                String documentFileStr = getString(R.string.cleaned) + " " + SizeFormatter.formatBytes(App.cleanedBytes);
                freeCountTv.setText(documentFileStr);
                App.cleanedBytes = 0L;
                removeItemByTitle(currentTitle);
                break;
            case 25:
                toolbar.setTitle(currentTitle = getString(R.string.Archives));
                String archiveFileStr = getString(R.string.cleaned) + " " + SizeFormatter.formatBytes(App.cleanedBytes);
                freeCountTv.setText(archiveFileStr);
                App.cleanedBytes = 0L;
                removeItemByTitle(currentTitle);
                break;
            default:
                break;
        }

        // The event and the debug log share the getStatKey suffix, for example
        // func_outcome_WhatsApp for type 18.
        AnalyticsUtils.logEvent("func_outcome_" + getStatKey());
        Log.d("TAG1", "initView: func_outcome_" + getStatKey());

        // The adapter is built after removeItemByTitle, so it starts with the cleaned category
        // gone and the blank row in place.
        adapter = new CleanItemAdapter(items);
        adapter.host = this;
        adapter.callback = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        switch (cleanType) {
            case 17:
                // Each of types 17 to 20 runs the same four CleanDataManager calls in this order:
                // refresh that category, update the size of the item titled currentTitle, set its
                // button drawable, then addItemBeans with this activity.
                CleanDataManager.getInstance().updateJunkFiles(this);
                CleanDataManager.getInstance().updateItemSize(this, currentTitle);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                CleanDataManager.getInstance().addItemBeans(this);
                break;
            case 18:
                CleanDataManager.getInstance().updateWhatsApp(this);
                CleanDataManager.getInstance().updateItemSize(this, currentTitle);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                CleanDataManager.getInstance().addItemBeans(this);
                break;
            case 19:
                CleanDataManager.getInstance().updateYoutube(this);
                CleanDataManager.getInstance().updateItemSize(this, currentTitle);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                CleanDataManager.getInstance().addItemBeans(this);
                break;
            case 20:
                CleanDataManager.getInstance().updateFacebook(this);
                CleanDataManager.getInstance().updateItemSize(this, currentTitle);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                CleanDataManager.getInstance().addItemBeans(this);
                break;
            case 21:
                // Types 21 to 25 map to updater indices 0 to 4, in the order Downloads, APK files,
                // Audio, Documents, Archives. Posting with 0 delay queues the updater on
                // MainHandler.handler instead of running it inline, whereas updateItemBtn runs at
                // once.
                BoostCleanSizeUpdater downloadUpdater = new BoostCleanSizeUpdater(this, 0);
                MainHandler.handler.postDelayed(downloadUpdater, 0);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                break;
            case 22:
                BoostCleanSizeUpdater apkUpdater = new BoostCleanSizeUpdater(this, 1);
                MainHandler.handler.postDelayed(apkUpdater, 0);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                break;
            case 23:
                BoostCleanSizeUpdater musicUpdater = new BoostCleanSizeUpdater(this, 2);
                MainHandler.handler.postDelayed(musicUpdater, 0);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                break;
            case 24:
                BoostCleanSizeUpdater documentUpdater = new BoostCleanSizeUpdater(this, 3);
                MainHandler.handler.postDelayed(documentUpdater, 0);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                break;
            case 25:
                BoostCleanSizeUpdater archiveUpdater = new BoostCleanSizeUpdater(this, 4);
                MainHandler.handler.postDelayed(archiveUpdater, 0);
                CleanDataManager.getInstance().updateItemBtn(currentTitle, R.drawable.btn_clean_item);
                break;
            default:
                break;
        }
        // Redraws the list once the direct updates above have run.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    /**
     * Maps cleanType to the analytics suffix, one key per category; any other type gives an empty
     * string.
     */
    public String getStatKey() {
        String key;

        switch (cleanType) {
            case 17:
                key = "Junk_files";
                break;
            case 18:
                key = "WhatsApp";
                break;
            case 19:
                key = "YouTube";
                break;
            case 20:
                key = "Facebook";
                break;
            case 21:
                key = "Downloads";
                break;
            case 22:
                key = "APK_files";
                break;
            case 23:
                key = "Audio";
                break;
            case 24:
                key = "Documents";
                break;
            case 25:
                key = "Archives";
                break;
            default:
                key = "";
                break;
        }
        
        return key;
    }

    // 根据标题移除单个选项并插入空白项
    public final void removeItemByTitle(String title) {
        // matchedItem starts as a new empty bean, so when no title matches, the contains check
        // below decides whether anything is removed. title must not be null, since equals is
        // called on it.
        CleanItemBean matchedItem = new CleanItemBean();
        if (items.size() > 0) {
            // The loop has no break, so with duplicate titles the last match is the one removed.
            for (CleanItemBean item : items) {
                if (title.equals(item.getTitle())) {
                    matchedItem = item;
                }
            }
        }

        if (items.contains(matchedItem)) {
            items.remove(matchedItem);
        }
        // Example: [Junk, WhatsApp, YouTube] after removing WhatsApp becomes [Junk, YouTube] and
        // then [Junk, blank, YouTube]; a list left with one item or none gets the blank at the
        // end.
        CleanItemBean adItem = new CleanItemBean();
        adItem.setTitle("");
        adItem.setDesc("");
        // 插入空白项，列表长度大于1时插入位置在index = 1的位置
        if (items.size() > 1) {
            items.add(1, adItem);
        }else{
            items.add(adItem);
        }
    }
}
