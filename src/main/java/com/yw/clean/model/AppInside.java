/*
 * Carries a flat set of numeric settings as one Serializable bean: int fields for switches,
 * intervals, counts and daily caps, and double fields for chances, each behind a getter and setter
 * that pass the value through unchanged. Nothing here checks ranges or ties one field to another,
 * so a switch may hold any int and a chance any double. Every field starts at 0 or 0.0 until its
 * setter runs, and that is also what the getters return for a value never set. toString dumps all
 * fields for logging.
 */
package com.yw.clean.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing,
 * renaming or retyping a field changes it, and copies written before the change then fail to
 * deserialize with an InvalidClassException.
 */
public class AppInside implements Serializable{
    /**
     * Each field is a primitive, so none can be null; an unset one reads 0, which for the on/off
     * style fields is the same value the notes use for off.
     */
    private int  sign_an_agreement;				//签订协议
    /**
     * Interval fields such as this one, app_switch_in_ad, return_result and push_interval are
     * whole ints with no unit fixed in this class; producer and reader must agree on it, and a
     * fractional interval cannot be stored.
     */
    private int  splash_ad_interval_time;		//启动页广告间隔
    private int equit_app_ad;					//退出APP广告 开关
    private int rate_us_ad;                     //评论广告 开关
    /**
     * The 1/0 meaning in the note is not enforced: the setter accepts any int, and no field below
     * is masked or disabled by this one inside this class.
     */
    private int operater_switch;				//插屏广告总开关1 开  0 关
    /**
     * Carries no note here; what its values mean is not fixed by this class.
     */
    private int interrupt_return;
    private int reuse;                          //  1 开  0 关
    private int start_in_ad;
    private int app_switch_in_ad;			    //切换到后台 间隔时间
    private int return_result;                  //返回结果页 间隔时间
    private int animation_end_in_ad;            //动画结束后面区分哪个页面才显示
     /**
      * A count kept exactly as given: left unset it is 0, and a negative value is stored without
      * complaint, so any loop driven by it sees exactly that value.
      */
     private int start_page_number;              //启动页广告请求失败重试次数
    /**
     * The native-ad switches from here to exit_native_ad are independent ints; turning one off
     * changes none of the others.
     */
    private int home_native_ad;                 //原生广告 开关  首页
     private int scan_results_native_ad;	        //原生广告 开关  扫描结果页
    private int functional_native_ad;	         //功能原生广告 开关  扫描一半的原生广告的开关
     private int two_native_ad;	                //第二个原生广告 开关  扫描完成页
     private int exit_native_ad;	                //退出原生广告 开关
    private int google_play_ad;	                //应用商店页面显示广告 开关
      /**
       * First of four click/chance pairs: an int count next to a double chance. The pair is stored
       * as two unrelated fields, so nothing checks that a chance comes with a count, and the
       * chance's scale, fraction or percent, is not fixed here.
       */
      private int admob_ad_forever_click;
    private double admob_ad_forever_chance;
    private int admob_interstitial_forever_click;// Admob 插屏广告概率限制次数
    private double admob_interstitial_forever_chance;  // Admob 插屏广告概率

    private int admob_native_forever_click;    //  Admob原生广告概率限制次数
    private double admob_native_forever_chance;//  Admob原生广告概率

    /**
     * Same count-and-chance shape as the Admob pairs above; the day versus forever split exists
     * only in the names, as this class keeps no dates or counters.
     */
    private int fb_interstitial_day_click;
    private double fb_interstitial_day_chance;

    private int fb_native_day_click;           //  Fb原生广告概率 当日限制次数
    private double fb_native_day_chance;       //  Fb原生广告概率

