package com.dorlalio.kfpt.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 小程序版本缓存（home/getUniVersion 的每一项）
 */
@Entity
public class Entity_Save_Uniapp_Version {

    @Id(autoincrement = true)
    private Long id;

    private int aid;//服务端的id
    private String appid;
    private String name;
    private String version;
    private String desc;
    private String md5;
    private String link;
    private String addtime;
    private String update_time;


    @Generated(hash = 1757437561)
    public Entity_Save_Uniapp_Version(Long id, int aid, String appid, String name,
            String version, String desc, String md5, String link, String addtime,
            String update_time) {
        this.id = id;
        this.aid = aid;
        this.appid = appid;
        this.name = name;
        this.version = version;
        this.desc = desc;
        this.md5 = md5;
        this.link = link;
        this.addtime = addtime;
        this.update_time = update_time;
    }

    @Generated(hash = 1209880617)
    public Entity_Save_Uniapp_Version() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAid() {
        return this.aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAddtime() {
        return this.addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
