package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_DaTiKa implements Serializable {


    public static class DataBean implements Serializable {


        public static class ChoicesBean implements Serializable {
        }

        public static class ListsBean implements Serializable {
        }
    }

    public static class ListBean implements Serializable {
    }
}
