/*
 * Wraps three strings, cowry, xstuindex and administrators, in a DataBean reached through
 * getData(). getData() returns null until setData runs, and each string is null until its setter
 * runs.
 */
package com.dorlalio.kfpt.entity;

public class Entity_AppLink {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cowry;
        private String xstuindex;
        private String administrators;

        public String getCowry() {
            return cowry;
        }

        public void setCowry(String cowry) {
            this.cowry = cowry;
        }

        public String getXstuindex() {
            return xstuindex;
        }

        public void setXstuindex(String xstuindex) {
            this.xstuindex = xstuindex;
        }

        public String getAdministrators() {
            return administrators;
        }

        public void setAdministrators(String administrators) {
            this.administrators = administrators;
        }
    }
}
