/*
 * Holds a list of account messages. Each MsgsBean has an id, a type, a title, text content, a
 * goods name, an amount, two time strings and an int gift_s. Everything except gift_s is a String,
 * so times and amounts arrive as text and must be parsed before any sorting or arithmetic. No
 * field is checked or given a default beyond Java's own null and zero.
 */
package com.dorlalio.kfpt.entity.mine;

import java.util.List;

public class EntityAccountMsg {
    /**
     * Null until setMsgs is called, so a loop over it needs a null check first.
     */
    private List<MsgsBean> msgs;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public static class MsgsBean {
        /**
         * addtime and other_time are both Strings with no format set here. Which one to show is up
         * to the reader.
         */
        private String addtime;
        private String type;
        private String other_time;
        private String amount;
        private String content;
        private String good_name;
        private String title;
        /**
         * The only int in a message, and it reads 0 if never set.
         */
        private int gift_s;
        private String id;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOther_time() {
            return other_time;
        }

        public void setOther_time(String other_time) {
            this.other_time = other_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getGift_s() {
            return gift_s;
        }

        public void setGift_s(int gift_s) {
            this.gift_s = gift_s;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
