/*
 * Holds one chapter record: chapter and unit ids as strings, plus two int progress counters that
 * start at 0 and change only through their setters, with no range or consistency checks.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

public class Entity_TiKu_FenLei_ZhangJie {
    private String chapter_id;
    private String unit_id;
    /**
     * 数量
     */
    private String num;
    /**
     * 已答索引
     */
    private int answerdIndex;
    /**
     * 答了多少题了
     */
    private int answerdCount;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getAnswerdIndex() {
        return answerdIndex;
    }

    public void setAnswerdIndex(int answerdIndex) {
        this.answerdIndex = answerdIndex;
    }

    public int getAnswerdCount() {
        return answerdCount;
    }

    public void setAnswerdCount(int answerdCount) {
        this.answerdCount = answerdCount;
    }
}
