/*
 * Serializable holder of a title string and a list of image strings; the list is kept by
 * reference, not copied, and is null until set.
 */
package com.dorlalio.kfpt.questionbank.ui.recite_testsite;

import java.io.Serializable;
import java.util.List;

public class Entity_TestSite_Question implements Serializable {

    private String title;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
