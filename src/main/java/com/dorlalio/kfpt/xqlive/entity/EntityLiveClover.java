/*
 * Holds three image strings, each with a getter and setter and no other logic; a field reads null
 * until its setter runs.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityLiveClover {
    private String huifang_img;
    private String live_img;
    private String live_end_img;

    public String getHuifang_img() {
        return huifang_img;
    }

    public void setHuifang_img(String huifang_img) {
        this.huifang_img = huifang_img;
    }

    public String getLive_img() {
        return live_img;
    }

    public void setLive_img(String live_img) {
        this.live_img = live_img;
    }

    public String getLive_end_img() {
        return live_end_img;
    }

    public void setLive_end_img(String live_end_img) {
        this.live_end_img = live_end_img;
    }
}
