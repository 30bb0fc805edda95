/*
 * Holds a data block with an id, a name and a list of course entries, each carrying id, name,
 * hours and demand_url_720 strings. Nothing is validated or derived: values are stored and
 * returned as given, and none of the classes is Serializable.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

/**
 * Download info of a column (its lessons)
 */
public class Entity_Dowload_ZhuanTi {
    /**
     * Null until setData runs, so code that walks down to the course list must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Returned by reference. An empty list and a missing one differ only as empty versus null,
         * so callers must handle both.
         */
        private List<CourseBean> course;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class CourseBean {
            private String id;
            private String name;
            /**
             * hours is text, so totalling lessons needs a numeric parse of each entry.
             * demand_url_720 is likewise an unchecked string.
             */
            private String hours;
            private String demand_url_720;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public String getDemand_url_720() {
                return demand_url_720;
            }

            public void setDemand_url_720(String demand_url_720) {
                this.demand_url_720 = demand_url_720;
            }
        }
    }
}
