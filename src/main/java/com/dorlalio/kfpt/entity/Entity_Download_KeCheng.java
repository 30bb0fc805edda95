/*
 * A single data block of eight strings (id, name, thumb, price, hours, size, end_time and
 * demand_url_720), reached through getData(). It has no list, so one response holds one course.
 * Values are stored as given with no parsing, and neither class is Serializable.
 */
package com.dorlalio.kfpt.entity;

/**
 * Download info of a single course
 */
public class Entity_Download_KeCheng {
    /**
     * Null until setData runs, so getData().getName() throws NullPointerException on an object
     * whose data block was never set.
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
        private String thumb;
        private String price;
        private String hours;
        /**
         * size and hours are text. Any unit or number they carry must be parsed by the caller,
         * since nothing here reads them.
         */
        private String size;
        private String end_time;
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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDemand_url_720() {
            return demand_url_720;
        }

        public void setDemand_url_720(String demand_url_720) {
            this.demand_url_720 = demand_url_720;
        }
    }
}