    /**
     * The push fields through push_cooling are separate ints; none is derived from another, so any
     * mix of values can be stored.
     */
    private int push_notification;             //常驻通知栏
    private int push_fast;                     //推送加速器
    private int push_app;                      //推送应用管理
    private int push_cool;                     //推送手机降温
    private int push_clean;                    //推送手机清理
    private int push_power;                    //推送省电管理
    private int push_Low;                      //推送低电提醒
    private int push_found;                    //推送新发现 开关
    private int push_uninstall;                //推送对比卸载 开关
    private int push_install;                  //推送新安装应用 开关
    private int push_junk_files;               //推送垃圾文件 开关
    /**
     * The WhatsApp, YouTube and Facebook push fields carry no note; their accessors keep the
     * mixed-case spelling, for example getPush_YouTube.
     */
    private int push_WhatsApp;
    private int push_YouTube;
    private int push_Facebook;
    private int push_first_time;               //开场推送
    private int push_cooling;                  //待机降温推送 开关
    private int push_interval;                 //推送间隔时间
    /**
     * push_time_day and push_scene_day are caps stored as given; a 0 here cannot be told apart
     * from a cap that was never set.
     */
    private int push_time_day;                 //每天最多推送次数 单一类别下
    private int push_scene_day;                //手机降温  常驻通知  来电  解锁  每天推送次数
    /**
     * The one double among the popup settings; it is declared before popup_window but toString
     * prints it last.
     */
    private double popup_no_click;             //弹窗无点击概率

    /**
     * Stored apart from the popup switches below; nothing in this class clears or overrides them
     * when this one is 0.
     */
    private int popup_window;                  //弹窗广告总开关 开关
    private int popup_fast;                    //开启弹窗加速器 开关
    private int popup_app;                     //开启弹窗应用管理 开关
    private int popup_cool;                    //开启弹窗手机降温 开关
    private int popup_clean;                   //开启弹窗手机清理 开关
    private int popup_power;                   //开启弹窗省电管理 开关
    private int popup_Low;                     //开启弹窗低电 开关
    private int popup_found;                   //开启弹窗发现应用 开关
    private int popup_uninstall;               //开启弹窗 开关
    private int popup_install;                 //开启弹窗 开关


    /**
     * Getters from here to getPopup_install return their field as stored, with no conversion or
     * fallback; an unset int reads 0 and an unset double 0.0.
     */
    public int getSign_an_agreement() {
        return sign_an_agreement;
    }

    public int getSplash_ad_interval_time() {
        return splash_ad_interval_time;
    }

    public int getEquit_app_ad() {
        return equit_app_ad;
    }

    public int getRate_us_ad() {
        return rate_us_ad;
    }

    public int getOperater_switch() {
        return operater_switch;
    }

    public int getInterrupt_return() {
        return interrupt_return;
    }

    public int getReuse() {
        return reuse;
    }

    public int getStart_in_ad() {
        return start_in_ad;
    }

    public int getApp_switch_in_ad() {
        return app_switch_in_ad;
    }

    public int getReturn_result() {
        return return_result;
    }

    public int getAnimation_end_in_ad() {
        return animation_end_in_ad;
    }

    public int getStart_page_number() {
        return start_page_number;
    }

    public int getHome_native_ad() {
        return home_native_ad;
    }

    public int getScan_results_native_ad() {
        return scan_results_native_ad;
    }

    public int getFunctional_native_ad() {
        return functional_native_ad;
    }

    public int getTwo_native_ad() {
        return two_native_ad;
    }

    public int getExit_native_ad() {
        return exit_native_ad;
    }

    public int getGoogle_play_ad() {
        return google_play_ad;
    }

    public int getAdmob_ad_forever_click() {
        return admob_ad_forever_click;
    }

    /**
     * Returns the raw double; with no range fixed here, a stored 1.5 or -0.2 comes back exactly as
     * 1.5 or -0.2.
     */
    public double getAdmob_ad_forever_chance() {
        return admob_ad_forever_chance;
    }

    public int getAdmob_interstitial_forever_click() {
        return admob_interstitial_forever_click;
    }

    public double getAdmob_interstitial_forever_chance() {
        return admob_interstitial_forever_chance;
    }

    public int getAdmob_native_forever_click() {
        return admob_native_forever_click;
    }

    public double getAdmob_native_forever_chance() {
        return admob_native_forever_chance;
    }

    public int getFb_interstitial_day_click() {
        return fb_interstitial_day_click;
    }

    public double getFb_interstitial_day_chance() {
        return fb_interstitial_day_chance;
    }

    public int getFb_native_day_click() {
        return fb_native_day_click;
    }

    public double getFb_native_day_chance() {
        return fb_native_day_chance;
    }

    public int getPush_notification() {
        return push_notification;
    }

    public int getPush_fast() {
        return push_fast;
    }

