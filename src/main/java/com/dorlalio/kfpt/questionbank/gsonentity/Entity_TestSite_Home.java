/*
 * Holds a list of DataBean entries together with one ArrBean of three int totals, all as
 * Serializable plain fields with getters and setters. The classes only store what is set into
 * them. No total is derived from the list, so arr and data are filled and read independently.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Home implements Serializable {

    private Entity_TestSite_Home.ArrBean arr;
    private List<Entity_TestSite_Home.DataBean> data;

    public Entity_TestSite_Home.ArrBean getArr() {
        return arr;
    }

    public void setArr(Entity_TestSite_Home.ArrBean arr) {
        this.arr = arr;
    }

    public List<Entity_TestSite_Home.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_TestSite_Home.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private int ques_num;
        /**
         * review_num is the one boxed Integer. Unlike ques_num and learn_num, which read 0 when
         * never set, it can be null, so unboxing it into an int throws NullPointerException.
         */
        private Integer review_num;
        private int learn_num;
        private String id;
        /**
         * A boolean field named getUnit gets the accessors isGetUnit and setGetUnit; it defaults
         * to false.
         */
        private boolean getUnit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQues_num() {
            return ques_num;
        }

        public void setQues_num(int ques_num) {
            this.ques_num = ques_num;
        }

        public Integer getReview_num() {
            return review_num;
        }

        public void setReview_num(Integer review_num) {
            this.review_num = review_num;
        }

        public int getLearn_num() {
            return learn_num;
        }

        public void setLearn_num(int learn_num) {
            this.learn_num = learn_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isGetUnit() {
            return getUnit;
        }

        public void setGetUnit(boolean getUnit) {
            this.getUnit = getUnit;
        }
    }

    public static class ArrBean implements Serializable {

        /**
         * xfx, yxh and all are primitive ints, so an unset total reads as 0 rather than null.
         */
        private int xfx;
        private int yxh;
        private int all;

        public int getXfx() {
            return xfx;
        }

        public void setXfx(int xfx) {
            this.xfx = xfx;
        }

        public int getYxh() {
            return yxh;
        }

        public void setYxh(int yxh) {
            this.yxh = yxh;
        }

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }
    }
}
