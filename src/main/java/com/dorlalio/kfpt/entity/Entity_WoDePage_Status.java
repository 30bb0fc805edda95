package com.dorlalio.kfpt.entity;

public class Entity_WoDePage_Status {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public static class GroupBean {

            public static class ItemBean {
                private String name;
                private String img;
                private String tixing;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTixing() {
                    return tixing;
                }

                public void setTixing(String tixing) {
                    this.tixing = tixing;
                }
            }
        }
    }
}
