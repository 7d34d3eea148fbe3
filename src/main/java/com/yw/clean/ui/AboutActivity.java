/*
 * Shows the about screen: fills the version label from the installed package's versionName and
 * opens ProtocolActivity from two text links. initView looks up the toolbar and labels that
 * initData later uses, so initView must run first.
 */
package com.yw.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public Toolbar toolbar;

    public TextView privacyTv;

    public TextView serviceTv;

    public TextView versionTv;

    @Override
    public int getLayoutId() {
        // The status bar colour is applied here, just before the layout resource is handed back.
        updateStatusBar(R.color.basic_toolbar_blue, false);
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        privacyTv = findViewById(R.id.privacyTv);
        serviceTv = findViewById(R.id.serviceTv);
        versionTv = findViewById(R.id.version_tv);
        setupToolbar(toolbar);
    }

    @Override
    public void initData() {
        String name = null;
        Context context = getApplicationContext();
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // name stays null when the package lookup throws, and TextUtils.isEmpty then leaves the
        // label's layout text in place.
        if ( ! TextUtils.isEmpty(name)) {
            versionTv.setText(name);
        }

        // Both links open ProtocolActivity and differ only in the "type" extra: the privacy link
        // sends 2 and the service link sends 1.
        privacyTv.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, ProtocolActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        serviceTv.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, ProtocolActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
    }

    @Override
    public void initListener() {
        
    }
    
}
