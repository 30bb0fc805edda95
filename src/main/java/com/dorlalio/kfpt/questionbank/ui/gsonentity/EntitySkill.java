package com.dorlalio.kfpt.questionbank.ui.gsonentity;

import java.io.Serializable;
import java.util.List;

public class EntitySkill implements Serializable {


    public static class DataBean implements Serializable {
    }
}
