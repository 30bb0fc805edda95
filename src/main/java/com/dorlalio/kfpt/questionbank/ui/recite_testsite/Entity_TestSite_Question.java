package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Question implements Serializable {
}
