package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqVip {

    private String info;
    private String user;
    private String name;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class InfoBean {

        public static class VipInfoBean {

            private boolean is_chose;
            private String title;
            private String price;
            private String xprice;

            public boolean isIs_chose() {
                return is_chose;
            }

            public void setIs_chose(boolean is_chose) {
                this.is_chose = is_chose;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getXprice() {
                return xprice;
            }

            public void setXprice(String xprice) {
                this.xprice = xprice;
            }
        }
    }
}
