package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_KeMuLianXi implements Serializable {


    public static class DataBean implements Serializable {
    }
}
