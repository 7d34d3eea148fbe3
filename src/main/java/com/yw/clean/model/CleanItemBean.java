/*
 * Holds the values behind one cleanup list row: text fields, two int fields for the icon and
 * button background, and a long size, each behind a plain getter and setter. Unlike the other
 * beans in this package it is not Serializable, and it has only the implicit no-argument
 * constructor, so every field starts null, 0 or 0L until set.
 */
package com.yw.clean.model;

public class CleanItemBean {

    private String title;
    private String desc;
    /**
     * number is a String, not a numeric type, so it is kept as given and not checked or formatted
     * here; it is also not tied to size.
     */
    private String number;
    private int icon;
    private String btnStr;
    private int btnBg;
    private long size;

    public int getBtnBg() {
        return btnBg;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getNumber() {
        return number;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setBtnBg(int btnBg) {
        this.btnBg = btnBg;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "CleanItemBean{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", number='" + number + '\'' +
                ", icon=" + icon +
                ", btnStr='" + btnStr + '\'' +
                ", btnBg=" + btnBg +
                ", size=" + size +
                '}';
    }
}