    public int getPush_app() {
        return push_app;
    }

    public int getPush_cool() {
        return push_cool;
    }

    public int getPush_clean() {
        return push_clean;
    }

    public int getPush_power() {
        return push_power;
    }

    /**
     * Accessor names copy the field spelling, capital L included, so a rename of push_Low must
     * change getPush_Low and setPush_Low with it.
     */
    public int getPush_Low() {
        return push_Low;
    }

    public int getPush_found() {
        return push_found;
    }

    public int getPush_uninstall() {
        return push_uninstall;
    }

    public int getPush_install() {
        return push_install;
    }

    public int getPush_junk_files() {
        return push_junk_files;
    }

    public int getPush_WhatsApp() {
        return push_WhatsApp;
    }

    public int getPush_YouTube() {
        return push_YouTube;
    }

    public int getPush_Facebook() {
        return push_Facebook;
    }

    public int getPush_first_time() {
        return push_first_time;
    }

    public int getPush_cooling() {
        return push_cooling;
    }

    /**
     * Returns the stored whole number only; turning it into a time span is left to the caller.
     */
    public int getPush_interval() {
        return push_interval;
    }

    public int getPush_time_day() {
        return push_time_day;
    }

    public int getPush_scene_day() {
        return push_scene_day;
    }

    /**
     * Unlike the popup getters that follow, this returns a double, so assigning it to an int needs
     * an explicit cast.
     */
    public double getPopup_no_click() {
        return popup_no_click;
    }

    public int getPopup_window() {
        return popup_window;
    }

    public int getPopup_fast() {
        return popup_fast;
    }

    public int getPopup_app() {
        return popup_app;
    }

    public int getPopup_cool() {
        return popup_cool;
    }

    public int getPopup_clean() {
        return popup_clean;
    }

    public int getPopup_power() {
        return popup_power;
    }

    public int getPopup_Low() {
        return popup_Low;
    }

    public int getPopup_found() {
        return popup_found;
    }

    public int getPopup_uninstall() {
        return popup_uninstall;
    }

    public int getPopup_install() {
        return popup_install;
    }

    /**
     * Setters from here to setPopup_install each overwrite one field with the argument as given,
     * with no range check or clamping and no effect on other fields, so they can be called in any
     * order.
     */
    public void setSign_an_agreement(int sign_an_agreement) {
        this.sign_an_agreement = sign_an_agreement;
    }

    public void setSplash_ad_interval_time(int splash_ad_interval_time) {
        this.splash_ad_interval_time = splash_ad_interval_time;
    }

    public void setEquit_app_ad(int equit_app_ad) {
        this.equit_app_ad = equit_app_ad;
    }

    public void setRate_us_ad(int rate_us_ad) {
        this.rate_us_ad = rate_us_ad;
    }

    /**
     * Any int is kept, so setOperater_switch(2) stores 2 rather than being turned into 1 or 0.
     */
    public void setOperater_switch(int operater_switch) {
        this.operater_switch = operater_switch;
    }

    public void setInterrupt_return(int interrupt_return) {
        this.interrupt_return = interrupt_return;
    }

    public void setReuse(int reuse) {
        this.reuse = reuse;
    }

    public void setStart_in_ad(int start_in_ad) {
        this.start_in_ad = start_in_ad;
    }

    public void setApp_switch_in_ad(int app_switch_in_ad) {
        this.app_switch_in_ad = app_switch_in_ad;
    }

    public void setReturn_result(int return_result) {
        this.return_result = return_result;
    }

    public void setAnimation_end_in_ad(int animation_end_in_ad) {
        this.animation_end_in_ad = animation_end_in_ad;
    }

    /**
     * Accepts negatives too: setStart_page_number(-1) leaves the getter returning -1.
     */
    public void setStart_page_number(int start_page_number) {
        this.start_page_number = start_page_number;
    }

    public void setHome_native_ad(int home_native_ad) {
        this.home_native_ad = home_native_ad;
    }

    public void setScan_results_native_ad(int scan_results_native_ad) {
        this.scan_results_native_ad = scan_results_native_ad;
    }

    public void setFunctional_native_ad(int functional_native_ad) {
        this.functional_native_ad = functional_native_ad;
    }

    public void setTwo_native_ad(int two_native_ad) {
        this.two_native_ad = two_native_ad;
    }

