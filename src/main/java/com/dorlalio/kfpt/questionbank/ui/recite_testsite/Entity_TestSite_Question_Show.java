package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Question_Show implements Serializable {


    public static class DataBean implements Serializable {
    }
}
