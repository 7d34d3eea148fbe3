/*
 * Groups two settings objects, an AppOut and an AppInside, behind plain getters and setters; both
 * stay null until set.
 */
package com.yw.clean.model;

import java.io.Serializable;

public class AppConfig implements Serializable {
    private AppOut out;
    private AppInside inside;


    public AppInside getInside() {
        return inside;
    }

    public AppOut getOut() {
        return out;
    }

    public void setInside(AppInside inside) {
        this.inside = inside;
    }

    public void setOut(AppOut out) {
        this.out = out;
    }

    @Override
    public String toString() {
        // A part never set prints as null, because string concatenation turns a null reference
        // into that text.
        return "AppConfig{" +
                "out=" + out +
                ", inside=" + inside +
                '}';
    }
}
