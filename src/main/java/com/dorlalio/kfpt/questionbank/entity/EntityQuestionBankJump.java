/*
 * Holds a group of string fields that describe a jump target in the question bank. They are filled
 * through one of the constructors or the setters, and nothing else happens to them. Every field
 * starts as the empty string, so a getter returns "" rather than null until a constructor or
 * setter assigns something else; passing null explicitly does replace that default.
 */
package com.dorlalio.kfpt.questionbank.entity;

public class EntityQuestionBankJump {
    /**
     * Declared first but passed second in every constructor that takes it, because the
     * constructors put id first.
     */
    private String jump_type = "";
    private String id = "";
    private String title = "";
    private String chapter = "";
    private String paperid = "";
    private String link_url = "";
    /**
     * Neither this field nor the four after it is set by any constructor, so they stay "" unless a
     * setter is called after construction.
     */
    private String weChatId = "";
    private String weChatPath = "";
    private String course_id = "";
    private String course_type = "";
    private String content = "";
    /**
     * Leaves every field at "", for callers that fill the object through setters.
     */
    public EntityQuestionBankJump() {
    }

    public EntityQuestionBankJump(String id) {
        this.id = id;
    }

    /**
     * The constructors grow one argument at a time in the order id, jump_type, title, chapter,
     * paperid, link_url. Each sets exactly its own arguments and leaves the rest at "".
     */
    public EntityQuestionBankJump(String id, String jump_type) {
        this.id = id;
        this.jump_type = jump_type;
    }

    public EntityQuestionBankJump(String id, String jump_type, String title) {
        this.id = id;
        this.jump_type = jump_type;
        this.title = title;
    }

    public EntityQuestionBankJump(String id, String jump_type, String title, String chapter) {
        this.id = id;
        this.jump_type = jump_type;
        this.title = title;
        this.chapter = chapter;
    }
    public EntityQuestionBankJump(String id, String jump_type, String title, String chapter, String paperid) {
        this.id = id;
        this.jump_type = jump_type;
        this.title = title;
        this.chapter = chapter;
        this.paperid = paperid;
    }
    /**
     * The longest constructor, which still sets none of weChatId, weChatPath, course_id,
     * course_type or content.
     */
    public EntityQuestionBankJump(String id, String jump_type, String title, String chapter, String paperid,String link_url) {
        this.id = id;
        this.jump_type = jump_type;
        this.title = title;
        this.chapter = chapter;
        this.paperid = paperid;
        this.link_url = link_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    /**
     * Stores the argument as given with no check, so null or any other string overwrites the ""
     * default; every setter here behaves the same way.
     */
    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public String getWeChatPath() {
        return weChatPath;
    }

    public void setWeChatPath(String weChatPath) {
        this.weChatPath = weChatPath;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
