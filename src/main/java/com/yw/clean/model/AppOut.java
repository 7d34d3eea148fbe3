/*
 * Holds four int settings, each read and written through its own getter and setter with no checks;
 * every field is 0 until its setter runs. It is Serializable so it can be serialized as part of an
 * AppConfig, and toString prints all four for logging.
 */
package com.yw.clean.model;

import java.io.Serializable;

public class AppOut implements Serializable{
    private int installation_pop_window;                 //新安装或卸载应用后弹窗
    /**
     * Stored as a bare int with no percent sign or range enforced here; a value such as 120 or -5
     * is kept as given.
     */
    private int low_electricity_pop_window;              //欲剩电量低于 %  提示省电模式弹窗
    private int cooling_time;                            //待机时间超过     自动降温后次数
    private int day_limit;                               //每天获取日志条目里面的日限制

    public int getInstallation_pop_window() {
        return installation_pop_window;
    }

    public int getLow_electricity_pop_window() {
        return low_electricity_pop_window;
    }

    public int getCooling_time() {
        return cooling_time;
    }

    public int getDay_limit() {
        return day_limit;
    }

    public void setInstallation_pop_window(int installation_pop_window) {
        this.installation_pop_window = installation_pop_window;
    }

    public void setLow_electricity_pop_window(int low_electricity_pop_window) {
        this.low_electricity_pop_window = low_electricity_pop_window;
    }

    public void setCooling_time(int cooling_time) {
        this.cooling_time = cooling_time;
    }

    public void setDay_limit(int day_limit) {
        this.day_limit = day_limit;
    }

    @Override
    public String toString() {
        return "AppOut{" +
                "installation_pop_window=" + installation_pop_window +
                ", low_electricity_pop_window=" + low_electricity_pop_window +
                ", cooling_time=" + cooling_time +
                ", day_limit=" + day_limit +
                '}';
    }
}
