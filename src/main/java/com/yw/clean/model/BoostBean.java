/*
 * Holds the display data for one boost entry: a title, an int icon id, tips text and click text,
 * all set at once by the constructor and changeable later by setters.
 */
package com.yw.clean.model;

import java.io.Serializable;

public class BoostBean implements Serializable {

    private String title;
    private int iconId;
    private String tips;
    private String clicktxt;

    /**
     * Takes the four values in the order title, iconId, tips, clicktxt; the three strings share a
     * type, so swapping them compiles silently.
     */
    public BoostBean(String title, int iconId, String tips, String clicktxt) {
        this.title = title;
        this.iconId = iconId;
        this.tips = tips;
        this.clicktxt = clicktxt;
    }

    public String getClicktxt() {
        return clicktxt;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setClicktxt(String clicktxt) {
        this.clicktxt = clicktxt;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BoostBean{" +
                "title='" + title + '\'' +
                ", iconId=" + iconId +
                ", tips='" + tips + '\'' +
                ", clicktxt='" + clicktxt + '\'' +
                '}';
    }
}