    public void setExit_native_ad(int exit_native_ad) {
        this.exit_native_ad = exit_native_ad;
    }


    public void setGoogle_play_ad(int google_play_ad) {
        this.google_play_ad = google_play_ad;
    }

    /**
     * Click-count setters such as this one accept any int, including 0 and negatives, without
     * touching the paired chance field.
     */
    public void setAdmob_ad_forever_click(int admob_ad_forever_click) {
        this.admob_ad_forever_click = admob_ad_forever_click;
    }

    /**
     * Chance setters store any double, NaN and infinities included; nothing here scales a percent
     * such as 30 down to 0.3.
     */
    public void setAdmob_ad_forever_chance(double admob_ad_forever_chance) {
        this.admob_ad_forever_chance = admob_ad_forever_chance;
    }

    public void setAdmob_interstitial_forever_click(int admob_interstitial_forever_click) {
        this.admob_interstitial_forever_click = admob_interstitial_forever_click;
    }

    public void setAdmob_interstitial_forever_chance(double admob_interstitial_forever_chance) {
        this.admob_interstitial_forever_chance = admob_interstitial_forever_chance;
    }

    public void setAdmob_native_forever_click(int admob_native_forever_click) {
        this.admob_native_forever_click = admob_native_forever_click;
    }

    public void setAdmob_native_forever_chance(double admob_native_forever_chance) {
        this.admob_native_forever_chance = admob_native_forever_chance;
    }

    public void setFb_interstitial_day_click(int fb_interstitial_day_click) {
        this.fb_interstitial_day_click = fb_interstitial_day_click;
    }

    public void setFb_interstitial_day_chance(double fb_interstitial_day_chance) {
        this.fb_interstitial_day_chance = fb_interstitial_day_chance;
    }

    public void setFb_native_day_click(int fb_native_day_click) {
        this.fb_native_day_click = fb_native_day_click;
    }

    public void setFb_native_day_chance(double fb_native_day_chance) {
        this.fb_native_day_chance = fb_native_day_chance;
    }

    public void setPush_notification(int push_notification) {
        this.push_notification = push_notification;
    }

    public void setPush_fast(int push_fast) {
        this.push_fast = push_fast;
    }

    public void setPush_app(int push_app) {
        this.push_app = push_app;
    }

    public void setPush_cool(int push_cool) {
        this.push_cool = push_cool;
    }

    public void setPush_clean(int push_clean) {
        this.push_clean = push_clean;
    }

    public void setPush_power(int push_power) {
        this.push_power = push_power;
    }

    public void setPush_Low(int push_Low) {
        this.push_Low = push_Low;
    }

    public void setPush_found(int push_found) {
        this.push_found = push_found;
    }

    public void setPush_uninstall(int push_uninstall) {
        this.push_uninstall = push_uninstall;
    }

    public void setPush_install(int push_install) {
        this.push_install = push_install;
    }

    public void setPush_junk_files(int push_junk_files) {
        this.push_junk_files = push_junk_files;
    }

    public void setPush_WhatsApp(int push_WhatsApp) {
        this.push_WhatsApp = push_WhatsApp;
    }

    public void setPush_YouTube(int push_YouTube) {
        this.push_YouTube = push_YouTube;
    }

    public void setPush_Facebook(int push_Facebook) {
        this.push_Facebook = push_Facebook;
    }

    public void setPush_first_time(int push_first_time) {
        this.push_first_time = push_first_time;
    }

    public void setPush_cooling(int push_cooling) {
        this.push_cooling = push_cooling;
    }

    /**
     * The int is kept as given; no minimum is applied, so 0 is stored as 0.
     */
    public void setPush_interval(int push_interval) {
        this.push_interval = push_interval;
    }

    public void setPush_time_day(int push_time_day) {
        this.push_time_day = push_time_day;
    }

    public void setPush_scene_day(int push_scene_day) {
        this.push_scene_day = push_scene_day;
    }

    /**
     * Takes a double like the chance setters, and likewise stores it with no range check.
     */
    public void setPopup_no_click(double popup_no_click) {
        this.popup_no_click = popup_no_click;
    }

    /**
     * Setting popup_window leaves every other popup field unchanged.
     */
    public void setPopup_window(int popup_window) {
        this.popup_window = popup_window;
    }

