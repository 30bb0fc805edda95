/*
 * Data returned by the pay-result query. An is_lead of 1 means an advisor is assigned, and the
 * other fields then carry that advisor's avatar, name, QR image path and notice. This class only
 * has getters, so it is read-only here.
 */
package com.dorlalio.kfpt.pay.wx.entity;

import java.io.Serializable;

public class Entity_PayResult_Success implements Serializable {


    /**
     * is_lead : 1是有学管师  0是没有学管师
     * lead_avatar : 学管师头像地址
     * lead_name : 学管师名称
     * lead_img : 学管师二维码图片路径
     * lead_notice : 学管师提示语
     */

    private int is_lead;
    private String lead_avatar;
    private String lead_name;
    private String lead_img;
    private String lead_notice;

    public int getIs_lead() {
        return is_lead;
    }

    public String getLead_notice() {
        return lead_notice;
    }

    public String getLead_img() {
        return lead_img;
    }

    public String getLead_name() {
        return lead_name;
    }

    public String getLead_avatar() {
        return lead_avatar;
    }
}
