/*
 * Data holder for one course in a search result, read through getters, with setters only for
 * course_type and keyword. Gson's SerializedName annotation shows the fields are filled from JSON
 * by Gson.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import com.google.gson.annotations.SerializedName;

public class EntitySearchCourse {

    private String category;
    private String id;
    private String keyword;
    private String name;
    /**
     * Gson reads this field from the JSON key "tag", not "course_type", while the getter and
     * setter keep the course_type name.
     */
    @SerializedName("tag")
    private int course_type;

    private int attribute;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getAttribute() {
        return attribute;
    }

    public String getCategory() {
        return category;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
