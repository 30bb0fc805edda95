package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_TestPaper implements Serializable {


    public static class DataBean implements Serializable {


        public static class ListsBean implements Serializable {
        }
    }
}
