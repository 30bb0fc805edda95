/*
 * Pairs a total count with a list of ListsBean entries. The nested class serves both as a parsed
 * entry and as a list row, because its style field picks the row kind. A new ListsBean starts with
 * style 1, so it is a card unless something resets it.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.util.List;

/**
 * 某一状态（activity_st）下的政策信息，count 为总条数
 */
public class PolicyListBean {
    /**
     * An int, so it reads 0 rather than null when never set; it is stored apart from lists, and
     * nothing here keeps the two in step.
     */
    private int count;
    /**
     * Null until set, so callers have to treat a missing list and an empty one as separate states.
     */
    private List<ListsBean> lists;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * style：0 分组标题，1 政策卡片（服务器返回的条目），2 查看更多
     */
    public static class ListsBean {
        private String id;
        private String title;
        private String thumb;
        private String content;
        /**
         * start_time and end_time are kept as raw strings; nothing here parses or orders them, so
         * any comparison of dates must parse them first.
         */
        private String start_time;
        private String end_time;
        private String act_link;
        /**
         * pid and activity_st are ints, so an absent value reads 0, which callers cannot tell
         * apart from a real 0.
         */
        private int pid;
        private int activity_st;
        /**
         * The field initializer runs for every new entry, so each starts as a card; a header or
         * more row built in code must call setStyle itself, for example setStyle(0) for a header.
         */
        private int style = 1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAct_link() {
            return act_link;
        }

        public void setAct_link(String act_link) {
            this.act_link = act_link;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getActivity_st() {
            return activity_st;
        }

        public void setActivity_st(int activity_st) {
            this.activity_st = activity_st;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

    }
}
