/*
 * Lists the user's courses, and each DataBean carries ids, a name, a cover image, an alias, a
 * stamp, progress figures and a select flag. The select flag defaults to false and changes only
 * through setSelect. Nothing in the class keeps at most one entry selected, so a picker that
 * allows a single choice must clear the others itself.
 */
package com.dorlalio.kfpt.entity.learncenter;

import java.util.List;

/**
 * My course list for choosing the pinned course
 */
public class Entity_MyCourse {
    /**
     * Null until setData is called, and the list is stored by reference rather than copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String lid;
        private String name;
        private String thumb;
        private String alias;
        private String stamp;
        /**
         * rate and work_num are ints that read 0 when never set, which cannot be told apart from a
         * real zero.
         */
        private int rate;
        private int work_num;
        private int attribute;
        /**
         * This is the one field that the code, not the data source, is expected to toggle. It
         * starts false for every entry.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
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

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getStamp() {
            return stamp;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public int getWork_num() {
            return work_num;
        }

        public void setWork_num(int work_num) {
            this.work_num = work_num;
        }

        public int getAttribute() {
            return attribute;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
