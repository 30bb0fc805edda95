/*
 * Holds a single list of Strings under data, stored and returned by reference with no checks.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Search_TuiJian {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
