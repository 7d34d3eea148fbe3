/*
 * Stores a checkbox change on its FixApp, then passes the app's package name and the new state to
 * AppAdapter's listener when one is set; AppAdapter creates one per bind.
 */
package app.clean.adapter;

import android.widget.CompoundButton;

import com.yw.clean.model.FixApp;

public class FixAppCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AppAdapter adapter;
    public final FixApp app;

    public FixAppCheckListener(AppAdapter appAdapter, FixApp fixApp) {
        this.adapter = appAdapter;
        this.app = fixApp;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        app.setCheck(isChecked);
        if (adapter.listener != null) {
            adapter.listener.onAppChecked(app.getPackageName(), isChecked);
        }
    }
}
