/*
 * Data holder for a group's id, name, avatar and QR-code image address. It has no setters or
 * constructors, so only reflective binding fills it.
 */
package com.dorlalio.kfpt.learncenter.entity;

public class Entity_ClassGroup {

    /**
     * id : 4
     * name : 群组名称4
     * avatar : 头像地址
     * wx_qrcode : 微信二维码图片地址
     */

    private String id;
    private String name;
    private String wx_qrcode;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWx_qrcode() {
        return wx_qrcode;
    }

    public String getAvatar() {
        return avatar;
    }
}