    public void setPopup_fast(int popup_fast) {
        this.popup_fast = popup_fast;
    }

    public void setPopup_app(int popup_app) {
        this.popup_app = popup_app;
    }

    public void setPopup_cool(int popup_cool) {
        this.popup_cool = popup_cool;
    }

    public void setPopup_clean(int popup_clean) {
        this.popup_clean = popup_clean;
    }

    public void setPopup_power(int popup_power) {
        this.popup_power = popup_power;
    }

    public void setPopup_Low(int popup_Low) {
        this.popup_Low = popup_Low;
    }

    public void setPopup_found(int popup_found) {
        this.popup_found = popup_found;
    }

    public void setPopup_uninstall(int popup_uninstall) {
        this.popup_uninstall = popup_uninstall;
    }

    public void setPopup_install(int popup_install) {
        this.popup_install = popup_install;
    }


    /**
     * Names each field as declared, but not in declaration order: popup_no_click comes last rather
     * than before popup_window. Values use Java's default conversion, so an unset chance prints
     * 0.0 and an int switch 0; a change to the field list needs a matching change here.
     */
    @Override
    public String toString() {
        return "AppInside{" +
                "sign_an_agreement=" + sign_an_agreement +
                ", splash_ad_interval_time=" + splash_ad_interval_time +
                ", equit_app_ad=" + equit_app_ad +
                ", rate_us_ad=" + rate_us_ad +
                ", operater_switch=" + operater_switch +
                ", interrupt_return=" + interrupt_return +
                ", reuse=" + reuse +
                ", start_in_ad=" + start_in_ad +
                ", app_switch_in_ad=" + app_switch_in_ad +
                ", return_result=" + return_result +
                ", animation_end_in_ad=" + animation_end_in_ad +
                ", start_page_number=" + start_page_number +
                ", home_native_ad=" + home_native_ad +
                ", scan_results_native_ad=" + scan_results_native_ad +
                ", functional_native_ad=" + functional_native_ad +
                ", two_native_ad=" + two_native_ad +
                ", exit_native_ad=" + exit_native_ad +
                ", google_play_ad=" + google_play_ad +
                ", admob_ad_forever_click=" + admob_ad_forever_click +
                ", admob_ad_forever_chance=" + admob_ad_forever_chance +
                ", admob_interstitial_forever_click=" + admob_interstitial_forever_click +
                ", admob_interstitial_forever_chance=" + admob_interstitial_forever_chance +
                ", admob_native_forever_click=" + admob_native_forever_click +
                ", admob_native_forever_chance=" + admob_native_forever_chance +
                ", fb_interstitial_day_click=" + fb_interstitial_day_click +
                ", fb_interstitial_day_chance=" + fb_interstitial_day_chance +
                ", fb_native_day_click=" + fb_native_day_click +
                ", fb_native_day_chance=" + fb_native_day_chance +
                ", push_notification=" + push_notification +
                ", push_fast=" + push_fast +
                ", push_app=" + push_app +
                ", push_cool=" + push_cool +
                ", push_clean=" + push_clean +
                ", push_power=" + push_power +
                ", push_Low=" + push_Low +
                ", push_found=" + push_found +
                ", push_uninstall=" + push_uninstall +
                ", push_install=" + push_install +
                ", push_junk_files=" + push_junk_files +
                ", push_WhatsApp=" + push_WhatsApp +
                ", push_YouTube=" + push_YouTube +
                ", push_Facebook=" + push_Facebook +
                ", push_first_time=" + push_first_time +
                ", push_cooling=" + push_cooling +
                ", push_interval=" + push_interval +
                ", push_time_day=" + push_time_day +
                ", push_scene_day=" + push_scene_day +
                ", popup_window=" + popup_window +
                ", popup_fast=" + popup_fast +
                ", popup_app=" + popup_app +
                ", popup_cool=" + popup_cool +
                ", popup_clean=" + popup_clean +
                ", popup_power=" + popup_power +
                ", popup_Low=" + popup_Low +
                ", popup_found=" + popup_found +
                ", popup_uninstall=" + popup_uninstall +
                ", popup_install=" + popup_install +
                ", popup_no_click=" + popup_no_click +
                '}';
    }
}
