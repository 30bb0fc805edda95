package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_TiKu_KeMu implements Serializable {
}
