package com.dorlalio.kfpt.questionbank.entity;

import java.io.Serializable;
import java.util.List;

public class EntityQuesComment implements Serializable {
}
