package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Question implements Serializable {

    private String title;
    private List<Entity_TestSite_Question.ImagesBean> images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Entity_TestSite_Question.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<Entity_TestSite_Question.ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean implements Serializable {
    }
}
