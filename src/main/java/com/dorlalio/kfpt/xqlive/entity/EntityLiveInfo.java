/*
 * Carries the data for one live session: teacher display fields, backdrop images, play counters, a
 * trial length, MQTT connection values, sign-in and clock-in ids, and several int flags that the
 * inline comments define as 1 or 0. Every member is a plain getter or setter. Nothing is
 * validated, so any int a caller stores in a flag field is kept as given. Every reference field is
 * null until set.
 */
package com.dorlalio.kfpt.xqlive.entity;

import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;

import java.util.List;

public class EntityLiveInfo {

    /**
     * Has a getter but no setter, so the class itself offers no way to write this field.
     */
    private String category;
    /**
     * Typed as a nested bean of Entity_ZhiJieKan, so this class depends on that entity's inner
     * structure.
     */
    private Entity_ZhiJieKan.DataBean.QuestionnaireBean questionnaire;
    private int hits_show;

    private String name;
    private String tname;//老师的身份

    private String backdrop_up;//上图
    private String backdrop_d;//下图
    private String tis_id;
    private String tavatar;//老师的头像
    private int hits;//播放人数
    private String video_url;//回放地址

    private int goods;
    private int doc;//是否应用文档：1 应用 | 0 不应用
    private String mqtt_url;//mqtt地址
    private String clientid;//客户端ID
    private String clock_id;//打卡Id
    private String sign_time;
    /**
     * A double rather than an int, so fractional values such as 1.5 can be held.
     */
    private double try_time;//试看分钟数

    /**
     * The setter accepts any int, so values other than 1 and 0 are stored unchanged.
     */
    private int live_platform;//是否是保利威直播,1-是,0-否
    private String pubkey;
    private String subkey;
    private String notice;
    private int is_rank;//排行榜
    private int is_signed;//是否签到,1-是,0-否
    /**
     * The setter keeps the caller's list object and the getter returns that same object, so
     * changes made through either reference are seen by both.
     */
    private List<String> audience;

    /**
     * Returns the stored bean reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public Entity_ZhiJieKan.DataBean.QuestionnaireBean getQuestionnaire() {
        return questionnaire;
    }

    public String getCategory() {
        return category;
    }

    public int getHits_show() {
        return hits_show;
    }

    public void setHits_show(int hits_show) {
        this.hits_show = hits_show;
    }

    public int getIs_rank() {
        return is_rank;
    }

    public void setIs_rank(int is_rank) {
        this.is_rank = is_rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getTis_id() {
        return tis_id;
    }

    public void setTis_id(String tis_id) {
        this.tis_id = tis_id;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getTavatar() {
        return tavatar;
    }

    public void setTavatar(String tavatar) {
        this.tavatar = tavatar;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPubkey() {
        return pubkey;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
    }

    public String getSubkey() {
        return subkey;
    }

    public void setSubkey(String subkey) {
        this.subkey = subkey;
    }

    public String getMqtt_url() {
        return mqtt_url;
    }

    public void setMqtt_url(String mqtt_url) {
        this.mqtt_url = mqtt_url;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getBackdrop_up() {
        return backdrop_up;
    }

    public void setBackdrop_up(String backdrop_up) {
        this.backdrop_up = backdrop_up;
    }

    public String getBackdrop_d() {
        return backdrop_d;
    }

    public void setBackdrop_d(String backdrop_d) {
        this.backdrop_d = backdrop_d;
    }

    public int getLive_platform() {
        return live_platform;
    }

    public void setLive_platform(int live_platform) {
        this.live_platform = live_platform;
    }

    public List<String> getAudience() {
        return audience;
    }

    public void setAudience(List<String> audience) {
        this.audience = audience;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public String getClock_id() {
        return clock_id;
    }

    public void setClock_id(String clock_id) {
        this.clock_id = clock_id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public int getDoc() {
        return doc;
    }

    public void setDoc(int doc) {
        this.doc = doc;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    /**
     * Returns the stored double unchanged, with no rounding to whole minutes.
     */
    public double getTry_time() {

        return try_time;
    }

    public void setTry_time(double try_time) {
        this.try_time = try_time;
    }

    public void setQuestionnaire(Entity_ZhiJieKan.DataBean.QuestionnaireBean questionnaire) {
        this.questionnaire = questionnaire;
    }
}
