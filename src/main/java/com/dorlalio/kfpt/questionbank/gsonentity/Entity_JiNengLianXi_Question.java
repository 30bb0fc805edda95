package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_JiNengLianXi_Question implements Serializable {


    public static class DataBean implements Serializable {


        public static class VoiceurlBean implements Serializable {
        }
    }
}
