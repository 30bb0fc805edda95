package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_HighFrequency_Period implements Serializable {


    public static class DataBean implements Serializable {


        public static class CourseBean implements Serializable {
        }
    }
}
