/*
 * A plain mutable holder with no checks. name stays null and size 0.0 until they are set, and the
 * selection flag starts false.
 */
package com.yw.clean.model;

/**
 * One row of a clean list: a name, its size in MB and whether it is selected for cleaning.
 */
public class CleanFile {

    private String name;
    private double size;        //大小，单位M
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public double getSize() {
        return size;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
