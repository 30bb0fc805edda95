package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_PassMustDo_All_Report implements Serializable {


    public static class DataBean implements Serializable {


        public static class RelaBean implements Serializable {
        }
    }
}
