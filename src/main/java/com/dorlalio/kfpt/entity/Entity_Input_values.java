/*
 * Pairs two strings, evalue and edesc, behind plain getters and setters; both start null, and the
 * class implements Serializable.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;

public class Entity_Input_values implements Serializable{

    private String evalue;
    private String edesc;

    public String getEvalue() {
        return evalue;
    }

    public void setEvalue(String evalue) {
        this.evalue = evalue;
    }

    public String getEdesc() {
        return edesc;
    }

    public void setEdesc(String edesc) {
        this.edesc = edesc;
    }
}
