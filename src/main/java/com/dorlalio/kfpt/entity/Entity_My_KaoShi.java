/*
 * The outer object carries msg and errcode beside data. The data holds a cards list whose entries
 * have paper_name, begin_time, end_time, test_id and id. All three levels implement Serializable,
 * so the whole tree can be written with Java serialization, provided the List instances used are
 * themselves serializable.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes previously serialized copies fail to load.
 */
public class Entity_My_KaoShi implements Serializable {

    private String msg;
    /**
     * errcode is a String, so any check on it compares text rather than numbers.
     */
    private String errcode;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public void setCards(List<CardsBean> cards) {
            this.cards = cards;
        }

        public static class CardsBean implements Serializable {

            private String paper_name;
            private String begin_time;
            private String end_time;
            private String test_id;
            private String id;

            public String getPaper_name() {
                return paper_name;
            }

            public void setPaper_name(String paper_name) {
                this.paper_name = paper_name;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTest_id() {
                return test_id;
            }

            public void setTest_id(String test_id) {
                this.test_id = test_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }
    }
}
