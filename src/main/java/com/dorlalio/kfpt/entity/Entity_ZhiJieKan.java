package com.dorlalio.kfpt.entity;

public class Entity_ZhiJieKan {
    public static class DataBean {
        public static class QuestionnaireBean {
        }
    }
}
