/*
 * Serializable download item holding url, icon url and name, with a random priority between 0 and
 * 99.
 */
package com.dorlalio.kfpt.download_manager;

import java.io.Serializable;
import java.util.Random;

/** 下载内容
*/ 

public class LoadModle implements Serializable {

    private static final long serialVersionUID = 2072893447591548402L;
    public int priority = new Random().nextInt(100);
    public String url;
    public String iconUrl;
    public String name;
}
