// Stand-in for com.umeng.socialize.media.BaseMediaObject of the UMeng share SDK (not served by
// any registry): what ShareAction.withMedia takes (title, description, thumbnail).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mText;
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public BaseMediaObject() {
    }

    public BaseMediaObject(String text) {
        this.mText = text;
    }

    public String toUrl() {
        return mText;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    public UMImage getThumbImage() {
        return mThumb;
    }
}
