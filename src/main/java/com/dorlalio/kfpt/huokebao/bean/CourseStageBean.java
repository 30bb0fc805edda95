/*
 * Plain holder for one course stage: two strings that stay null until set, and a select flag that
 * starts false and changes only through setSelect.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 课程阶段；select 为页面选择状态
 */
public class CourseStageBean {
    private String spec_id;
    private String name;
    private boolean select;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
