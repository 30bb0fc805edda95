package com.dorlalio.kfpt.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的做题记录
 */
@Entity
public class Entity_Save_TiKu {

    @Id(autoincrement = true)
    private Long id;

    private String item_id;//题目（节点）的id
    private String big_id;//大节点的id
    private String major_id;//专业的id
    private String type;//题型
    private String chose;//所选答案


    @Generated(hash = 1510402816)
    public Entity_Save_TiKu(Long id, String item_id, String big_id, String major_id,
            String type, String chose) {
        this.id = id;
        this.item_id = item_id;
        this.big_id = big_id;
        this.major_id = major_id;
        this.type = type;
        this.chose = chose;
    }

    @Generated(hash = 1914458329)
    public Entity_Save_TiKu() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getBig_id() {
        return this.big_id;
    }

    public void setBig_id(String big_id) {
        this.big_id = big_id;
    }

    public String getMajor_id() {
        return this.major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChose() {
        return this.chose;
    }

    public void setChose(String chose) {
        this.chose = chose;
    }
}
