/*
 * Data holder for a course's is_pay flag and its category string.
 */
package com.dorlalio.kfpt.learncenter.entity;

public class Entity_Course_PayStatus {

    private int is_pay;
    private String category;

    public int getIs_pay() {
        return is_pay;
    }

    public String getCategory() {
        return category;
    }
}
