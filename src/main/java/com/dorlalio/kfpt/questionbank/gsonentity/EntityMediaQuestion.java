package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class EntityMediaQuestion implements Serializable {


    public static class DataBean implements Serializable {


        public static class ChoicesBean implements Serializable {


            public static class JxBean implements Serializable {
            }
        }
    }
}
