/*
 * Serializable mutable record of a user's profile and activity counts, with one getter and setter
 * per field and no other logic. The block comment names nine of the fields; id, status, type and
 * card are not described there.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * photo : 用户头像
     * cardName : 名字
     * postersNum : 已生成海报
     * articleNum : 已发布文章
     * urgentNum : 已发布急招
     * collection : 点击标准库
     * work : 作品库上传
     * people : 邀请学生数
     * updatelog : 消息
     */

    private String id;
    /**
     * status, type and card are bare int codes with no constants or checks in this class; unset
     * they read 0.
     */
    private int status;
    private int type;
    private int card;
    /**
     * photo and cardName are the only String fields besides id, and they read null until set.
     */
    private String photo;
    private String cardName;
    /**
     * The counters are ints that the setters store as given, so negative values are accepted;
     * there is no increment helper, so each update must read, add and set.
     */
    private int articleNum;
    private int people;
    private int postersNum;
    private int urgentNum;
    private int collection;
    private int work;
    /**
     * updatelog is an int, so it holds a count or code rather than message text.
     */
    private int updatelog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getPostersNum() {
        return postersNum;
    }

    public void setPostersNum(int postersNum) {
        this.postersNum = postersNum;
    }

    public int getUrgentNum() {
        return urgentNum;
    }

    public void setUrgentNum(int urgentNum) {
        this.urgentNum = urgentNum;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getWork() {
        return work;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public int getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(int updatelog) {
        this.updatelog = updatelog;
    }
}
