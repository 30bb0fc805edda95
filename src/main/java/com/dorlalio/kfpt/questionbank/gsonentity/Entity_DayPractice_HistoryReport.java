package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_DayPractice_HistoryReport implements Serializable {


    public static class DataBean implements Serializable {
    }
}
