/*
 * Base for the app's fragments: the layout from getLayoutId is inflated once and kept in rootView,
 * and initView and then initListener run only on that first inflation.
 */
package com.yw.clean.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public final String className = this.getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initListener();

    public abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        new WeakReference<>((BaseActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later onCreateView calls return the cached view and skip both setup hooks.
        if (this.rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView(rootView);
            initListener();
        }
        return this.rootView;
    }
}
