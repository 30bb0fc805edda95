/*
 * Holds a list of DataBean entries, each with name, test_num, do_test_num and id as Strings. The
 * class only stores values and does no counting.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZuoYeList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * test_num and do_test_num are text, so a difference must be parsed first: "10" and "4"
         * give 6 only after Integer.parseInt on each.
         */
        private String test_num;
        private String do_test_num;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTest_num() {
            return test_num;
        }

        public void setTest_num(String test_num) {
            this.test_num = test_num;
        }

        public String getDo_test_num() {
            return do_test_num;
        }

        public void setDo_test_num(String do_test_num) {
            this.do_test_num = do_test_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
