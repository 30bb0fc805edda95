/*
 * Holds the detail fields of one offline item as plain strings: course_ids, course_name, contents,
 * cate_contents, img, area_name, address and id. There is no logic, and every getter returns what
 * its setter stored, or null if it was never set.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqOfflineDet {

    /**
     * A single String even though the name is plural; nothing in this class splits it into
     * separate ids.
     */
    private String course_ids;
    private String course_name;
    private String contents;
    private String id;
    private String cate_contents;
    private String img;
    private String area_name;
    private String address;

    public String getCourse_ids() {
        return course_ids;
    }

    public void setCourse_ids(String course_ids) {
        this.course_ids = course_ids;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCate_contents() {
        return cate_contents;
    }

    public void setCate_contents(String cate_contents) {
        this.cate_contents = cate_contents;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
