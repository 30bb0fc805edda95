/*
 * Gson-mapped holder for one recommended-course group: a category name and its list of Course
 * entries, each with ids, a name, a thumbnail, two price strings and a hit count. Where
 * @SerializedName is set, the JSON key differs from the Java field, as with cate_name for cateName
 * and course_id for courseId.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entity_Search_Recommend_Course {

    @SerializedName("cate_name")
    private String cateName;
    private List<Course> course;

    public String getCateName() {
        return cateName;
    }

    public List<Course> getCourse() {
        return course;
    }

    public class Course {

        /**
         * Read from the JSON key "id", separate from courseId, and it has no getter.
         */
        private String id;
        @SerializedName("course_type")
        private int courseType;
        @SerializedName("course_id")
        private String courseId;
        @SerializedName("course_name")
        private String courseName;
        /**
         * Both price and xprice stay strings, so no number parsing or formatting happens in this
         * class.
         */
        private String price;
        @SerializedName("course_thumb")
        private String courseThumb;
        private String xprice;
        private int hits;

        public int getCourseType() {
            return courseType;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseThumb() {
            return courseThumb;
        }

        public int getHits() {
            return hits;
        }

        public String getPrice() {
            return price;
        }

        public String getXprice() {
            return xprice;
        }
    }
}
