/*
 * Mutable record for one entry: its own id, the id of its category, and strings for title, detail,
 * show and sound. Each field is read and written only through a plain getter and setter with no
 * checks, so numbers stay zero and strings stay null until set.
 */
package com.norradex.saradhamma;

public class SaraDhamma {

    private long sd_id;
    private long sd_cat_id;
    private String sd_title;
    private String sd_detail;
    private String sd_show;
    private String sd_sound;

    public long getSd_cat_id() {
        return sd_cat_id;
    }

    public String getSd_detail() {
        return sd_detail;
    }

    public long getSd_id() {
        return sd_id;
    }

    public String getSd_show() {
        return sd_show;
    }

    public String getSd_sound() {
        return sd_sound;
    }

    public String getSd_title() {
        return sd_title;
    }

    public void setSd_cat_id(long sd_cat_id) {
        this.sd_cat_id = sd_cat_id;
    }

    public void setSd_detail(String sd_detail) {
        this.sd_detail = sd_detail;
    }

    public void setSd_id(long sd_id) {
        this.sd_id = sd_id;
    }

    public void setSd_show(String sd_show) {
        this.sd_show = sd_show;
    }

    public void setSd_sound(String sd_sound) {
        this.sd_sound = sd_sound;
    }

    public void setSd_title(String sd_title) {
        this.sd_title = sd_title;
    }

    /**
     * Returns only the title, which is null if setSd_title was never called; list widgets that
     * label items by toString display this value.
     */
    @Override
    public String toString() {
        return sd_title;
    }

}
