/*
 * Shows one of two legal pages in a WebView and sets the toolbar title to match. The "type" extra
 * selects the page: 1, which is also used when the extra is missing, loads the terms of service,
 * and 2 loads the policy page. Any other value loads no page and keeps the default title.
 */
package com.yw.clean.ui;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.kybvkj.kjdh.R;
import com.yw.clean.ui.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    public WebView webView;
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        // The status bar colour is set here because this class does not override onCreate.
        updateStatusBar(R.color.basic_toolbar_blue, false);
        return R.layout.activity_protcol;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.protocol_wv);
        setupToolbar(toolbar);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        // Uses the cached copy of a page when one exists and fetches it from the network only when
        // it does not.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toolbar.setTitle(getString(R.string.service_title));
            webView.loadUrl("https://www.app-legal.example/doc/termsOfService.html");
        } else if (type == 2) {
            toolbar.setTitle(getString(R.string.policy_title));
            webView.loadUrl("https://www.app-legal.example/doc/userProtocol.html");
        }
    }

    @Override
    public void initListener() {

    }

}
