/*
 * A plain mutable holder filled through setters, none of which checks its value. Until set, the
 * strings and the icon are null and check is false. Keeping the Drawable ties the icon's memory to
 * this object for as long as the list holds it.
 */
package com.yw.clean.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in a fix or speed-up list, and whether it is selected.
 */
public class FixApp {

    private String packageName;
    private String appName;
    private Drawable appIcon;
    private boolean check;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
