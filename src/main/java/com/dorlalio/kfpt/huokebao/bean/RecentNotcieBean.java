/*
 * Wraps a list of entries, each an addtime and a content string. The list stays null until set,
 * and addtime is kept unparsed, so any ordering or formatting by time is left to callers.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.util.List;

/**
 * 最新通知
 */
public class RecentNotcieBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String addtime;
        private String content;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
