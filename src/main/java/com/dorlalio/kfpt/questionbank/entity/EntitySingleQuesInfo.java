/*
 * Serializable response wrapper holding an error code, a message, an extra string and a single
 * data object. The data object is typed by Entity_KeMuLianXi.DataBean from the
 * com.dorlalio.kfpt.entity package.
 */
package com.dorlalio.kfpt.questionbank.entity;

import java.io.Serializable;
import java.util.List;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;

public class EntitySingleQuesInfo implements Serializable {

    /**
     * The error code is a String, so callers compare it as text, not as a number.
     */
    private String errcode;
    private String str;
    /**
     * The type comes from the com.dorlalio.kfpt.entity package, not from the nested DataBean
     * below.
     */
    private Entity_KeMuLianXi.DataBean data;
    private String msg;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public Entity_KeMuLianXi.DataBean getData() {
        return data;
    }

    public void setData(Entity_KeMuLianXi.DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
    }
}
