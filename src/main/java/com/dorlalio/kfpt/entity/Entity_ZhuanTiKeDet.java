package com.dorlalio.kfpt.entity;

public class Entity_ZhuanTiKeDet {
    public static class DataBean {
        public static class CourseBean {
        }
        public static class LastBean {
        }
        public static class PaperBean {
        }
        public static class RecentlyLiveBean {
        }
    }
}
