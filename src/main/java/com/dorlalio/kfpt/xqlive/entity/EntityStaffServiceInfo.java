/*
 * Holds an id, a name and a qr_code string behind getters only, with no setters.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityStaffServiceInfo {

    private String id;
    private String name;
    private String qr_code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQr_code() {
        return qr_code;
    }
}
