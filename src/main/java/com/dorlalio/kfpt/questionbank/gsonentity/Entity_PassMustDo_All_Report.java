/*
 * Models a report made of two independent lists: arr, whose ArrBean elements hold two int counts,
 * and data, whose DataBean sections each have a title, an int type and a list of RelaBean rows.
 * Each RelaBean holds a title, name, thumb, two counts kept as text, an int type and an int yati.
 * All types are Serializable, and every list is stored and returned by reference, so changes made
 * through one holder are seen through any other holder of the same list.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_PassMustDo_All_Report implements Serializable {

    /**
     * arr and data are separate lists, and nothing here ties an arr element to a data element by
     * position.
     */
    private List<Entity_PassMustDo_All_Report.ArrBean> arr;
    private List<Entity_PassMustDo_All_Report.DataBean> data;

    public List<Entity_PassMustDo_All_Report.ArrBean> getArr() {
        return arr;
    }

    public void setArr(List<Entity_PassMustDo_All_Report.ArrBean> arr) {
        this.arr = arr;
    }

    public List<Entity_PassMustDo_All_Report.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_PassMustDo_All_Report.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;
        /**
         * DataBean and RelaBean each have their own int type field, and a RelaBean's type is not
         * checked against the type of its section.
         */
        private int type;
        private List<Entity_PassMustDo_All_Report.DataBean.RelaBean> rela;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Entity_PassMustDo_All_Report.DataBean.RelaBean> getRela() {
            return rela;
        }

        public void setRela(List<Entity_PassMustDo_All_Report.DataBean.RelaBean> rela) {
            this.rela = rela;
        }

        public static class RelaBean implements Serializable {

            private String title;
            private String name;
            private String thumb;
            /**
             * paper_count and item_count are Strings, unlike ArrBean's int counts, so summing them
             * needs parsing: Integer.parseInt("3") + Integer.parseInt("4") gives 7, while "3" +
             * "4" gives "34".
             */
            private String paper_count;
            private String item_count;
            private int type;
            /**
             * lid is text while yati is an int, so an unset lid reads as null but an unset yati
             * reads as 0.
             */
            private String lid;
            private int yati;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getPaper_count() {
                return paper_count;
            }

            public void setPaper_count(String paper_count) {
                this.paper_count = paper_count;
            }

            public String getItem_count() {
                return item_count;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public int getYati() {
                return yati;
            }

            public void setYati(int yati) {
                this.yati = yati;
            }
        }
    }

    public static class ArrBean implements Serializable {

        /**
         * countNum and ques_num default to 0, and nothing here keeps one below or above the other.
         */
        private int countNum;
        private int ques_num;

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getQues_num() {
            return ques_num;
        }

        public void setQues_num(int ques_num) {
            this.ques_num = ques_num;
        }
    }
}
