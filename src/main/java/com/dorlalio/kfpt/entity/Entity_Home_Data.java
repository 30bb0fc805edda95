package com.dorlalio.kfpt.entity;

public class Entity_Home_Data {
    public static class DataBean {
        public static class RecordBean {
            public static class MemoryBean {
                public static class ContentBean {
                }
                public static class InfoBean {
                    public static class RecommData {
                    }
                }
            }
        }
    }
}
